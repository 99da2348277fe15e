/*
 * Backs the item editor screen with observable state that views bind to, plus the work that fills
 * that state. loadItem stores the item, reads its default view settings and, when themes or
 * layouts are allowed, fetches the item's design off the main thread. applyDesignVisibility
 * filters the design, loadDesignFonts downloads any fonts it needs, and onDesignLoaded fills the
 * theme and layout lists, restores or picks a selected theme and reports the panel to show. The
 * design load is the one subscription held in the shared CompositeSubscription, and onCleared
 * releases it. The tracking helpers send analytics events whose category and subcategory slugs
 * come from the arguments bundle.
 */
package com.garrorix.garrorix.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.ColorDto;
import com.garrorix.garrorix.data.model.common.item.themes.DesignDto;
import com.garrorix.garrorix.data.model.common.item.themes.FontDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Item editor representation model
 */
public class ItemEditorViewModel extends ForwardingViewModel {

    /**
     * Holds the design-load subscription so onCleared can release it when the view model is
     * cleared.
     */
    protected final CompositeSubscription subscriptions;
    protected Navigator navigator;

    protected final Bundle arguments;
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>(false);
    public final ObservableList<TemplateConfiguration> templates = new ObservableArrayList<>();
    public final ObservableField<Integer> count = new ObservableField<>(0);
    public final ObservableList<AlbumPage> albumPages = new ObservableArrayList<>();
    public final ObservableField<Boolean> hasSelection = new ObservableField<>();
    public final ObservableField<Boolean> isEditing = new ObservableField<>();
    public final ObservableField<Boolean> isSaving = new ObservableField<>();
    public final ObservableField<Integer> pageIndex = new ObservableField<>(0);
    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public final ObservableField<View> anchorView = new ObservableField<>();
    public final ObservableList<GalleryPhoto> selectedPhotos = new ObservableArrayList<>();
    public final ObservableField<Boolean> rotatable = new ObservableField<>(false);
    public final ObservableField<Boolean> hasMore = new ObservableField<>(false);
    public final ObservableBoolean isBusy = new ObservableBoolean(false);
    public final ObservableBoolean layoutAllowed = new ObservableBoolean(false);
    public final ObservableBoolean themesActive = new ObservableBoolean(false);
    public final ObservableList<ThemeDto> themes = new ObservableArrayList<>();
    public final ObservableList<ThemeDto> layouts = new ObservableArrayList<>();
    /**
     * Holds either the theme list or the layout list, depending on which panel is shown;
     * indexOfTheme and selectDefaultTheme search only this list.
     */
    public final ObservableList<ThemeDto> visibleThemes = new ObservableArrayList<>();
    public final ObservableField<ThemeDto> selectedTheme = new ObservableField<>();
    public final ObservableList<ColorDto> colors = new ObservableArrayList<>();
    public final ObservableField<PanelType> currentPanel = new ObservableField<>(PanelType.None);
    public final MutableLiveData<Boolean> loaded = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> showSheet = new MutableLiveData<>();
    public final MutableLiveData<Boolean> themeFirst = new MutableLiveData<>();
    public final ObservableField selectedSlug = new ObservableField<>();
    public final ObservableBoolean noContent = new ObservableBoolean(false);
    protected ThemeFrame themeFrame = null;
    protected final CatalogRepository designRepository;
    protected final DesignFontLoader fontLoader;
    private FileUploadingManager fileUploadingManager;
    /**
     * Null until loadItem runs.
     */
    protected Item item;
    protected final AnalyticsManager eventTracker;
    /**
     * Not assigned in this class; while it is null, processPhoto treats the mode as not Manual and
     * releases photos.
     */
    protected EditMode editMode;
    protected final GalleryManager galleryManager;
    protected final GalleryPhotoLoader photoUploader;

    public ItemEditorViewModel(Navigator nav, Bundle arguments,
                               CatalogRepository designRepository, GalleryPhotoLoader photoUploader, GalleryManager galleryManager, AnalyticsManager analyticsManager, FileUploadingManager fileUploadingManager, DesignFontLoader fontLoader) {
        this.navigator = nav;
        this.arguments = arguments;
        this.designRepository = designRepository;
        this.galleryManager = galleryManager;
        this.eventTracker = analyticsManager;
        this.fontLoader = fontLoader;
        subscriptions = new CompositeSubscription();
        this.photoUploader = photoUploader;
        this.fileUploadingManager = fileUploadingManager;
    }

    /**
     * Uses four fixed keys; rotated is stored as the text "true" or "false".
     */
    private Map<String, String> buildAnalyticsParams(String category, String subcategory, String product, boolean rotated) {
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("subcategory", subcategory);
        params.put("product", product);
        params.put("product_rotate", String.valueOf(rotated));
        return params;
    }

    // Updates the panel flags from the loaded design; passes only designs that have themes or layouts
    private Boolean applyDesignVisibility(boolean[] themesEnabled, boolean[] layoutsEnabled, DesignDto dto) {
        // The one-element arrays are shared with loadItem's subscriber, so a flag cleared here
        // also changes what onDesignLoaded receives; for example, an empty theme list turns
        // themesEnabled[0] from true to false. A design with neither themes nor layouts sets
        // noContent and returns false, and the filter then drops it, so onDesignLoaded never runs
        // for it.
        themesActive.set(themesEnabled[0]);
        layoutAllowed.set(layoutsEnabled[0]);
        if (dto.getThemes().isEmpty()) {
            themesEnabled[0] = false;
            themesActive.set(themesEnabled[0]);
        }
        if (dto.getLayouts().isEmpty()) {
            layoutsEnabled[0] = false;
            layoutAllowed.set(layoutsEnabled[0]);
        }
        if (dto.getThemes().isEmpty() && dto.getLayouts().isEmpty()) {
            noContent.set(true);
        }
        return !dto.getThemes().isEmpty() || !dto.getLayouts().isEmpty();
    }

    /**
     * With nothing to download, the design is emitted as is; otherwise the download observable's
     * result is what the subscriber receives as a DesignDto.
     */
    private Observable loadDesignFonts(DesignDto dto) {
        ArrayList<FontDto> fonts = fontLoader.getFontsToDownload(dto);
        return fonts.size() > 0 ? fontLoader.downloadFonts(dto, fonts) : Observable.just(dto);
    }

    protected void processPhoto(GalleryPhoto photo) {
        // Photos are released on the io scheduler and results are delivered on the main thread;
        // errors are only logged, and the subscription is not added to subscriptions.
        if (editMode != EditMode.Manual) {
            photoUploader.releasePhoto(photo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ignored -> {}, e -> Timber.e(e));
        }
    }

    /**
     * Bundle.getInt returns 0 when the key is absent.
     */
    public int getCategoryUiType() {
        return arguments.getInt("CATEGORY_UI_TYPE_KEY");
    }

    public Item getItem() {
        return item;
    }

    public int getItemUiType() {
        return arguments.getInt("ITEM_UI_TYPE_KEY");
    }

    /**
     * Linear search by id that returns -1 when nothing matches; it searches whatever visibleThemes
     * holds at that moment, so callers load themes or layouts into it first.
     */
    int indexOfTheme(int themeId) {
        for (int index = 0; index < visibleThemes.size(); index++) {
            if (themeId == visibleThemes.get(index).getId()) {
                return index;
            }
        }
        return -1;
    }

    void showDefaultThemes(boolean themesEnabled) {
        // Appends without clearing, so callers empty visibleThemes beforehand. If themes are
        // disabled or the theme list is empty, the layouts are shown instead, themesActive is
        // switched off and the Template panel is reported.
        if (themesEnabled && !themes.isEmpty()) {
            visibleThemes.addAll(themes);
            onPanelChanged(PanelType.Theme);
        } else {
            visibleThemes.addAll(layouts);
            themesActive.set(false);
            onPanelChanged(PanelType.Template);
        }
    }

    public void save() {
        setPreviewState(null);
    }

    protected void loadItem(Item item) {
        this.item = item;
        rotatable.set(item.isRotatable());
        // Without default view settings the design is never fetched and themeFirst is not posted.
        if (item.getDefaultViewSettings() == null) {
            return;
        }
        boolean[] themesEnabled = {item.getDefaultViewSettings().isActiveThemes()};
        boolean[] layoutsEnabled = {item.getDefaultViewSettings().isAllowLayout()};
        // postValue works from any thread; observers get the value later on the main thread.
        themeFirst.postValue(item.getDefaultViewSettings().isThemeFirst());
        // With both themes and layouts disabled, no request is made; setTheme(null) clears the
        // selection but leaves colors as they were.
        if (!themesEnabled[0] && !layoutsEnabled[0]) {
            themesActive.set(false);
            layoutAllowed.set(false);
            setTheme(null);
        } else {
            // The fetch runs on the io scheduler and is observed on the main thread, so the
            // filter's updates to bound fields happen there. switchMap drops an unfinished font
            // download if the repository emits another design.
            subscriptions.add(designRepository.getDesign(item.getId(), null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .filter(dto -> applyDesignVisibility(themesEnabled, layoutsEnabled, dto)).switchMap(dto -> loadDesignFonts(dto))
                    .subscribe(new Subscriber<DesignDto>() {
                        @Override
                        public void onNext(DesignDto dto) {
                            // Counts fall back to 0 for null lists, only for logging.
                            Timber.d("design themes = %d, layouts = %d", dto.getThemes() != null ? dto.getThemes().size() : 0,
                                    dto.getLayouts() != null ? dto.getLayouts().size() : 0);
                            // Passes themesEnabled[0] as left by applyDesignVisibility, not as
                            // first read from the item.
                            ItemEditorViewModel.this.onDesignLoaded(dto, themesEnabled[0]);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; no loading or error field is updated.
                            Timber.e(e);
                        }

                        @Override
                        public void onCompleted() {}
                    }));
        }
    }

    public void previousPage() {
        ObservableField<Integer> index = pageIndex;
        // The index is not clamped here, so stepping back from 0 gives -1 unless the caller guards
        // it.
        index.set(index.get().intValue() - 1);
    }

    public void openLowResolutionHelp() {
        navigator.navigate(Navigator.Screen.LowResolutionHelpPage);
    }

    public void nextPage() {
        ObservableField<Integer> index = pageIndex;
        index.set(index.get().intValue() + 1);
    }

    public void onTextChanged(int position, String text) {
        Timber.d("onTextChanged %s", text);
    }

    public void showSheet(int position) {
        // Sets TRUE only when the current value is null or FALSE, so observers are not notified
        // again while the sheet is already open. setValue must be called on the main thread.
        if (showSheet.getValue() != null ? !showSheet.getValue().booleanValue() : true) {
            showSheet.setValue(Boolean.TRUE);
        }
    }

    public void closeSheet() {
        showSheet.setValue(Boolean.FALSE);
    }

    /**
     * Replaces both lists and restores an existing selection by id. The id is looked up in themes
     * first, then in layouts; for example, with a selected id of 7, themes [3, 5] and layouts [7],
     * the theme search returns -1, visibleThemes becomes the layouts, 7 is found at index 0, and
     * the Template panel is reported. If neither list has the id, the selection is cleared and the
     * defaults are shown. selectDefaultTheme then picks the first visible entry if nothing is
     * selected.
     */
    void onDesignLoaded(DesignDto dto, boolean themesEnabled) {
        themes.clear();
        themes.addAll(dto.getThemes());
        layouts.clear();
        layouts.addAll(dto.getLayouts());
        visibleThemes.clear();
        isSelectVariation();
        if (selectedTheme.get() != null) {
            // Disabled or empty themes switch the themes flag off, but the themes list is still
            // searched first.
            if (!themesEnabled || themes.isEmpty()) {
                themesActive.set(false);
            }
            visibleThemes.addAll(themes);
            int id = selectedTheme.get().getId();
            int themeIndex = indexOfTheme(id);
            if (themeIndex != -1) {
                Timber.d("ThemeId1 = " + visibleThemes.get(themeIndex).getId());
                setTheme(visibleThemes.get(themeIndex));
                onPanelChanged(PanelType.Theme);
            } else {
                // The selected theme may be one of the layouts instead
                visibleThemes.clear();
                visibleThemes.addAll(layouts);
                int layoutIndex = indexOfTheme(id);
                if (layoutIndex != -1) {
                    Timber.d("ThemeId2 = " + visibleThemes.get(layoutIndex).getId());
                    setTheme(visibleThemes.get(layoutIndex));
                    onPanelChanged(PanelType.Template);
                } else {
                    // Emptied again before showDefaultThemes, because that method appends.
                    visibleThemes.clear();
                    resetTheme();
                    selectedTheme.set(null);
                    showDefaultThemes(themesEnabled);
                }
            }
        } else {
            showDefaultThemes(themesEnabled);
        }
        selectDefaultTheme();
    }

    public boolean isSelectVariation() {
        // Bundle.getBoolean returns false when the key is absent.
        return arguments.getBoolean("SELECT_VARIATION");
    }

    protected void trackLayoutSelected(TemplateConfiguration configuration, String product) {
        // Missing slugs are sent as empty strings.
        String category = arguments.getString("CATEGORY_SLUG", "");
        String subcategory = arguments.getString("SUBCATEGORY_SLUG", "");
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("subcategory", subcategory);
        params.put("product", product);
        // The layout type is sent as the configuration's title.
        params.put("layout_type", configuration.getTitle());
        eventTracker.trackEvent("design_layout", params);
    }

    protected void trackItemEvent(Item item, String event, boolean rotated) {
        // Sends the same keys as buildAnalyticsParams, with the item's slug as the product.
        Map<String, String> params = buildAnalyticsParams(arguments.getString("CATEGORY_SLUG", ""), arguments.getString("SUBCATEGORY_SLUG", ""),
                item.getSlug(), rotated);
        eventTracker.trackEvent(event, params);
    }

    public void selectDefaultTheme() {
        // Keeps an existing selection; with an empty visible list nothing is chosen.
        if (selectedTheme.get() == null && !visibleThemes.isEmpty()) {
            setTheme(visibleThemes.get(0));
        }
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    protected void setTheme(ThemeDto dto) {
        Timber.d("setTheme %s", dto);
        // A null theme clears the selection, but colors keeps the previous theme's entries.
        selectedTheme.set(dto);
        if (dto != null) {
            Timber.d("ThemeId3 = " + dto.getId());
            colors.clear();
            colors.addAll(dto.getColors());
            Timber.d("colors size = %d", colors.size());
        }
    }

    public void clearSelectedPhotos() {
        selectedPhotos.clear();
    }

    protected void uploadPhotos(List<GalleryPhoto> photos) {
        // A null list is ignored; an empty list is still passed to the uploader.
        if (photos != null) {
            fileUploadingManager.upload(photos);
        }
    }

    /**
     * These hooks do nothing in this class. resetTheme and onPanelChanged are still called from
     * onDesignLoaded and showDefaultThemes, so overriding them changes that flow.
     */
    public void onTextEditorClosed() {}

    public void resetTheme() {}

    public void onPanelChanged(PanelType panelType) {}

    public void onIntentReceived(Intent intent) {}

    public void onNewIntent(Intent intent) {}

    public void onPhotosSwapped(int from, int to) {}

    public void onRestoreIntent(Intent intent) {}

    public void onResultIntent(Intent intent) {}

    public void onEditorClosed() {}

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear unsubscribes every held subscription and leaves the composite usable, unlike
        // unsubscribe.
        subscriptions.clear();
    }

    /**
     * None is the initial value of currentPanel; onDesignLoaded and showDefaultThemes report Theme
     * or Template through onPanelChanged.
     */
    public enum PanelType {
        Template,
        Theme,
        None
    }

    /**
     * Manual mode makes processPhoto skip releasing the photo.
     */
    public enum EditMode {
        Auto,
        Manual
    }
}
