/*
 * Coordinates an item editor screen built from an editing sub-view-model and a preview
 * sub-view-model, and holds the state they share. start() loads the item named in the extras
 * bundle on an IO thread, picks its category, sets the title, and, when the item ID changes, hands
 * the item to both sub-view-models and logs analytics. When the preview reports a new URL, the
 * built product is saved through the product store on a single-thread scheduler. After that save a
 * new product is switched to edit mode in the extras bundle. Tab switches apply the stored Bundle
 * state to the view-model being shown and reset the other one.
 */
package com.garrorix.garrorix.editor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Data;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import rx.subscriptions.CompositeSubscription;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.schedulers.Schedulers;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Subclasses supply the layout and the holder that builds the current Product. The extras bundle
 * is both read and written here (EDIT_MODE_KEY), so it acts as mutable screen state.
 */
public abstract class BaseEditorViewModel<PVM extends ProductEditViewModel, EVM extends ItemEditorViewModel>
        extends ViewModel implements EditorTabCallbacks, ProductEditViewModel.PreviewListener {

    public final MutableLiveData<String> titleText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Passed to the preview view-model as its adding-to-cart flag. It is set true when a preview
     * URL arrives and false when the save terminates or the product has no item.
     */
    public final ObservableField<Boolean> isBusy = new ObservableField<>();
    /**
     * Never given a value here; notifyChange() on it only signals that new edit state was stored.
     */
    public final ObservableField editStateObservable = new ObservableField<>();
    public final ObservableField previewStateObservable = new ObservableField<>();
    public final ObservableField productObservable = new ObservableField<>();
    public final ObservableBoolean isPreviewEnabled = new ObservableBoolean();
    protected final Bundle extras;
    protected final ProductRepositoryImpl productStore;
    protected final CatalogRepository itemRepository;
    protected final AnalyticsManager analytics;
    protected final Context context;
    protected final CompositeSubscription disposables;
    protected final GalleryPhotoLoader dataLoader;
    protected EVM editViewModel;
    protected PVM previewViewModel;
    protected EditorTab currentTab;
    protected Item item;
    protected Category category;
    protected boolean returnToHome = false;
    protected Navigator navigator;
    /**
     * Edit and preview state are held only until the next switchTab, which applies them and then
     * clears them.
     */
    private Bundle editState;
    private Bundle previewState;
    /**
     * Reported by trackExit as "draft_saved". A preview save or a switch to tab 1 sets it true,
     * and leaving through the other tab sets it false.
     */
    private boolean draftSaved = false;
    private DataChangeCallback propertyCallback;
    /**
     * Backed by a one-thread executor, so blocking saves run one after another in submission order
     * rather than at the same time.
     */
    private Scheduler scheduler;
    private ExecutorService executor;
    /**
     * Boxed so that null means "not read yet". DataChangeCallback overwrites it, and later loads
     * then use the variation's item ID instead of the extras value.
     */
    private Integer itemId;
    private BaseEditorFragment.ListChangeCallback listChangedCallback;
    private boolean started;

    public BaseEditorViewModel(Context context, Navigator navigator,
                               Bundle extras, ProductRepositoryImpl productStore,
                               CatalogRepository itemRepository, GalleryPhotoLoader dataLoader,
                               AnalyticsManager analytics, EVM editViewModel, PVM previewViewModel) {
        this.navigator = navigator;
        this.extras = extras;
        this.productStore = productStore;
        this.analytics = analytics;
        this.itemRepository = itemRepository;
        this.context = context;
        disposables = new CompositeSubscription();
        this.editViewModel = editViewModel;
        this.previewViewModel = previewViewModel;
        this.dataLoader = dataLoader;

        editViewModel.setListener(this);
        this.previewViewModel.setListener(this);
        this.previewViewModel.setPreviewListener(this);
        // The preview shares isBusy, so its cart state follows the save progress managed here.
        this.previewViewModel.setAddingToCart(isBusy);

        this.executor = Executors.newSingleThreadExecutor();
        this.scheduler = Schedulers.from(executor);

        propertyCallback = new DataChangeCallback();

        this.currentTab = EditorTab.Edit;
    }

    /**
     * Returns a copy whose product, page and photo IDs are all 0. It is used when the IS
     * EDIT_FROM_CART flag is set, so the stored draft carries none of the source product's IDs.
     */
    private Product copyProductWithoutIds(Product product) {
        Product copy = product.copy();
        copy.setId(0);
        for (ProductPage page : copy.getPageList()) {
            for (GalleryPhoto photo : page.getPhotoList()) {
                // Page photo lists may hold null slots, which are skipped.
                if (photo != null)
                    photo.setId(0);
            }
            page.setId(0);
        }
        for (GalleryPhoto photo : copy.getPhotoList()) {
            photo.setId(0);
        }
        return copy;
    }

    private int getCategoryId() {
        // Bundle.getInt gives 0 when the key is absent.
        return extras.getInt("CATEGORY_ID_KEY");
    }

    /**
     * Starts from the optional params and then adds category, subcategory and product, which
     * overwrite any same-named keys. For example, {"from_draft":"true"} becomes four entries. A
     * missing slug becomes "".
     */
    private Map<String, String> buildEventParams(Item item, @Nullable Map<String, String> params) {
        Map<String, String> properties = new HashMap<>();
        if (params != null)
            properties.putAll(params);
        String category = extras.getString("CATEGORY_SLUG", "");
        String subcategory = extras.getString("SUBCATEGORY_SLUG", "");
        String product = item.getSlug();

        properties.put("category", category);
        properties.put("subcategory", subcategory);
        properties.put("product", product);

        return properties;
    }

    public EditorTab getCurrentTab() {
        return currentTab;
    }

    /**
     * Reads ITEM_ID_KEY once and caches it; an absent key yields 0.
     */
    private int getItemId() {
        if (itemId == null)
            itemId = extras.getInt("ITEM_ID_KEY");
        return itemId;
    }

    /**
     * Linear scan with no break, so the last item with a matching ID wins. Null means not found,
     * which makes resolveItem fetch the item by ID instead.
     */
    private Item findItemById(List<Item> data) {
        Item newItem = null;
        for (Item candidate : data) {
            if (candidate.getId() == getItemId()) {
                newItem = candidate;
            }
        }
        return newItem;
    }

    /**
     * Sets the category field to the first category whose ID equals CATEGORY_ID_KEY and leaves it
     * unchanged if none matches. newItem is returned untouched.
     */
    private Item findCategory(Item newItem, List<Category> categories) {
        for (Category c : categories) {
            if (c.getId() == getCategoryId()) {
                category = c;
                break;
            }
        }
        return newItem;
    }

    /**
     * Zips the item with the category list so that selectCategory has set the category field
     * before updateItem reads it. A direct lookup that returns an empty list emits null, which
     * updateItem logs and ignores.
     */
    private rx.Observable<Item> resolveItem(int itemId, @Nullable Item newItem) {
        return rx.Observable.zip(
                newItem == null
                        ? itemRepository.getItemsByIds(Collections.singletonList(itemId))
                        .map(items -> items.isEmpty() ? null : items.get(0))
                        : rx.Observable.just(newItem),
                itemRepository.getCategories(), this::selectCategory);
    }

    private void updateItem(Item newItem) {
        if (newItem != null) {
            // Only a first item or a different ID restarts the design. Reloading the same ID just
            // refreshes the title.
            boolean shouldNotify = item == null || item.getId() != newItem.getId();
            Timber.d("shouldNotify = %s", String.valueOf(shouldNotify));
            item = newItem;
            // The title is shown only when a localized title exists, a category was found, and its
            // UI type is not 1; otherwise it is empty.
            titleText.setValue(item.getTitle() != null
                    && item.getTitle().getLocalizedText() != null
                    && category != null
                    && category.getUIType() != 1
                    ? item.getTitle().getLocalizedText() : "");

            if (shouldNotify) {
                // EDIT_MODE_KEY 1 means an existing draft is being edited.
                if (extras.getInt("EDIT_MODE_KEY") == 1) {
                    analytics.trackEvent("draft_edit_started", buildEventParams(item, null));
                }
                startDesign();
            }
        } else {
            Timber.w("loadItem() can't update item. No items by ID %d",
                    getItemId());
        }
    }

    /**
     * In new mode (EDIT_MODE_KEY 0 or absent) this checks the photos of a freshly built product.
     * In edit mode it emits false at once.
     */
    private rx.Observable<Boolean> prepareSave(Product product) {
        if (extras.getInt("EDIT_MODE_KEY", 0) == 0)
            return EditorBaseViewModel.hasAllPhotosSaved(dataLoader, getProductHolder().buildProduct());
        return rx.Observable.just(false);
    }

    private void clearBusy() {
        isBusy.set(false);
    }

    /**
     * Called inside doOnNext on the scheduler thread. Each step blocks until it completes, so the
     * photo save, product count, draft flag and create-or-update happen strictly in that order.
     */
    private void saveProduct(Product localProduct, Product realmProduct) {
        // A newly created product saves its photos first
        if (extras.getInt("EDIT_MODE_KEY", 0) == 0) {
            EditorBaseViewModel.hasAllPhotosSaved(dataLoader, realmProduct)
                    .toBlocking().subscribe();
        }

        if (!extras.getBoolean("IS EDIT_FROM_CART", false)) {
            // Waited on only; the value it emits is not used.
            productStore.getProductCount(localProduct).toBlocking().subscribe();
        }

        if (localProduct.getItem() != null)
            localProduct.getItem().setFromDraft(true);

        // Products edited from the cart are stored as an ID-less copy; other products are stored
        // as they are.
        productStore.createOrUpdateProduct(extras.getBoolean("IS EDIT_FROM_CART", false)
                ? copyProductWithoutIds(localProduct)
                : localProduct)
                .toBlocking().subscribe();
    }

    /**
     * Called on every save, tab change and exit to get the current Product.
     */
    protected abstract EditorBaseViewModel getProductHolder();

    /**
     * Loads the category's items and selects one by ID, falling back to a direct lookup, then
     * joins the categories. Work runs on IO and results on the main thread. Each call adds another
     * subscription, and errors become errorMessage.
     */
    private void loadItem() {
        int id = getItemId();
        disposables.add(
                itemRepository.getItemsByCategory(getCategoryId())
                        .map(this::findItemById)
                        .concatMap(newItem -> resolveItem(id, newItem))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::updateItem, new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError error) {
                                errorMessage.setValue(error.getMessage());
                            }
                        }));
    }

    private void saveAndPreview(String previewUrl) {
        // Set even when the early return below skips the save.
        draftSaved = true;
        // With no item nothing can be saved, so busy is cleared here because the doAfterTerminate
        // path never runs.
        if (getProductHolder().buildProduct().getItem() == null) {
            isBusy.set(false);
            return;
        }

        disposables.add(saveProductPreview(previewUrl)
                .subscribe(ignored -> {
                }, new ErrorHandlerAction(context) {
                    @Override
                    public void onError(ApiError error) {
                        errorMessage.setValue(error.getMessage());
                    }
                }));
    }

    private void openEditor() {
        // Both paths set cancelOnExit. Without a first-page photo the preview receives null;
        // otherwise preview observers are signalled and the quantity is reset to one.
        if (!hasPhotoInFirstPage()) {
            previewViewModel.cancelOnExit.set(true);
            previewViewModel.onPreviewUpdated(null);
        } else {
            previewStateObservable.notifyChange();
            previewViewModel.cancelOnExit.set(true);
            previewViewModel.setQuantityOne();
        }
    }

    public boolean hasPhotoInFirstPage() {
        // Both checks are false for an empty page list.
        return editViewModel.albumPages.size() > 0 && editViewModel.albumPages.get(0).hasPhotos();
    }

    public boolean isFirstPageFilled() {
        return editViewModel.albumPages.size() > 0 && editViewModel.albumPages.get(0).isComplete();
    }

    /**
     * Uses the product's own ID, or SAVED_PRODUCT_ID_KEY when that ID is 0 (for example, 0 with
     * extras 42 loads product 42). The stored copy is saved on the scheduler, and one null Void is
     * emitted per result.
     */
    private rx.Observable<Void> saveProductPreview(String previewUrl) {
        Product localCopy = getProductHolder().buildProduct();
        localCopy.setPreviewUrl(previewUrl);
        int id = localCopy.getId() == 0
                ? extras.getInt("SAVED_PRODUCT_ID_KEY", 0)
                : localCopy.getId();
        return productStore.getProductFromRealm(id)
                .doOnNext(realmCopy -> saveProduct(localCopy, realmCopy))
                .flatMap(product -> rx.Observable.<Void>fromCallable(() -> null))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ignored -> {
                    // A newly created product switches to edit mode after its first save
                    if (extras.getInt("EDIT_MODE_KEY", 0) == 0)
                        extras.putInt("EDIT_MODE_KEY", 1);
                })
                .doAfterTerminate(this::clearBusy);
    }

    /**
     * Only mode 1 counts as saved; an absent key reads as 0, which means new.
     */
    public boolean isSaved() {
        int mode = extras.getInt("EDIT_MODE_KEY");
        Timber.d("isSaved EDIT_MODE_KEY = %s",
                mode == 1
                        ? "EDIT_MODE_EDIT"
                        : "EDIT_MODE_NEW");
        return mode == 1;
    }

    public abstract int getLayoutResource();

    public boolean isStarted() {
        return started;
    }

    @Override
    public void setPreviewState(Bundle previewState) {
        this.previewState = previewState;
        previewStateObservable.notifyChange();
    }

    @Override
    public void setEditState(Bundle editState) {
        this.editState = editState;
        editStateObservable.notifyChange();
    }

    public void notifyProductChanged() {
        productObservable.notifyChange();
    }

    protected void navigateBack() {
        // With returnToHome set, Home opens before this activity finishes; otherwise the activity
        // just finishes.
        if (returnToHome) {
            navigator.openScreen(Navigator.Destination.Home);
            navigator.finishActivity();
        } else
            navigator.finishActivity();
    }

    public void onGalleryResult(Intent intent) {
        // Gallery results always land on the Edit tab.
        this.currentTab = EditorTab.Edit;
        Timber.d("onGalleryResultReceived mCurrentTab == EditorTab.Edit");
        editViewModel.onIntentReceived(intent);
    }

    public void onImageResult(Intent intent) {
        editViewModel.onNewIntent(intent);
    }

    /**
     * Needs item to be set, which updateItem ensures. The draft flag is set before the item
     * reaches either sub-view-model so both see the same value.
     */
    protected void startDesign() {
        item.setFromDraft(extras.getBoolean("PRODUCT_FROM_DRAFT", false));

        editViewModel.loadItem(item);
        previewViewModel.setItem(item);

        Map<String, String> params = new HashMap<>();
        params.put("from_draft", String.valueOf(item.isFromDraft()));
        analytics.trackEvent("design_started", buildEventParams(item, params));
    }

    public void onEditResult(Intent intent) {
        editViewModel.onRestoreIntent(intent);
    }

    /**
     * Used as the zip function in resolveItem; its only effect is setting the category field.
     */
    public Item selectCategory(Item newItem, List<Category> categories) {
        findCategory(newItem, categories);
        return newItem;
    }

    public void onPreviewResult(Intent intent) {
        editViewModel.onResultIntent(intent);
    }

    public void onTabChanged(int tabIndex) {
        // Tab 1 opens the preview path. Any other index starts the save preparation and navigates
        // back without waiting for it, with errors only logged. Both branches then record the
        // exit.
        if (tabIndex == 1) {
            draftSaved = true;
            openEditor();
        } else {
            draftSaved = false;

            Product product = getProductHolder().buildProduct();

            productStore.getProductFromRealm(product.getId())
                    .flatMap(p1 -> prepareSave(p1))
                    .subscribe(p -> {
                    }, Timber::d);
            navigateBack();
        }
        trackExit();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
        // shutdown() lets a save that is already queued finish but accepts no new tasks.
        executor.shutdown();
        previewViewModel.selectedVariation.removeOnPropertyChangedCallback(propertyCallback);
        // start() registers whichever callback is held at that moment, so setListChangedCallback
        // must be called before start() for this removal to match.
        editViewModel.albumPages.removeOnListChangedCallback(listChangedCallback);
    }

    /**
     * Each stored Bundle is applied at most once. A later switch with no new setXState call passes
     * null to onLoad.
     */
    public void switchTab(EditorTab tab) {
        this.currentTab = tab;
        switch (tab) {
            case Preview:
                previewViewModel.onLoad(previewState);
                editViewModel.onReset();
                break;
            case Edit:
                editViewModel.onLoad(editState);
                previewViewModel.onReset();
                break;
        }
        previewState = null;
        editState = null;
    }

    @Override
    public void onUrlChanged(String url) {
        // Busy is raised before the save starts and is lowered by clearBusy or by the no-item
        // return.
        isBusy.set(true);
        saveAndPreview(url);
    }

    protected void trackExit() {
        // Nothing is tracked until an item has loaded.
        if (item == null)
            return;
        Map<String, String> params = new HashMap<>();
        ItemEditorViewModel.EditMode mode = getProductHolder().buildProduct().getFillMode();
        params.put("draft_saved", String.valueOf(draftSaved));
        // autofill is true only for the Auto fill mode; a null mode counts as false.
        params.put("autofill", String.valueOf(mode != null && mode.equals(ItemEditorViewModel.EditMode.Auto)));
        analytics.trackEvent("design_exit", buildEventParams(item, params));
    }

    public void setReturnToHome(boolean returnToHome) {
        this.returnToHome = returnToHome;
    }

    public void setNavigator(Navigator navigator) {
        this.navigator = navigator;
    }

    public void setListChangedCallback(BaseEditorFragment.ListChangeCallback listChangedCallback) {
        this.listChangedCallback = listChangedCallback;
    }

    /**
     * Each call loads again and registers both callbacks again; isStarted() lets callers tell
     * whether it has already run.
     */
    public void start() {
        started = true;
        loadItem();
        previewViewModel.selectedVariation.addOnPropertyChangedCallback(propertyCallback);
        editViewModel.albumPages.addOnListChangedCallback(listChangedCallback);
    }

    // Reloads the item when the selected variation points to another item ID
    private class DataChangeCallback extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // Items with a special UI type ignore variation changes.
            if (ItemUtils.hasSpecialUIType(item)){
                return;
            }
            Data data = previewViewModel.selectedVariation.get();
            // A null selection is ignored. Otherwise the cached ID is replaced and the item
            // reloaded; updateItem restarts the design only if the new ID differs.
            if (data != null) {
                itemId = data.getItemId();
                Timber.d("Update item ID: %d", itemId);
                loadItem();
            }
        }
    }
}
