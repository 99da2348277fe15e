/*
 * Runs a heat mug preview built from two side views in the binding. setPages gives both sides the
 * page and the mask drawables for its UI type. bindPage requests the page bitmap at a size derived
 * from the left side's mask. onMugPreviewLoaded splits that bitmap between the two sides. Any
 * change to pageObservable starts both reveal slides, and onShown resets them to fully covered.
 */
package com.garrorix.garrorix.ui.widget.preview.heat_mugs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.databinding.HeatMugPreviewBinding;
import com.garrorix.garrorix.presentation.editor.album.loader.PageBitmapLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.ui.widget.preview.FlipMugPreview;

import java.util.List;

public class HeatMugPreviewView extends FlipMugPreview {
  private ObservableField<String> colorField = new ObservableField<>();

  public HeatMugPreviewView(@NonNull Context context) {
    super(context);
    observePropertyChanges();
  }

  private void startLeftAnimation() {
    getLeftSide().startSlide();
  }

  private void startRightAnimation() {
    getRightSide().startSlide();
  }

  private void resetRightSide() {
    getRightSide().resetOffset();
  }

  private void resetLeftSide() {
    getLeftSide().resetOffset();
  }

  private void observePropertyChanges() {
    // Fires on any property change and restarts both sides' slides together.
    pageObservable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
      @Override
      public void onPropertyChanged(Observable sender, int propertyId) {
        startLeftAnimation();
        startRightAnimation();
      }
    });
  }

  private void onMugPreviewLoaded(Bitmap bitmap) {
    if (bitmap != null && !bitmap.isRecycled()) {
      bitmap = Bitmap.createBitmap(bitmap);
      // The left view gets the right half of the loaded image, and the right view gets the left
      // half.
      getLeftSide().setSourceBitmap(cropRightHalf(bitmap), BaseHeatMugSideView.Side.Left);
      getRightSide().setSourceBitmap(cropLeftHalf(bitmap), BaseHeatMugSideView.Side.Right);
      previewReady = true;
      if (screenShotSubject != null)
        post(HeatMugPreviewView.this::emitScreenShot);
    }
  }

  @Override
  public void onShown() {
    resetRightSide();
    resetLeftSide();
  }

  @Override
  protected void inflateBinding() {
    getMugBinding().setViewModel(this);
  }

  @Override
  protected void bindPage(AlbumPage page) {
    if (loader != null) loader.recycleBitmaps();
    loader = new PageBitmapLoader(getContext());
    // The requested size scales the left mask: a 1000x600 mask asks for 1085x599.
    loader.requestPageBitmap(page, this::onMugPreviewLoaded,
        (int) (getLeftSide().getPreviewWidth() * 1.08542f),
        (int) (getLeftSide().getPreviewHeight() * 0.999519f),
        "MugPreview; loadPreviewImage");
  }

  @Override
  public void setColor(String uiColor) {
    colorField.set(uiColor);
  }

  @Override
  public void setPages(@NonNull List<AlbumPage> pages) {
    page = pages.get(0);
    previewReady = false;
    // pages must not be empty. A null page, or one without a drawableMap entry, keeps the previous
    // state except previewReady.
    if (page == null || drawableMap.get(page.getItem().getUIType()) == null) return;
    getLeftSide().setPage(page);
    getRightSide().setPage(page);
    // Masks are set before any load so that the sides can size and draw.
    getLeftSide().setMaskBitmap(BitmapFactory.decodeResource(getResources(), drawableMap.get(page.getItem().getUIType()).leftDrawable));
    getRightSide().setMaskBitmap(BitmapFactory.decodeResource(getResources(), drawableMap.get(page.getItem().getUIType()).rightDrawable));
    // With no photos, only the left side is shown, unrotated, and no page bitmap is requested
    // here.
    if (page.countPhotos() == 0) {
      getLeftSide().setAlpha(1.0f);
      getRightSide().setAlpha(0.0f);
      getLeftSide().setRotationY(0.0f);
      getRightSide().setRotationY(0.0f);
    } else applyPageWhenMeasured();
  }

  @Override
  protected BirthDayHeatMugSideView getLeftSide() {
    return getMugBinding().leftSideView;
  }

  @Override
  protected HeatMugPreviewBinding getMugBinding() {
    // Inflated lazily and attached to this view on first access; later calls reuse the binding.
    if (mugBinding == null)
      mugBinding = HeatMugPreviewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    return (HeatMugPreviewBinding) mugBinding;
  }

  @Override
  protected BirthDayHeatMugSideView getRightSide() {
    return getMugBinding().rightSideView;
  }

}
