/*
 * Adapts SavedItemViewModel.applyItem to an RxJava Func1, so a map step can attach a catalog item
 * and its preview to a product and then pass that same item on unchanged.
 */
package com.garrorix.garrorix.saved;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.editor.Product;

import rx.functions.Func1;

public final class ApplyItemFunc implements Func1<Object, Item> {
    public final SavedItemViewModel viewModel;

    public final Product product;

    @Override
    public final Item call(Object obj) {
        Item item = (Item) obj;
        viewModel.applyItem(product, item);
        return item;
    }

    public ApplyItemFunc(SavedItemViewModel savedItemViewModel, Product product) {
        this.viewModel = savedItemViewModel;
        this.product = product;
    }
}
