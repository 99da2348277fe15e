package com.garrorix.garrorix.account.repository;

import android.content.Context;

import com.garrorix.garrorix.account.session.LocalCatalogRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.cart.ItemsIds;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.SubCategory;
import com.garrorix.garrorix.data.model.common.item.themes.DesignDto;
import com.garrorix.garrorix.data.network.service.CategoryItemsApiService;
import com.garrorix.garrorix.util.PriceFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;
import rx.Observable;
import rx.functions.Func1;

/**
 * The catalogue: the categories and items CategoryItemsApiService answers for the current country,
 * kept in LocalCatalogRepository. The get methods read the kept copy and ask the server only while
 * it is empty; the load and fetch methods ask the server and keep its answer. Every category,
 * subcategory and item passes its sanitize step (CategoryHandler, SubCategoryHandler, ItemHandler)
 * before it is kept or handed on.
 */
public class CatalogRepository implements com.garrorix.garrorix.account.api.CatalogRepository {
    private final Context context;
    private final LocalCatalogRepository localRepository;
    private final CategoryItemsApiService apiService;
    private final UserLocalDataSource userLocalDataSource;
    private final PriceFormatter priceFormatter;
    private final CartLocalDataSource cartLocalDataSource;

    public CatalogRepository(Context context, LocalCatalogRepository localRepository,
                             CategoryItemsApiService apiService, UserLocalDataSource userLocalDataSource,
                             PriceFormatter priceFormatter, CartLocalDataSource cartLocalDataSource) {
        this.context = context;
        this.localRepository = localRepository;
        this.apiService = apiService;
        this.userLocalDataSource = userLocalDataSource;
        this.priceFormatter = priceFormatter;
        this.cartLocalDataSource = cartLocalDataSource;
    }

    /**
     * The chosen country wins over the detected one, as in LocaleManager; 0 when neither is known.
     */
    private int getCountryId() {
        Country country = userLocalDataSource.getCustomCountry() != null
                ? userLocalDataSource.getCustomCountry() : userLocalDataSource.getDetectedCountry();
        return country != null ? country.getId() : 0;
    }

    private CategoriesAndItemsContainer keep(CategoriesAndItemsContainer container) {
        List<Category> categories = sanitizeCategories(container.getCategoryList());
        List<Item> items = sanitizeItems(container.getItemList());
        container.setCategoryList(categories);
        container.setItemList(items);
        localRepository.setCategories(categories);
        localRepository.setItems(items);
        return container;
    }

    private List<Category> sanitizeCategories(List<Category> categories) {
        Func1<Object, Object> handler = new CategoryHandler(this);
        List<Category> sanitized = categories == null ? new ArrayList<>()
                : Observable.from(categories).map(handler).cast(Category.class).toList().toBlocking().single();
        Collections.sort(sanitized);
        return sanitized;
    }

    private List<Item> sanitizeItems(List<Item> items) {
        Func1<Object, Object> handler = new ItemHandler(this);
        return items == null ? new ArrayList<>()
                : Observable.from(items).map(handler).cast(Item.class).toList().toBlocking().single();
    }

    private static List<Item> pickByIds(List<Item> items, List<Integer> ids) {
        List<Item> picked = new ArrayList<>();
        for (Item item : items) {
            if (ids.contains(item.getId())) {
                picked.add(item);
            }
        }
        return picked;
    }

    /**
     * A category's subcategories are never null and come in position order, each sanitized.
     */
    public void sanitizeCategory(Category category) {
        Func1<Object, Object> handler = new SubCategoryHandler(this);
        List<SubCategory> subCategories = category.getSubCategories() == null ? new ArrayList<>()
                : Observable.from(category.getSubCategories()).map(handler).cast(SubCategory.class).toList().toBlocking().single();
        Collections.sort(subCategories);
        category.setSubCategories(subCategories);
    }

    /**
     * A subcategory's item list is never null.
     */
    public void sanitizeSubCategory(SubCategory subCategory) {
        if (subCategory.getItems() == null) {
            subCategory.setItems(new ArrayList<>());
        }
    }

    /**
     * An item's lists are never null, so readers may iterate them without a check.
     */
    public void sanitizeItem(Item item) {
        if (item.getComputedTags() == null) {
            item.setComputedTags(new RealmList<>());
        }
        if (item.getThumbnails() == null) {
            item.setThumbnails(new RealmList<>());
        }
        if (item.getImageDetails() == null) {
            item.setImageDetails(new RealmList<>());
        }
        if (item.getPreviews() == null) {
            item.setPreviews(new RealmList<>());
        }
    }

    /**
     * Asks the server for the current country's categories and items and keeps them.
     */
    public Observable<CategoriesAndItemsContainer> loadCategoriesAndItems() {
        return apiService.getCategoriesAndItemsObservable(getCountryId()).map(this::keep);
    }

    public Observable<CategoriesAndItemsContainer> fetchCategoriesAndItems() {
        return loadCategoriesAndItems();
    }

    @Override
    public Observable<CategoriesAndItemsContainer> getCategoriesAndItems() {
        return Observable.concat(localRepository.getCategoriesAndItems(), loadCategoriesAndItems()).first();
    }

    public Observable<List<Category>> getCategories() {
        return Observable.concat(localRepository.getCategories(),
                loadCategoriesAndItems().map(CategoriesAndItemsContainer::getCategoryList)).first();
    }

    public Observable<List<Category>> fetchCategories() {
        return getCategories();
    }

    @Override
    public Observable<List<Item>> getAllItems() {
        return Observable.concat(localRepository.getAllItems(),
                loadCategoriesAndItems().map(CategoriesAndItemsContainer::getItemList)).first();
    }

    /**
     * The kept items of the category and those sharing a variation group with them.
     */
    @Override
    public Observable<List<Item>> getItemsByCategory(int categoryId) {
        return Observable.concat(localRepository.getItemsByCategory(categoryId),
                loadCategoriesAndItems().concatMap(container -> localRepository.getItemsByCategory(categoryId))).first();
    }

    /**
     * The server's items of one category, sanitized; the kept catalogue is left as it is.
     */
    public Observable<List<Item>> loadCategoryItems(int categoryId) {
        return apiService.getItemsObservable(categoryId).map(this::sanitizeItems);
    }

    /**
     * The kept items with these ids; when one is missing, the server is asked for all of them.
     */
    public Observable<List<Item>> getItemsByIds(List<Integer> ids) {
        return getAllItems().map(items -> pickByIds(items, ids))
                .concatMap(items -> items.size() < ids.size() ? fetchItemsByIds(ids) : Observable.just(items));
    }

    public Observable<List<Item>> fetchItemsByIds(List<Integer> ids) {
        return apiService.getItemsByIdsObservable(new ItemsIds(ids)).map(this::sanitizeItems);
    }

    /**
     * The item's themes and layouts; with a country, those offered in that country.
     */
    public Observable<DesignDto> getDesign(int itemId, Integer countryId) {
        return countryId == null ? apiService.getDesign(itemId) : apiService.getDesign(itemId, countryId);
    }

    @Override
    public void addItem(Item item) {
        localRepository.addItem(item);
    }

    @Override
    public void setItems(List<Item> items) {
        localRepository.setItems(items);
    }

    @Override
    public void setCategories(List<Category> categories) {
        localRepository.setCategories(categories);
    }
}
