/*
 * Strips null entries in place, first from a product's photo list and then from each page's photo
 * list. A null product is left alone.
 */
package com.garrorix.garrorix.data.db.util;

import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;

import java.util.Collections;

public class ProductPreparer {

    public static void removeNullPhotos(Product product) {

        if (product == null)
            return;

        // removeAll with a singleton null drops every null, not just the first.
        product.getPhotoList().removeAll(Collections.singleton(null));

        for (ProductPage page : product.getPageList()) {

            page.getPhotoList().removeAll(Collections.singleton(null));
        }

    }
}
