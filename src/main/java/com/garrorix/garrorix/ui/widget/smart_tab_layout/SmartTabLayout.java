/*
 * Builds one tab view for each page of a ViewPager's adapter inside a horizontal LinearLayout and
 * keeps the selected state in step with the pager. setViewPager builds the tabs and registers
 * pageChangeListener. Each page change calls selectTab, which marks one tab selected, scrolls it
 * toward the centre and asks for a redraw. dispatchDraw then underlines the child at the pager's
 * current item. A TabProvider only takes effect if it is set before setViewPager.
 */
package com.garrorix.garrorix.ui.widget.smart_tab_layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs for a ViewPager: one tab a page, showing the adapter's page title unless a
 * TabProvider makes the tab views. A tap on a tab shows its page; the selected tab follows the
 * pager and is underlined.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private static final int INDICATOR_HEIGHT_DP = 2;

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    /**
     * Held as one instance so that setViewPager can remove it from a previous pager and only the
     * latest pager drives the tabs.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
    private ViewPager viewPager;
    private TabProvider tabProvider;

    public SmartTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public SmartTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the view's width when the tabs are narrower than
        // it, so the weights on each tab can share out the spare room.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xFF1E88E5);
    }

    public void setCustomTabView(TabProvider tabProvider) {
        this.tabProvider = tabProvider;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // The tabs are rebuilt from scratch on every call, and an adapter that is null gives zero
        // tabs.
        tabStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int position = 0; position < count; position++) {
            View tab = tabProvider != null ? tabProvider.createTabView(tabStrip, position, adapter) : createDefaultTabView(adapter.getPageTitle(position));
            final int page = position;
            // The copy is needed because the lambda may capture only an effectively final value,
            // not the loop counter.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            // Width wraps content, but weight 1 splits any leftover width equally between tabs.
            tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Syncs the tabs with the page the pager already shows, since no page change event fires
        // for it.
        selectTab(viewPager.getCurrentItem());
    }

    private View createDefaultTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // A position with no tab returns null here, so the scroll is skipped.
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            // Centres the tab: a tab at left 400 and 100 wide in a 300-wide view scrolls to 400 -
            // (300 - 100) / 2 = 300.
            smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
        }
        // Forces dispatchDraw to move the underline to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the underline sits on top of them.
        View selected = viewPager == null ? null : tabStrip.getChildAt(viewPager.getCurrentItem());
        if (selected != null) {
            // Converts dp to pixels: at density 3 this is a 6 px bar along the bottom edge.
            float height = INDICATOR_HEIGHT_DP * getResources().getDisplayMetrics().density;
            canvas.drawRect(selected.getLeft(), getHeight() - height, selected.getRight(), getHeight(), indicatorPaint);
        }
    }

    /**
     * Makes the view of the tab for one page.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }
}
