/*
 * Base fragment for item editor tabs, with the view model injected. It sets the view model's
 * navigator whenever its view is created and clears selected photos on every start. Its Done menu
 * action closes an open sheet or, failing that, saves. Subclasses get a theme picker whose dismiss
 * listener runs only while the fragment is resumed. They also get a spotlight overlay around a
 * theme view, deferred until that view has been measured.
 */
package com.garrorix.garrorix.editor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.takusemba.spotlight.OnSpotlightStateChangedListener;
import com.takusemba.spotlight.Spotlight;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.databinding.SpotlightBinding;
import com.garrorix.garrorix.theme.list.InfoDialog;
import com.garrorix.garrorix.theme.list.ThemePickerDialog;

import javax.inject.Inject;
import com.takusemba.spotlight.shape.RoundedRectangle;
import com.takusemba.spotlight.target.CustomTarget;

public abstract class BaseItemEditorFragment<VM extends ItemEditorViewModel> extends BaseFragment implements ThemePickerDialog.DialogDismissListener {
    @Inject
    protected VM viewModel;
    /**
     * Replaced by each showDialog call and kept after the dialog closes.
     */
    private OnDismissListener pickerDismissListener;

    /**
     * The target centre sits at half the parent's width and at the view's vertical centre in
     * screen coordinates. For example, with the top at 300 and a height of 100, yCenter is 350.
     * The highlight is as tall as the view and as wide as the parent minus twice the
     * theme_item_padding.
     */
    private void showSpotlight(@NonNull View themeView) {
        int[] location = new int[2];
        themeView.getLocationOnScreen(location);

        // The measured height already includes the view's own padding, so the highlight covers the
        // padded area.
        float height = themeView.getMeasuredHeight();
        float width = ((View) themeView.getParent()).getMeasuredWidth();

        float yCenter = location[1] + height / 2;
        float circleWidth = width - getResources().getDimensionPixelSize(R.dimen.theme_item_padding) * 2;

        SpotlightBinding binder = SpotlightBinding.inflate(getLayoutInflater());
        // (yCenter - height / 2) is the view's top, so the hint is placed above it by the
        // spotlight height plus the top padding.
        int hintPosition = (int) (yCenter - height / 2)
                - getResources().getDimensionPixelSize(R.dimen.spotlight_height)
                - getResources().getDimensionPixelSize(R.dimen.spotlight_top_padding);
        binder.setPosition(hintPosition);

        CustomTarget test = new CustomTarget.Builder(getActivity())
                .setPoint(width / 2, yCenter)
                .setShape(new RoundedRectangle(height, circleWidth, getResources().getDimensionPixelSize(R.dimen.theme_item_radius)))
                .setOverlay(binder.getRoot())
                .build();

        Spotlight.with(getActivity())
                .setOverlayColor(R.color.black_semitransparent)
                .setAnimation(new DecelerateInterpolator(2f))
                .setTargets(new CustomTarget[]{test})
                .setOnSpotlightStateListener(new OnSpotlightStateChangedListener() {
                    @Override
                    public void onStarted() {
                        // The InfoDialog opens only from callback onStarted; onEnded does nothing.
                        InfoDialog.newInstance()
                                .show(getChildFragmentManager(), InfoDialog.class.getSimpleName());
                    }

                    @Override
                    public void onEnded() {

                    }
                })
                .start();
    }

    protected void showDialog(final OnDismissListener onDismissListener) {
        VM viewModel = this.viewModel;
        // The picker receives the view model's current themes and layouts.
        DialogFragment dialogFragment = ThemePickerDialog.newInstance(viewModel.themes, viewModel.layouts);
        dialogFragment.show(getChildFragmentManager(), ThemePickerDialog.class.getSimpleName());
        // The picker calls onDismissed from its own onDismiss: a listener set on its dialog is
        // dropped when the picker dismisses itself.
        pickerDismissListener = onDismissListener;
    }

    @Override
    public void onDismissed() {
        // A picker the person closes goes on, not one that is torn down with this screen's view.
        if (pickerDismissListener != null && isResumed()) {
            pickerDismissListener.onDismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_product_tab, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new navigator is bound to the current activity each time the view is created.
        this.viewModel.setNavigator(new Navigator(getActivity()));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A null showSheet value counts as hidden.
        boolean sheetVisible = this.viewModel.showSheet.getValue() != null && viewModel.showSheet.getValue();
        if (item.getItemId() == R.id.menu_done) {
            if (sheetVisible)
                this.viewModel.closeSheet();
            else
                this.viewModel.save();
        }

        // Returns true for every menu item, not only Done.
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start clears the photo selection, including when returning from another screen.
        this.viewModel.clearSelectedPhotos();
    }

    protected void showSpotlightWhenLaidOut(@NonNull final View view) {
        // A measured height of 0 means the view has not been laid out yet. The listener removes
        // itself so the spotlight is shown once.
        if (view.getMeasuredHeight() == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    showSpotlight(view);
                }
            });
        } else {
            showSpotlight(view);
        }
    }
}
