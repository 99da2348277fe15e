/*
 * Rebuilds a full editor product from its stored row, mapping the nested item, the product's photo
 * list and its page list through the item, photo and page mappers. Each nested row gets its own
 * new mapper, since a mapper is bound to one row by its constructor. Pages map their own item and
 * photos in turn, so one call walks the whole stored tree.
 */
package com.garrorix.garrorix.mapper;

import com.garrorix.garrorix.data.db.table.ImageTable;
import com.garrorix.garrorix.data.db.table.ProductPageTable;
import com.garrorix.garrorix.data.db.table.ProductTable;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.deeplink.Converter;

import java.util.ArrayList;
import java.util.List;

public class ProductMapper extends Converter<ProductTable, Product> {

    private ItemMapper itemMapper = new ItemMapper(null);
    private GalleryPhotoMapper photoMapper = new GalleryPhotoMapper(null);
    private ProductPageMapper pageMapper = new ProductPageMapper(null);

    public ProductMapper(ProductTable value) {
        super(value);
    }

    @Override
    public Product map() {
        final Product product = new Product();

        product.setId(value.getId());
        product.setCreatedAt(value.getCreatedAt());
        product.setHasMargins(value.isHasMargins());
        product.setItem(
                new ItemMapper(value.getItem()).map()
        );
        product.setFillMode(value.getFillMode());
        product.setVariation(value.getVariation());
        product.setOrientation(value.getOrientation());
        product.setPreviewUrl(value.getPreviewUrl());
        product.setFromCart(value.isFromCart());
        // Photos and pages keep the order of the stored collections. Both collections must be
        // non-null because they are iterated directly, and an empty one gives an empty list.
        final List<GalleryPhoto> photoList = new ArrayList<>();
        for (ImageTable item: value.getPhotoList()) {
            photoList.add(new GalleryPhotoMapper(item).map());
        }
        product.setPhotoList(photoList);

        final ArrayList<ProductPage> pageList = new ArrayList<>();
        for (ProductPageTable item: value.getPageList()) {
            pageList.add(
                    new ProductPageMapper(item).map()
            );
        }
        product.setPageList(pageList);
        product.setFromOrmLite(true);

        return product;
    }
}
