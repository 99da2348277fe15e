/*
 * Exercises a catalog design and saved products for one item id through the app's component graph
 * under Robolectric. setUp signs in anonymously before each test, so every test starts signed in.
 * The tests check four things: a design's fonts are fetched once and then reported cached; its
 * themes survive a Parcel round trip of the theme picker's arguments; a product whose only slot is
 * empty is checked for saved photos without failing; and a saved product is listed apart from a
 * cart item holding an equal product. Each asynchronous result is taken with await, so every
 * assertion runs after the work has ended.
 */
package com.garrorix.garrorix.editor;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.common.item.themes.DesignDto;
import com.garrorix.garrorix.data.model.common.item.themes.FontDto;
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.theme.list.ThemePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** A design with its font, and designs saved for later, through the app's classes. */
@RunWith(RobolectricTestRunner.class)
public class DesignTest {
    /**
     * Catalog item id that every test loads its item or design by.
     */
    private static final int MUG = 1501;

    @Before
    public void setUp() {
        // await blocks until the sign-up ends, so no test runs before the anonymous account
        // exists.
        await(component().accountRepository().signUpAnonymously());
    }

    /**
     * Builds an unsaved product with id 0 around a freshly fetched item: one page holds the item
     * and one 2000x850 photo, the same photo list is given to the product, and the remaining
     * arguments are null.
     */
    private static Product mug() {
        Item mug = await(component().catalogRepository().getItemsByIds(Collections.singletonList(MUG))).get(0);
        ProductPage page = new ProductPage();
        page.setItem(mug);
        List<GalleryPhoto> photos = Collections.singletonList(new GalleryPhoto("/photos/a.jpg", 2000, 850));
        page.setPhotoList(photos);
        return new Product(0, mug, new Date(), false, photos, Collections.singletonList(page), null, null, null, null);
    }

    @Test
    public void designsFontIsDownloadedOnce() {
        DesignDto design = await(component().catalogRepository().getDesign(MUG, null));
        DesignFontLoader fonts = component().designFontLoader();
        // Before any download, exactly one font of the design is reported missing; that FontDto is
        // kept to check the cache afterwards.
        List<FontDto> missing = fonts.getFontsToDownload(design);
        assertEquals(1, missing.size());

        // The list is asked for again rather than reusing missing. After the download, the font
        // must be cached with a file over 1000 bytes, and a third query must come back empty, so a
        // later download has nothing left to fetch.
        await(fonts.downloadFonts(design, fonts.getFontsToDownload(design)));
        assertTrue(fonts.isFontCached(missing.get(0)));
        assertTrue(fonts.fontFile(fonts.getFontName(missing.get(0))).length() > 1000);
        assertTrue(fonts.getFontsToDownload(design).isEmpty());
    }

    @Test
    public void designsThemesComeBackWholeFromTheThemePickersSavedArguments() {
        DesignDto design = await(component().catalogRepository().getDesign(MUG, null));
        // The picker's argument Bundle goes through a Parcel, as when fragment state is saved;
        // ThemeDto's class loader is given so its parcelables can be recreated.
        Parcel saved = Parcel.obtain();
        saved.writeBundle(ThemePickerDialog.newInstance(design.getThemes(), design.getLayouts()).getArguments());
        // Rewinds to the start, otherwise readBundle would begin after the written data.
        saved.setDataPosition(0);
        List<ThemeDto> themes = saved.readBundle(ThemeDto.class.getClassLoader()).getParcelableArrayList("THEMES");
        saved.recycle();

        // Compares the first theme's id, its first font id, its first colour and its frame count
        // with the copy read back.
        ThemeDto theme = design.getThemes().get(0);
        assertEquals(theme.getId(), themes.get(0).getId());
        assertEquals(theme.getFonts().get(0).getId(), themes.get(0).getFonts().get(0).getId());
        assertEquals(theme.getColors().get(0).getColor(), themes.get(0).getColors().get(0).getColor());
        assertEquals(theme.getFrames().size(), themes.get(0).getFrames().size());
    }

    /** A mug whose one slot is still empty: releasing its photos (as saving, leaving or deleting it does) finds none and answers false. */
    @Test
    public void photosOfADesignWithNoPhotosYetAreReleasedWithoutFailing() {
        Item mug = await(component().catalogRepository().getItemsByIds(Collections.singletonList(MUG))).get(0);
        ProductPage page = new ProductPage();
        page.setItem(mug);
        // The page's single slot holds null and the product's photo list is empty, so there is
        // nothing to release.
        page.setPhotoList(Collections.singletonList(null));
        Product empty = new Product(0, mug, new Date(), false, new ArrayList<>(), Collections.singletonList(page),
                ItemEditorViewModel.EditMode.Auto, null, null, null);
        assertEquals(Boolean.FALSE, await(EditorBaseViewModel.hasAllPhotosSaved(component().galleryPhotoLoader(), empty)));
    }

    @Test
    public void savedDesignIsListedApartFromTheCartAndDeleted() {
        // Saved through one repository instance and read back through a second, new one.
        Product saved = mug();
        await(new ProductRepositoryImpl(app()).createOrUpdateProduct(saved));
        CartItemSingle inCart = new CartItemSingle();
        inCart.setProduct(mug());
        inCart.setProductQuantity(1);
        await(component().cartManager().observeCartItems());
        await(component().cartLocalDataSource().addCartItems(Collections.singletonList(inCart)));

        ProductRepositoryImpl another = new ProductRepositoryImpl(app());
        // The cart holds a separate mug() product, yet only the one saved design is expected in
        // the listing.
        List<Product> products = await(another.getProducts());
        assertEquals(1, products.size());
        assertEquals(saved.getId(), products.get(0).getId());
        assertEquals(MUG, await(another.getProductsByItemId(MUG)).get(0).getItem().getId());
        // The photo path set in mug() comes back unchanged on the first page.
        assertEquals("/photos/a.jpg", products.get(0).getPageList().get(0).getPhotoList().get(0).getPath());

        // Its result is discarded; the next assertion expects the saved design to be absent from
        // getProducts afterwards.
        await(another.getProductCount(products.get(0)));
        assertFalse(await(another.getProducts()).stream().anyMatch(p -> p.getId() == saved.getId()));
    }
}
