/*
 * Feeds a FragmentStatePagerAdapter with editor tabs for five product kinds. The constructor picks
 * one EditorTabProvider from the string-array resource id it is given. That provider supplies the
 * tab count, the titles (read from that same array) and a new fragment for each position, and the
 * adapter's overrides at the bottom only forward to it. The previewEnabled flag is passed to the
 * providers as singleTab, so turning it on collapses the pager to one tab. Right-to-left locales
 * swap the first two tabs in both titles and fragments, and the locale is checked on every call.
 */
package com.garrorix.garrorix.gallery;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewTabFragment;
import com.garrorix.garrorix.album.pager.AlbumPagesFragment;
import com.garrorix.garrorix.album.pager.PageSliderFragment;
import com.garrorix.garrorix.editor.gallery.CasesPreviewTabFragment;
import com.garrorix.garrorix.editor.gallery.CasesEditFragment;
import com.garrorix.garrorix.editor.product2.EditorFragment;
import com.garrorix.garrorix.editor.product2.GiftsPreviewTabFragment;

public class EditorTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Null when tabsId matches none of the five known arrays; the overrides at the end then report
     * an empty pager.
     */
    private EditorTabProvider tabs;
    private Context context;
    /**
     * Resource id of the title string array; kept so setPreviewEnabled can rebuild the provider
     * for the same product.
     */
    private int tabsId;
    private boolean previewEnabled;


    public EditorTabsAdapter(Context context, FragmentManager fm, int tabsId, boolean previewEnabled) {
        super(fm);
        this.previewEnabled = previewEnabled;
        this.context = context;
        this.tabsId = tabsId;
        tabs = createTabs(context, tabsId, previewEnabled);
    }

    /**
     * Maps the array id to its provider, passing that array's strings as titles. An id outside the
     * five cases falls to default and returns null, which getCount, getItem and getPageTitle each
     * guard against.
     */
    private static EditorTabProvider createTabs(Context context, int tabsId, boolean previewEnabled) {
        EditorTabProvider result = null;
        switch (tabsId) {
            case R.array.album_editor_tabs: {
                result = new AlbumEditorTabs(context, context.getResources().getStringArray(tabsId), previewEnabled);
                break;
            }
            case R.array.cases_editor_tabs: {
                result = new CasesEditorTabs(context, context.getResources().getStringArray(tabsId), previewEnabled);
                break;
            }
            case R.array.prints_editor_tabs: {
                result = new PrintsEditorTabs(context, context.getResources().getStringArray(tabsId), previewEnabled);
                break;
            }

            case R.array.gifts_editor_tabs: {
                result = new GiftsEditorTabs(context, context.getResources().getStringArray(tabsId), previewEnabled);
                break;
            }

            case R.array.canvas_editor_tabs: {
                result = new CanvasEditorTabs(context, context.getResources().getStringArray(tabsId), previewEnabled);
                break;
            }
            default:
                break;
        }
        return result;
    }

    public boolean isPreviewEnabled() {
        return previewEnabled;
    }

    /**
     * Replaces the provider instead of changing it, because singleTab is fixed when a provider is
     * built. The pager only asks for the new count and fragments after notifyDataSetChanged is
     * called on this adapter.
     */
    public void setPreviewEnabled(boolean previewEnabled) {
        this.previewEnabled = previewEnabled;
        this.tabs = createTabs(context, tabsId, previewEnabled);
    }

    /**
     * Each product provider must supply a count, a title and a newly created fragment for a
     * position.
     */
    private interface EditorTabProvider {
        int getTabCount();

        String getTabTitle(int position);

        Fragment getTabFragment(int position);
    }

    /**
     * Shared count and title logic; subclasses only decide which fragment sits at each position.
     */
    private abstract static class BaseEditorTabs implements EditorTabProvider {
        protected Context context;
        /**
         * Set from the adapter's previewEnabled argument; true means a single tab.
         */
        protected boolean singleTab;
        private String[] titles;

        public BaseEditorTabs(Context context, String[] titles, boolean singleTab) {
            this.titles = titles;
            this.context = context;
            this.singleTab = singleTab;
        }

        @Override
        public int getTabCount() {
            // With singleTab, the count is 1 whatever the array length; otherwise there is one tab
            // per title, so a two-entry array gives 2.
            return singleTab ? 1 : titles.length;
        }

        @Override
        public String getTabTitle(int position) {
            // right-to-left layouts show the first two tabs in swapped order
            if (LocaleUtils.isRtl(context) && !singleTab) {
                // Example: titles {Edit, Preview} in RTL give Preview at position 0 and Edit at 1.
                // Positions from 2 on are not swapped, and a single tab is never swapped, so it
                // shows titles[0].
                if (position == 0) {
                    position = 1;
                } else if (position == 1) {
                    position = 0;
                }
            }
            return titles[position];
        }
    }

    private static class AlbumEditorTabs extends BaseEditorTabs {

        public AlbumEditorTabs(Context context, String[] titles, boolean singleTab) {
            super(context, titles, singleTab);
        }

        @Override
        public Fragment getTabFragment(int position) {
            // Positions other than 0 and 1 fall through and get this empty Fragment.
            Fragment result = new Fragment();
            switch (position) {
                case 0: {
                    // With one tab, position 0 is the edit fragment in either direction.
                    if (singleTab) {
                        result = new AlbumEditFragment();
                    } else {
                        // RTL puts the preview first so it lines up with the swapped title from
                        // getTabTitle.
                        if (LocaleUtils.isRtl(context)) {
                            result = new AlbumPreviewTabFragment();
                        } else {
                            result = new AlbumEditFragment();
                        }
                    }
                    break;
                }
                case 1: {
                    // Position 1 exists only with two tabs, so singleTab need not be checked here.
                    if (LocaleUtils.isRtl(context)) {
                        result = new AlbumEditFragment();
                    } else {
                        result = new AlbumPreviewTabFragment();
                    }
                    break;
                }
                default:
                    break;
            }
            return result;
        }
    }

    /**
     * LTR order is CasesEditFragment, then CasesPreviewTabFragment. RTL swaps them; a single tab is the
     * preview.
     */
    private static class CasesEditorTabs extends BaseEditorTabs {

        public CasesEditorTabs(Context context, String[] titles, boolean singleTab) {
            super(context, titles, singleTab);
        }

        @Override
        public Fragment getTabFragment(int position) {
            Fragment result = new Fragment();
            switch (position) {
                case 0: {
                    // A single tab yields CasesEditFragment, the same fragment that LTR shows
                    // first.
                    if (singleTab) {
                        result = new CasesEditFragment();
                    } else {
                        if (LocaleUtils.isRtl(context)) {
                            result = new CasesPreviewTabFragment();
                        } else {
                            result = new CasesEditFragment();
                        }
                    }
                    break;
                }
                case 1: {
                    if (LocaleUtils.isRtl(context)) {
                        result = new CasesEditFragment();
                    } else {
                        result = new CasesPreviewTabFragment();
                    }
                    break;
                }
                default:
                    break;
            }
            return result;
        }
    }

    /**
     * LTR order is PageSliderFragment, then PrintsPreviewTabFragment. RTL swaps them; a single tab is
     * the slider.
     */
    private static class PrintsEditorTabs extends BaseEditorTabs {

        public PrintsEditorTabs(Context context, String[] titles, boolean singleTab) {
            super(context, titles, singleTab);
        }

        @Override
        public Fragment getTabFragment(int position) {
            Fragment result = new Fragment();
            switch (position) {
                case 0: {
                    if (singleTab) {
                        result = new PageSliderFragment();
                    } else {
                        if (LocaleUtils.isRtl(context)) {
                            result = new PrintsPreviewTabFragment();

                        } else {
                            result = new PageSliderFragment();
                        }
                    }
                    break;
                }
                case 1: {
                    if (LocaleUtils.isRtl(context)) {
                        result = new PageSliderFragment();
                    } else {
                        result = new PrintsPreviewTabFragment();
                    }
                    break;
                }
                default:
                    break;
            }
            return result;
        }
    }

    /**
     * LTR order is EditorFragment, then GiftsPreviewTabFragment. RTL swaps them; a single tab is
     * EditorFragment.
     */
    private static class GiftsEditorTabs extends BaseEditorTabs {

        public GiftsEditorTabs(Context context, String[] titles, boolean singleTab) {
            super(context, titles, singleTab);
        }

        @Override
        public Fragment getTabFragment(int position) {
            Fragment result = new Fragment();
            switch (position) {
                case 0: {
                    if (singleTab) {
                        result = new EditorFragment();
                    } else {
                        if (LocaleUtils.isRtl(context)) {
                            result = new GiftsPreviewTabFragment();
                        } else {
                            result = new EditorFragment();
                        }
                    }
                    break;
                }
                case 1: {
                    if (LocaleUtils.isRtl(context)) {
                        result = new EditorFragment();
                    } else {
                        result = new GiftsPreviewTabFragment();
                    }
                    break;
                }
                default:
                    break;
            }
            return result;
        }
    }

    /**
     * LTR order is PageSliderFragment, then AlbumPagesFragment. RTL swaps them; a single tab is
     * the slider.
     */
    private static class CanvasEditorTabs extends BaseEditorTabs {

        public CanvasEditorTabs(Context context, String[] titles, boolean singleTab) {
            super(context, titles, singleTab);
        }

        @Override
        public Fragment getTabFragment(int position) {
            Fragment result = new Fragment();
            switch (position) {
                case 0: {
                    if (singleTab) {
                        result = new PageSliderFragment();
                    } else {
                        if (LocaleUtils.isRtl(context)) {
                            result = new AlbumPagesFragment();
                        } else {
                            result = new PageSliderFragment();
                        }
                    }
                    break;
                }
                case 1: {
                    if (LocaleUtils.isRtl(context)) {
                        result = new PageSliderFragment();
                    } else {
                        result = new AlbumPagesFragment();
                    }
                    break;
                }
                default:
                    break;
            }
            return result;
        }
    }

    @Override
    public int getCount() {
        // Zero for an unrecognised tabsId, so the pager shows nothing rather than failing.
        return tabs == null ? 0 : tabs.getTabCount();

    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment; the providers keep no fragment references.
        return tabs == null ? null : tabs.getTabFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs == null ? "" : tabs.getTabTitle(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged recreate all pages. This is how
        // a rebuilt provider, for example after setPreviewEnabled, takes effect, including when
        // the fragment type at a position changes.
        return POSITION_NONE;
    }
}
