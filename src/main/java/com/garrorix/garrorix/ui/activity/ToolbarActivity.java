package com.garrorix.garrorix.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.garrorix.garrorix.R;

/**
 * A screen with the app toolbar (layout_toolbar): the title is shown in its tv_title, the logo in
 * iv_logo while the title is hidden. Up goes back unless a subclass handles it.
 */
public abstract class ToolbarActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView titleView;
    private View logoView;

    /**
     * The content layout set before the toolbar is looked up; 0 leaves the content and
     * setupToolbar to the subclass.
     */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            setupToolbar();
        }
    }

    protected void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
        logoView = findViewById(R.id.iv_logo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setTitleVisible(true);
        titleView.setText(getTitle());
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleRes(@StringRes int titleRes) {
        setTitle(titleRes);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setToolbarTitle(@StringRes int titleRes) {
        setTitle(titleRes);
    }

    /** A title and its subtitle, such as a category and its item count (the one-line title shows them side by side). */
    public void showTitles(String title, String subtitle) {
        setTitle(subtitle == null ? title : title + "\n" + subtitle);
    }

    public void showStatusMessage(String message) {
        titleView.setTextColor(ContextCompat.getColor(this, R.color.black));
        setTitle(message);
    }

    public void showErrorMessage(String message) {
        titleView.setTextColor(ContextCompat.getColor(this, R.color.red_order_status));
        setTitle(message);
    }

    public void setTitleGravity(int gravity) {
        titleView.setGravity(gravity);
    }

    public void setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? View.VISIBLE : View.GONE);
        logoView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    public void hideTitle() {
        setTitleVisible(false);
    }

    /** Mode 1 always shows the title, never the logo; 0 leaves it to the title's visibility. */
    public void setToolbarMode(int mode) {
        if (mode == 1) {
            setTitleVisible(true);
        }
    }

    public void enableHomeAsUp(@DrawableRes int icon) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(icon);
    }

    public void disableHomeAsUp() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    public void setNavigationIcon(@DrawableRes int icon) {
        toolbar.setNavigationIcon(icon);
    }

    public void setToolbarColor(@ColorRes int color) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    public void setToolbarBackground(@ColorRes int color) {
        setToolbarColor(color);
    }

    /** 0 is see-through (over a banner), 1 opaque. */
    public void setToolbarAlpha(float alpha) {
        if (toolbar.getBackground() != null) {
            toolbar.getBackground().mutate().setAlpha((int) (alpha * 255));
        }
        titleView.setAlpha(alpha);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
