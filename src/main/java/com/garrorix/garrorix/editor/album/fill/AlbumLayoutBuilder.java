/*
 * Lays out album pages for an item from a list of templates and gallery photos. Blank and
 * one-photo-per-page lists are built directly. The single-page path picks a template by photo
 * count and fills its slots in three passes of decreasing strictness. Each pass scores the
 * remaining photos with countFits, places the most constrained one with placePhoto, and repeats
 * until nothing fits.
 */
package com.garrorix.garrorix.editor.album.fill;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.util.ItemUtils;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.ItemConfiguration;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumLayoutBuilder {

    private Item item;
    private List<TemplateConfiguration> templates;
    private final List<GalleryPhoto> photos;

    public AlbumLayoutBuilder(Item item, List<TemplateConfiguration> templates, List<GalleryPhoto> photos) {
        this.templates = templates;
        this.item = item;
        // A private copy, so removing placed photos leaves the caller's list untouched; placed
        // photos are gone from later builds on the same instance.
        this.photos = new ArrayList<>();
        this.photos.addAll(photos);
    }

    /**
     * Puts the photo into the first empty slot, in index order, that passes the strategy's test,
     * and removes it from the remaining photos. If no slot passes, every trial is rewound and the
     * page is unchanged.
     */
    private void placePhoto(GalleryPhoto photo, AlbumPage page, FitStrategy fitStrategy) {
        for (int i = 0; i < page.getSlotCount(); i++) {
            if (page.getPhotoList().get(i) == null) {

                // place photo
                page.setPhoto(i, photo);

                // test if quality is valid
                switch (fitStrategy) {
                    case None -> {
                        photos.remove(photo);
                        return;
                    }
                    case Resolution -> {
                        // ignore orientation mismatch
                        if (!page.isPoorResolutionAt(i)) {
                            photos.remove(photo);
                            return;
                        }
                    }
                    case OrientationAndResolution -> {
                        // orientation must fit
                        if (fitsOrientation(photo, page.getTemplate().getItems().get(i)) && !page.isPoorResolutionAt(i)) {
                            photos.remove(photo);
                            return;
                        }
                    }
                }

                // rewind
                page.setPhoto(i, null);
            }
        }
    }

    private AlbumPage createSinglePage() {

        // find best fit template
        TemplateConfiguration config = findTemplate();
        AlbumPage page = new AlbumPage(AlbumPage.Side.None, 0, config);

        page.resetItem(item);

        // sort photo list
        // add photos till page is full

        fillPage(page);

        return page;
    }

    /**
     * Strictest pass first, so well-matched photos claim slots before looser passes fill the rest.
     * The None pass accepts any empty slot, so it ends only when the page is full or the photos
     * run out.
     */
    private void fillPage(AlbumPage page) {
        fillRecursively(page, FitStrategy.OrientationAndResolution);
        fillRecursively(page, FitStrategy.Resolution);
        fillRecursively(page, FitStrategy.None);
    }

    /**
     * For each remaining photo, counts the empty slots it would pass under the strategy; each
     * trial is rewound, leaving the page as found. A zero count means the photo fits nowhere in
     * this pass.
     */
    private List<PhotoCount> countFits(AlbumPage page, FitStrategy fitStrategy) {

        List<PhotoCount> result = new ArrayList<>();
        // count the free slots each photo fits into
        for (GalleryPhoto photo : photos) {
            int poorResolutionCount = 0;
            for (int i = 0; i < page.getSlotCount(); i++) {
                if (page.getPhotoList().get(i) == null) {

                    // place photo
                    page.setPhoto(i, photo);

                    // test if quality is valid
                    switch (fitStrategy) {
                        case None -> poorResolutionCount++;
                        case Resolution -> {
                            // ignore orientation mismatch
                            if (!page.isPoorResolutionAt(i)) {
                                poorResolutionCount++;
                            }
                        }
                        case OrientationAndResolution -> {
                            // orientation must fit
                            if (fitsOrientation(photo, page.getTemplate().getItems().get(i)) && !page.isPoorResolutionAt(i)) {
                                poorResolutionCount++;
                            }
                        }
                    }

                    // rewind
                    page.setPhoto(i, null);
                }
            }

            result.add(new PhotoCount(photo, poorResolutionCount));
        }

        return result;
    }

    /**
     * Both must share an orientation: landscape with landscape, portrait with portrait, square
     * with square. For example, a 4000x3000 photo fits a 300x200 slot but not a 200x300 one.
     */
    private boolean fitsOrientation(GalleryPhoto photo, ItemConfiguration itemConfiguration) {
        return (photo.getWidth() > photo.getHeight() && itemConfiguration.getWidth() > itemConfiguration.getHeight())
                || (photo.getWidth() < photo.getHeight() && itemConfiguration.getWidth() < itemConfiguration.getHeight())
                || (photo.getWidth() == photo.getHeight() && itemConfiguration.getWidth() == itemConfiguration.getHeight());
    }

    /**
     * Each round places one photo, which placePhoto removes from the list, so there are at most as
     * many rounds as photos. Rounds stop when the first-sorted photo fits no slot.
     */
    private void fillRecursively(AlbumPage page, FitStrategy orientationAndResolution) {
        List<PhotoCount> photoCounts = countFits(page, orientationAndResolution);

        // sort photos on fit count, photos without a fit last
        Collections.sort(photoCounts, new Comparator<PhotoCount>() {
            @Override
            public int compare(PhotoCount lhs, PhotoCount rhs) {
                if (lhs.count == 0 && rhs.count == 0) {
                    return 0;
                } else if (lhs.count == 0) {
                    return 1;
                } else if (rhs.count == 0) {
                    return -1;
                }
                // Fewer fitting slots sort first, so the most constrained photo is placed before
                // others take its slots. For example, counts 0, 2, 1 order as 1, 2, 0.
                return Integer.valueOf(lhs.count).compareTo(rhs.count);
            }
        });

        if (photoCounts.size() > 0 && photoCounts.get(0).count > 0) {
            // place photo
            GalleryPhoto photo = photoCounts.get(0).photo;
            // The count was taken with the same test on the same page, so placePhoto finds a slot
            // for this photo.
            placePhoto(photo, page, orientationAndResolution);
            fillRecursively(page, orientationAndResolution);
        }
    }

    /**
     * Takes the first template whose slot count equals the photo count. For example, 3 photos with
     * templates of 2, 3 and 3 slots picks the first 3-slot one; with no match it falls back to the
     * first template.
     */
    private TemplateConfiguration findTemplate() {
        // match template with same count of photos
        for (TemplateConfiguration configuration : templates) {
            if (configuration.getItems().size() == photos.size()) {
                return configuration;
            }
        }

        return templates.get(0);
    }

    public List<AlbumPage> createPages() {
        // UI types 114, 115 and 116 get one blank page per getMaxPhotoSize(). Other items get one
        // page, or two for keychains, bag tags and door hangers.
        if (item.getUIType() == 114
                || item.getUIType() == 115
                || item.getUIType() == 116) {
            return createBlankPages(item.getMaxPhotoSize());
        } else {
            List<AlbumPage> pages = new ArrayList<>();
            pages.add(createBlankPage());
            if (item.isKeychain() || item.isBagTag() || item.isDoorHanger()) {
                pages.add(createBlankPage());
            }
            return pages;
        }

    }

    public List<AlbumPage> createBlankPages(int count) {
        List<AlbumPage> pages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            pages.add(createBlankPage());
        }
        return pages;
    }

    public List<AlbumPage> buildPages() {
        if (item == null) {
            return new ArrayList<>();
        }

        // These items take one photo per page, in slot 0. Special UI types get exactly one page
        // per photo; the rest rely on createPages giving at least one page per photo.
        if (item.isKeychain() || item.isBagTag() || item.isDoorHanger() || ItemUtils.hasSpecialUIType(item) || item.getUIType() == 115 || item.getUIType() == 116) {
            List<AlbumPage> pages;
            if (ItemUtils.hasSpecialUIType(item)) {
                pages = createBlankPages(photos.size());
            } else {
                pages = createPages();
            }
            for (int i = 0; i < photos.size(); i++) {
                pages.get(i).setPhoto(0, photos.get(i));
            }
            return pages;
        } else {
            List<AlbumPage> pages = new ArrayList<>();
            pages.add(createSinglePage());
            return pages;
        }
    }

    public List<AlbumPage> buildFromProduct(Product product) {
        List<AlbumPage> pages = new ArrayList<>();
        for (ProductPage productPage : product.getPageList()) {
            // Each saved page gets the template matching its stored id; loadFrom then restores its
            // content, and resetItem is applied with the builder's item.
            AlbumPage loadedPage = new AlbumPage(AlbumPage.Side.None, 0, LocaleUtils.findConfigurationById(productPage.getTemplate(), templates));
            loadedPage.loadFrom(productPage, templates);
            loadedPage.resetItem(item);
            pages.add(loadedPage);
        }
        return pages;
    }

    public AlbumPage createBlankPage() {
        AlbumPage page = new AlbumPage(AlbumPage.Side.None, 0, templates.get(0));
        page.resetItem(item);
        return page;
    }

    private enum FitStrategy {
        OrientationAndResolution,
        Resolution,
        None
    }

    /**
     * Pairs a photo with the number of empty slots it passed in countFits.
     */
    private static class PhotoCount {
        private GalleryPhoto photo;
        private int count;

        public PhotoCount(GalleryPhoto photo, int count) {
            this.photo = photo;
            this.count = count;
        }
    }
}
