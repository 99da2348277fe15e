package com.garrorix.garrorix.account.api;

import com.garrorix.garrorix.data.model.editor.Product;

import java.util.List;

import rx.Observable;

public interface ProductRepository {
	Observable<List<Product>> getProducts();

	/**
	 * Returns the count for a single product, wrapped in Observable rather than returned directly.
	 */
	Observable<Integer> getProductCount(Product product);
}
