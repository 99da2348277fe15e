/*
 * Holds the saved products for the screen. reload clears earlier subscriptions and starts a chain
 * that caches the catalog items and fetches the saved products. The chain drops products whose
 * item is no longer in the catalog, setting hasInactiveItems, and replaces products on the main
 * thread. addProduct runs a count-then-refetch chain that ends the same way. Selection changes set
 * a delete message with the selected count, and each list shown sends its size to analytics.
 */
package com.garrorix.garrorix.saved;

import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.viewmodel.BaseListViewModel;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.editor.EditorBaseViewModel;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class SavedViewModel extends BaseListViewModel<Product> {

    private final ProductRepositoryImpl savedItemsRepository;
    private final GalleryPhotoLoader galleryPhotoLoader;
    private final CatalogRepository itemRepository;
    private final AnalyticsManager analytics;
    private final Navigator navigatorRef;
    private final Context context;
    /**
     * Shared by reload and addProduct: clearing it in reload also unsubscribes pending addProduct
     * chains, and onCleared cancels whatever is left.
     */
    private final CompositeSubscription disposables;

    /**
     * Replaced as a whole by showSavedItems, so listeners see a clear followed by an insert rather
     * than single changes.
     */
    public final ObservableList<Product> products = new ObservableArrayList<>();
    /**
     * Holds catalog items, not saved products; it is filled by loadItemsFromCache and read by
     * isItemPresent.
     */
    private List<Item> savedItems;
    /**
     * Starts true and serves as showCheckboxes for every row.
     */
    public final ObservableField<Boolean> editable = new ObservableField<>(Boolean.TRUE);
    /**
     * Set to true when a saved product's item is missing from the catalog.
     */
    public final ObservableField<Boolean> hasInactiveItems = new ObservableField<>(Boolean.FALSE);

    @Inject
    public SavedViewModel(ProductRepositoryImpl repository, GalleryPhotoLoader galleryPhotoLoader, CatalogRepository itemRepository, AnalyticsManager analytics, Navigator navigatorRef, Context context) {
        this.savedItemsRepository = repository;
        this.galleryPhotoLoader = galleryPhotoLoader;
        this.itemRepository = itemRepository;
        this.disposables = new CompositeSubscription();
        this.analytics = analytics;
        this.navigatorRef = navigatorRef;
        this.context = context;
    }

    /**
     * The hasAllPhotosSaved subscription is not added to disposables. Only the count-then-reload
     * chain is returned. The count is passed on but the whole saved list is fetched again.
     */
    private Subscription buildItemSubscription(Product product) {
        EditorBaseViewModel.hasAllPhotosSaved(this.galleryPhotoLoader, product).subscribe(
                success -> {
                },
                throwable -> Timber.e(throwable)
        );
        return this.savedItemsRepository.getProductCount(product)
                .flatMap(count -> fetchSavedItems(count))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        it -> showSavedItems(it),
                        throwable -> Timber.e(throwable)
                );
    }

    private Subscription buildListSubscription() {
        // subscribeOn(io) makes loadItemsFromCache, with its blocking first() call, run on an io
        // thread instead of the main thread.
        return Observable.<List<Item>>unsafeCreate(subscriber -> loadItemsFromCache(subscriber))
                .flatMap(list -> fetchCategories(list))
                .flatMap(Observable::from)
                .filter(product -> isItemPresent(product))
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> showSavedItems(list), throwable -> Timber.e(throwable));
    }


    private void showSavedItems(List<Product> it) {
        this.products.clear();
        this.products.addAll(it);
        // Counts what is displayed, after filtering, not what the repository returned.
        trackSavedCount(it.size());
    }

    private void trackSavedCount(int size) {
        Map<String, Object> params = new HashMap<>();
        params.put("saved items number", size);
        this.analytics.updateMoEngageUserAttributes(params);
    }

    private Observable<List<Product>> fetchSavedItems(Integer integer) {
        return this.savedItemsRepository.getProducts();
    }

    // The catalog items are loaded once and then reused from this field.
    private void loadItemsFromCache(final Subscriber<? super List<Item>> subscriber) {
        // If getAllItems fails, the error goes to the subscriber and the cache stays null, so the
        // next reload tries again.
        if (this.savedItems == null) {
            try {
                this.savedItems = this.itemRepository.getAllItems().toBlocking().first();
            } catch (Exception e) {
                subscriber.onError(e);
                return;
            }
        }
        subscriber.onNext(this.savedItems);
        subscriber.onCompleted();
    }

    private Observable<List<Product>> fetchCategories(List<Item> list) {
        return this.savedItemsRepository.getProducts();
    }

    /**
     * Scans the cached catalog for each product, so the cost grows with catalog size times product
     * count.
     */
    private Boolean isItemPresent(Product it) {
        Timber.d("filter product %s", it);
        boolean result = false;
        for (Item item : this.savedItems) {
            if (item.getId() == it.getItem().getId()) {
                result = true;
                break;
            }
        }
        if (!result) {
            this.hasInactiveItems.set(Boolean.valueOf(true));
        }
        return result;
    }

    @Override
    protected void onItemsRemoved(List<? extends Product> items) {
        // Each removed product goes through addProduct on its own, so removing 3 products starts 3
        // chains, and each one replaces the list when it finishes.
        for (Product product : items) {
            addProduct(product);
        }
    }

    @Override
    public void onItemsChanged() {
        // Example: with 2 selected products the message is the delete label, a space, and the
        // plural items string for 2; with none it is null.
        int count = getItems().size();
        if (count > 0) {
            getMessage().set(String.format(Locale.getDefault(),
                    "%s %s",
                    this.context.getString(R.string.actionmenu_delete),
                    this.context.getResources().getQuantityString(R.plurals.items, count, count)));
        } else {
            getMessage().set(null);
        }
    }

    public CatalogRepository getItemRepository() {
        return this.itemRepository;
    }

    public void goHome() {
        this.navigatorRef.finishActivity();
        this.navigatorRef.openScreen(Navigator.Destination.Home);
    }

    public void addProduct(Product product) {
        this.disposables.add(buildItemSubscription(product));
    }

    void reload() {
        // Clearing comes before adding, so the new list chain is not cancelled together with the
        // old ones.
        this.disposables.clear();
        this.disposables.add(buildListSubscription());
    }

    public void trackScreen() {
        this.analytics.trackEvent("saved_list", null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }
}
