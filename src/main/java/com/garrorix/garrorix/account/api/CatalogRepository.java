package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;

import java.util.List;

import rx.Observable;

/**
 * Setters store data directly and return nothing, while reads come back wrapped in Observable.
 */
public interface CatalogRepository {
	void addItem(Item item);

	void setItems(List<Item> items);

	Observable<List<Item>> getItemsByCategory(int categoryId);

	Observable<List<Item>> getAllItems();

	void setCategories(List<Category> categories);

	Observable<CategoriesAndItemsContainer> getCategoriesAndItems();
}
