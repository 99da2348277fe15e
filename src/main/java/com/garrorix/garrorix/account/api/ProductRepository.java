package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.editor.Product;

import java.util.List;

import i.e_2;

public interface ProductRepository {
	e_2<List<Product>> getProducts();

	/**
	 * Returns the count for a single product, wrapped in e_2 rather than returned directly.
	 */
	e_2<Integer> getProductCount(Product product);
}
