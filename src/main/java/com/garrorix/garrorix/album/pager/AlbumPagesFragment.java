/*
 * Hosts the album preview screen: an outer layout bound to the view model wraps a pager layout
 * inflated into its container. Page swipes are pushed into the view model as the selected page.
 * Any change notification on the view model's pageIndex field makes the fragment hand the pager
 * binding back to bindPreviews, which renders and uploads every page. Callbacks registered in
 * onCreateView are removed in onDestroyView, so the view model's field stops referring to the
 * destroyed view.
 */
package com.garrorix.garrorix.album.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrorix.garrorix.databinding.LayoutCanvasPreviewTabBinding;
import com.garrorix.garrorix.databinding.PreviewTabBinding;
import com.garrorix.garrorix.editor.BaseBindingFragment;

public class AlbumPagesFragment extends BaseBindingFragment<AlbumPagesViewModel> {

    private LayoutCanvasPreviewTabBinding previewBinding;
    private PreviewTabBinding pageBinding;
    private PagePropertyCallback propertyCallback;

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectAlbumPagesFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageBinding = PreviewTabBinding.inflate(inflater, container, false);
        // bindingCallback is registered on both bindings here and removed from both in
        // onDestroyView.
        pageBinding.addOnRebindCallback(bindingCallback);
        pageBinding.setViewModel(viewModel);
        propertyCallback = new PagePropertyCallback();
        // pageIndex carries no value for this screen. addToCart in the view model calls
        // notifyChange on it, and the callback answers by running bindPreviews.
        viewModel.pageIndex.addOnPropertyChangedCallback(propertyCallback);
        // Passing true attaches the pager layout to pageBinding.container, so the returned outer
        // root already contains the pager.
        previewBinding = LayoutCanvasPreviewTabBinding.inflate(inflater, pageBinding.container, true);
        previewBinding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the editor's selected index in step with the visible page, and
                // getCurrentPageIndex reads it back.
                viewModel.setCurrentPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        previewBinding.setViewModel(viewModel);
        previewBinding.addOnRebindCallback(bindingCallback);

        return pageBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageBinding.removeOnRebindCallback(bindingCallback);
        viewModel.pageIndex.removeOnPropertyChangedCallback(propertyCallback);
        previewBinding.removeOnRebindCallback(bindingCallback);
    }

    @Override
    protected void setupCurlListener() {
        // Captures a bitmap from the root view and the pager and hands it to sharePreview. getView
        // must be non-null, so this only works while the fragment's view exists.
        viewModel.sharePreview(captureViewBitmap(getView().getRootView(), previewBinding.pager));
    }

    @Override
    protected ViewDataBinding getBinding() {
        // The base class sees the outer binding, not the pager binding.
        return pageBinding;
    }

    private class PagePropertyCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            viewModel.bindPreviews(previewBinding);
        }
    }

}
