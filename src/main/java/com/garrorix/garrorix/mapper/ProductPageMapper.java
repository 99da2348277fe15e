/*
 * Rebuilds one editor page from its stored row: plain fields are copied, the page's item is mapped
 * by an item mapper, and each stored image becomes a gallery photo. The product mapper calls this
 * once per stored page.
 */
package com.garrorix.garrorix.mapper;

import com.garrorix.garrorix.data.db.table.ImageTable;
import com.garrorix.garrorix.data.db.table.ProductPageTable;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.deeplink.Converter;

import java.util.ArrayList;

public class ProductPageMapper extends Converter<ProductPageTable, ProductPage> {

    private GalleryPhotoMapper photoMapper = new GalleryPhotoMapper(null);

    public ProductPageMapper(ProductPageTable value) {
        super(value);
    }

    @Override
    public ProductPage map() {
        ProductPage page = new ProductPage();

        page.setId(value.getId());
        page.setSide(value.getSide());
        page.setScaleType(value.getScaleType());
        page.setTemplate(value.getTemplate());
        page.setTemplateFillScaleType(value.getTemplateFillScaleType());
        page.setPageNum(value.getPageNum());
        page.setTitle(value.getTitle());

        // The page's item row must be present, because the item mapper reads it without a null
        // check, and that item's two price rows must be present too.
        page.setItem(new ItemMapper(value.getItem()).map());

        page.setCoverType(value.getCoverType());

        // The image collection must be non-null since it is iterated directly; photos keep its
        // order.
        final ArrayList<GalleryPhoto> photoList = new ArrayList<>();
        for (ImageTable item: value.getImageList()) {
            photoList.add(new GalleryPhotoMapper(item).map());
        }
        page.setPhotoList(photoList);

        return page;
    }
}
