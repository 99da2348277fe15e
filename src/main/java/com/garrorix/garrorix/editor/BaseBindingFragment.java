/*
 * Base for editor fragments that mirror a ProductEditViewModel into dialogs and the options menu.
 * onViewCreated creates one property callback per view-model observable and registers it, and
 * onDestroyView unregisters the same instances. Each callback either shows a dialog in the child
 * fragment manager, forwards a page index to createPagePreview, or re-evaluates the save menu
 * item. The save item's visibility follows the editor state's changed flag and is always applied
 * through a posted Handler message. Menu clicks reset the state or call the subclass's
 * setupCurlListener, and a chooser pick is passed back to the view model as a variation selection.
 */
package com.garrorix.garrorix.editor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.BaseFragment;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.dialog.TitleDescriptionDialogFragment;
import com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialog;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDialog;

import timber.log.Timber;

import javax.inject.Inject;

/**
 * Subclasses supply setupCurlListener and may override createPagePreview. The injected viewModel
 * must be set before onCreateOptionsMenu and onViewCreated, because both dereference it.
 */
public abstract class BaseBindingFragment<VM extends ProductEditViewModel> extends BaseFragment implements
        MessageDialogFragment.MessageDialogListener, ChooserDialogFragment.OnChooserItemClickListener {

    /**
     * Filled by Dagger through AlbumEditorFragmentMembersInjector.injectViewModel.
     */
    @Inject
    protected VM viewModel;
    protected IncompletePhotobookCallback incompletePhotobookCallback;
    protected SavedMessageCallback savedMessageCallback;
    protected ItemChangedCallback itemChangedCallback;
    protected IncompleteVariationCallback incompleteVariationCallback;
    protected PageIndexCallback pageIndexCallback;
    private VisibilityCallback visibilityCallback;
    private DialogCallback dialogCallback;
    private Menu optionsMenu;

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu, and nothing if the inflated menu
     * has no menu_save item.
     */
    private void setSaveProductMenuItemVisible(boolean visible) {
        Timber.d( "setSaveProductMenuItemVisible: ");
        if (optionsMenu != null) {
            Timber.d("setSaveProductMenuItemVisible: set visible : %s", visible);
            MenuItem saveProductMenuItem = optionsMenu.findItem(R.id.menu_save);
            if (saveProductMenuItem != null) {
                saveProductMenuItem.setVisible(visible);
            }
        }
    }

    /**
     * A Handler built with no argument uses the calling thread's Looper, so the change runs as a
     * later message on that thread, after the current callback (for example menu inflation) has
     * finished.
     */
    protected void postSaveProductMenuItemVisible(boolean visible) {
        (new Handler()).post(() -> setSaveProductMenuItemVisible(visible));
    }

    @Override
    public void onMessageDialogConfirmed(int requestCode) {

    }

    /**
     * Every chooser dialog, whatever its requestCode, is treated as a variation chooser: the
     * picked index goes straight to selectVariation.
     */
    @Override
    public void onChooserItemClick(int requestCode, int which) {
        viewModel.selectVariation(which);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is kept so that the later visibility updates can look up menu_save.
        optionsMenu = menu;
        inflater.inflate(R.menu.menu_preview_tab, menu);

        // Initial visibility is taken from the editor state's changed flag, so an unmodified
        // product opens with the save item hidden.
        postSaveProductMenuItemVisible(viewModel.getEditorState().isChanged());
    }

    @Override
    public void onDestroyView() {
        // Removes the exact callback instances registered in onViewCreated, so later changes on
        // these observables no longer show dialogs or touch the menu after the view is gone.
        super.onDestroyView();
        viewModel.previewObservable.removeOnPropertyChangedCallback(incompletePhotobookCallback);
        viewModel.statusObservable.removeOnPropertyChangedCallback(savedMessageCallback);
        viewModel.dataObservable.removeOnPropertyChangedCallback(itemChangedCallback);
        viewModel.detailsObservable.removeOnPropertyChangedCallback(incompleteVariationCallback);
        viewModel.quantity.removeOnPropertyChangedCallback(pageIndexCallback);
        viewModel.observable.removeOnPropertyChangedCallback(visibilityCallback);
        viewModel.sizeObservable.removeOnPropertyChangedCallback(dialogCallback);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Saving is done by resetting the view model's state.
                viewModel.resetState();
                break;
            case R.id.menu_share:
                setupCurlListener();
                break;
        }
        return true;
    }

    protected abstract void setupCurlListener();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fresh callbacks are created on every view creation, and the fields keep them so
        // onDestroyView can remove the same objects.
        incompletePhotobookCallback = new IncompletePhotobookCallback();
        savedMessageCallback = new SavedMessageCallback();
        itemChangedCallback = new ItemChangedCallback();
        incompleteVariationCallback = new IncompleteVariationCallback();
        pageIndexCallback = new PageIndexCallback();
        // The propertyCallback field belongs to BaseFragment and is only assigned here, not
        // registered with any observable in this class.
        propertyCallback = new BaseFragment.PropertyCallback();
        visibilityCallback = new VisibilityCallback();
        dialogCallback = new DialogCallback();

        // Each observable gets its own callback; a change on previewObservable, statusObservable
        // or detailsObservable shows a fixed message dialog.
        viewModel.previewObservable.addOnPropertyChangedCallback(incompletePhotobookCallback);
        viewModel.statusObservable.addOnPropertyChangedCallback(savedMessageCallback);
        viewModel.dataObservable.addOnPropertyChangedCallback(itemChangedCallback);
        viewModel.detailsObservable.addOnPropertyChangedCallback(incompleteVariationCallback);
        viewModel.quantity.addOnPropertyChangedCallback(pageIndexCallback);
        viewModel.observable.addOnPropertyChangedCallback(visibilityCallback);
        viewModel.sizeObservable.addOnPropertyChangedCallback(dialogCallback);

        // Runs after registration, so any change this call makes to the observed fields already
        // reaches the callbacks.
        viewModel.updateVariationName();
    }

    @Override
    protected boolean isLoading() {
        // The base fragment's loading state mirrors the view model's addingToCart flag.
        return viewModel.addingToCart.get();
    }


    /**
     * Shows the incomplete-photobook message with request code 0 and no title.
     */
    protected class IncompletePhotobookCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MessageDialogFragment.newInstance(0, null,
                    getString(R.string.photobook_alert_incomplete_photobook))
                    .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Shows the saved message with request code 0 and no title.
     */
    protected class SavedMessageCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MessageDialogFragment.newInstance(0, null,
                    getString(R.string.saved_message))
                    .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Opens the variation list for the current category UI type, preselecting the chosen
     * variation.
     */
    private class ItemChangedCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Data item = viewModel.selectedVariation.get();
            // With no variation selected, -1 is passed as the default selection.
            int defaultSelection = item != null ? item.getItemId() : -1;
            VariationListDialog dialog = VariationListDialog.newInstance(
                    viewModel.getCategoryUiType(),
                    viewModel.variations,
                    defaultSelection);
            dialog.show(getChildFragmentManager(), VariationListDialog.class.getSimpleName());
        }
    }

    /**
     * Shows the incomplete-variation alert with request code 0 and no title.
     */
    protected class IncompleteVariationCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MessageDialogFragment.newInstance(0, null,
                    getString(R.string.product_variation_incomplete_alert))
                    .show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Treats viewModel.quantity as a page index and forwards it to createPagePreview; a null value
     * is ignored.
     */
    private class PageIndexCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Integer pageIndex = viewModel.quantity.get();
            if (pageIndex != null) {
                createPagePreview(pageIndex);
            }
        }
    }

    /**
     * Any change on viewModel.observable recomputes the save item's visibility from the editor
     * state; the observed value itself is only logged.
     */
    private class VisibilityCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            Timber.d("onPropertyChanged: visible : %s", viewModel.observable.get());
            postSaveProductMenuItemVisible(viewModel.getEditorState().isChanged());
        }
    }

    /**
     * Shows an ItemDialog for viewModel.item, tagged with TitleDescriptionDialogFragment's simple
     * name.
     */
    protected class DialogCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ItemDialog.
                    newInstance(viewModel.item).
                    show(getChildFragmentManager(), TitleDescriptionDialogFragment.class.getSimpleName());
        }
    }

    /**
     * Empty by default; subclasses override it to render the page chosen through
     * PageIndexCallback.
     */
    protected void createPagePreview(int pageIndex) {

    }



    /**
     * Returns a horizontal strip of the view: width equals the drawing-cache width and height
     * equals extraHeight, and the canvas is shifted up by yOffset before drawing. Example: a
     * 1080x1920 view with yOffset 400 and extraHeight 600 yields a 1080x600 bitmap holding rows
     * 400 to 999.
     */
    protected Bitmap captureBitmap(View view, int yOffset, int extraHeight) {
        // The drawing cache is enabled only long enough to copy it into a new bitmap, then
        // disabled again.
        view.setDrawingCacheEnabled(true);
        Bitmap viewBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        final Bitmap bm = Bitmap.createBitmap(viewBitmap.getWidth(),
                extraHeight, Bitmap.Config.ARGB_8888);
        Canvas bigcanvas = new Canvas(bm);

        bigcanvas.translate(0, -yOffset);
        bigcanvas.drawBitmap(viewBitmap, 0, 0, null);
        return bm;
    }

    /**
     * Crops view to the band covered by compareTo, using compareTo's on-screen top as the offset
     * and its height as the strip height.
     */
    protected Bitmap captureViewBitmap(View view, View compareTo) {
        final int[] location = new int[2];
        compareTo.getLocationOnScreen(location);
        return captureBitmap(view, location[1], compareTo.getHeight());
    }
}
