/*
 * Supplies textures to a CurlView from an album's page list, with two album pages per curl sheet:
 * the even index goes on the front and the next odd index on the back. setAlbum must run first to
 * load the pages, the shared bitmap cache and the edge flag. updatePage then renders each side in
 * one of two ways: through a single reused PagePreview (createPageBitmap), or, for a double-page
 * spread, by cutting a cached photo in half. Every side passes through createFramedPage, which
 * fits it onto a white page with a grey border.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.ui.curl.CurlPage;
import com.garrorix.garrorix.ui.curl.CurlView;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AlbumCurlPageProvider implements CurlView.PageProvider {

  /**
   * One preview view is reused for every page render, so its state carries over between calls;
   * createPageBitmap resets the flags, template, scale type and photos each time.
   */
  private PagePreview pagePreview;
  private CurlView curlView;
  private List<AlbumPage> pages = new ArrayList<>();
  /**
   * Maps photo paths to bitmaps. A spread is looked up by its first photo's path, and a miss gives
   * a plain white half page.
   */
  private Map<String, Bitmap> bitmapCache;
  private boolean showShadow;

  public AlbumCurlPageProvider(CurlView v) {
    this.curlView = v;
    pagePreview = new PagePreview(v.getContext());
  }


  /**
   * Copies the left half of the background into its own bitmap, then scales it with center-crop to
   * fill width by height on a white bitmap. A null background gives an all-white page of the
   * requested size.
   */
  private Bitmap createLeftHalfPage(int width, int height, Bitmap background) {
    ImageView view = null;
    if (background != null) {
      Bitmap leftHalf = Bitmap.createBitmap(background.getWidth() / 2, background.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(leftHalf);
      c.drawBitmap(background, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
      view = new ImageView(curlView.getContext());
      view.measure(width, height);
      view.layout(0, 0, width, height);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      view.setImageBitmap(leftHalf);
    }
    Bitmap bitmapToDraw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmapToDraw);
    canvas.drawColor(Color.WHITE);
    if (view != null) {
      view.draw(canvas);
    }
    return bitmapToDraw;
  }


  private Bitmap createRightHalfPage(int width, int height, Bitmap background) {
    ImageView view = null;
    if (background != null) {
      Bitmap rightHalf = Bitmap.createBitmap(background.getWidth() / 2, background.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(rightHalf);
      // Shifting left by half the source width puts the right half at the origin, so the
      // half-width bitmap receives only that half.
      c.translate(-background.getWidth() / 2F,0);
      c.drawBitmap(background, 0, 0, new Paint(Paint.ANTI_ALIAS_FLAG));
      view = new ImageView(curlView.getContext());
      view.measure(width, height);
      view.layout(0, 0, width, height);
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
      view.setImageBitmap(rightHalf);
    }
    Bitmap bitmapToDraw = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmapToDraw);
    canvas.drawColor(Color.WHITE);
    if (view != null) {
      view.draw(canvas);
    }
    return bitmapToDraw;
  }

  /**
   * Fits the bitmap inside the page, keeping its aspect ratio: first to the inner width, then to
   * the inner height if that is too tall, with 3 px kept on each side for the border. For a 400 by
   * 600 page with the 10 px edge, the inset is 380 by 580 and the limit 374 by 574. A 1000 by 2000
   * image scales to 748 high, which is too tall, so it becomes 287 by 574 and lands at left 56,
   * top 13.
   */
  private Bitmap createFramedPage(boolean doPageEdge, int width, int height, boolean isFlipped, Bitmap bitmap) {
    Bitmap canPage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    canPage.eraseColor(Color.WHITE);
    Canvas can = new Canvas(canPage);

    // The back side is drawn mirrored left to right about the page centre.
    if (isFlipped) {
      can.scale(-1, 1, width / 2, height / 2);
    }

    Drawable d = new BitmapDrawable(curlView.getResources(), bitmap);

    int m = doPageEdge ? 10 : 0;

    Rect r = new Rect(0, 0, width, height);
    Rect r1 = new Rect(m, m, width - m, height - m);
    int maxWidth = r1.width() - (1 + 2) * 2;
    int maxHeight = r1.height() - (1 + 2) * 2;
    int newHeight = d.getIntrinsicHeight() * maxWidth / d.getIntrinsicWidth();
    int newWidth;
    if (newHeight > maxHeight) {
      newHeight = maxHeight;
      newWidth = d.getIntrinsicWidth() * newHeight / d.getIntrinsicHeight();
    } else {
      newWidth = maxWidth;
    }
    int offsetX = ((r1.width() - newWidth) / 2) - 1 - 2;
    int offsetY = ((r1.height() - newHeight) / 2) - 1 - 2;
    r1.left += offsetX;
    r1.right = r1.left + newWidth + (1 + 2) * 2;
    r1.top += offsetY;
    r1.bottom = r1.top + newHeight + (1 + 2) * 2;

    Paint p = new Paint();
    p.setColor(0xFFC0C0C0);
    p.setStrokeWidth(1 + 2);
    p.setStyle(Paint.Style.STROKE);
    // The grey 3 px stroke outlines the whole page bounds, not the fitted image.
    can.drawRect(r, p);
    r1.left += (1 + 2);
    r1.right -= (1 + 2);
    r1.top += (1 + 2);
    r1.bottom -= (1 + 2);

    d.setBounds(r1);
    d.draw(can);
    return canPage;
  }

  @Override
  public void updatePage(CurlPage page, int width, int height, int index) {
    Timber.d("updatePage: index : %s", index);

        // Curl sheet 3, for example, shows album page 6 on its front and page 7 on its back.
        int frontIndex = index*2;
        int backIndex = frontIndex + 1;


        // A double-page spread at the previous index continues onto this front: the right half of
        // its first photo fills the side instead of a rendered page. Spread halves never get the
        // edge inset.
        if (frontIndex - 1 >= 0 && pages.get(frontIndex - 1).getTemplate().getType() == TemplateConfiguration.PageType.DoublePage) {
          Timber.d("updatePage: right half preFrontPageIndex : %s; index : %s", frontIndex - 1, index);
          GalleryPhoto savedPhoto = pages.get(frontIndex-1).getPhotoList().get(0);
          Bitmap rightHalf = createRightHalfPage(width, height, bitmapCache.get(savedPhoto == null ? null: savedPhoto.getPath()));
          Bitmap framedPage = createFramedPage(false, width, height, false, rightHalf);
          page.setTexture(framedPage, 1);

        } else {
          Bitmap currentPage = createPageBitmap(
              width, height, frontIndex
          );

          // The first sheet's front gets no edge, even with margins on.
          Bitmap framedPage = createFramedPage(index  != 0 &&showShadow, width, height, false, currentPage);
          page.setTexture(framedPage, 1);
        }


        // With an odd page count the last sheet gets no back texture.
        if (backIndex < pages.size()) {
          if (pages.get(backIndex).getTemplate().getType() == TemplateConfiguration.PageType.DoublePage) {
            Timber.d("updatePage: left half backPageIndex : %s; index : %s", backIndex, index);
            GalleryPhoto savedPhoto = pages.get(backIndex).getPhotoList().get(0);
            // The same spread page supplies the next sheet's front as its right half, so its two
            // halves sit on the back of this sheet and the front of the next.
            Bitmap leftHalf = createLeftHalfPage(width, height, bitmapCache.get(savedPhoto  == null ? null: savedPhoto.getPath()));
            Bitmap framedPage = createFramedPage(false, width, height, true, leftHalf);
            page.setTexture(framedPage, 2);
          } else {
            Bitmap currentPage = createPageBitmap(
                width, height, backIndex
            );

            // The last album page gets no edge on its back.
            Bitmap framedPage = createFramedPage(backIndex  != pages.size() - 1 && showShadow, width, height, true, currentPage);
            page.setTexture(framedPage, 2);
          }
        }
  }

  @Override
  public int getPageCount() {
    // Rounds up: 7 album pages need 4 sheets, and 8 also need 4.
    return pages.size() % 2 == 0 ? pages.size() / 2  : pages.size() / 2 + 1;
  }

  @NonNull
  public synchronized Bitmap createPageBitmap(int width, int height, int index) {
    Timber.d("createPageBitmap: thread : %s", Thread.currentThread().getName());
    AlbumPage page = pages.get(index % pages.size());
    int widthSpec= View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    pagePreview.setCanShowAddPagePhotoView(false);
    pagePreview.setCanShowEmptyTitle(false);
    pagePreview.setTemplateConfiguration(page.getTemplate());
    pagePreview.measure(widthSpec, heightSpec);
    pagePreview.layout(0, 0, width, height);
    pagePreview.setScaleTypeWithoutResetPhotos(page.getScaleType());
    pagePreview.updatePhotoBitmaps(page.getPhotoList(), bitmapCache);

    if (page.getTemplate().getType() == TemplateConfiguration.PageType.Cover && page instanceof  AlbumCover) {
      pagePreview.setTitle(((AlbumCover) page).getTitle());
    }
    pagePreview.setTemplateConfiguration(page.getTemplate());
    pagePreview.measure(widthSpec, heightSpec);
    pagePreview.layout(0, 0, width, height);

    Bitmap b1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas c = new Canvas(b1);
    try {
      pagePreview.draw(c);
    } catch (Exception e) {
      Timber.e(e);
      FirebaseCrashlytics.getInstance().setCustomKey("logException", e.toString());
      // A draw failure is logged and reported, and the bitmap is returned as drawn so far.
    }

    return b1;
  }

  /**
   * Replaces the pages with a copy of the render state's list, but keeps the cache by reference.
   * The margins flag turns on the edge inset.
   */
  public void setAlbum(AlbumRenderState renderState) {
    this.pages.clear();
    this.pages.addAll(renderState.getPages());
    this.bitmapCache = renderState.getBitmapCache();
    this.showShadow = renderState.isHasMargins();
  }
}
