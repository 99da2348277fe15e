/*
 * Builds the gifts preview tab by inflating an outer preview layout and nesting a gifts preview
 * layout inside its container, with both bound to the shared ProductEditorViewModel. Two
 * property-change callbacks pass view-model signals on to the preview widget: a change on
 * backSideState refreshes it, and a change on frontSideState stops it. createPagePreview starts
 * the widget, subscribes to its screenshot and hands each bitmap to the view model with the
 * requested page number. setupCurlListener captures the preview as a bitmap for sharing.
 * Everything registered in onCreateView is unbound or unregistered again in onDestroyView.
 */
package com.garrorix.garrorix.editor.product2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.databinding.LayoutGiftsPreviewTabBinding;
import com.garrorix.garrorix.databinding.PreviewTabBinding;
import com.garrorix.garrorix.editor.BaseBindingFragment;

public class GiftsPreviewTabFragment extends BaseBindingFragment<ProductEditorViewModel> {
    /**
     * Outer binding, returned both as the fragment's root view and from getBinding.
     */
    private PreviewTabBinding contentBinding;
    /**
     * Inner gifts layout attached inside contentBinding.container; its preview widget receives
     * every refresh, start, stop and screenshot call.
     */
    private LayoutGiftsPreviewTabBinding previewBinding;
    /**
     * The callbacks are kept in fields so that onDestroyView can remove these exact instances;
     * otherwise the view model's fields would keep holding them, and through them the destroyed
     * views.
     */
    private Observable.OnPropertyChangedCallback backSideCallback;
    private Observable.OnPropertyChangedCallback frontSideCallback;
    /**
     * Tags the screenshot with the page it was requested for before handing it to the view model.
     */
    private void applyScreenShot(int pageNumber, Bitmap result) {
        viewModel.onPagePreviewReceived(pageNumber, result);
    }


    @Override
    protected void setupCurlListener() {
        // getView() is null before onCreateView returns and after the view is destroyed, so no
        // capture is attempted in either case.
        if (getView() == null) return;
        viewModel.sharePreview(captureViewBitmap(getView().getRootView(), previewBinding.preview));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        contentBinding = PreviewTabBinding.inflate(inflater, container, false);
        contentBinding.addOnRebindCallback(bindingCallback);
        contentBinding.setViewModel(viewModel);

        // Passing true attaches the gifts layout directly into the outer binding's container, so
        // it needs no manual addView.
        previewBinding = LayoutGiftsPreviewTabBinding.inflate(getLayoutInflater(), contentBinding.container, true);
        previewBinding.addOnRebindCallback(bindingCallback);
        previewBinding.setViewModel(viewModel);

        backSideCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                previewBinding.preview.refresh();
            }
        };
        // Fired by the view model's onHidden, which calls notifyChange on this field.
        viewModel.backSideState.addOnPropertyChangedCallback(backSideCallback);
        frontSideCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                previewBinding.preview.onStop();
            }
        };
        // Fired by the view model's onShown.
        viewModel.frontSideState.addOnPropertyChangedCallback(frontSideCallback);

        return contentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding the view model first stops these bindings from reacting to it once their views
        // are gone.
        contentBinding.setViewModel(null);
        previewBinding.setViewModel(null);
        contentBinding.removeOnRebindCallback(bindingCallback);
        previewBinding.removeOnRebindCallback(bindingCallback);
        viewModel.backSideState.removeOnPropertyChangedCallback(backSideCallback);
        viewModel.frontSideState.removeOnPropertyChangedCallback(frontSideCallback);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return contentBinding;
    }

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectGiftsPreviewTabFragment(this);
    }

    @Override
    protected void createPagePreview(int pageNumber) {
        previewBinding.preview.onStart();
        // The subscription is stored on the view model, and each call replaces the previous
        // reference; the lambda captures pageNumber, so a late bitmap still goes to the page that
        // was requested.
        viewModel.subscription = previewBinding.preview.getScreenShot()
                .subscribe(bitmap -> applyScreenShot(pageNumber, bitmap));
    }

}
