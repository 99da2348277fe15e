/*
 * Rx Func1 that casts its input to SubCategory, passes it to catalogRepository.sanitizeSubCategory
 * and returns the same object, so it can be used as a map step.
 */
package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.data.model.common.SubCategory;

import rx.functions.Func1;

public final class SubCategoryHandler implements Func1 {
    public final CatalogRepository catalogRepository;

    public SubCategoryHandler(CatalogRepository catalogRepository) {
        this.catalogRepository = catalogRepository;
    }

    @Override
    public final Object call(Object receiver) {
        // A non-SubCategory input throws ClassCastException here.
        SubCategory subCategory = (SubCategory) receiver;
        catalogRepository.sanitizeSubCategory(subCategory);
        return subCategory;
    }
}
