/*
 * Pager adapter that also builds the icon views for the SmartTabLayout strip. The constructor
 * reads a typed-array resource of drawable IDs once into TabsState, and that array's length sets
 * the page count. Each page fragment is created by position, with the source order reversed under
 * a right-to-left locale.
 */
package com.garrorix.garrorix.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.ui.widget.smart_tab_layout.SmartTabLayout;

public class PickerTabsAdapter extends FragmentPagerAdapter implements SmartTabLayout.TabProvider
{
    private TabsState tabsState;

    public PickerTabsAdapter(Context context, FragmentManager fm, int tabIconsId)
    {
        super(fm);
        // tabsState is assigned only after super(fm) returns; getCount guards against it still
        // being null.
        tabsState = new TabsState(context, loadTabIds(context, tabIconsId));
    }

    private int[] loadTabIds(Context context, int tabIconsId)
    {
        TypedArray array = context.getResources().obtainTypedArray(tabIconsId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < array.length(); i++)
        {
            // An entry that is not a resource reference yields 0.
            ids[i] = array.getResourceId(i, 0);
        }
        // A TypedArray must be recycled after use; the IDs are copied out first.
        array.recycle();
        return ids;
    }


    @Override
    public View createTabView(ViewGroup parent, int position, PagerAdapter adapter)
    {
        // The gallery_tabs layout must have an ImageView as its root for this cast.
        ImageView imageView = (ImageView) LayoutInflater.from(tabsState.context).inflate(R.layout.gallery_tabs, parent, false);
        imageView.setImageResource(tabsState.getTabIconId(position));
        return imageView;
    }

    @Override
    public int getCount()
    {
        return tabsState == null ? 0 : tabsState.getTabCount();
    }

    @Override
    public Fragment getItem(int position)
    {
        // FragmentPagerAdapter calls this only when no fragment is already stored under that
        // position's tag, so each tab's fragment is normally created once.
        return tabsState.createFragment(position);
    }

    private static class TabsState
    {
        protected Context context;
        private int[] tabIds;

        public TabsState(Context context, int[] tabIds)
        {
            this.context = context;
            this.tabIds = tabIds;
        }

        /**
         * With four icons in LTR, position 0 is the phone gallery and 3 is Dropbox; RTL reverses
         * this, so position 3 is the phone gallery. Positions above 3 get an empty Fragment, so an
         * icon array longer than four yields blank pages.
         */
        public Fragment createFragment(int position)
        {
            // tab order is reversed for right-to-left layouts
            if (LocaleUtils.isRtl(context))
            {
                switch (position)
                {   case 0:
                    return new DropboxGalleryFragment();
                    case 1:
                    return new com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment();
                    case 2:
                    return new com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment();
                    case 3:
                        return new GalleryTabFragment();
                    default:
                        return new Fragment();
                }
            } else
            {
                switch (position)
                {   case 0:
                        return new GalleryTabFragment();
                    case 1:
                        return new com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment();
                    case 2:
                        return new com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment();
                    case 3:
                        return new DropboxGalleryFragment();
                    default:
                        return new Fragment();
                }

            }



        }

        public int getTabCount()
        {
            return tabIds.length;
        }

        public int getTabIconId(int position)
        {
            // position must be below getTabCount, or the array access throws.
            return tabIds[position];
        }
    }

}
