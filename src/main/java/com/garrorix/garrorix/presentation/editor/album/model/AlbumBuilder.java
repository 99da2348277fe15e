/*
 * Builds the page list of a photo album from gallery photos, a list of inner-page templates and a
 * list of cover templates. The public entry points share the private helpers. createInitialPages
 * returns a cover plus empty pages, createAlbumPages fills a cover and inner pages with randomly
 * placed photos, and createPagesForProduct rebuilds pages from a saved product. Filling removes
 * photos from the builder's own photo copy, so a second createAlbumPages call on the same builder
 * sees fewer photos. The first inner template is the default page layout, and the last one is used
 * for wide photos spread over two pages.
 */
package com.garrorix.garrorix.presentation.editor.album.model;

import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class AlbumBuilder {

    private TemplateCatalog templateCatalog;
    private List<GalleryPhoto> galleryPhotos;
    private List<TemplateConfiguration> configurations;
    private List<TemplateConfiguration> coverConfigurations;
    private Item item;

    public AlbumBuilder(List<GalleryPhoto> photos, List<TemplateConfiguration> configurations, List<TemplateConfiguration> coverConfigurations, Item item, TemplateCatalog templateCatalog) {
        // Copied because fillPages removes photos as it places them, so the caller's list is not
        // changed by filling.
        this.galleryPhotos = new ArrayList<>(photos);
        this.configurations = configurations;
        this.coverConfigurations = coverConfigurations;
        this.item = item;
        this.templateCatalog = templateCatalog;
    }

    // misc

    private void removeMissingPhotos(List<GalleryPhoto> photos) {
        // Missing files are collected first and removed afterwards, because removing from the list
        // while the for-each loop walks it would throw ConcurrentModificationException. The list
        // passed in is itself changed.
        List<GalleryPhoto> invalidPhotos = new ArrayList<>();
        for (GalleryPhoto p : photos) {
            File f = new File(p.getPath());
            if (!f.exists()) {
                invalidPhotos.add(p);
            }
        }
        for (GalleryPhoto p : invalidPhotos) {
            photos.remove(p);
        }
    }

    // page building

    private AlbumPage createRandomPage() {
        // Must run before reading coverConfigurations, because createBlankCover replaces a null or
        // empty cover list with the catalog's cover templates.
        AlbumPage page = createBlankCover();
        TemplateConfiguration template = coverConfigurations.get(0);

        // Cover photos are drawn from a copy, so they stay available to the inner pages. Slots
        // beyond the number of photos stay empty.
        List<GalleryPhoto> tempPhotoList = new ArrayList<>(galleryPhotos);

        Random rnd = new Random();
        for (int i = 0; i < template.getItems().size() && !tempPhotoList.isEmpty(); i++) {
            int index = rnd.nextInt(tempPhotoList.size());

            page.fillEmptySlots(i, tempPhotoList.subList(index, index + 1));
            // Removing the chosen photo from the copy keeps one photo from landing in two cover
            // slots.
            tempPhotoList.remove(index);
        }
        return page;
    }

    private AlbumPage createCoverFromPage(ProductPage page) {
        // Photos whose files no longer exist are dropped from the saved page's photo list before
        // the page is loaded.
        removeMissingPhotos(page.getPhotoList());
        // The saved template id is looked up among the cover templates only.
        TemplateConfiguration configuration = LocaleUtils.findConfigurationById(page.getTemplate(), coverConfigurations);
        AlbumCover cover = new AlbumCover(page.getPageNum(), configuration);
        cover.loadFrom(page, coverConfigurations);
        return cover;
    }

    private AlbumPage createBlankCover() {
        // The fallback is stored in the field, so later cover lookups such as createCoverFromPage
        // see the same list.
        if (coverConfigurations == null || coverConfigurations.isEmpty()) {
            coverConfigurations = templateCatalog.getCoverTemplates();
        }
        AlbumPage page = new AlbumCover(0, coverConfigurations.get(0));
        page.resetItem(item);
        return page;
    }

    private List<AlbumPage> createEmptyPages() {
        List<AlbumPage> pages = new ArrayList<>();
        if (item != null) {
            // Pages are numbered from 1 up to item.getMaxPhotoSize(), so pageNum - 1 is the slot
            // index fillPages uses. A null item yields no pages.
            for (int i = 1; i <= item.getMaxPhotoSize(); i++) {
                AlbumPage page = new AlbumPage(AlbumPage.Side.forIndex(i), i, configurations.get(0));
                page.resetItem(item);
                pages.add(page);
            }
        }
        return pages;
    }

    private List<AlbumPage> fillPages() {
        List<AlbumPage> pages = createEmptyPages();

        // Pre-sized with nulls so pages can be stored at pageNum - 1 in any order. A page not
        // placed when the loop ends leaves its entry null.
        List<AlbumPage> resultList = new ArrayList<>(Collections.nCopies(pages.size(), null));

        Random rnd = new Random();

        List<GalleryPhoto> wideList = collectLeftoverPhotos();

        // Caps how many wide photos become two-page spreads. Every wide candidate counts when
        // photos are fewer than pages, otherwise a tenth of the pages, so 25 photos on 20 pages
        // allow 2 spreads.
        int wideSpreadCount;
        if (galleryPhotos.size() < pages.size()) {
            wideSpreadCount = wideList.size();
        } else {
            wideSpreadCount = pages.size() / 10;
        }

        // Each pass places photos on one page, or two for a spread, and removes that page from
        // pages, so the loop ends when photos or pages run out. A spread, when still allowed and
        // the item is not a photobook, is tried before the surplus branch even when photos
        // outnumber pages.
        do {
            boolean exactFill = (galleryPhotos.size() == pages.size());
            int remainingPhotoDiff = galleryPhotos.size() - pages.size();
            boolean canSpread = wideList.size() > 0 && wideSpreadCount > 0 && !item.isPhotobook();
            // One photo per page: with exactly as many photos as pages, or a shortage and no
            // spread left, a random photo goes into slot 0 of a random page using the first
            // template.
            if (exactFill || (remainingPhotoDiff < 0 && !canSpread)) {
                int index = rnd.nextInt(galleryPhotos.size());

                AlbumPage page = pages.get(rnd.nextInt(pages.size()));
                page.setTemplate(configurations.get(0));
                page.setPhoto(0, galleryPhotos.get(index));
                resultList.set(page.getPageNum() - 1, page);
                pages.remove(page);

                galleryPhotos.remove(galleryPhotos.get(index));
            } else if (canSpread) {
                int wideIndex = rnd.nextInt(wideList.size());
                // The bound pages.size() - 1 keeps pageIndex + 1 a valid index for the default
                // pair.
                int pageIndex = rnd.nextInt(pages.size() - 1);
                GalleryPhoto wideImage = wideList.remove(wideIndex);
                galleryPhotos.remove(wideImage);

                // the wide photo spans a left page and the page after it
                int firstPage = pageIndex, secondPage = pageIndex + 1;
                // Moves forward to the first Left page so the spread starts on a left page and
                // covers the page after it. If no Left page is found, the random pair is kept.
                for (int i = pageIndex; i < pages.size(); i++) {
                    if (pages.get(i).getSide() == AlbumPage.Side.Left) {
                        firstPage = i;
                        secondPage = i + 1;
                        break;
                    }
                }
                AlbumPage page1 = pages.get(firstPage);
                AlbumPage page2 = pages.get(secondPage);
                pages.remove(page1);
                pages.remove(page2);

                page1.setTemplate(configurations.get(configurations.size() - 1));
                page1.setPhoto(0, wideImage);
                resultList.set(page1.getPageNum() - 1, page1);
                // The right half is stored with no photo so it counts as used. Each spread
                // consumes one photo and two pages, raising the surplus by one.
                resultList.set(page2.getPageNum() - 1, page2);
                wideSpreadCount--;
            } else if (remainingPhotoDiff > 0) {
                AlbumPage page = pages.get(rnd.nextInt(pages.size()));

                TemplateConfiguration configuration;
                // Retried because findTemplateInRange returns null when no template fits the slot
                // range.
                do {
                    configuration = chooseTemplate(remainingPhotoDiff, pages.size());
                } while (configuration == null);

                placePhotos(page, configuration, galleryPhotos);

                resultList.set(page.getPageNum() - 1, page);

                pages.remove(page);
            }
        } while (galleryPhotos.size() > 0 && pages.size() > 0);

        return resultList;
    }

    private List<AlbumPage> createPagesFromProduct(List<ProductPage> pages) {
        List<AlbumPage> result = new ArrayList<>();
        for (ProductPage page : pages) {
            removeMissingPhotos(page.getPhotoList());
            // Template ids are resolved against the inner templates, and the stored side and page
            // number are kept.
            TemplateConfiguration configuration = LocaleUtils.findConfigurationById(page.getTemplate(), configurations);
            AlbumPage albumPage = new AlbumPage(page.getSideEnum(), page.getPageNum(), configuration);
            albumPage.loadFrom(page, configurations);
            result.add(albumPage);
        }
        return result;
    }

    // photo placement

    private void placePhotos(AlbumPage page, TemplateConfiguration template, List<GalleryPhoto> photos) {
        // Slots are filled in three passes. First, photos from sortFittingPhotos go only where
        // their resolution is acceptable. Then the rest of those fill empty slots in order,
        // whatever their resolution. Finally, any slot still empty takes the head of photos.
        page.setTemplate(template);
        List<GalleryPhoto> fittingPhotos = sortFittingPhotos(photos);
        List<GalleryPhoto> processedPhotos = new ArrayList<>();
        for (GalleryPhoto p : fittingPhotos) {
            for (int i = 0; i < template.getItemCount(); i++) {
                // A photo is tried in each empty slot and cleared again if that slot reports poor
                // resolution. It stays in the first slot that accepts it.
                if (page.getPhotoList().get(i) == null) {
                    page.setPhoto(i, p);
                    if (!page.isPoorResolutionAt(i)) {
                        processedPhotos.add(p);
                        break;
                    } else {
                        page.setPhoto(i, null);
                    }
                }
            }
        }

        // Placed photos leave the list passed in, which is galleryPhotos when called from
        // fillPages, so later pages cannot reuse them.
        photos.removeAll(processedPhotos);
        fittingPhotos.removeAll(processedPhotos);
        processedPhotos.clear();

        if (page.countEmptySlots() == 0) {
            return;
        }

        for (int i = 0; i < template.getItemCount(); i++) {
            if (page.getPhotoList().get(i) == null) {
                if (fittingPhotos.size() > 0) {
                    // Taking from the front uses the smallest remaining pixel count first.
                    GalleryPhoto photo = fittingPhotos.remove(0);
                    page.setPhoto(i, photo);
                    photos.remove(photo);
                }
            }
        }

        if (page.countEmptySlots() == 0) {
            return;
        }

        for (int i = 0; i < template.getItemCount(); i++) {
            if (page.getPhotoList().get(i) == null) {
                // The last pass takes photos in list order with no resolution check.
                page.setPhoto(i, photos.remove(0));
            }
        }
    }

    private List<GalleryPhoto> collectLeftoverPhotos() {
        List<GalleryPhoto> leftovers = new ArrayList<>();

        // With at least as many photos as pages, the candidates are wide photos that also keep
        // acceptable resolution in slot 0 of the last template.
        if (galleryPhotos.size() >= item.getMaxPhotoSize()) {
            AlbumPage page = new AlbumPage(null, 0, configurations.get(configurations.size() - 1));
            page.resetItem(item);

            for (GalleryPhoto p : galleryPhotos) {
                float ratio = (float) p.getWidth() / (float) p.getHeight();
                // Width over height must exceed 1.5. A 3000x1800 photo gives 1.67 and counts; a
                // 3000x2000 photo gives exactly 1.5 and does not.
                boolean isWide = ratio > 1.5f;

                page.fillEmptySlots(0, Collections.nCopies(1, p));
                if (isWide && !page.isPoorResolutionAt(0)) {
                    leftovers.add(p);
                }
                page.setPhoto(0, null);
            }
        } else {
            // With fewer photos than pages, the first max % photos photos are taken, or all of
            // them when the division is exact. For example, 20 pages and 6 photos give 2, while 18
            // pages and 6 photos give 6. No ratio or resolution check applies here.
            int leftoverCount = item.getMaxPhotoSize() % galleryPhotos.size() == 0 ? galleryPhotos.size() : item.getMaxPhotoSize() % galleryPhotos.size();

            AlbumPage page = new AlbumPage(null, 0, configurations.get(configurations.size() - 1));
            page.resetItem(item);

            for (int i = 0; i < leftoverCount; i++) {
                GalleryPhoto p = galleryPhotos.get(i);
                page.fillEmptySlots(0, Collections.nCopies(1, p));
                leftovers.add(p);
                page.setPhoto(0, null);
            }
        }

        return leftovers;
    }

    private List<GalleryPhoto> sortFittingPhotos(List<GalleryPhoto> photos) {
        List<GalleryPhoto> fittingPhotos = new ArrayList<>();
        // A scratch page with the first template serves only to test each photo in slot 0 and is
        // never returned.
        AlbumPage page = new AlbumPage(null, 0, configurations.get(0));
        page.resetItem(item);
        for (GalleryPhoto p : photos) {
            page.setPhoto(0, p);
            // This keeps the photos that report poor resolution in that slot, not the ones that
            // pass.
            if (page.isPoorResolutionAt(0)) {
                fittingPhotos.add(p);
            }
        }

        // smallest pixel count first
        Collections.sort(fittingPhotos, new Comparator<GalleryPhoto>() {
            @Override
            public int compare(GalleryPhoto w1, GalleryPhoto w2) {
                // Sorting is ascending by width times height, so 4000x3000 (12,000,000) comes
                // before 6000x4000 (24,000,000).
                return Integer.valueOf(w1.getWidth() * w1.getHeight()).compareTo(w2.getWidth() * w2.getHeight());
            }
        });

        return fittingPhotos;
    }

    // template selection

    private int maxSlotCount(List<TemplateConfiguration> list) {
        // Starts at 0, so an empty list gives 0.
        int result = 0;
        for (TemplateConfiguration configuration : list) {
            if (configuration.getItemCount() > result) result = configuration.getItemCount();
        }
        return result;
    }

    /**
     * Range of slot counts to choose from. The minimum is the integer average over the pages, and
     * both bounds are capped by the largest template. For example, 12 extra photos on 5 pages with at
     * most 4 slots gives a range of 2..4. Returns null when no template fits.
     */
    private TemplateConfiguration chooseTemplate(int photoRemaining, int pageCount) {
        // photoRemaining is the surplus of photos over pages. When the surplus does not exceed the
        // largest template, the upper bound is surplus + 1. For example, 3 extra photos on 5 pages
        // with at most 4 slots give 0..4.
        int averageMinPhotos = Math.min(photoRemaining / pageCount, maxSlotCount(configurations));
        int averageMaxPhotos = maxSlotCount(configurations) < photoRemaining ? maxSlotCount(configurations) : photoRemaining + 1;
        return findTemplateInRange(averageMinPhotos, averageMaxPhotos);
    }

    private TemplateConfiguration findTemplateInRange(int min, int max) {
        List<TemplateConfiguration> possibleChoices = new ArrayList<>();
        for (TemplateConfiguration configuration : configurations) {
            // Both bounds are inclusive. Double-page templates are excluded, so spreads only come
            // from the wide-photo branch.
            if (configuration.getItemCount() >= min && configuration.getItemCount() <= max) {
                if (configuration.getType() != TemplateConfiguration.PageType.DoublePage) {
                    possibleChoices.add(configuration);
                }
            }
        }
        // Shuffling and taking the head picks uniformly among the matching templates.
        Collections.shuffle(possibleChoices, new Random());
        return possibleChoices.size() > 0 ? possibleChoices.get(0) : null;
    }

    // public api

    public List<AlbumPage> createInitialPages() {
        // The cover is at index 0, followed by the empty inner pages, with no photos placed.
        List<AlbumPage> pages = new ArrayList<>();
        pages.add(createBlankCover());
        pages.addAll(createEmptyPages());
        return pages;
    }

    public List<AlbumPage> createAlbumPages() {
        List<AlbumPage> pages = new ArrayList<>();
        // The cover draws from a copy of the photos, so the same photos remain for fillPages.
        pages.add(createRandomPage());
        pages.addAll(fillPages());
        return pages;
    }

    public List<AlbumPage> createPagesForProduct(Product product) {
        List<AlbumPage> pages = new ArrayList<>();

        // The first saved page becomes the cover and the rest become inner pages. A product with
        // no pages yields an empty list.
        if (!product.getPageList().isEmpty()) {
            pages.add(createCoverFromPage(product.getPageList().get(0)));
            pages.addAll(createPagesFromProduct(product.getPageList().subList(1, product.getPageList().size())));
        }
        return pages;
    }
}
