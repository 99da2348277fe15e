/*
 * An editable album page that holds photos in one of two layouts. A template layout keeps photos
 * in slots of photoList, and the chosen template decides how many slots count. A themed layout
 * keeps them in ThemeFrame objects built from a theme. A page is loaded from a ProductPage with
 * loadFrom, changed through the setters, and turned back with toProductPage or passed through a
 * Parcel. When frames is non-empty, hasPhotos, isComplete and countPhotos read the frames and
 * ignore the slots. framePhotoEntries and frameTextBuff hold photos and texts across theme
 * changes, and rebuildFrames applies them to the new frames.
 */
package com.garrorix.garrorix.presentation.editor.album.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.garrorix.garrorix.util.IntPair;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.LowResType;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.FontDto;
import com.garrorix.garrorix.data.model.common.item.themes.FrameType;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeItemFrameDto;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration.PageType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import timber.log.Timber;

public class AlbumPage implements Parcelable {
  public static final Creator<AlbumPage> CREATOR = new Creator<AlbumPage>() {
    @Override
    public AlbumPage createFromParcel(Parcel in) {
      return new AlbumPage(in);
    }

    @Override
    public AlbumPage[] newArray(int size) {
      return new AlbumPage[size];
    }
  };
  /**
   * The template in use, picked from fillTemplate or fitTemplate by setScaleType, or set directly
   * by setTemplate.
   */
  private TemplateConfiguration template;
  private TemplateConfiguration fillTemplate;
  private TemplateConfiguration fitTemplate;
  private List<GalleryPhoto> photoList;

  private List<ThemeFrame> frames;

  /**
   * Photo and frame-position pairs for themed pages. rebuildFrames uses them to refill frames
   * after a theme change.
   */
  private ArrayList<AlbumPhotoEntry> framePhotoEntries = new ArrayList<>();
  /**
   * Text typed per frame id, kept so rebuildFrames can put it back on the rebuilt frames.
   */
  private SparseArray<String> frameTextBuff = new SparseArray<>();

  private Item item;
  private ThemeDto theme;
  private Side side;
  private ScaleType scaleType;
  private int pageNum;
  private ProductPage productPage;

  public AlbumPage(Side side, int pageNum, TemplateConfiguration templateConfiguration) {
    this.template = templateConfiguration;
    this.fillTemplate = templateConfiguration;
    this.fitTemplate = templateConfiguration;
    this.side = side;
    this.pageNum = pageNum;
    // The slot list is sized to cover both the page count and the item count. For example, a page
    // type with 2 pages and a template with 1 item gives 2 null slots.
    int slotCount = Math.max(templateConfiguration.getType().getPageCount(),
        templateConfiguration.getItemCount());
    photoList = new ArrayList<>(Collections.nCopies(slotCount, null));
    scaleType = ScaleType.Fill;
  }

  /**
   * Only frames of type Photo count. A theme with no Photo frames returns true, as if photos were
   * present.
   */
  private boolean hasAnyFramePhoto() {
    List<ThemeFrame> photoFrames = new ArrayList<>();
    for (ThemeFrame frame : frames) {
      if (frame.getType() == FrameType.Photo.ordinal()) photoFrames.add(frame);
    }
    if (photoFrames.size() == 0) return true;
    for (ThemeFrame frame : photoFrames) {
      if (frame.getGalleryPhoto() != null) return true;
    }
    return false;
  }

  /**
   * photoList can be shorter than the selected template's item list. In that case get throws, and
   * the page is reported as having no photos.
   */
  private boolean hasAnyPhoto() {
    try {
      TemplateConfiguration templateConfiguration =
          scaleType == ScaleType.Fill ? fillTemplate : fitTemplate;
      for (int i = 0; i < templateConfiguration.getItems().size(); i++) {
        if (photoList.get(i) != null) return true;
      }
      return false;
    } catch (IndexOutOfBoundsException e) {
      Timber.d(e);
      return false;
    }
  }

  /**
   * The required width is the content width times the width factor, divided by 2.5399999618530273,
   * times the acceptable PPI, truncated to int. For example, 20 × 1 / 2.54 × 150 gives 1181, so a
   * photo 1000 pixels wide is flagged.
   */
  private boolean isAverageResolution(GalleryPhoto galleryPhoto, float width, float height) {
    boolean avgRes = false;
    if (galleryPhoto != null && item != null) {
      int acceptableWidth = (int) (item.getContentRect().getWidth()* width / 2.5399999618530273 *Item.getAcceptablePPI(item));
      int acceptableHeight =
          (int) (item.getContentRect().getHeight() * height/2.5399999618530273 * Item.getAcceptablePPI(item));
      if (galleryPhoto.getWidth() < acceptableWidth || galleryPhoto.getHeight() < acceptableHeight) {
        avgRes = true;
      }
    }
    return avgRes;
  }

  /**
   * Same formula as isAverageResolution, but with the item's minimum PPI. A photo below either
   * size is poor.
   */
  private boolean isPoorResolution(GalleryPhoto galleryPhoto, float width, float height) {
    boolean poorRes = false;
    if (galleryPhoto != null && item != null) {
      int minWidth = (int) (item.getContentRect().getWidth() * width / 2.5399999618530273 * Item.getMinPPI(item));
      int minHeight = (int) (item.getContentRect().getHeight()* height / 2.5399999618530273 * Item.getMinPPI(item));
      if (galleryPhoto.getWidth() < minWidth || galleryPhoto.getHeight() < minHeight) poorRes = true;
    }
    return poorRes;
  }

  /**
   * Only the first getItems().size() slots must be filled. Extra slots left by a larger earlier
   * template are ignored.
   */
  private boolean isTemplateComplete() {
    Timber.d("isTemplateComplete");
    TemplateConfiguration selectedTemplate =
        scaleType == ScaleType.Fill ? this.fillTemplate : fitTemplate;
    for (int i = 0; i < selectedTemplate.getItems().size(); i++) {
      if (photoList.get(i) == null) return false;
    }
    return true;
  }

  private boolean isThemeComplete() {
    Timber.d("isThemeComplete");
    for (ThemeFrame frame : frames) {
      if (frame.getType() == FrameType.Photo.ordinal() && frame.getGalleryPhoto() == null) {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks average first and poor second, so POOR overrides AVERAGE when both apply. A double page
   * uses a width factor of 2; other pages use the first template item's size.
   */
  private LowResType getLowResType(GalleryPhoto galleryPhoto) {
    LowResType res = LowResType.NONE;
    float pageWidth;
    if (template.getType() == PageType.DoublePage)
      pageWidth = 2;
    else
      pageWidth = template.getItem(0).getWidth();
    float pageHeight = template.getItem(0).getHeight();
    if (isAverageResolution(galleryPhoto,  pageWidth, pageHeight))
      res = LowResType.AVERAGE;
    if (isPoorResolution(galleryPhoto,  pageWidth, pageHeight))
      res = LowResType.POOR;
    return res;
  }

  /**
   * Returns an empty string when no frame has this id.
   */
  public String getFrameText(int position) {
    ThemeFrame frame = findFrame(position);
    if (frame != null) {
      return frame.getText();
    } else
      return "";
  }

  public ThemeDto getTheme() {
    return theme;
  }

  /**
   * A page with frames is judged by its frames; otherwise by the slots of the selected template.
   */
  public boolean hasPhotos() {
    return frames != null && frames.size() > 0 ? hasAnyFramePhoto() : hasAnyPhoto();
  }

  /**
   * Takes over the stored page's fields and keeps a reference to it, so toProductPage later
   * updates that same object. The template field itself keeps the value from the constructor or an
   * earlier setter.
   */
  public void loadFrom(ProductPage productPage,
      List<TemplateConfiguration> templateConfigurations) {
    this.productPage = productPage;
    side = productPage.getSideEnum();
    item = productPage.getItem();
    theme = productPage.getTheme();
    frames = productPage.getFrames();
    fillTemplate =
        LocaleUtils.findConfigurationById(productPage.getTemplateFillScaleType(), templateConfigurations);
    // Uses the first configuration as the fit layout, so the list must not be empty.
    fitTemplate = templateConfigurations.get(0);
    scaleType = productPage.getScaleTypeEnum();
    // setPhoto replaces an existing slot, so the stored photo list must not be longer than
    // photoList.
    for (int i = 0; i < productPage.getPhotoList().size(); i++) {
      setPhoto(i, productPage.getPhotoList().get(i));
    }
  }

  /**
   * Uses the same frames-or-slots choice as hasPhotos.
   */
  public boolean isComplete() {
    return frames != null && frames.size() > 0 ? isThemeComplete() : isTemplateComplete();
  }

  public boolean isAverageResolutionAt(int i) {
    // A double page always uses a width factor of 2. Otherwise the factor is template item i's
    // width, so i must be a valid item index.
    float pageWidth = template.getType() == PageType.DoublePage ? 2 : template.getItem(i).getWidth();
    float pageHeight = template.getItem(i).getHeight();
    return isAverageResolution(photoList.get(i), pageWidth, pageHeight);
  }

  public boolean isAverageResolutionCase(int i) {
    GalleryPhoto p = null;
    int index = 0;
    // Scans all entries, so the last entry whose position equals i wins. Its index in the entry
    // list also selects the template item used for the size. With no match, p stays null and the
    // result is false.
    for (int frameNum = 0; frameNum < framePhotoEntries.size(); frameNum++) {
      if (i == framePhotoEntries.get(frameNum).getPosition()) {
        p = framePhotoEntries.get(frameNum).getPhoto();
        index = frameNum;
      }
    }
    float pageWidth = template.getType() == PageType.DoublePage ? 2 : template.getItem(index).getWidth();
    float pageHeight = template.getItem(index).getHeight();
    return isAverageResolution(p, pageWidth, pageHeight);
  }

  public boolean isPoorResolutionAt(int i) {
    float pageWidth = template.getType() == PageType.DoublePage ? 2 : template.getItem(i).getWidth();
    float pageHeight = template.getItem(i).getHeight();
    return isPoorResolution(photoList.get(i), pageWidth, pageHeight);
  }

  public boolean isPoorResolutionCase(int i) {
    float pageWidth = template.getType() == PageType.DoublePage ? 2 : template.getItem(i).getWidth();
    float pageHeight = template.getItem(i).getHeight();
    return isPoorResolution(photoList.get(i), pageWidth, pageHeight);
  }

  /**
   * Moves filled slots to the front in order and clears the rest, keeping the list size. For
   * example, [null, A, null, B] becomes [A, B, null, null].
   */
  public void compactPhotos() {
    List<GalleryPhoto> nonNullPhotos = new ArrayList<>();
    for (GalleryPhoto photo : photoList) {
      if (photo != null) nonNullPhotos.add(photo);
    }
    for (int i = 0; i < nonNullPhotos.size(); i++) {
      setPhoto(i, nonNullPhotos.get(i));
    }
    for (int i = nonNullPhotos.size(); i < photoList.size(); i++) {
      setPhoto(i, null);
    }
  }

  public void setItem(Item item) {
    this.item = item;
  }

  public void setFrames(List<ThemeFrame> frames) {
    this.frames = frames;
  }

  public void setPageNum(int arg) {
    pageNum = arg;
  }

  public void resetItem(Item item) {
    this.item = item;
  }

  /**
   * Each frame without a photo takes the next unused photo from the copied list; frames that
   * already have one are skipped. Entries are keyed by the frame's id. frames must be non-null
   * here.
   */
  public void assignPhotosToFrames(ArrayList<GalleryPhoto> galleryPhotoList) {
    List<GalleryPhoto> buffWithPositions = new ArrayList<>(galleryPhotoList);
    for (int i = 0; i < frames.size(); i++) {
      for (int j = 0; j < buffWithPositions.size(); j++) {
        if (frames.get(i).getGalleryPhoto() == null) {
          framePhotoEntries.add(
              new AlbumPhotoEntry(frames.get(i).getThemeItemFrameId(), buffWithPositions.get(j)));
          buffWithPositions.remove(j);
          break;
        }
      }
    }
    Collections.sort(framePhotoEntries);
    Timber.d("framePhotoEntries.size = " + framePhotoEntries.size());
  }

  /**
   * Only the first photo of the list is added, under the given position.
   */
  public void addCasePhoto(ArrayList<GalleryPhoto> gallList, int position) {
    framePhotoEntries.add(new AlbumPhotoEntry(position, gallList.get(0)));
    Collections.sort(framePhotoEntries);
    Timber.d("framePhotoEntries.size = " + framePhotoEntries.size());
  }

  /**
   * Compacting first lets photos fill the leading slots of whichever template is chosen.
   */
  public void setScaleType(ScaleType scaleType) {
    this.scaleType = scaleType;
    compactPhotos();
    template = scaleType == ScaleType.Fill ? fillTemplate : fitTemplate;
  }

  /**
   * Walks from slot from, wrapping to 0 at getSlotCount(), and advances to the next photo only
   * after filling an empty slot. There must be at least as many empty slots as photos for the loop
   * to end.
   */
  public void fillEmptySlots(int from, List<GalleryPhoto> gallList) {
    for (int i = 0, c = from; i < gallList.size(); c++) {
      if (c >= getSlotCount()) c = 0;
      if (photoList.get(c) == null) {
        setPhoto(c, gallList.get(i));
        i++;
      }
    }
  }

  public void setSide(Side side) {
    this.side = side;
  }

  /**
   * A double page is twice the item width at full height. Otherwise the item dimensions are scaled
   * by the frame's size factors; for example, 200×100 with factors 0.5 and 1 gives 100×100.
   */
  public IntPair getPageSize(int frameNum) {
    int w, h;
    if (template.getType() == PageType.DoublePage) {
      w = (int) (getItem().getDimensions().getWidth() * 2);
      h = (int) getItem().getDimensions().getHeight();
    } else {
      w = (int) (getItem().getDimensions().getWidth() * getTemplate().getItem(frameNum).getWidth());
      h = (int) (getItem().getDimensions().getHeight() * getTemplate().getItem(frameNum).getHeight());
    }
    return new IntPair(w, h);
  }

  /**
   * Also replaces fillTemplate, so a later switch back to Fill keeps this template. fitTemplate is
   * left as it was.
   */
  public void setTemplate(TemplateConfiguration templateConfiguration) {
    compactPhotos();
    template = templateConfiguration;
    fillTemplate = templateConfiguration;
  }

  /**
   * Removes only the first entry whose position matches pstn.
   */
  public void removeCasePhoto(GalleryPhoto photo, int pstn) {
    for (int i = 0; i < framePhotoEntries.size(); i++) {
      if (pstn == framePhotoEntries.get(i).getPosition()) {
        framePhotoEntries.remove(i);
        return;
      }
    }
    Timber.d("photoList.size = %s", framePhotoEntries.size());
  }

  public void setTheme(ThemeDto theme) {
    // Setting an equal non-null theme again returns early, so the current frames and their photos
    // stay in place. Setting null always rebuilds.
    if (theme != null && theme.equals(this.theme)) return;
    this.theme = theme;
    rebuildFrames();
  }

  /**
   * Builds a fresh frame list, so any photos and text set directly on the old frames are lost.
   * What carries over is what framePhotoEntries and frameTextBuff hold.
   */
  public void rebuildFrames() {
    frames = new ArrayList<>();
    if (this.theme != null) {
      // Theme frames and colors are sorted copies, so the theme's own lists stay in their order.
      List<ThemeItemFrameDto> buff = new ArrayList<>(theme.getFrames());
      Collections.sort(buff);
      ColorDto colorDto = null;

      // The first color after sorting is applied to every frame.
      if (theme.getColors() != null && !theme.getColors().isEmpty()) {
        List<ColorDto> maxBuff = new ArrayList<>(theme.getColors());
        Collections.sort(maxBuff);
        colorDto = maxBuff.get(0);
      }

      for (ThemeItemFrameDto dto : buff) {
        // A theme frame without a type is treated as a Photo frame.
        int type = dto.getType() != null ? dto.getType() : FrameType.Photo.ordinal();
        ThemeFrame frame = new ThemeFrame(dto.getId(), type);
        // Preset text is used only when the frame has no localized placeholder.
        if (dto.getText().getLocalizedText() != null
            && dto.getPlaceholder().getLocalizedText() == null) {
          frame.setText(dto.getText().getLocalizedText());
        }
        FontDto firstFont = theme.getFirstFont();
        if (firstFont != null) {
          frame.setFontId(firstFont.getId());
        }
        // Ready frames carry their own image from the theme. If that image data is missing, the
        // resulting NullPointerException is logged and the frame stays empty.
        if (type == FrameType.Ready.ordinal()) {
          try {
            frame.setGalleryPhoto(new GalleryPhoto(dto.getPhoto().getImage().getUrl()));
          } catch (NullPointerException e) {
            Timber.w(e, "FrameType.Ready w/o image");
          }
        }
        frame.setPosition(dto.getPosition());
        if (colorDto != null) {
          frame.setHexColor(colorDto.getColor());
          frame.setColorId(colorDto.getId());
        }
        frames.add(frame);
      }

      Collections.sort(frames);

      // Hands stored photos, in entry order, to empty Photo frames in frame order, and computes
      // each one's low-resolution level.
      for (int i = 0; i < framePhotoEntries.size(); i++) {
        for (int j = 0; j < frames.size(); j++) {
          if (frames.get(j).getType() == FrameType.Photo.ordinal()
              && frames.get(j).getGalleryPhoto() == null) {
            frames.get(j).setGalleryPhoto(framePhotoEntries.get(i).getPhoto());
            LowResType res = getLowResType(framePhotoEntries.get(i).getPhoto());
            frames.get(j).setLowResType(res.ordinal());
            break;
          }
        }
      }

      // Re-keys entries to frame ids by list index, so entry i now points at frame i.
      for (int i = 0; i < frames.size() && i < framePhotoEntries.size(); i++) {
        framePhotoEntries.get(i).setPosition(frames.get(i).getThemeItemFrameId());
      }

      // entries without a matching frame get positions offset by 1000
      if (frames.size() < framePhotoEntries.size()) {
        for (int i = frames.size(); i < framePhotoEntries.size(); i++) {
          framePhotoEntries.get(i).setPosition(i + 1000);
        }
      }

      // Buffered text replaces preset text only when it is non-empty. getText returns an empty
      // string, not null, for unknown ids.
      for (int i = 0; i < frames.size(); i++) {
        if (getText(frames.get(i).getThemeItemFrameId()) != null && !getText(frames.get(i).getThemeItemFrameId()).isEmpty()) {
          frames.get(i).setText(getText(frames.get(i).getThemeItemFrameId()));
        }
      }

    } else {
      // Without a theme, the page gets a single Photo frame with id -1.
      frames.add(new ThemeFrame(-1, FrameType.Photo.ordinal()));
    }
  }

  /**
   * Swaps slot contents only. Low-resolution levels are not recomputed here.
   */
  public void swapPhotos(int a, int b) {
    GalleryPhoto photo = photoList.get(a);
    photoList.set(a, photoList.get(b));
    photoList.set(b, photo);
  }

  public Item getItem() {
    return item;
  }

  /**
   * a and b are indexes into frames, not frame ids. The matching entries are swapped too, so a
   * later rebuildFrames keeps the swap.
   */
  public void swapFramePhotos(int a, int b) {
    GalleryPhoto photoA = frames.get(a).getGalleryPhoto();
    GalleryPhoto photoB = frames.get(b).getGalleryPhoto();
    for (int i = 0; i < framePhotoEntries.size(); i++) {
      if (frames.get(a).getThemeItemFrameId() == framePhotoEntries.get(i).getPosition()) {
        framePhotoEntries.get(i).setPhoto(photoB);
      }
      if (frames.get(b).getThemeItemFrameId() == framePhotoEntries.get(i).getPosition()) {
        framePhotoEntries.get(i).setPhoto(photoA);
      }
    }
    // setFramePhoto also recomputes each frame's low-resolution level for its new photo.
    setFramePhoto(frames.get(a).getThemeItemFrameId(), photoB);
    setFramePhoto(frames.get(b).getThemeItemFrameId(), photoA);
  }

  public List<GalleryPhoto> getPhotoList() {
    return photoList;
  }

  /**
   * Returns an empty string for a frame id with no buffered text.
   */
  public String getText(int p) {
    return frameTextBuff.get(p, "");
  }

  public void putText(int position, String text) {
    frameTextBuff.put(position, text);
  }

  /**
   * Counts only the slots the current template uses.
   */
  public int countEmptySlots() {
    int emptySlots = 0;
    for (int i = 0; i < getSlotCount(); i++) {
      if (photoList.get(i) == null) emptySlots++;
    }
    return emptySlots;
  }

  public void setFrameColorId(int frameId, int colorId) {
    ThemeFrame frame = findFrame(frameId);
    if (frame != null) {
      frame.setColorId(colorId);
    }
  }

  /**
   * Returns the first frame with this id, or null. frames must be non-null.
   */
  public ThemeFrame findFrame(int frameId) {
    for (ThemeFrame frame : frames) {
      if (frame.getThemeItemFrameId() == frameId) {
        return frame;
      }
    }
    return null;
  }

  public void setFrameEditMode(int frameId, boolean mode) {
    ThemeFrame frame = findFrame(frameId);
    if (frame != null) {
      frame.setEditMode(mode);
    }
  }

  public List<ThemeFrame> getFrames() {
    return frames;
  }

  /**
   * Returns the photo that was in the slot before.
   */
  public GalleryPhoto setPhoto(int position, GalleryPhoto galleryPhoto) {
    return photoList.set(position, galleryPhoto);
  }

  public void setFramePhoto(int frameId, GalleryPhoto photo) {
    ThemeFrame frame = findFrame(frameId);
    if (frame != null) {
      frame.setGalleryPhoto(photo);
      frame.setLowResType(getLowResType(photo).ordinal());
    }
  }

  /**
   * Uses put, so a POOR entry overwrites AVERAGE for the same index. Items with no photo are left
   * out, because both checks return false on null.
   */
  public SparseArray<LowResType> getLowResLevels() {
    SparseArray<LowResType> lowResPhotos = new SparseArray<>();
    if (template == null) return lowResPhotos;
    for (int i = 0; i < template.getItemCount(); i++) {
      if (isAverageResolutionAt(i)) {
        lowResPhotos.put(i, LowResType.AVERAGE);
      }
      if (isPoorResolutionAt(i)) {
        lowResPhotos.put(i, LowResType.POOR);
      }
    }
    return lowResPhotos;
  }

  /**
   * Same as getLowResLevels, but the average check reads framePhotoEntries while the poor check
   * reads photoList.
   */
  public SparseArray<LowResType> getLowResCases() {
    SparseArray<LowResType> lowResPhotos = new SparseArray<>();

    if (template == null) return lowResPhotos;
    for (int i = 0; i < template.getItemCount(); i++) {
      if (isAverageResolutionCase(i)) {
        lowResPhotos.put(i, LowResType.AVERAGE);
      }
      if (isPoorResolutionCase(i)) {
        lowResPhotos.put(i, LowResType.POOR);
      }
    }
    return lowResPhotos;
  }

  public void setFrameText(int position, String text) {
    ThemeFrame frame = findFrame(position);
    if (frame != null) {
      frame.setText(text);
    }
  }

  public List<GalleryPhoto> getNonNullPhotos() {
    List<GalleryPhoto> photos = new ArrayList<>();
    for (GalleryPhoto galleryPhoto : getPhotoList()) {
      if (galleryPhoto != null) photos.add(galleryPhoto);
    }
    return photos;
  }

  public int countPhotos() {
    int photosCount = 0;
    // A case or gift page keeps its photos in its frames, as hasPhotos reads them.
    if (frames != null && frames.size() > 0) {
      for (ThemeFrame frame : frames) {
        if (frame.getType() == FrameType.Photo.ordinal() && frame.getGalleryPhoto() != null) photosCount++;
      }
      return photosCount;
    }
    for (GalleryPhoto galleryPhoto : photoList) {
      if (galleryPhoto != null) photosCount++;
    }
    return photosCount;
  }

  public int getPageNum() {
    return pageNum;
  }

  /**
   * The slot count follows the current template's item count, which can be smaller than
   * photoList.size().
   */
  public int getSlotCount() {
    return template.getItemCount();
  }

  public List<GalleryPhoto> getPhotoSlots() {
    return photoList;
  }

  @Override public String toString() {
    return new ToStringBuilder(this).append("mProductPage", productPage)
        .append("templateConfiguration", template)
        .append("templateConfigurationForFillScaleType", fillTemplate)
        .append("templateConfigurationForFitScaleType", fitTemplate)
        .append("side", side)
        .append("pageNum", pageNum)
        .append("photoList", photoList)
        .append("albumItem", item)
        .append("scaleType", scaleType)
        .append("theme", theme)
        .append("frames", frames)
        .toString();
  }

  public List<GalleryPhoto> getFilledPhotos() {
    List<GalleryPhoto> filledPhotos = new ArrayList<>();
    // the photo list may hold more photos than the selected template has slots
    List<GalleryPhoto> nonNullPhotos = getNonNullPhotos();
    if (template != null) {
      for (int i = 0; i < Math.min(nonNullPhotos.size(), template.getItems().size()); i++) {
        filledPhotos.add(nonNullPhotos.get(i));
      }
    }
    return filledPhotos;
  }

  public ProductPage toProductPage(List<TemplateConfiguration> templateConfigurations) {
    // Reuses the page given to loadFrom or restored from a Parcel, keeping its id. Otherwise a new
    // page is created.
    if (productPage == null) {
      productPage = new ProductPage();
    }
    productPage.setPhotoList(photoList);
    productPage.setScaleType(scaleType);
    productPage.setSide(side);
    productPage.setPageNum(pageNum);
    productPage.setItem(item);
    productPage.setTheme(theme);
    productPage.setFrames(frames);
    // template ids are only set for templates found in the given list
    for (int i = 0; i < templateConfigurations.size(); i++) {
      if (templateConfigurations.get(i).equals(template)) {
        productPage.setTemplate(template.getId());
      }
      if (templateConfigurations.get(i).equals(fillTemplate)) {
        productPage.setTemplateFillScaleType(fillTemplate.getId());
      }
    }
    return productPage;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public ScaleType getScaleType() {
    return scaleType;
  }

  /**
   * The field order here must match the Parcel constructor exactly. side and scaleType must be
   * non-null, since their ordinals are written. framePhotoEntries and frameTextBuff are not
   * written, so they are empty after a round trip.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(template, flags);
    dest.writeParcelable(fillTemplate, flags);
    dest.writeParcelable(fitTemplate, flags);
    dest.writeInt(pageNum);
    dest.writeTypedList(photoList);
    dest.writeParcelable(item, flags);
    dest.writeInt(side.ordinal());
    dest.writeInt(scaleType.ordinal());
    // Only the stored page's id is kept, and 0 stands for no page.
    dest.writeInt(productPage == null ? 0 : productPage.getId());
    dest.writeParcelable(theme, flags);
    dest.writeTypedList(frames);
  }

  protected AlbumPage(Parcel in) {
    template = in.readParcelable(TemplateConfiguration.class.getClassLoader());
    fillTemplate = in.readParcelable(TemplateConfiguration.class.getClassLoader());
    fitTemplate = in.readParcelable(TemplateConfiguration.class.getClassLoader());
    pageNum = in.readInt();
    photoList = in.createTypedArrayList(GalleryPhoto.CREATOR);
    item = in.readParcelable(Item.class.getClassLoader());
    side = Side.values()[in.readInt()];
    scaleType = ScaleType.values()[in.readInt()];
    int productPageId = in.readInt();
    // A restored page carries only its id. toProductPage fills in the rest.
    if (productPageId != 0) {
      productPage = new ProductPage();
      productPage.setId(productPageId);
    }
    theme = in.readParcelable(ThemeDto.class.getClassLoader());
    frames = in.createTypedArrayList(ThemeFrame.CREATOR);
  }

  public Side getSide() {
    return side;
  }

  public TemplateConfiguration getTemplate() {
    return template;
  }

  public enum ScaleType {Fill, Fit}

  public enum Side {
    Left, Right, None;

    /**
     * Odd indexes give Left and even indexes give Right. For example, 1 gives 2 % 2 = 0, which is
     * Left, and 0 gives Right. None is never returned.
     */
    public static Side forIndex(int index) {
      return (index + 1) % 2 == 0 ? Left : Right;
    }
  }
}
