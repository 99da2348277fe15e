/*
 * Static data-binding adapters that push view-model lists and flags into RecyclerViews, a
 * ViewPager, a theme preview and RadioGroups. Most hand the list to the view's existing
 * HeaderFooterAdapter through setItems. The two selection adapters also scroll the chosen item to
 * the horizontal center, then post a refresh of the adapter. Only swapRadioButtons keeps state
 * between calls.
 */
package com.garrorix.garrorix.editor;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.album.pager.AlbumPagerAdapter;
import com.garrorix.garrorix.album.pager.AlbumPagesViewModel;
import com.garrorix.garrorix.themes.ThemeListAdapter;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateAdapter;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import timber.log.Timber;

public class BindingAdapters {
   /**
    * Weak keys let a RadioGroup be garbage-collected once nothing else holds it. A missing entry
    * reads as not swapped.
    */
   private static final Map<RadioGroup, Boolean> SWAPPED_GROUPS = new WeakHashMap<>();

   @BindingAdapter({"app:notify"})
   public static void notifyAdapter(RecyclerView view, Void ignored) {
      if (view.getAdapter() != null) {
         view.getAdapter().notifyDataSetChanged();
      }

   }

   @BindingAdapter({"app:data"})
   public static void setColors(RecyclerView view, List<ColorDto> colors) {
      if (view.getAdapter() != null) {
         ((HeaderFooterAdapter)view.getAdapter()).setItems(colors);
      }

   }

   @BindingAdapter({"app:data", "app:delegate"})
   public static void setPagesWithDelegate(ViewPager pager, List<AlbumPage> pages, AlbumPagesViewModel delegate) {
      // A new adapter is built on every binding. The offscreen limit equals the page count, so
      // with 12 pages up to 12 pages on each side stay alive. The pager then moves to the
      // delegate's current page.
      pager.setAdapter(new AlbumPagerAdapter(pages, pager.getContext(), delegate));
      pager.setOffscreenPageLimit(pages.size());
      pager.getAdapter().notifyDataSetChanged();
      pager.setCurrentItem(delegate.getCurrentPageIndex());
   }

   @BindingAdapter({"app:data"})
   public static void setAlbumPages(RecyclerView view, List<AlbumPage> pages) {
      ((HeaderFooterAdapter)view.getAdapter()).setItems(pages);
   }

   @BindingAdapter({"app:marginStart"})
   public static void setMarginStart(View view, float margin) {
      // The layout params must be ConstraintLayout.LayoutParams or the cast throws. The float is
      // truncated, so 12.7 becomes 12 pixels.
      ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams)view.getLayoutParams();
      layoutParams.setMarginStart((int)margin);
      view.setLayoutParams(layoutParams);
   }

   @BindingAdapter({"app:selectedTemplatePosition"})
   public static void setSelectedTemplatePosition(final RecyclerView view, final int position) {
      // ThemeListAdapter is skipped here because setThemesWithSelection handles its scrolling.
      if (view.getAdapter() != null && !(view.getAdapter() instanceof ThemeListAdapter) && view.getLayoutManager() != null) {
         LinearLayoutManager layoutManager = (LinearLayoutManager)view.getLayoutManager();
         View itemView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
         if (itemView != null) {
            Rect rect = new Rect();
            // The offset uses the first visible item's width as the item width. For example, a
            // 1080px list with 200px items gives (1080 - 200) / 2 = 440, which places the item's
            // left edge at 440 so it sits centered.
            layoutManager.getDecoratedBoundsWithMargins(itemView, rect);
            // center the selected item horizontally
            layoutManager.scrollToPositionWithOffset(position, (view.getWidth() - rect.width()) / 2);
         }

         // The refresh is posted to the view's message queue, so it runs after this binding call
         // returns.
         view.post(new Runnable() {
            public void run() {
               ((HeaderFooterAdapter)view.getAdapter()).refresh();
            }
         });
      }

   }

   @BindingAdapter({"app:templates"})
   public static void setTemplates(RecyclerView view, List<TemplateConfiguration> templates) {
      if (view.getAdapter() instanceof TemplateAdapter) {
         ((TemplateAdapter)view.getAdapter()).setItems(templates);
      }

   }

   @BindingAdapter({"app:theme", "app:frames"})
   public static void setThemeWithFrames(ThemePagePreview preview, ThemeDto theme, List<ThemeFrame> frames) {
      // The frames are stored before the theme is set.
      preview.setThemeFramesWithoutBind(frames);
      preview.setTheme(theme);
   }

   @BindingAdapter({"app:themes", "app:selectedTheme"})
   public static void setThemesWithSelection(RecyclerView view, List<ThemeDto> themes, ThemeDto selectedTheme) {
      RecyclerView.Adapter adapter = view.getAdapter();
      if (adapter instanceof ThemeListAdapter) {
         ((ThemeListAdapter)view.getAdapter()).setItems(themes);
         final int selectedIndex = ((ThemeListAdapter)adapter).indexOfTheme(selectedTheme);
         if (selectedIndex != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)view.getLayoutManager();
            View itemView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            if (itemView != null) {
               Rect rect = new Rect();
               layoutManager.getDecoratedBoundsWithMargins(itemView, rect);
               // center the selected theme horizontally
               layoutManager.scrollToPositionWithOffset(selectedIndex, (view.getWidth() - rect.width()) / 2);
            }

            final HeaderFooterAdapter headerFooterAdapter = (HeaderFooterAdapter)adapter;
            view.post(headerFooterAdapter::refresh);
         }
      }

   }

   @BindingAdapter({"app:data"})
   public static void setThemes(RecyclerView view, List<ThemeDto> themes) {
      ((HeaderFooterAdapter)view.getAdapter()).setItems(themes);
   }

   @BindingAdapter({"app:swapButtons"})
   public static void swapRadioButtons(RadioGroup group, boolean swap) {
      Timber.d("swapRadioButtons swap = %s", new Object[]{String.valueOf(swap)});
      // Calling again with the same flag does nothing, because reversing only happens when the
      // flag differs from the stored state.
      boolean swapped = Boolean.TRUE.equals(SWAPPED_GROUPS.get(group));
      if (swap != swapped) {
         SWAPPED_GROUPS.put(group, swap);
         int childCount = group.getChildCount();
         // Reverses the children, so A,B,C becomes C,B,A. The order is only reversed when the
         // flag differs from the group's current state, so false restores the first order.
         List<View> buttons = new ArrayList<>();

         for(int index = 0; index < childCount; ++index) {
            buttons.add(group.getChildAt(index));
         }

         // The children are detached before being added back, because a view that still has a
         // parent cannot be added again.
         group.removeAllViews();
         Collections.reverse(buttons);
         Iterator<View> iterator = buttons.iterator();

         while(iterator.hasNext()) {
            View button = iterator.next();
            group.addView(button);
         }

      }
   }
}
