/*
 * Converts a scroll offset into a toolbar alpha so the toolbar fades in or out over a category
 * banner. The activity is held weakly, so both update methods do nothing once it has been
 * collected, and the banner height is read once in the constructor.
 */
package com.garrorix.garrorix.util;

import android.view.View;
import android.view.ViewGroup;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.ui.activity.ToolbarActivity;

import java.lang.ref.WeakReference;

public class CategoryBannerAnimator {
    private int bannerHeight;
    private WeakReference<ToolbarActivity> activityRef;

    public CategoryBannerAnimator(ToolbarActivity activity) {
        this.bannerHeight = activity.getResources().getDimensionPixelOffset(R.dimen.category_list_banner_height);
        activityRef = new WeakReference<>(activity);
    }

    /**
     * With s = toolbar height + offset and h = banner height, alpha is 0 below h/2, rises linearly
     * to 1 at h, and stays 1 beyond. For h = 400, toolbar 100 and offset 150, s = 250 gives (250 −
     * 200) / 200 = 0.25.
     */
    public void updateBannerOffset(int offset) {
        ToolbarActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ViewGroup toolbar = activity.getToolbar();
        float alpha = toolbar.getMeasuredHeight() + offset < this.bannerHeight / 2 ? 0.0f : toolbar.getMeasuredHeight() + offset >= this.bannerHeight / 2 && toolbar.getMeasuredHeight() + offset <= this.bannerHeight ? ((offset + toolbar.getMeasuredHeight()) - (this.bannerHeight / 2)) / (this.bannerHeight / 2.0f) : 1.0f;
        activity.setToolbarAlpha(alpha);
    }

    /**
     * With t = toolbar container height, alpha is 1 for offsets below t, t / offset from t through
     * 2t (1 down to 0.5), and 0 beyond 2t. For t = 100 and offset 150 the alpha is about 0.667.
     * The value is applied to both the given view and the activity toolbar.
     */
    public void updateBannerAlpha(int offset, View toolbar) {
        ToolbarActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        ViewGroup toolbarContainer = activity.getToolbar();
        float alpha = offset < toolbarContainer.getMeasuredHeight() ? 1.0f : offset >= toolbarContainer.getMeasuredHeight() && offset <= toolbarContainer.getMeasuredHeight() * 2 ? (float) toolbarContainer.getMeasuredHeight() / offset : 0.0f;
        toolbar.setAlpha(alpha);
        activity.setToolbarAlpha(alpha);
    }
}
