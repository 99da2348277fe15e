/*
 * Drives an album fill editor on top of EditorBaseViewModel. setItem loads the templates for the
 * item's UI type and seeds blank pages. fillGiftWithPhotos and loadProduct later rebuild the page
 * list from gallery photos or from a saved Product. Each build creates a new AlbumLayoutBuilder
 * from the current item, templates and photos, and stores the result in the inherited albumPages,
 * currentPage and changed-flag state.
 */
package com.garrorix.garrorix.editor.album.fill;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.order.OrientationRotate;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateSelector;
import com.garrorix.garrorix.editor.EditorBaseViewModel;
import com.garrorix.garrorix.editor.ItemEditorViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import timber.log.Timber;

public class AlbumFillPresenter extends EditorBaseViewModel {

    private final TemplateCatalog templateRepository;

    @Inject
    public AlbumFillPresenter(TemplateCatalog templateRepository) {
        this.templateRepository = templateRepository;
        templates = new ArrayList<>();
    }

    private void initTemplates() {
        Timber.d("initTemplates: uitype : %s", item.getUIType());
        // Appends to the list made in the constructor; the builder takes templates.get(0) for
        // blank pages, so this needs at least one entry.
        templates.addAll(TemplateSelector.selectTemplatesByType(item.getUIType(), templateRepository));
    }

    @Override
    public void setItem(Item item) {
        super.setItem(item);
        // Templates must be loaded before the empty pages are built, because the builder picks its
        // page template from them.
        initTemplates();
        initWithEmptyData();
    }

    public void addBlankPage() {
        AlbumLayoutBuilder layoutBuilder = new AlbumLayoutBuilder(item, templates, galleryPhotos);
        albumPages.add(layoutBuilder.createBlankPage());
    }

    public void fillGiftWithPhotos(ArrayList<GalleryPhoto> photos) {
        Timber.d("fillGiftWithPhotos: ");
        // fill gift pages with photos
        galleryPhotos.clear();
        galleryPhotos.addAll(photos);
        AlbumLayoutBuilder layoutBuilder = new AlbumLayoutBuilder(item, templates, galleryPhotos);
        albumPages = layoutBuilder.buildPages();
        currentPage = albumPages.get(0);
    }

    public ItemEditorViewModel.EditMode getFillMode() {
        return fillMode;
    }

    public void initWithEmptyData() {
        Timber.d("initWithEmptyData: ");
        isLoading = true;
        AlbumLayoutBuilder layoutBuilder = new AlbumLayoutBuilder(item, templates, galleryPhotos);
        albumPages = layoutBuilder.createPages();
        markChanged(false);
    }

    public void loadProduct(Product product) {
        this.product = product;

        // Photos are appended to any already held, unlike fillGiftWithPhotos, which clears them
        // first.
        galleryPhotos.addAll(product.getPhotoList());

        // The product's item replaces the current one before the builder is made, but the
        // templates from setItem are kept.
        item = product.getItem();
        AlbumLayoutBuilder layoutBuilder = new AlbumLayoutBuilder(item, templates, galleryPhotos);
        albumPages = layoutBuilder.buildFromProduct(product);

        isLoading = true;
        currentPage = albumPages.get(0);

        fillMode = product.getFillMode();

        variation = product.getVariation();
        // True only when the stored string equals the Portrait constant's name; a null orientation
        // gives false.
        portrait = product.getOrientation() != null && product.getOrientation().equals(OrientationRotate.Portrait.name());
        markChanged(false);
    }

    public void setFillMode(ItemEditorViewModel.EditMode fillMode) {
        this.fillMode = fillMode;
    }

    @Override
    public boolean isChanged() {
        // All three must hold. For example, a set flag with an empty first page still reports
        // false.
        return (getPages().size() > 0 && getPage(0).countPhotos() > 0 && getChangedFlag().get());
    }

    @Override
    public GalleryPhoto removePhoto(int pagePosition, int slotId) {
        GalleryPhoto removed = super.removePhoto(pagePosition, slotId);
        // buildPages gives these items one photo per page, so the emptied page is dropped. When
        // none remain, blank pages are rebuilt and the changed flag is cleared.
        if (ItemUtils.hasSpecialUIType(item)) {
            albumPages.remove(pagePosition);
            if (albumPages.size() == 0) {
                initWithEmptyData();
            }
        }
        return removed;
    }

    @Override
    public Product buildProduct() {
        Product product = super.buildProduct();
        product.setFillMode(fillMode);
        return product;
    }

    @Override
    protected List<TemplateConfiguration> getTemplateChoices(AlbumPage albumPage) {
        // Every page is offered the same list, whatever page is passed.
        return templates;
    }
}
