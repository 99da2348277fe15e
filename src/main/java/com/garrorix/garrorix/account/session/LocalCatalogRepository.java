/*
 * Holds the catalog in memory and serves it through Observables. Setters keep the given item and
 * category lists without copying. Each read does its work only when subscribed, so it sees
 * whatever lists are set at that moment. Category reads match items by category id or by a shared
 * computed tag, then pull in items from the same variation groups.
 */
package com.garrorix.garrorix.account.session;

import androidx.annotation.Nullable;

import com.garrorix.garrorix.account.api.CatalogRepository;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class LocalCatalogRepository implements CatalogRepository {
    private List<Item> items;
    private List<Category> categories;

    /**
     * Finds the computed tag of the category with this id; null when categories are unset, empty
     * or none matches, which makes hasComputedTag false so only direct category ids match.
     */
    @Nullable
    private Integer getCategoryTag(int categoryId) {
        if (categories != null && !categories.isEmpty()) {
            for (Category category : categories) {
                if (categoryId == category.getId()) {
                    return category.getComputedTag();
                }
            }
        }

        return null;
    }

    /**
     * The null check on categoryTag keeps a missing category from matching an item whose tag list
     * holds a null.
     */
    private boolean hasComputedTag(Item item, Integer categoryTag) {
        return item.getComputedTags() != null && !item.getComputedTags().isEmpty() && categoryTag != null && item.getComputedTags().contains(categoryTag);
    }

    private void emitCategories(rx.Subscriber subscriber) {
        if (categories != null && !categories.isEmpty()) {
            subscriber.onNext(categories);
        }

        subscriber.onCompleted();
    }

    private void emitItemsByCategory(int categoryId, rx.Subscriber subscriber) {
        if (items != null && !items.isEmpty()) {
            Integer categoryTag = getCategoryTag(categoryId);
            List<Item> filtered = new ArrayList<>();

            for (Item item : items) {
                // Example: category 5 with computed tag 12 keeps item A in category 5 and item B
                // in category 7 tagged [12]; an item in category 9 with neither is dropped here.
                if (item.getCategoryId() == categoryId || hasComputedTag(item, categoryTag)) {
                    filtered.add(item);
                }
            }

            List<Item> itemsToRealm = new ArrayList<>(filtered);

            // add the items sharing a variation group with a matched item
            for (int i = 0; i< filtered.size(); i++){
                for (int j = 0; j< items.size(); j++){
                    // Continuing the example, an item C in category 9 sharing A's variation group
                    // id is appended; contains skips items already present, such as A when
                    // compared with itself.
                    if (filtered.get(i).getVariationGroup() != null && items.get(j).getVariationGroup() != null
                            && filtered.get(i).getVariationGroup().getId() == items.get(j).getVariationGroup().getId()
                            && !itemsToRealm.contains(items.get(j))){
                        itemsToRealm.add(items.get(j));
                    }
                }
            }

            subscriber.onNext(itemsToRealm);
        }

        subscriber.onCompleted();
    }

    private void emitItems(rx.Subscriber subscriber) {
        if (items != null && !items.isEmpty()) {
            subscriber.onNext(items);
        }

        subscriber.onCompleted();
    }

    @Override
    public void addItem(Item item) {
        if (item == null) {
            return;
        }

        // Items with an id already present are dropped; new ones are appended to the same list
        // instance passed to setItems.
        for (Item i : items) {
            if (item.getId() == i.getId()) {
                return;
            }
        }

        items.add(item);
    }

    @Override
    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public Observable<List<Item>> getItemsByCategory(int categoryId) {
        return Observable.create(subscriber -> emitItemsByCategory(categoryId, subscriber));
    }

    @Override
    public Observable<List<Item>> getAllItems() {
        return Observable.create(subscriber -> emitItems(subscriber));
    }

    @Override
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public Observable<CategoriesAndItemsContainer> getCategoriesAndItems() {
        // zip emits only when both sources emit, so an unset or empty category or item list yields
        // a stream that completes with no container.
        return Observable.zip(getCategories(), getAllItems(), (categoryList, itemList) -> {
            CategoriesAndItemsContainer categoriesAndItems = new CategoriesAndItemsContainer();
            categoriesAndItems.setCategoryList(categoryList);
            categoriesAndItems.setItemList(itemList);
            return categoriesAndItems;
        });
    }

    public Observable<List<Category>> getCategories() {
        return Observable.create(subscriber -> emitCategories(subscriber));
    }
}
