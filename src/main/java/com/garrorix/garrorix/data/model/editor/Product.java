/*
 * Holds one editable product as a Realm object: the catalogue item it is made from, its creation
 * time, margin, variation, orientation and preview values, plus ordered lists of gallery photos
 * and pages. Each public getter and setter goes through the matching realmGet$ or realmSet$
 * accessor. A Realm proxy that overrides those accessors reads and writes stored values, while an
 * unmanaged instance uses its own fields. The fill mode is the only value kept in a plain field
 * outside that accessor path. Both constructors inject the proxy context before touching any
 * field, and copy() rebuilds a product through the full constructor.
 */
package com.garrorix.garrorix.data.model.editor;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.editor.ItemEditorViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_editor_ProductRealmProxyInterface;

import timber.log.Timber;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Product extends RealmObject implements com_garrorix_garrorix_data_model_editor_ProductRealmProxyInterface {
  private int id;
  private Item item;
  private Date createdAt;
  private boolean fromOrmLite;
  private boolean fromCart;
  private boolean hasMargins;
  private RealmList<GalleryPhoto> photoList;
  private RealmList<ProductPage> pageList;
  /**
   * Read and written directly, never through a realm accessor, unlike the other fields. The full
   * constructor, copy(), getFillMode, setFillMode and toString() all touch it that way.
   */
  private ItemEditorViewModel.EditMode fillMode;
  private String variation;
  private String orientation;
  private String previewUrl;

  public Product() {
    // A managed proxy sets up its state before any field is touched.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Injects the proxy context first, as the no-argument constructor does, and then fills each
   * field. The photo and page lists go through their setters, so the product gets new list
   * containers rather than holding the caller's lists. fromCart and fromOrmLite are not
   * parameters, so they stay false.
   */
  public Product(int id, Item item, Date createdAt, boolean hasMargins,
                 List<GalleryPhoto> photoList, List<ProductPage> pageList,
                 ItemEditorViewModel.EditMode fillMode, String variation, String orientation, String previewUrl) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    realmSet$id(id);
    realmSet$item(item);
    realmSet$createdAt(createdAt);
    realmSet$hasMargins(hasMargins);
    setPhotoList(photoList);
    setPageList(pageList);
    this.fillMode = fillMode;
    realmSet$variation(variation);
    realmSet$orientation(orientation);
    realmSet$previewUrl(previewUrl);
  }

  /**
   * The copy shares the item, the createdAt Date and the list elements with this product.
   * setPhotoList and setPageList give it its own list containers, so adding or removing a page on
   * the copy leaves this product's list unchanged. fromCart and fromOrmLite are not carried over,
   * so the copy has both false.
   */
  public Product copy() {
    return new Product(realmGet$id(), realmGet$item(), realmGet$createdAt(), realmGet$hasMargins(), realmGet$photoList(),
            realmGet$pageList(), this.fillMode, realmGet$variation(), realmGet$orientation(), realmGet$previewUrl());
  }

  public Date getCreatedAt() {
    return realmGet$createdAt();
  }

  public ItemEditorViewModel.EditMode getFillMode() {
    return fillMode;
  }

  /**
   * Yields the item's localized title followed by a single space, because the second format
   * argument is empty: a title of "Mug" gives "Mug ". With no item it returns an empty string
   * rather than null.
   */
  public String getFullName() {
    if (realmGet$item() != null) {
      String variation = realmGet$variation();

      Timber.d("getFullName: variation : %s, postfix : %s", variation, "");
      String itemTitle = realmGet$item().getTitle().getLocalizedText();
      String result = String.format("%s %s", itemTitle, "");
      Timber.d("getFullName result : %s", result);
      return result;
    } else {
      return "";
    }
  }

  public int getId() {
    return realmGet$id();
  }

  public Item getItem() {
    return realmGet$item();
  }

  public String getOrientation() {
    return realmGet$orientation();
  }

  public List<ProductPage> getPageList() {
    return realmGet$pageList();
  }

  public List<GalleryPhoto> getPhotoList() {
    return realmGet$photoList();
  }

  public String getPreviewUrl() {
    return realmGet$previewUrl();
  }

  public String getVariation() {
    return realmGet$variation();
  }

  public boolean isFromCart() {
    return realmGet$fromCart();
  }

  public boolean isFromOrmLite() {
    return realmGet$fromOrmLite();
  }

  public boolean isHasMargins() {
    return realmGet$hasMargins();
  }

  public void setCreatedAt(Date createdAt) {
    realmSet$createdAt(createdAt);
  }

  public void setFillMode(ItemEditorViewModel.EditMode fillMode) {
    this.fillMode = fillMode;
  }

  public void setFromCart(boolean fromCart) {
    realmSet$fromCart(fromCart);
  }

  public void setFromOrmLite(boolean fromOrmLite) {
    realmSet$fromOrmLite(fromOrmLite);
  }

  public void setHasMargins(boolean hasMargins) {
    realmSet$hasMargins(hasMargins);
  }

  public void setId(int id) {
    realmSet$id(id);
  }

  public void setItem(Item item) {
    realmSet$item(item);
  }

  public void setOrientation(String orientation) {
    realmSet$orientation(orientation);
  }

  /**
   * Wraps the given pages in a fresh RealmList instead of storing the caller's list, so later
   * changes to that list do not reach this product. For example, an ArrayList of three pages
   * becomes a new RealmList holding the same three pages in the same order. Null sets the field to
   * null, not to an empty list.
   */
  public void setPageList(List<ProductPage> pageList) {
    if (pageList != null) {
      realmSet$pageList(new RealmList<ProductPage>());
      realmGet$pageList().addAll(pageList);
    } else {
      realmSet$pageList(null);
    }
  }

  /**
   * Follows the same rule as setPageList: a non-null list is copied element by element into a new
   * RealmList, and null stores null.
   */
  public void setPhotoList(List<GalleryPhoto> photoList) {
    if (photoList != null) {
      realmSet$photoList(new RealmList<GalleryPhoto>());
      realmGet$photoList().addAll(photoList);
    } else {
      realmSet$photoList(null);
    }
  }

  public void setPreviewUrl(String previewUrl) {
    realmSet$previewUrl(previewUrl);
  }

  public void setVariation(String variation) {
    realmSet$variation(variation);
  }

  public String toString() {
    return new ToStringBuilder(this)
            .append("id", realmGet$id())
            .append("item", realmGet$item())
            .append("createdAt", realmGet$createdAt())
            .append("hasMargins", realmGet$hasMargins())
            .append("photoList", realmGet$photoList())
            .append("pageList", realmGet$pageList())
            .append("fillMode", this.fillMode)
            .append("variation", realmGet$variation())
            .append("orientation", realmGet$orientation())
            .append("previewUrl", realmGet$previewUrl())
            .toString();
  }

  /**
   * The realmGet$ and realmSet$ methods below form the accessor interface that a Realm proxy
   * overrides. On an unmanaged instance they just read or write the backing field, and the public
   * accessors above, except those for fillMode, route through them.
   */
  public Date realmGet$createdAt() {
    return this.createdAt;
  }

  public boolean realmGet$fromCart() {
    return this.fromCart;
  }

  public boolean realmGet$fromOrmLite() {
    return this.fromOrmLite;
  }

  public boolean realmGet$hasMargins() {
    return this.hasMargins;
  }

  public int realmGet$id() {
    return this.id;
  }

  public Item realmGet$item() {
    return this.item;
  }

  public String realmGet$orientation() {
    return this.orientation;
  }

  public RealmList realmGet$pageList() {
    return this.pageList;
  }

  public RealmList realmGet$photoList() {
    return this.photoList;
  }

  public String realmGet$previewUrl() {
    return this.previewUrl;
  }

  public String realmGet$variation() {
    return this.variation;
  }

  public void realmSet$createdAt(Date createdAt) {
    this.createdAt = createdAt;
  }

  public void realmSet$fromCart(boolean fromCart) {
    this.fromCart = fromCart;
  }

  public void realmSet$fromOrmLite(boolean fromOrmLite) {
    this.fromOrmLite = fromOrmLite;
  }

  public void realmSet$hasMargins(boolean hasMargins) {
    this.hasMargins = hasMargins;
  }

  public void realmSet$id(int id) {
    this.id = id;
  }

  public void realmSet$item(Item item) {
    this.item = item;
  }

  public void realmSet$orientation(String orientation) {
    this.orientation = orientation;
  }

  public void realmSet$pageList(RealmList pageList) {
    this.pageList = pageList;
  }

  public void realmSet$photoList(RealmList photoList) {
    this.photoList = photoList;
  }

  public void realmSet$previewUrl(String previewUrl) {
    this.previewUrl = previewUrl;
  }

  public void realmSet$variation(String variation) {
    this.variation = variation;
  }
}
