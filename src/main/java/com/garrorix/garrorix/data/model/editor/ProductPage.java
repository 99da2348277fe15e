/*
 * Describes one page of a product as a Realm object: its number, title, item and theme, the photos
 * and theme frames placed on it, and layout values for cover type, scale type, side and template.
 * Cover type, scale type and side are stored as nullable Integer ordinals. Enum-typed setters
 * convert an enum to its ordinal and the get*Enum methods index back into the enum's values(),
 * while the Integer overloads store or return the raw number. The list setters copy into new
 * RealmLists, and most accessors route through the realmGet$/realmSet$ methods that a Realm proxy
 * overrides.
 */
package com.garrorix.garrorix.data.model.editor;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.order.CoverType;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_garrorix_garrorix_data_model_editor_ProductPageRealmProxyInterface;

import java.util.List;

public class ProductPage extends RealmObject implements com_garrorix_garrorix_data_model_editor_ProductPageRealmProxyInterface {
  private int id;
  private Item item;
  private ThemeDto theme;
  private int pageNum;
  private String title;
  private RealmList<GalleryPhoto> photoList;
  private RealmList<ThemeFrame> frames;
  /**
   * Holds a CoverType ordinal, or null when unset. Its meaning depends on the order of the enum's
   * constants, so reordering CoverType would change how stored pages read back; the same holds for
   * scaleType and side.
   */
  private Integer coverType;
  private Integer scaleType;
  private Integer side;
  private int template;
  private int templateFillScaleType;

  public ProductPage() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  public Integer getCoverType() {
    return this.realmGet$coverType();
  }

  /**
   * Maps the stored ordinal back through CoverType.values(), so a stored 1 gives the second
   * constant. Null stays null, and a number outside the enum's range throws
   * ArrayIndexOutOfBoundsException.
   */
  public CoverType getCoverTypeEnum() {
    return this.realmGet$coverType() != null ? CoverType.values()[this.realmGet$coverType()] : null;
  }

  public List<ThemeFrame> getFrames() {
    return this.realmGet$frames();
  }

  public int getId() {
    return this.id;
  }

  public Item getItem() {
    return this.realmGet$item();
  }

  public int getPageNum() {
    return this.realmGet$pageNum();
  }

  public List<GalleryPhoto> getPhotoList() {
    return this.realmGet$photoList();
  }

  public Integer getScaleType() {
    return this.realmGet$scaleType();
  }

  /**
   * Does the same ordinal lookup as getCoverTypeEnum, against AlbumPage.ScaleType.values().
   */
  public AlbumPage.ScaleType getScaleTypeEnum() {
    return this.realmGet$scaleType() != null ? AlbumPage.ScaleType.values()[this.realmGet$scaleType()] : null;
  }

  public Integer getSide() {
    return this.realmGet$side();
  }

  /**
   * Does the same ordinal lookup, against AlbumPage.Side.values().
   */
  public AlbumPage.Side getSideEnum() {
    return this.realmGet$side() != null ? AlbumPage.Side.values()[this.realmGet$side()] : null;
  }

  public int getTemplate() {
    return this.realmGet$template();
  }

  public int getTemplateFillScaleType() {
    return this.realmGet$templateFillScaleType();
  }

  public ThemeDto getTheme() {
    return this.realmGet$theme();
  }

  public String getTitle() {
    return this.realmGet$title();
  }

  public void setCoverType(Integer coverType) {
    this.realmSet$coverType(coverType);
  }

  /**
   * Copies a non-null list into a new RealmList, so the page does not keep the caller's list. Null
   * stores null rather than an empty list.
   */
  public void setFrames(List<ThemeFrame> frames) {
    if (frames != null) {
      this.realmSet$frames(new RealmList<ThemeFrame>());
      this.realmGet$frames().addAll(frames);
    } else {
      this.realmSet$frames(null);
    }
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setItem(Item item) {
    this.realmSet$item(item);
  }

  public void setPageNum(int pageNum) {
    this.realmSet$pageNum(pageNum);
  }

  public void setPhotoList(List<GalleryPhoto> photoList) {
    if (photoList != null) {
      this.realmSet$photoList(new RealmList<GalleryPhoto>());
      this.realmGet$photoList().addAll(photoList);
    } else {
      this.realmSet$photoList(null);
    }
  }

  /**
   * Stores the enum's ordinal, or null for a null argument, so that getScaleTypeEnum can map it
   * back. Because the Integer overload has the same name, a bare setScaleType(null) does not
   * compile, and the caller must cast null to one of the two types.
   */
  public void setScaleType(AlbumPage.ScaleType scaleType) {
    this.realmSet$scaleType(scaleType != null ? Integer.valueOf(scaleType.ordinal()) : null);
  }

  /**
   * Stores the ordinal, or null. As with setScaleType, setSide(null) needs a cast to pick between
   * this and the Integer overload.
   */
  public void setSide(AlbumPage.Side side) {
    this.realmSet$side(side != null ? Integer.valueOf(side.ordinal()) : null);
  }

  public void setTemplate(int template) {
    this.realmSet$template(template);
  }

  public void setTemplateFillScaleType(int templateFillScaleType) {
    this.realmSet$templateFillScaleType(templateFillScaleType);
  }

  public void setTheme(ThemeDto theme) {
    this.realmSet$theme(theme);
  }

  public void setTitle(String title) {
    this.realmSet$title(title);
  }

  /**
   * Stores the ordinal, so setCoverType(CoverType) and setCoverType(Integer) given that same
   * ordinal leave the same value.
   */
  public void setCoverType(CoverType coverType) {
    this.realmSet$coverType(coverType != null ? Integer.valueOf(coverType.ordinal()) : null);
  }

  /**
   * Stores the number as given, with no range check. A value that is not a valid ScaleType ordinal
   * only fails later, in getScaleTypeEnum.
   */
  public void setScaleType(Integer scaleType) {
    this.realmSet$scaleType(scaleType);
  }

  public void setSide(Integer side) {
    this.realmSet$side(side);
  }

  public Integer realmGet$coverType() {
    return this.coverType;
  }

  public RealmList realmGet$frames() {
    return this.frames;
  }

  public Item realmGet$item() {
    return this.item;
  }

  public int realmGet$pageNum() {
    return this.pageNum;
  }

  public RealmList realmGet$photoList() {
    return this.photoList;
  }

  public Integer realmGet$scaleType() {
    return this.scaleType;
  }

  public Integer realmGet$side() {
    return this.side;
  }

  public int realmGet$template() {
    return this.template;
  }

  public int realmGet$templateFillScaleType() {
    return this.templateFillScaleType;
  }

  public ThemeDto realmGet$theme() {
    return this.theme;
  }

  public String realmGet$title() {
    return this.title;
  }

  public void realmSet$coverType(Integer coverType) {
    this.coverType = coverType;
  }

  public void realmSet$frames(RealmList frames) {
    this.frames = frames;
  }

  public void realmSet$item(Item item) {
    this.item = item;
  }

  public void realmSet$pageNum(int pageNum) {
    this.pageNum = pageNum;
  }

  public void realmSet$photoList(RealmList photoList) {
    this.photoList = photoList;
  }

  public void realmSet$scaleType(Integer scaleType) {
    this.scaleType = scaleType;
  }

  public void realmSet$side(Integer side) {
    this.side = side;
  }

  public void realmSet$template(int template) {
    this.template = template;
  }

  public void realmSet$templateFillScaleType(int templateFillScaleType) {
    this.templateFillScaleType = templateFillScaleType;
  }

  public void realmSet$theme(ThemeDto theme) {
    this.theme = theme;
  }

  public void realmSet$title(String title) {
    this.title = title;
  }
}
