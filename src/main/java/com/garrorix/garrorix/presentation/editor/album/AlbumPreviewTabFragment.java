/*
 * Shows the album as a page-curl book and builds the album's preview bitmaps. New render states
 * reach the CurlView through the bindCurlData binding adapter, which queues message 1 on a
 * CurlUpdateHandler; that handler hands the state to the page provider and moves the view's index.
 * Taps flip pages, and the end of a curl writes the shown index back to the view model. Share
 * images are made by capturing the on-screen page band and centring a bitmap over it. Thumbnails
 * are made by drawing a loaded page into a white square. The bindings are created in onCreateView
 * and the curl view is configured in onViewCreated. onDestroyView detaches the handler from the
 * view before unbinding.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.editor.BaseBindingFragment;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.databinding.AlbumPreviewTabBinding;
import com.garrorix.garrorix.databinding.PreviewTabBinding;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState;
import com.garrorix.garrorix.ui.curl.CurlView;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;

public class AlbumPreviewTabFragment extends BaseBindingFragment<AlbumViewModel> implements ChooserDialogFragment.OnChooserItemClickListener {

    private PreviewTabBinding containerBinding;
    private AlbumPreviewTabBinding curlBinding;
    private MissedTitleCallback missedTitleCallback;
    private OrientationLockCallback orientationCallback;

    private void setupCurlView() {
        curlBinding.curlView.setViewMode(2);
        curlBinding.curlView.setPageProvider(new AlbumCurlPageProvider(curlBinding.curlView));
        curlBinding.curlView.setAllowLastPageCurl(true);
        curlBinding.curlView.setCurlAnimatorListener(new CurlView.CurlAnimatorListener() {

            @Override
            public void onCurlStart(int curlState) {

            }

            @Override
            public void onPageTap(PointF startPoint, PointF endPoint) {
                // A tap on the right half flips forward, on the left half back
                if (endPoint.x > (curlBinding.curlView.getWidth() / 2.0)) {
                    curlBinding.curlView.flipToNextPage();
                } else {
                    curlBinding.curlView.flipToPreviousPage();
                }
            }

            // Posting to the main looper runs the sync on the main thread after this callback
            // returns, whichever thread reports the end of the curl.
            @Override
            public void onCurlEnd(int curlState) {
                new Handler(Looper.getMainLooper()).post(() -> syncCurrentPage());
            }

            private void syncCurrentPage() {
                viewModel.setCurrentPage(curlBinding.curlView.getCurrentIndex());
                curlBinding.executePendingBindings();
            }
        });
    }

    /**
     * Centres the page vertically in a white w×w square by shifting it by (w - h) / 2. For
     * example, w=300 and h=200 gives an offset of 50, so the page fills rows 50 to 250; when h is
     * greater than w the offset is negative and the page is cut at the top and bottom.
     */
    private void drawPageBitmap(int w, int h, int index, Bitmap pageBitmap) {
        Bitmap prepared = Bitmap.createBitmap(w, w, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(prepared);
        canvas.drawColor(Color.WHITE);
        canvas.translate(0, (w - h) / 2f);
        canvas.drawBitmap(pageBitmap, 0, 0, null);
        viewModel.onPagePreviewReceived(index, prepared);
    }

    private void sendPreviewBitmap(Bitmap bitmap) {
        int[] location = new int[2];
        curlBinding.curlView.getLocationOnScreen(location);
        // Takes the screen y of the curl view plus half the gap between the view and page heights,
        // which is the top of the centred page band; for example, y=100, a view height of 1000 and
        // a page height of 800 give top=200.
        int top = location[1] + (curlBinding.curlView.getHeight() - curlBinding.curlView.getPageHeight()) / 2;
        Bitmap prepared = captureBitmap(getView().getRootView(), top, curlBinding.curlView.getPageHeight());
        int bmapWidth = bitmap.getWidth();
        int bmapHeight = bitmap.getHeight();
        curlBinding.curlView.getPageHeight();

        Canvas canvas = new Canvas(prepared);
        // Draws the incoming bitmap centred over the captured band by shifting it by half the
        // width and height differences.
        canvas.translate((prepared.getWidth() - bmapWidth) / 2f, (prepared.getHeight() - bmapHeight) / 2f);
        canvas.drawBitmap(bitmap, 0, 0, null);

        viewModel.sharePreview(prepared);
    }

    /**
     * Queues message 1 only when none is pending, so a state arriving while one is queued is not
     * enqueued. A null state only refreshes, and the view is refreshed in every case.
     */
    @BindingAdapter(value = {"app:data", "app:updateHandler"}, requireAll = true)
    public static void bindCurlData(CurlView curlView, AlbumRenderState data, Handler updateHandler) {
        if (data != null && !updateHandler.hasMessages(1)) {
            updateHandler.sendMessage(updateHandler.obtainMessage(1, data));
        }
        curlView.refresh();
    }

    @Override
    protected void setupCurlListener() {
        // Each captured page bitmap is passed to sendPreviewBitmap for compositing and sharing.
        curlBinding.curlView.capturePage(this::sendPreviewBitmap);
    }

    @Override
    public void onChooserItemClick(int dialogId, int itemIndex) {
        // The dialog id is not checked; the only chooser shown here is MissedTitleCallback's id 0,
        // where item 0 opens the editor and item 1 refreshes the preview.
        switch (itemIndex) {
            case 0:
                viewModel.openEditor();
                break;
            case 1:
                viewModel.refreshPreview();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel.setNavigator(new Navigator(getActivity()));

        containerBinding = PreviewTabBinding.inflate(inflater, container, false);
        containerBinding.addOnRebindCallback(bindingCallback);
        missedTitleCallback = new MissedTitleCallback();
        viewModel.coverWarning.addOnPropertyChangedCallback(missedTitleCallback);

        containerBinding.setViewModel(viewModel);

        orientationCallback = new OrientationLockCallback();
        viewModel.previewChanged.addOnPropertyChangedCallback(orientationCallback);

        // The curl layout is attached inside the container binding's view, so returning the
        // container root also shows the curl view.
        curlBinding = AlbumPreviewTabBinding.inflate(inflater, containerBinding.container, true);
        // The handler is built on the thread running onCreateView, which is the main thread, so
        // its messages are handled there.
        curlBinding.setHandler(new CurlUpdateHandler(curlBinding.curlView));
        curlBinding.setAlbum(viewModel);

        curlBinding.addOnRebindCallback(bindingCallback);

        return containerBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        viewModel.coverWarning.removeOnPropertyChangedCallback(missedTitleCallback);

        ((CurlUpdateHandler) curlBinding.getHandler()).detachCurlView();

        viewModel.previewChanged.removeOnPropertyChangedCallback(orientationCallback);

        // Unbinding is executed immediately so the view model is released before the bindings are
        // dropped.
        containerBinding.setViewModel(null);
        containerBinding.executePendingBindings();
        containerBinding.removeOnRebindCallback(bindingCallback);

        curlBinding.setHandler(null);
        curlBinding.removeOnRebindCallback(bindingCallback);

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Disables the isEnabled flag in landscape and enables it in any other orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.isEnabled.set(false);
        } else {
            viewModel.isEnabled.set(true);
        }
        if (curlBinding.curlView != null)
            setupCurlView();
    }

    @Override
    protected ViewDataBinding getBinding() {
        return containerBinding;
    }

    @Override
    protected void injectDependencies() {
        getHostActivity().getComponent().injectAlbumPreviewTabFragment(this);
    }

    @Override
    protected void createPagePreview(int index) {
        AlbumPage page = viewModel.getEditorState().getPage(0);

        Dimensions pageDimens = page.getItem().getDimensions();
        int w = getResources().getDimensionPixelSize(R.dimen.album_preview_size);
        // Scales the height by the page's aspect ratio; for example, w=300 and a page 30 wide and
        // 20 high give h=200, which drawPageBitmap then centres with an offset of 50.
        int h = (int) (w * pageDimens.getHeight() / pageDimens.getWidth());

        PageBitmapLoader loader = new PageBitmapLoader(getContext());
        loader.getPageBitmap(page, w, h, "AlbumPreviewTabFragment; createPagePreviewByIndex")
                .subscribe(pageBitmap -> drawPageBitmap(w, h, index, pageBitmap), timber.log.Timber::e);
    }

    private class MissedTitleCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Each coverWarning change opens chooser id 0, and the answer returns through
            // onChooserItemClick.
            ChooserDialogFragment dialogFragment = ChooserDialogFragment.newInstance(0, getString(R.string.alert_missed_title), R.array.add_title_variants);
            dialogFragment.show(getChildFragmentManager(), ChooserDialogFragment.class.getSimpleName());
        }
    }

    private class OrientationLockCallback extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            getHostActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Static, so it keeps no reference to the fragment; it holds the curl view only until
     * detachCurlView clears it.
     */
    private static class CurlUpdateHandler extends Handler {

        private CurlView curlView;

        public CurlUpdateHandler(CurlView curlView) {
            this.curlView = curlView;
        }

        private void applyPageUpdate(AlbumRenderState state) {
            if (curlView != null) {
                ((AlbumCurlPageProvider) curlView.getPageProvider()).setAlbum(state);
                // Sets the curl view's current index to the state's page count.
                curlView.setCurrentIndex(state.getPageCount());
            }
        }

        public void detachCurlView() {
            curlView = null;
        }

        @Override
        public void handleMessage(Message inputMessage) {
            super.handleMessage(inputMessage);
            if (inputMessage.what == 1) {
                AlbumRenderState state = (AlbumRenderState) inputMessage.obj;
                // Re-posts to the same handler, so the state is applied on a later pass of its
                // looper, and only while a curl view is still attached.
                post(() -> applyPageUpdate(state));
            }
        }
    }
}
