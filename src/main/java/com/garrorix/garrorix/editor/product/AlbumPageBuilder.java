/*
 * Builds AlbumPage lists for one item from a list of templates. It can make a single blank page,
 * one page per gallery photo, or pages rebuilt from a saved product. Each page is created with
 * side None and index 0, and resetItem(item) is called before any photo is placed. Blank and photo
 * pages use the first template, while product pages look up theirs by template id.
 */
package com.garrorix.garrorix.editor.product;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.util.LocaleUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumPageBuilder {

    private Item item;
    private List<TemplateConfiguration> templates;
    /**
     * Null when the two-argument constructor is used. createPhotoPages needs it to be non-null.
     */
    private List<GalleryPhoto> photos;

    public AlbumPageBuilder(List<TemplateConfiguration> templates, Item item) {
        this.templates = templates;
        this.item = item;
    }

    public AlbumPageBuilder(List<TemplateConfiguration> templates, Item item, List<GalleryPhoto> photos) {
        this.templates = templates;
        this.item = item;
        this.photos = photos;
    }

    /**
     * Always returns exactly one page, and templates must hold at least one entry.
     */
    public List<AlbumPage> createBlankPages() {
        List<AlbumPage> result = new ArrayList<>();
        AlbumPage singlePage = new AlbumPage(AlbumPage.Side.None, 0, templates.get(0));
        singlePage.resetItem(item);
        result.add(singlePage);
        return result;
    }

    public List<AlbumPage> createPhotoPages() {
        List<AlbumPage> result = new ArrayList<>();
        // One page per photo, with the photo in slot 0. An empty photo list gives an empty result.
        for (GalleryPhoto photo : photos) {
            AlbumPage singlePage = new AlbumPage(AlbumPage.Side.None, 0, templates.get(0));
            singlePage.resetItem(item);
            singlePage.setPhoto(0, photo);
            result.add(singlePage);
        }
        return result;
    }

    public List<AlbumPage> createPagesFromProduct(Product product) {
        List<AlbumPage> result = new ArrayList<>();
        List<ProductPage> pages = product.getPageList();
        for (int index = 0; index < pages.size(); index++) {
            // Product pages with no photos are skipped, so the result can be shorter than the
            // product's page list. For example, pages holding 2, 0 and 1 photos give 2 album
            // pages.
            if (pages.get(index).getPhotoList().isEmpty()) continue;
            AlbumPage newContainer = new AlbumPage(AlbumPage.Side.None, 0, LocaleUtils.findConfigurationById(pages.get(index).getTemplate(), templates));
            newContainer.resetItem(item);
            List<GalleryPhoto> photoList = pages.get(index).getPhotoList();
            // Photo i goes into slot i, keeping the product page's order.
            for (int photoSlot = 0; photoSlot < photoList.size(); photoSlot++)
                newContainer.setPhoto(photoSlot, photoList.get(photoSlot));
            result.add(newContainer);
        }
        return result;
    }
}
