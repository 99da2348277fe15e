/*
 * Loads the cart, keeps only the items whose ids came in the screen arguments, and publishes them
 * as cartItems. It also resolves a category name for the toolbar. initialize fetches the items on
 * the io scheduler and fills in catalog details. It filters them on the main thread, then shows
 * the list or closes the screen when fewer than two items remain. loadCategoryName sets or
 * re-notifies categoryName, which the fragment listens to.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.schedulers.Schedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

public class CartViewModel extends BaseCartViewModel {

    /**
     * Localized name of the first cart item's subcategory, shown by the fragment as its title.
     */
    public final ObservableField<String> categoryName = new ObservableField<>();

    /**
     * Ids from the "ITEMS_IDS_KEY" argument. It stays null when that argument is absent, and then
     * the filter keeps nothing.
     */
    private Set<Integer> selectedItemIds;

    @Inject
    public CartViewModel(Navigator navigator, CatalogRepository
            catalogRepository, CartManager cartManager, AccountRepository accountRepository, Context context, Bundle arguments, PriceFormatter priceFormatter, AnalyticsManager analyticsManager, LocaleManager localeManager) {
        super(navigator, catalogRepository, cartManager, accountRepository, context, priceFormatter, analyticsManager, localeManager);

        ArrayList<Integer> selectedIds = arguments.getIntegerArrayList("ITEMS_IDS_KEY");
        if (selectedIds != null) {
            // Duplicates collapse; for example, ids 4, 7, 4 become the set of 4 and 7.
            this.selectedItemIds = new HashSet<>(selectedIds);
        }
    }

    @Override
    public void initialize() {
        this.isCartLoading.setValue(false);

        subscriptions.add(cartManager.observeCartItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartItems -> Timber.d("")));

        // attachItemDetails blocks on the catalog, so it sits before observeOn and runs on the io
        // scheduler. The filter and onItemsFetched run on the main thread.
        subscriptions.add(cartManager.getCartItems()
                .doOnNext(this::attachItemDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::filterSelectedItems)
                .subscribe(this::onItemsFetched));
    }

    // A sublist with a single item is not shown; the screen is closed instead
    private void onItemsFetched(List<CartItem> cartItems) {
        // Zero items close the screen too. For example, three matching items clear and refill the
        // observable list, while one or none call closeScreen.
        if (cartItems.size() > 1) {
            this.cartItems.clear();
            this.cartItems.addAll(cartItems);
        } else {
            closeScreen();
        }
    }

    private void attachItemDetails(List<CartItem> cartItems) {
        // Blocks the calling thread until the catalog emits its first item list.
        List<Item> items = catalogRepository.getAllItems().toBlocking().first();

        // Replaces each cart item's catalog item with the catalog entry of the same id; cart items
        // with no match keep theirs. The work grows with catalog size times cart size.
        for(Item item : items)
            for(CartItem cartItem : cartItems)
                if(cartItem.getProduct().getItem().getId() == item.getId())
                    cartItem.getProduct().setItem(item);
    }

    private List<CartItem> filterSelectedItems(List<CartItem> cartItems) {
        // Keeps cart order and drops items whose id is not in selectedItemIds; a null set yields
        // an empty list.
        List<CartItem> filteredCartItems = new ArrayList<>();
        for (CartItem cartItem : cartItems) {
            if (selectedItemIds != null && selectedItemIds.contains(cartItem.getId())) {
                filteredCartItems.add(cartItem);
            }
        }

        return filteredCartItems;
    }

    /**
     * Does nothing while the list is empty. When the current name passes StringUtils.isNotBlank, it only
     * re-notifies, which fires ItemCountCallback to refresh the count without a catalog lookup.
     */
    void loadCategoryName() {
        if (cartItems.isEmpty()) {
            return;
        }

        if (categoryName != null && StringUtils.isNotBlank(categoryName.get())) {
            categoryName.notifyChange();
            return;
        }

        // Flattens the subcategories of every category and takes the first whose id matches the
        // first cart item's subcategory id. With no match nothing is set; an error is logged and
        // clears the name.
        subscriptions.add(catalogRepository.getCategoriesAndItems()
                .map(CategoriesAndItemsContainer::getCategoryList)
                .map(categories -> {
                    List<SubCategory> subCategories = new ArrayList<>();
                    for (Category category : categories) {
                        subCategories.addAll(category.getSubCategories());
                    }
                    return subCategories;
                })
                .flatMap(Observable::from)
                .filter(subCategory -> matchesSubCategory(subCategory))
                .take(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubCategory>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable);
                        categoryName.set(null);
                    }

                    @Override
                    public void onNext(SubCategory subCategory) {
                        categoryName.set(subCategory.getName().getLocalizedText());
                    }
                }));
    }

    private Boolean matchesSubCategory(SubCategory subCategory) {
        // Reads the first cart item and relies on the non-empty check at the top of
        // loadCategoryName.
        return subCategory.getId() == cartItems.get(0).getProduct().getItem().getSubCategoryId();
    }

    /**
     * Used when the fetched sublist is too short, and by the fragment's isProgressLocked.
     */
    public void closeScreen() {
        navigator.finishActivity();
    }
}
