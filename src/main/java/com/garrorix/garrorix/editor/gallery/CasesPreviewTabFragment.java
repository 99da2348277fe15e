/*
 * Preview tab that inflates an outer PreviewTabBinding and nests a ProductPreviewBinding inside
 * its container, binding both to the CasesProductViewModel. The view model's pageChanged signal
 * refreshes the preview widget and its layoutChanged signal stops it. Captured screenshots of the
 * preview go back to the view model through onPagePreviewReceived. onDestroyView clears both
 * bindings and removes the two callbacks registered in onCreateView.
 */
package com.garrorix.garrorix.editor.gallery;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.databinding.PreviewTabBinding;
import com.garrorix.garrorix.databinding.ProductPreviewBinding;
import com.garrorix.garrorix.editor.BaseBindingFragment;

public class CasesPreviewTabFragment extends BaseBindingFragment<CasesProductViewModel> {

    private PreviewTabBinding productBinding;

    private ProductPreviewBinding pageBinding;

    /**
     * Kept so the same callback instance can be removed in onDestroyView.
     */
    private Observable.OnPropertyChangedCallback pageChangedCallback;

    private Observable.OnPropertyChangedCallback layoutChangedCallback;

    private void applyScreenshot(int index, Bitmap bitmap) {
        viewModel.onPagePreviewReceived(index, bitmap);
    }

    @Override
    protected void setupCurlListener() {
        // getView is null when no view exists; then no preview is shared.
        if (getView() != null) {
            viewModel.sharePreview(captureViewBitmap(getView().getRootView(), pageBinding.productPreview));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        productBinding = PreviewTabBinding.inflate(inflater, container, false);
        productBinding.addOnRebindCallback(bindingCallback);
        productBinding.setViewModel(viewModel);

        // Needs productBinding first, since its container is the parent; attach is true, so the
        // preview is added to that container here.
        pageBinding = ProductPreviewBinding.inflate(getLayoutInflater(), productBinding.container, true);
        pageBinding.addOnRebindCallback(bindingCallback);
        pageBinding.setPreviewState(viewModel);

        // Stored in a field at registration so the matching remove call can find it.
        viewModel.pageChanged.addOnPropertyChangedCallback(pageChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                pageBinding.productPreview.refresh();
            }
        });

        viewModel.layoutChanged.addOnPropertyChangedCallback(layoutChangedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A layout change stops the preview widget.
                pageBinding.productPreview.onStop();
            }
        });

        return productBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the view model and callbacks leaves the view model holding no references to
        // this fragment's bindings or callbacks.
        productBinding.setViewModel(null);
        pageBinding.setPreviewState(null);
        productBinding.removeOnRebindCallback(bindingCallback);
        pageBinding.removeOnRebindCallback(bindingCallback);
        viewModel.pageChanged.removeOnPropertyChangedCallback(pageChangedCallback);
        viewModel.layoutChanged.removeOnPropertyChangedCallback(layoutChangedCallback);
    }

    @Override
    protected ViewDataBinding getBinding() {
        return productBinding;
    }

    @Override
    protected void setupBindings() {
        getHostActivity().getComponent().injectCasesPreviewTabFragment(this);
    }

    /**
     * Starts the preview widget before asking it for a screenshot.
     */
    @Override
    protected void createPagePreview(int index) {
        pageBinding.productPreview.onStart();
        // The subscription is stored on the view model, replacing any earlier one, and each
        // emitted bitmap is delivered with this page index.
        viewModel.subscription = pageBinding.productPreview.getScreenShot()
                .subscribe(bitmap -> applyScreenshot(index, bitmap));
    }
}
