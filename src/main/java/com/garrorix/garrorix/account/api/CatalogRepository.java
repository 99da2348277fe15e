package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;

import java.util.List;

import i.e_2;

/**
 * Setters store data directly and return nothing, while reads come back wrapped in e_2.
 */
public interface CatalogRepository {
	void addItem(Item item);

	void setItems(List<Item> items);

	e_2<List<Item>> getItemsByCategory(int categoryId);

	e_2<List<Item>> getAllItems();

	void setCategories(List<Category> categories);

	e_2<CategoriesAndItemsContainer> getCategoriesAndItems();
}
