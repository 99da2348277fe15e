/*
 * Drives the album preview screen by loading thumbnails for every photo in the editor state into a
 * path-keyed cache, then building the page list the curl view shows and publishing it through
 * albumPages. setItem and onLoad start this via reloadPages, which begins the thumbnail load and
 * selects the current spread. When the load ends or fails, populatePages adds the back cover and
 * blank pages and clears loading. Page labels are kept in step, add-to-cart waits for a cover
 * title, and photo counts go to analytics.
 */
package com.garrorix.garrorix.presentation.editor.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.model.common.Dimensions;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.ProductEditViewModel;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumRenderState;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.util.PriceFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import com.tbruyelle.rxpermissions2.RxPermissions;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

public class AlbumViewModel extends ProductEditViewModel {
  /**
   * Holds the pages, cache and margin flag the curl view renders; its contents are changed in
   * place, and notifyChange is then fired by hand.
   */
  public final ObservableField<AlbumRenderState> albumPages = new ObservableField<>();
  public final ObservableField<String> leftPageLabel = new ObservableField<>();
  public final ObservableField<String> rightPageLabel = new ObservableField<>();
  public final ObservableField<Boolean> hasPrevious = new ObservableField<>(false);
  /**
   * Product height divided by width, set in setItem; 1 until an item arrives.
   */
  public final ObservableField<Float> pageAspectRatio = new ObservableField<>((float) 1);
  /**
   * True until the first populatePages call finishes.
   */
  public final ObservableField<Boolean> loading = new ObservableField<>(true);
  public final ObservableField  coverWarning = new ObservableField();
  public final ObservableField previewChanged = new ObservableField();
  private final GalleryManager photoManager;
  private final CompositeSubscription thumbnailSubscriptions;
  /**
   * Thumbnails keyed by photo path. cacheBitmap fills it on the main thread, and collectPhotoPaths
   * skips any path already in it.
   */
  private final Map<String, Bitmap> bitmapCache;


  @Inject
  public AlbumViewModel(Context context, RxPermissions permissionRequester, Navigator navigator, Bundle bundle, CatalogRepository catalogRepository, AlbumEditor editorState, GalleryManager photoManager, CartLocalDataSource cartLocalDataSource, ProductRepositoryImpl productRepository, PhotoFileManager photoFileManager, PriceFormatter priceFormatter, AnalyticsManager analyticsManager) {
    super(context, permissionRequester, navigator, bundle, catalogRepository, cartLocalDataSource, productRepository, editorState, photoFileManager, priceFormatter, analyticsManager);
    this.photoManager = photoManager;
    this.thumbnailSubscriptions = new CompositeSubscription();
    this.bitmapCache = new HashMap<>();
    albumPages.set(new AlbumRenderState());
  }


  @Override
  public AlbumEditor getEditorState() {
    return (AlbumEditor) super.getEditorState();
  }


  public void openEditor() {
    setEditState(new Bundle());
  }

  private float calculateAspectRatio() {
    Dimensions dimensions = this.item.getDimensions();
    return (float) (dimensions.getHeight()/dimensions.getWidth());
  }

  public void refreshPreview(){
    // Refreshing goes through addToCart, which fires previewChanged after the base behaviour.
    addToCart();
  }

  @Override
  protected void notifyDataChanged() {
    // An incomplete album refreshes the preview; a complete one with an empty cover title raises
    // the cover warning instead. Page 0 is assumed to be an AlbumCover.
    if(!getEditorState().isComplete()) {
      previewObservable.notifyChange();
    } else if (getEditorState().getPage(0) != null && TextUtils.isEmpty((((AlbumCover)getEditorState().getPage(0)).getTitle())))
      coverWarning.notifyChange();
  }

  private void ensurePagesLoaded() {
    // Builds the editor's pages only when none exist, so the indexing in setCurrentPage has a list
    // to read.
    if(getEditorState().getPages() == null) {
      getEditorState().rebuildPages();
    }
  }

  @Override
  protected void addToCart() {
    super.addToCart();
    previewChanged.notifyChange();
  }

  @Override
  protected boolean isAddToCartEnabled() {
    // Besides the base checks, the cover at page 0 must have a non-empty title.
    return super.isAddToCartEnabled() && getEditorState().getPage(0) != null
        && !TextUtils.isEmpty(((AlbumCover) getEditorState().getPage(0)).getTitle());
  }

  private void setSinglePages(List<AlbumPage> pages) {
    // The back cover copies the row count of the first page's template, so the list must not be
    // empty.
    int numRows = pages.get(0).getTemplate().getRows();
    TemplateConfiguration backConfiguration = new TemplateConfiguration(0, TemplateConfiguration.PageType.BackCover, numRows, 0, 0, "");
    pages.add(new AlbumPage(AlbumPage.Side.None, 0, backConfiguration));
    albumPages.get().setBitmapCache(this.bitmapCache);
    albumPages.get().setPages(pages);
    // AlbumCurlPageProvider uses the margins flag to decide whether to inset pages with an edge.
    albumPages.get().setHasMargins(getEditorState().isHasMargins());
    albumPages.notifyChange();
    loading.set(false);
  }

  /**
   * Inserts the back cover at index 1, so with two pages per curl sheet it becomes the back of the
   * cover sheet. Every later page is renumbered from 1 and given its side by index, then two blank
   * pages are appended. A cover plus four pages yields cover, back cover, pages 1 to 4 and two
   * blanks: eight entries, or four sheets.
   */
  private void setPhotobookPages(List<AlbumPage> pages) {
    int numRows = pages.get(0).getTemplate().getRows();
    TemplateConfiguration backConfiguration = new TemplateConfiguration(0, TemplateConfiguration.PageType.BackCover, numRows, 0, 0, "");
    pages.add(1, new AlbumPage(AlbumPage.Side.None, 0, backConfiguration));


    // The list is a shallow copy of the editor's, so these setters change the editor's own page
    // objects.
    for(int i = 2; i<pages.size(); i++) {
      pages.get(i).setPageNum(i-1);
      pages.get(i).setSide(AlbumPage.Side.forIndex(i));
    }

    pages.add(new AlbumPage(AlbumPage.Side.None, 0, backConfiguration));
    pages.add(new AlbumPage(AlbumPage.Side.None, 0, backConfiguration));
    albumPages.get().setBitmapCache(this.bitmapCache);
    albumPages.get().setPages(pages);
    albumPages.get().setHasMargins(getEditorState().isHasMargins());
    albumPages.notifyChange();
    loading.set(false);
  }

  private void cacheBitmap(GalleryManager.PathBitmap pathBitmap) {
    this.bitmapCache.put(pathBitmap.path, pathBitmap.bitmap);
  }

  @NonNull
  private List<String> collectPhotoPaths() {
    List<String> paths = new ArrayList<>();
    List<AlbumPage> pages = getEditorState().getPages();
    if (pages != null)
    {
      for (AlbumPage page: pages) {
        for (GalleryPhoto p: page.getPhotoList()) {
          // Null photo slots and cached paths are skipped; a path used on two pages and not yet
          // cached is listed twice.
          if (p != null && !bitmapCache.containsKey(p.getPath())) {
            paths.add(p.getPath());
          }
        }
      }
    }
    return paths;
  }

  private void populatePages() {
    List<AlbumPage> pages = getEditorState().getPages();
    // Copied so the back cover and blank pages added next never enter the editor's own list.
    if (pages == null) pages = new ArrayList<>();
    List<AlbumPage> generatedPages = new ArrayList<>(pages);
    if (this.item.isPhotobook())
      setPhotobookPages(generatedPages);
    else setSinglePages(generatedPages);
  }

  private void loadBitmaps() {
    // Without an item nothing is loaded and populatePages is not reached, so loading stays true.
    if(this.item == null) return;
    List<String> paths = collectPhotoPaths();
    // cacheBitmap stores each result under its path. On an error the failure is logged and the
    // pages are built with the thumbnails cached so far.
    // Buffered: the thumbnails may come faster than the main thread takes them.
    this.thumbnailSubscriptions.add(this.photoManager.createThumbnails(paths).subscribeOn(Schedulers.io()).onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(this::cacheBitmap, e -> {
      Timber.e(e, "Thumbnail loading failed");
      populatePages();
    }, this::populatePages));
  }

  private void reloadPages(){
    loadBitmaps();
    // The spread count is the current page number halved and rounded up: page 5 gives 3 and page 4
    // gives 2. It is set before the thumbnails arrive, since loadBitmaps only subscribes.
    int pageNum = getEditorState().getCurrentPage() == null? 0: getEditorState().getCurrentPage().getPageNum();
    int numPages = pageNum / 2 + (pageNum % 2 != 0? 1: 0);
    albumPages.get().setPageCount(numPages);
    albumPages.notifyChange();
    setCurrentPage(numPages);
  }

  @Override
  public void updateVariationName(){
    super.updateVariationName();
    isBusy.set(true);
    isDraft.set(true);
  }

  @Override
  public void onLoad(Bundle bundle) {
    reloadPages();
  }


  /**
   * Treats pageCount as the spread index: spread n selects editor page 2n - 1 (page 0 for spread
   * 0), clamped to the last page. For spread 3 of an eight-page photobook, the selected index is
   * 5, the left label 4, the right label 5, and hasPrevious is true. Spread 1 of a photobook shows
   * no left label and 1 on the right.
   */
  public void setCurrentPage(int pageCount) {
    if(this.item == null) return;
    ensurePagesLoaded();
    albumPages.get().setPageCount(pageCount);

    int pageIndex = pageCount * 2;
    int selectedIndex = pageIndex == 0? 0: pageIndex - 1;
    selectedIndex = selectedIndex >= getEditorState().getPages().size()? getEditorState().getPages().size()-1: selectedIndex;
    getEditorState().setCurrentPage(getEditorState().getPages().get(selectedIndex));

    if (this.item.isPhotobook()) {
      this.leftPageLabel.set(pageCount == 1? "" : Integer.toString(pageIndex - 2));
      int rightIndex = pageIndex - 1;
      this.rightPageLabel.set(rightIndex < getEditorState().getPages().size() ? pageCount == 1 ? Integer.toString(pageCount) : Integer.toString(rightIndex) : "");
      this.hasPrevious.set(pageIndex  > 0 && rightIndex <= getEditorState().getPages().size());
    } else {
      // Plain albums label the two sides pageIndex - 1 and pageIndex, so spread 3 reads 5 and 6.
      this.leftPageLabel.set(Integer.toString(pageIndex -1));
      this.rightPageLabel.set(Integer.toString(pageIndex));
      this.hasPrevious.set(pageIndex  > 0 && pageIndex < getEditorState().getPages().size());
    }

  }

  @Override
  protected void onCleared() {
    super.onCleared();

    // Unsubscribes any thumbnail load still running, so its callbacks no longer reach this view
    // model after it is cleared.
    this.thumbnailSubscriptions.clear();
  }

  @Override
  public void onAddToCartClick() {
    Timber.d("ADD TO CART CLICK1");
    super.onAddToCartClick();

    trackAddToCart();
  }

  private void trackAddToCart() {


    int numberOfFilledPages = 0;
    int numberOfLowResPhotos = 0;
    String coverType = "";
    String coverText = null;
    // When add-to-cart is not enabled, the event is still sent, with an empty cover type and zero
    // counts.
    if (isAddToCartEnabled()) {

      // Starts at 1 to leave out the cover page.
      for (int i = 1; i < this.getEditorState().getPages().size(); i++) {
        AlbumPage page = this.getEditorState().getPages().get(i);
        numberOfFilledPages += page.countPhotos();
        numberOfLowResPhotos += page.getLowResLevels().size();
      }

      coverType = this.getEditorState().buildProduct().getPageList().get(0).getCoverTypeEnum().name();
      coverText = this.getEditorState().buildProduct().getPageList().get(0).getTitle();
    }
    Map<String, String> parameters = new HashMap<>();
    parameters.put("cover_type", coverType);
    // cover_text is left out entirely, rather than sent empty, when no title was read.
    if (coverText != null) parameters.put("cover_text", coverText);
    parameters.put("number_of_photos", String.valueOf(numberOfFilledPages));
    parameters.put("number_of_low_resolution_photos", String.valueOf(numberOfLowResPhotos));

    this.analytics.trackEvent("photobook_added_to_cart", parameters);
  }

  @Override
  protected void onItemAdded() {
    this.goToCart();
  }

  @Override
  protected void setItem(Item i) {
    // Runs on every new item: the aspect ratio is recomputed, then thumbnails and spreads are
    // reloaded.
    super.setItem(i);
    pageAspectRatio.set(calculateAspectRatio());
    reloadPages();
  }


}
