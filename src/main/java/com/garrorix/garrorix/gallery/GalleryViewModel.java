/*
 * Drives the photo picker screen. The constructor reads the minimum and maximum counts and any
 * buffered or previewed photo lists from the arguments Bundle, and sets up the
 * PhotoSelectionManager; initSelection then fills the titles. Each cell reports taps through the
 * PhotoItemListener methods, which check the file format, tag the photo with the current source,
 * update the selection and fire the observable fields the view watches. Finishing through
 * onNextClicked or setTabIndex logs an event with the count and the distinct sources.
 */
package com.garrorix.garrorix.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.account.repository.AccountRepository;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import org.apache.commons.lang3.StringUtils;

public class GalleryViewModel extends ViewModel implements PhotoItemListener {

    /**
     * Lower-case extensions accepted by isSupportedFormat; the check also accepts the
     * all-upper-case spelling of each.
     */
    public static String[] SUPPORTED_FORMATS = new String[]{"tiff", "jpeg", "jpg", "heif", "heic", "png", "bmp"};

    /**
     * Dynamic binding
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> headerTitle = new ObservableField<>();
    public final ObservableField<Boolean> selectionValid= new ObservableField<>(false);
    public final ObservableField listChanged = new ObservableField<>();
    public final ObservableField multiPhotoChanged = new ObservableField<>();
    public final ObservableField selectionChanged = new ObservableField<>();
    public final ObservableField itemChanged = new ObservableField<>();
    public final ObservableField<Integer> selectedIndex= new ObservableField<>();
    public final ObservableField selectedPhotoChanged= new ObservableField<>();
    public final ObservableField formatError= new ObservableField<>();
    public final ObservableField countChanged= new ObservableField<>();
    public final ObservableField<Boolean> allowMultiple = new ObservableField<>(true);
    /**
     * Photos passed in under PREVIEWED_PHOTO_LIST_KEY. isItemSelected tests membership in this
     * list, so GalleryPhoto equality decides which cells are marked previewed.
     */
    protected List<GalleryPhoto> previewedPhotos;
    protected Bundle arguments;
    protected PhotoSelectionManager selectionManager;
    protected AnalyticsManager analytics;
    protected AccountRepository config;
    protected Context context;
    /**
     * Where the manager inserts new picks. Once buffered photos exist it inserts at the start, so
     * fresh picks come before them.
     */
    protected PhotoSelectionManager.InsertPosition insertPosition;
    private int tabIndex = -1;
    /**
     * Written into each photo as it is selected; setSource changes it for later picks only.
     */
    private String source = "phone_gallery";

    @Inject
    public GalleryViewModel(Context context, PhotoSelectionManager selectionManager, AnalyticsManager analytics,
                            Bundle arguments,
                            AccountRepository config) {
        this.arguments = arguments;
        this.context = context;
        this.selectionManager = selectionManager;
        this.analytics = analytics;
        // Must run before setSelectedPhotos below, because setLimits resets the manager and would
        // discard the buffered list. Missing keys read as 0, and limits of 0 and 0 give a range
        // strategy whose maximum of 0 accepts no photo.
        selectionManager.setLimits(getMinPhotosCount(), getMaxPhotosCount());

        insertPosition = PhotoSelectionManager.InsertPosition.AddToEnd;
        this.config = config;
        if (hasBufferedPhotos()) {
            insertPosition = PhotoSelectionManager.InsertPosition.AddToStart;
            this.selectionManager.setSelectedPhotos(getBufferedPhotos());
        }

        previewedPhotos = new ArrayList<>();
        if (hasPreviewedPhotos()) {
            this.previewedPhotos.addAll(getPreviewedPhotos());
        }

    }

    /**
     * Passes once any listed format appears as '.' plus the format in the last path segment, in
     * all lower or all upper case. getFileNameWithExtension then ends the name with that suffix,
     * so getExtension returns the format itself. Example: '/DCIM/IMG_1.JPG' matches at 'jpg',
     * while 'a.Jpg' matches none.
     */
    private boolean isSupportedFormat(GalleryPhoto photo) {
        for (String fmt : SUPPORTED_FORMATS) {
            String fileName = getFileNameWithExtension(photo.getPath(), fmt);
            String ext = getExtension(fileName);
            if (fmt.equalsIgnoreCase(ext)) {
                return true;
            }
        }
        Timber.w("unsupported format! path: %s", photo.getPath());
        return false;
    }

    /**
     * False for null or empty input; otherwise true only when source holds target wholly
     * lower-cased or wholly upper-cased.
     */
    private boolean containsIgnoreCase(String source, String target) {
        return !(source == null || target == null) &&
                !source.isEmpty() && !target.isEmpty() &&
                (source.contains(target.toLowerCase()) || source.contains(target.toUpperCase()));
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot or no name.
     */
    private String getExtension(String fileName) {
        String extension = "";
        if (fileName != null && !fileName.isEmpty()) {
            int index = fileName.lastIndexOf('.');
            if (index != -1) {
                extension = fileName.substring(index + 1);
            }
        }
        return extension;
    }

    /**
     * Returns an empty name when the last segment lacks the suffix, so the caller's comparison
     * fails for that format.
     */
    private String getFileNameWithExtension(String filePath, String lastPart) {
        String[] s = filePath.split("/");
        String last = s[s.length - 1];
        String suffix = "." + lastPart;
        if (containsIgnoreCase(last, suffix)) {
            String[] parts = last.split("//.");
            last = parts[0] + suffix;
        } else {
            last = "";
        }
        return last;
    }

    /**
     * Lists distinct photo sources in first-seen order, separated by commas. Wrapping both sides
     * in commas keeps one source from matching inside another's name. Example: phone_gallery,
     * Dropbox, phone_gallery gives 'phone_gallery,Dropbox'; the trailing comma is cut off, and an
     * empty selection gives an empty string.
     */
    private String joinSources() {
        StringBuilder temp = new StringBuilder();
        for (GalleryPhoto p : selectionManager.getSelectedPhotos()) {
            if (!("," + temp).contains("," + p.getSource() + ",")) {
                temp.append(p.getSource()).append(",");
            }
        }
        String result = temp.toString();
        if (result.isEmpty() || !result.contains(",") || result.length() <= 1) {
            return result;
        }
        return result.substring(0, result.lastIndexOf(","));
    }

    private void trackPhotosChosen(String numberOfItems, String sources) {
        Map<String, String> attributes = new HashMap<>();
        attributes.put("source", sources);
        attributes.put("number_of_items_added", numberOfItems);
        analytics.trackEvent("photos_chosen_finished", attributes);
    }

    /**
     * Sets the header text. With the range flag set and distinct limits, it shows the selected
     * count against the maximum; otherwise it uses a plural keyed on the selected count.
     */
    private void updateTitle() {
        if (arguments.getBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false)) {
            if (selectionManager.getMinSelectable() != selectionManager.getMaxSelectable()) {
                headerTitle.set(context.getResources().getString(
                        R.string.assets_browser_range_title, selectionManager.getSelectedCount(), selectionManager.getMaxSelectable()));
            } else if (selectionManager.getMinSelectable() == selectionManager.getMaxSelectable()) {
                headerTitle.set(context.getResources().getQuantityString(
                        R.plurals.assets_browser_title, selectionManager.getSelectedCount(), selectionManager.getSelectedCount()));
            }
        } else {
            headerTitle.set(context.getResources().getQuantityString(
                    R.plurals.assets_browser_title, selectionManager.getSelectedCount(), selectionManager.getSelectedCount()));
        }

    }

    public Bundle getArguments() {
        return arguments;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getArrangeAction() {
        return arguments.getInt("ARRANGE_PHOTOS_ACTION_KEY", 0);
    }

    protected ArrayList<GalleryPhoto> getBufferedPhotos() {
        return arguments.getParcelableArrayList("BUFFERED_PHOTO_LIST_KEY");
    }

    /**
     * Bundle.getInt yields 0 when the key is absent.
     */
    protected int getMaxPhotosCount() {
        Timber.d("MAX_PHOTOS_COUNT_KEY = %s", arguments.getInt("MAX_PHOTOS_COUNT_KEY"));
        return arguments.getInt("MAX_PHOTOS_COUNT_KEY");
    }

    protected int getMinPhotosCount() {
        return arguments.getInt("MIN_PHOTOS_COUNT_KEY");
    }

    public ArrayList<GalleryPhoto> getSelectedPhotos() {
        return selectionManager.getSelectedPhotos();
    }

    protected ArrayList<GalleryPhoto> getPreviewedPhotos() {
        return arguments.getParcelableArrayList("PREVIEWED_PHOTO_LIST_KEY");
    }

    /**
     * Same steps as onItemClick, but without the format check, and it also records the index for
     * the view.
     */
    public void onPhotoSelectedAt(GalleryPhoto photo, int index) {
        Timber.d("handleItemSelection photo = %s", photo);
        selectedIndex.set(index);
        photo.setSource(source);
        selectionManager.select(photo, insertPosition);
        selectionValid.set(selectionManager.isSelectionValid());
        updateTitle();
        selectedPhotoChanged.notifyChange();
        itemChanged.notifyChange();
    }

    protected boolean hasBufferedPhotos() {
        return arguments.containsKey("BUFFERED_PHOTO_LIST_KEY");
    }

    protected boolean hasPreviewedPhotos() {
        return arguments.containsKey("PREVIEWED_PHOTO_LIST_KEY");
    }

    public boolean isSelectionFull() {
        return selectionManager.isSelectionFull();
    }

    /**
     * Besides notifying the view, each call logs photos_chosen_finished, so onNextClicked reaching
     * setTabIndex(0) logs it too.
     */
    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
        selectionChanged.notifyChange();
        trackPhotosChosen(String.valueOf(selectionManager.getSelectedCount()), joinSources());
    }

    /**
     * With an arrange action set, more than one photo sends the view to arrange them, and
     * otherwise it finishes at tab 0. Without one, confirmation finishes and logs; a subclass that
     * disables confirmation gets only a list refresh.
     */
    public void onNextClicked() {
        if (getArrangeAction() != 0) {
            if (selectionManager.getSelectedPhotos().size() > 1) {
                multiPhotoChanged.notifyChange();
            } else {
                setTabIndex(0);
            }
        } else if (isConfirmEnabled()) {
            selectionChanged.notifyChange();
            trackPhotosChosen(String.valueOf(selectionManager.getSelectedCount()), joinSources());
        } else {
            listChanged.notifyChange();
        }
    }

    public void setPhotos(List<GalleryPhoto> items) {
        // The list must be an ArrayList or the cast throws. The manager keeps this very list, so
        // later picks change the caller's list too.
        selectionManager.setSelectedPhotos((ArrayList<GalleryPhoto>) items);
        listChanged.notifyChange();
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Call after construction, once the view is ready. It sets both titles and the validity flag
     * from the limits already in the manager, and logs the start event.
     */
    void initSelection() {
        if (arguments.getBoolean("SHOW_PHOTOS_TO_SELECT_RANGE_KEY", false)) {
            if (selectionManager.getMinSelectable() != selectionManager.getMaxSelectable()) {
                title.set(context.getResources().getString(
                        R.string.select_photos_range, selectionManager.getMinSelectable(), selectionManager.getMaxSelectable()));
            } else if (selectionManager.getMinSelectable() == selectionManager.getMaxSelectable()) {
                title.set(context.getResources().getQuantityString(
                        R.plurals.select_photo, selectionManager.getMaxSelectable(), selectionManager.getMaxSelectable()));
            }
        } else {
            title.set(context.getString(R.string.select_photos));
        }

        updateTitle();
        selectionValid.set(selectionManager.isSelectionValid());
        analytics.trackEvent("photos_chosen_started", new HashMap<>());
    }

    public int getTabsIconRes() {
        return R.array.gallery_tabs_icon;
    }

    /**
     * Overridable gate checked by onNextClicked; always true here.
     */
    protected boolean isConfirmEnabled() {
        return true;
    }

    @Override
    public boolean canSelect(GalleryPhoto item) {
        // Reports current membership, which the cell uses as its selected flag.
        return selectionManager.isSelected(item);
    }

    @Override
    public void onItemClick(GalleryPhoto item) {
        Timber.d("handleItemSelection photo = %s", item);
        // Reads the photo's own source before it is overwritten below, so Dropbox photos skip the
        // extension check.
        if (!StringUtils.equals(item.getSource(), "Dropbox")) {
            if (!isSupportedFormat(item)) {
                Timber.e("Format error!");
                formatError.notifyChange();
                return;
            }
        }
        item.setSource(source);
        selectionManager.select(item, insertPosition);
        selectionValid.set(selectionManager.isSelectionValid());
        updateTitle();
        selectedPhotoChanged.notifyChange();
        itemChanged.notifyChange();
    }

    @Override
    public void onItemLongClick(GalleryPhoto item, View view) {
    }

    @Override
    public boolean isItemSelected(GalleryPhoto item) {
        return previewedPhotos.contains(item);
    }
}
