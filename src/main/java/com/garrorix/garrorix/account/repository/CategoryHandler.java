/*
 * Raw Func1 for RxJava map steps. It casts its input to Category, passes it to
 * catalogRepository.sanitizeCategory and returns the same object. Any other input throws
 * ClassCastException.
 */
package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.data.model.common.Category;

import rx.functions.Func1;

public final class CategoryHandler implements Func1 {
    public final CatalogRepository catalogRepository;

    public CategoryHandler(CatalogRepository catalogRepository) {
        this.catalogRepository = catalogRepository;
    }

    @Override
    public final Object call(Object o) {
        Category category = (Category) o;
        catalogRepository.sanitizeCategory(category);
        return category;
    }
}
