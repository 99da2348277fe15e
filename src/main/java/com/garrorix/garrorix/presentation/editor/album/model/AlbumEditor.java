/*
 * View model for the album editor that picks inner and cover templates for the current item and
 * hands page construction to a new AlbumBuilder on each change. setItem sets up templates and a
 * blank album, setPhotos fills the album from a photo list, and loadProduct restores saved pages.
 * Each of these makes the first page, the cover, current. buildProduct adds the margins flag and
 * fill mode to the base product.
 */
package com.garrorix.garrorix.presentation.editor.album.model;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.editor.EditorBaseViewModel;
import com.garrorix.garrorix.editor.ItemEditorViewModel;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AlbumEditor extends EditorBaseViewModel {

    private TemplateCatalog templateCatalog;
    private ItemEditorViewModel.EditMode fillMode;
    private List<TemplateConfiguration> coverTemplates;
    private boolean hasMargins;

    @Inject
    public AlbumEditor(TemplateCatalog templateCatalog) {
        this.templateCatalog = templateCatalog;
    }

    @Override
    public void setItem(Item item) {
        super.setItem(item);
        // Templates must be set up before rebuildPages, because the builder reads them.
        setupTemplates(templateCatalog);
        rebuildPages();
    }

    private void setupTemplates(TemplateCatalog templateCatalog) {
        templates = new ArrayList<>();
        // Photobook items use the basic layouts; all other items use the standard layouts.
        if (item.isPhotobook()) {
            templates.addAll(templateCatalog.getBasicLayouts());
        } else {
            templates.addAll(templateCatalog.getStandardLayouts());
        }
        coverTemplates = new ArrayList<>();
        coverTemplates.addAll(templateCatalog.getCoverTemplates());
    }

    public void setPhotos(List<GalleryPhoto> photos) {
        galleryPhotos.clear();
        galleryPhotos.addAll(photos);

        // The builder copies the list it is given, so placing photos does not empty galleryPhotos.
        AlbumBuilder albumBuilder = new AlbumBuilder(photos, templates, coverTemplates, item, templateCatalog);
        this.albumPages = albumBuilder.createAlbumPages();
        currentPage = albumPages.get(0);

        this.saveSubject.onNext(null);
    }

    public int indexOfCoverTemplate(TemplateConfiguration configuration) {
        for (int i = 0; i < coverTemplates.size(); i++) {
            // Compares by identity, so an equal but distinct configuration object gives -1.
            if (configuration == coverTemplates.get(i)) {
                return i;
            }
        }
        return -1;
    }

    // getters & setters

    public List<TemplateConfiguration> getCoverTemplates() {
        return coverTemplates;
    }

    public int countDoublePagesBefore(int position) {
        int doublePagesBefore = 0;
        if (albumPages != null) {
            // Counts double-page templates among the pages before position. Position must not
            // exceed the page count.
            for (int i = 0; i < position; i++) {
                TemplateConfiguration templateConfiguration = albumPages.get(i).getTemplate();
                if (templateConfiguration.getType() == TemplateConfiguration.PageType.DoublePage) {
                    doublePagesBefore++;
                }
            }
        }
        return doublePagesBefore;
    }

    public boolean isHasMargins() {
        return hasMargins;
    }

    public void rebuildPages() {
        isLoading = true;
        AlbumBuilder albumBuilder = new AlbumBuilder(galleryPhotos, templates, coverTemplates, item, templateCatalog);
        this.albumPages = albumBuilder.createInitialPages();
        currentPage = albumPages.get(0);
        markChanged(false);
    }

    public void loadProduct(Product product) {
        this.product = product;
        this.hasMargins = product.isHasMargins();
        // Product photos are appended to the existing galleryPhotos rather than replacing them.
        // The templates are not set up again here.
        galleryPhotos.addAll(product.getPhotoList());
        item = product.getItem();
        AlbumBuilder albumBuilder = new AlbumBuilder(galleryPhotos, templates, coverTemplates, item, templateCatalog);
        this.albumPages = albumBuilder.createPagesForProduct(product);
        isLoading = true;
        currentPage = albumPages.get(0);
        variation = product.getVariation();
        markChanged(false);
    }

    public void setFillMode(ItemEditorViewModel.EditMode fillMode) {
        this.fillMode = fillMode;
    }

    public void setHasMargins(boolean hasMargins) {
        this.hasMargins = hasMargins;
    }

    @Override
    public Product buildProduct() {
        Product product = super.buildProduct();
        product.setHasMargins(hasMargins);
        product.setFillMode(fillMode);
        return product;
    }

    @Override
    protected List<TemplateConfiguration> getTemplateChoices(AlbumPage page) {
        // Cover pages offer the cover templates; every other page type offers the inner templates.
        return page.getTemplate().getType() == TemplateConfiguration.PageType.Cover ? coverTemplates : templates;
    }

    @Override
    public boolean isComplete() {
        // Returns true only when every page reports complete, so an empty page list counts as
        // complete.
        List<AlbumPage> pages = getPages();
        for (AlbumPage page : pages) {
            if (!page.isComplete()) return false;
        }
        return true;
    }
}
