/*
 * Raw Func1 for RxJava map steps. It casts its input to Item, passes it to
 * catalogRepository.sanitizeItem and returns the same object. Any other input throws
 * ClassCastException.
 */
package com.garrorix.garrorix.account.repository;

import com.garrorix.garrorix.data.model.common.Item;

import rx.functions.Func1;

public final class ItemHandler implements Func1 {
    public final CatalogRepository catalogRepository;

    public ItemHandler(CatalogRepository catalogRepository) {
        this.catalogRepository = catalogRepository;
    }

    @Override
    public final Object call(Object o) {
        Item item = (Item) o;
        catalogRepository.sanitizeItem(item);
        return item;
    }
}
