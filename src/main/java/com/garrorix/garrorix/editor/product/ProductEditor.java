/*
 * Keeps a list of Products alongside the inherited albumPages. Each product wraps one page built
 * from the catalog's compact layouts. Setting an item resets to one blank page and one product,
 * addPhotos appends a page and a product per photo, and loadProduct rebuilds both lists from a
 * saved product. replacePhoto, removePhoto and rotateProduct reach a product by the same index as
 * its page, so the two lists must keep the same length and order.
 */
package com.garrorix.garrorix.editor.product;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.editor.EditorBaseViewModel;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ProductEditor extends EditorBaseViewModel {

    /**
     * Entry i corresponds to album page i.
     */
    private final ArrayList<Product> products = new ArrayList<>();

    private int selectedIndex = 0;

    @Inject
    public ProductEditor(TemplateCatalog templateCatalog) {
        // templates is the inherited field. It is filled once with the compact layouts and offered
        // as the choices for every page.
        templates = new ArrayList<>();
        templates.addAll(templateCatalog.getCompactLayouts());
    }

    @Override
    public void setItem(Item item) {
        super.setItem(item);
        // Every setItem discards the current pages and products.
        resetToBlank();
    }

    @Override
    public void setVariation(String Filter) {
        super.setVariation(Filter);
    }

    /**
     * index picks the photo whose shape sets the orientation for UI types 64 and 32. resetToBlank
     * passes -1 with an empty list, and the isEmpty check below keeps get(-1) from running.
     */
    private Product createProduct(AlbumPage page, List<GalleryPhoto> photos, int index) {
        Product product = new Product();
        product.setCreatedAt(new Date());
        product.setItem(item);
        product.setPhotoList(photos);
        product.setVariation(variation);
        if (item != null && item.isRotatable()) {
            // A null or non-Landscape orientation becomes Landscape, and Landscape becomes
            // Portrait. The photo check below may then override the result.
            String defaultOrientation = product.getOrientation() == null || !OrientationRotate.Landscape.name().equals(product.getOrientation()) ?
                    OrientationRotate.Landscape.name() : OrientationRotate.Portrait.name();
            product.setOrientation(defaultOrientation);
        }
        // For these UI types the orientation follows the photo's aspect ratio
        if (item != null && item.isRotatable() && !photos.isEmpty() &&
                (product.getItem().getUIType() == 64 || product.getItem().getUIType() == 32) &&
                photos.get(index) != null) {
            // For example, a 3000×4000 photo is taller than it is wide and gives Portrait, while a
            // square photo gives Landscape.
            if (photos.get(index).getWidth() < photos.get(index).getHeight())
                product.setOrientation(OrientationRotate.Portrait.name());
            else
                product.setOrientation(OrientationRotate.Landscape.name());
        }
        List<ProductPage> productPages = new ArrayList<>();
        // Each product always holds exactly one page.
        productPages.add(page.toProductPage(getTemplateChoices(page)));
        product.setPageList(productPages);
        return product;
    }

    @Override
    protected List<TemplateConfiguration> getTemplateChoices(AlbumPage page) {
        return templates;
    }

    /**
     * Each new product receives the whole photos list plus its own index, so product i takes its
     * orientation from photo i.
     */
    public void addPhotos(List<GalleryPhoto> photos) {
        markChanged(true);
        if (albumPages == null) albumPages = new ArrayList<>();
        AlbumPageBuilder pageBuilder = new AlbumPageBuilder(templates, item, photos);
        List<AlbumPage> pages = pageBuilder.createPhotoPages();
        albumPages.addAll(pages);
        for (int index = 0; index < pages.size(); index++) {
            AlbumPage page = pages.get(index);
            products.add(createProduct(page, photos, index));
        }
    }

    public Product getProduct(int position) {
        // Positions past the end return the last product. For example, 7 with 3 products gives
        // index 2. Negative positions are not clamped.
        if (position >= products.size()) position = products.size() - 1;
        return products.get(position);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Every product is re-stamped with the current variation and item, so later changes to either
     * are reflected. The returned list is the internal one.
     */
    public List<Product> getProducts() {
        for (Product product : products) {
            product.setVariation(variation);
            product.setItem(item);
        }
        return products;
    }

    @Override
    public boolean isComplete() {
        for (AlbumPage page : getPages())
            if (!page.isComplete()) return false;
        return isVariationSatisfied();
    }

    public void resetToBlank() {
        isLoading = true;
        products.clear();
        albumPages = new AlbumPageBuilder(templates, item).createBlankPages();
        // -1 together with an empty photo list skips the photo-based orientation step.
        products.add(createProduct(albumPages.get(0), new ArrayList<>(), -1));
        // A reset leaves the editor marked as unchanged.
        markChanged(false);
    }

    public void loadProduct(Product product) {
        this.product = product;
        item = product.getItem();
        variation = product.getVariation();
        // Passing null photos is fine here, because createPagesFromProduct reads only the product.
        AlbumPageBuilder pageBuilder = new AlbumPageBuilder(templates, item, null);
        albumPages = pageBuilder.createPagesFromProduct(product);
        isLoading = true;
        products.clear();
        for (AlbumPage page: albumPages) {
            // Copies the page's photo slots. Index 0 makes the first slot decide the orientation.
            List<GalleryPhoto> photos = new ArrayList<>(page.getPhotoSlots());
            products.add(createProduct(page, photos, 0));
        }
        markChanged(false);
    }

    @Override
    public boolean isChanged() {
        return getChangedFlag().get();
    }

    /**
     * slot is the page and product index, and index is the photo slot inside that page. The
     * product is rebuilt from the updated page but keeps its previous orientation, so a rotation
     * the user made survives.
     */
    public void replacePhoto(int slot, int index, GalleryPhoto photo) {
        getPage(slot).setPhoto(index, photo);
        Product product = products.get(slot);
        Product newProduct = createProduct(getPage(slot), getPage(slot).getPhotoSlots(), 0);
        newProduct.setOrientation(product.getOrientation());
        products.set(slot, newProduct);
    }

    public void rotateProduct(int index) {
        // An index past the end is ignored. The toggle runs only for a rotatable item, and any
        // value other than Landscape becomes Landscape.
        if (index >= products.size()) return;
        Product product = products.get(index);
        if (item != null && item.isRotatable() && product != null && product.getOrientation() != null) {
            String newOrientation = product.getOrientation().equals(OrientationRotate.Landscape.name()) ?
                    OrientationRotate.Portrait.name() : OrientationRotate.Landscape.name();
            product.setOrientation(newOrientation);
        }
    }

    @Override
    public void clear() {
        super.clear();
        products.clear();
    }

    @Override
    public GalleryPhoto removePhoto(int index, int photoSlot) {
        // The product is removed before the page, so both lists shrink together.
        products.remove(index);
        return super.removePhoto(index, photoSlot);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
