/*
 * Drives each product editor end to end under Robolectric, going from the product page through
 * photo picking to the stored cart. openEditor builds the product page's extras from the catalog,
 * taps its design container and starts the activity that tap launches. putPhotosIn and
 * answerGallery hand photos back as the gallery's activity result, and tab switches the editor's
 * pager and returns the visible child fragment. addToCart taps the preview tab's secondary button,
 * follows the started activities to the cart screen and reads the stored items. settle pumps the
 * main looper between steps, so every helper that changes the screen ends with it or is followed
 * by it.
 */
package com.garrorix.garrorix.presentation.editor;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.DragEvent;
import android.view.SurfaceControl;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.common.Category;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.editor.ThemeFrame;
import com.garrorix.garrorix.databinding.ProductFragmentBinding;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.album.pager.PageSliderFragment;
import com.garrorix.garrorix.databinding.EditorFragmentBinding;
import com.garrorix.garrorix.databinding.CasesEditorTabBinding;
import com.garrorix.garrorix.databinding.EditorTabBinding;
import com.garrorix.garrorix.databinding.LowResolutionBinding;
import com.garrorix.garrorix.i.d.lowres.LowResolutionFragment;
import com.garrorix.garrorix.util.SharingMessageBuilder;
import com.garrorix.garrorix.databinding.PreviewTabBinding;
import com.garrorix.garrorix.editor.BaseEditorFragment;
import com.garrorix.garrorix.presentation.editor.prints.CustomCardStack;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.prints.RetroPrintsAdapter;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.widget.preview.MaskedPagePreview;
import com.garrorix.garrorix.ui.widget.preview.mug.TwoSidedPreview;
import com.garrorix.garrorix.ui.widget.preview.themes.ThemePagePreview;
import com.garrorix.garrorix.util.ItemUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * Each editor (prints, retro prints, canvas, gifts, cases) opened from the
 * product page as the item list opens it, a
 * photo put in through the gallery's answer, and the designed item added to the cart.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductEditorsTest {
    /**
     * Item ids passed to openEditor and compared with the stored cart items' item ids; the other
     * products the tests open come from Shopper.
     */
    private static final int CASE = 1401, KEYCHAIN = 1531, BAG_TAG = 1532, RETRO = 1201, MAGIC_PILLOW = 1512,
            ROUND_COASTER = 1516;

    /**
     * Runs before every test: the shopper is set first, then the settings load is awaited, so it
     * is complete before any screen opens.
     */
    @Before
    public void setUp() {
        Shopper.anonymous();
        // the settings the main screen loads at the start (the product page reads them)
        await(component().accountRepository().getSettings().first());
    }

    /** The product page of the item with the extras CategoryNavViewModel gives it, its "design" tapped. */
    private static Activity openEditor(int itemId) {
        // Scans the whole item list, so with a repeated id the last match wins; with an unknown id
        // item stays null and the category lookup below throws a NullPointerException.
        Item item = null;
        for (Item candidate : await(component().catalogRepository().getCategoriesAndItems().first()).getItemList()) {
            if (candidate.getId() == itemId) item = candidate;
        }
        // Same last-match scan over the categories; no category with the item's category id leaves
        // category null, and the extras below then fail.
        Category category = null;
        for (Category candidate : await(component().catalogRepository().getCategories().first())) {
            if (candidate.getId() == item.getCategoryId()) category = candidate;
        }
        // The subcategory UI type and slug are found by the item's subcategory id among the chosen
        // category's subcategories, so item and category must agree for them to resolve.
        Bundle extras = new Bundle();
        extras.putInt("CATEGORY_ID_KEY", item.getCategoryId());
        extras.putInt("CATEGORY_UI_TYPE_KEY", category.getUIType());
        extras.putInt("ITEM_UI_TYPE_KEY", item.getUIType());
        extras.putInt("ITEM_ID_KEY", item.getId());
        extras.putBoolean("SELECT_VARIATION", false);
        extras.putString("CATEGORY_SLUG", category.getSlug());
        extras.putInt("SUB_UI_TYPE", ItemUtils.findUIType(category.getSubCategories(), item.getSubCategoryId()));
        extras.putString("SUBCATEGORY_SLUG", ItemUtils.findSlug(category.getSubCategories(), item.getSubCategoryId()));
        extras.putInt("SUBCATEGORY_ID", item.getSubCategoryId());
        extras.putInt("SAVED_PRODUCT_ID_KEY", 0);
        // The title is polled until it has text so the click lands after the page has shown its
        // item; the intent that click starts is then started itself, and that activity is returned
        // as the editor.
        Activity product = AppScreens.open(Navigator.Destination.Product, extras);
        ProductFragmentBinding page = DataBindingUtil.getBinding(AppScreens.fragment(product).getView());
        until(() -> page.title.getText().length() > 0);
        click(page.clickableContainer);
        return AppScreens.start(awaitStarted(product));
    }

    /** Taps the first (empty) page of the edit tab's page list and answers the gallery it opens, as the picker does. */
    private static void putPhotosIn(Activity editor, RecyclerView pages, String... names) {
        // Every photo is declared 3000x2000 whatever the file's real size; tests that need other
        // sizes call the list overload directly.
        ArrayList<GalleryPhoto> photos = new ArrayList<>();
        for (String name : names) {
            photos.add(new GalleryPhoto(Shopper.photoFile(name), 3000, 2000));
        }
        putPhotosIn(editor, pages, photos);
    }

    private static void putPhotosIn(Activity editor, RecyclerView pages, ArrayList<GalleryPhoto> photos) {
        // Settling first lets the page list lay out its children; without it getChildAt(0) can be
        // null and firstClickable would throw on it.
        settle();
        click(firstClickable(pages.getChildAt(0)));
        answerGallery(editor, photos);
    }

    /** Answers the gallery the editor opened with the photos, as the picker does. */
    private static void answerGallery(Activity editor, ArrayList<GalleryPhoto> photos) {
        // The intent the editor started is taken as the gallery's; its EXTRA_PARAMS_KEY bundle is
        // copied into the result so the editor gets back the parameters it sent along with the
        // photos.
        Intent gallery = awaitStarted(editor);
        Intent result = new Intent().putParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY", photos)
                .putExtra("EXTRA_PARAMS_KEY", gallery.getBundleExtra("EXTRA_PARAMS_KEY"));
        // Delivers RESULT_OK with the result to the editor's onActivityResult path, as if the
        // gallery had finished; the settle after it lets the editor load the photos before the
        // caller goes on.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, result);
        settle();
    }

    /** "Add to cart" on the preview tab; the cart screen opens once the items are stored. */
    private static List<CartItem> addToCart(Activity editor, Fragment preview) {
        // The secondary button is the preview tab's "Add to cart"; the primary button is used
        // elsewhere for the size list.
        PreviewTabBinding buttons = DataBindingUtil.getBinding(preview.getView());
        click(buttons.secondaryButton);
        Intent next = awaitStarted(editor);
        // Only one extra started activity is skipped; if the second is not the cart either, the
        // assertion below fails.
        if (!CartActivity.class.getName().equals(AppScreens.target(next))) {
            // goToCart opens Home first, the cart on top of it
            next = awaitStarted(editor);
        }
        assertEquals(CartActivity.class.getName(), AppScreens.target(next));
        // The cart is read again once polling sees it non-empty, so the list returned is a fresh
        // snapshot, not the one the poll saw.
        until(() -> !cart().isEmpty());
        return cart();
    }

    /**
     * Runs the main looper with its clock moving (bindings wait for the next frame) while the
     * editors' background loads (page bitmaps) finish and post back.
     */
    private static void settle() {
        // Twenty rounds each move the looper clock 100 ms, two seconds of simulated time in all,
        // and sleep 10 ms of real time so background threads can post back; an interrupt surfaces
        // as an AssertionError failing the test.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Depth-first, pre-order: the root itself wins if it has a click listener, then children in
     * index order; null when nothing in the subtree has one.
     */
    private static View firstClickable(View root) {
        if (root.hasOnClickListeners()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = firstClickable(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Takes only the first emission of the cart stream, so the result is one snapshot rather than
     * a live list.
     */
    private static List<CartItem> cart() {
        return await(component().cartManager().observeCartItems().first());
    }

    /** The editor's tab fragment shown at the position of its pager. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F tab(Activity editor, int position) {
        // The pager is moved, then settled so the new tab resumes; the fragment returned is the
        // first resumed child whose user-visible hint is set, not one picked by the position
        // itself.
        BaseEditorFragment<?> host = AppScreens.fragment(editor);
        EditorFragmentBinding binding = DataBindingUtil.getBinding(host.getView());
        binding.viewPager.setCurrentItem(position);
        settle();
        for (Fragment tab : host.getChildFragmentManager().getFragments()) {
            // The cast is unchecked: a caller that expects the wrong fragment type fails with a
            // ClassCastException at its assignment, not here.
            if (tab.isResumed() && tab.getUserVisibleHint()) return (F) tab;
        }
        throw new AssertionError("no tab at " + position + " in " + host.getChildFragmentManager().getFragments());
    }

    @Test
    public void printsEditorPutsOneCartItemPerPrintInTheChosenSize() {
        Activity editor = openEditor(Shopper.PRINT);
        PageSliderFragment edit = tab(editor, 0);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(edit.getView()).topTabList, "one.jpg", "two.jpg");
        PrintsPreviewTabFragment preview = tab(editor, 1);

        // The primary button opens the size list as a dialog fragment tagged "VariationListDialog"
        // in the preview tab's child fragment manager.
        click(DataBindingUtil.<PreviewTabBinding>getBinding(preview.getView()).primaryButton);
        settle();
        Fragment sizes = preview.getChildFragmentManager().findFragmentByTag("VariationListDialog");
        // The size's text view itself may have no listener, so its ancestors are climbed until the
        // clickable row is reached.
        View size = Screens.withText(sizes.getView(), "13x18 cm");
        while (!size.hasOnClickListeners()) size = (View) size.getParent();
        click(size);
        settle();
        List<CartItem> items = addToCart(editor, preview);

        // Two photos give two cart items, one page each, in the order the photos were given: the
        // first holds one.jpg, the second two.jpg.
        assertEquals(2, items.size());
        for (CartItem item : items) {
            assertEquals(1102, item.getProduct().getItem().getId());
            assertEquals("1102", item.getProduct().getVariation());
            assertEquals(1, item.getProduct().getPageList().size());
            assertTrue(new File(item.getPreviewUrl()).length() > 0);
        }
        assertTrue(items.get(0).getProduct().getPageList().get(0).getPhotoList().get(0).getPath().endsWith("one.jpg"));
        assertTrue(items.get(1).getProduct().getPageList().get(0).getPhotoList().get(0).getPath().endsWith("two.jpg"));
    }

    @Test
    public void retroPrintsAreCardsOfTheirOwnKind() {
        Activity editor = openEditor(RETRO);
        PageSliderFragment edit = tab(editor, 0);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(edit.getView()).topTabList, "retro.jpg");
        PrintsPreviewTabFragment preview = tab(editor, 1);
        // The preview's card stack must use the retro adapter, then the single cart item must show
        // retro.jpg and have a written, non-empty preview file.
        assertTrue(Screens.find(preview.getView(), CustomCardStack.class).getAdapter() instanceof RetroPrintsAdapter);
        assertTrue(new File(assertDesigned(addToCart(editor, preview), RETRO, "retro.jpg").getPreviewUrl()).length() > 0);
    }

    /**
     * The cases editor's edit tab once the case's served designs show, the first one applied; their
     * first showing opens the picker, which is tapped away.
     */
    private static Fragment designsShown(Activity editor) {
        // Two children in the third list mark the served designs as shown; only after that wait is
        // the picker looked up by its tag in the tab's child fragment manager and its root view
        // clicked.
        Fragment tab = tab(editor, 0);
        CasesEditorTabBinding edit = DataBindingUtil.getBinding(tab.getView());
        until(() -> edit.thirdList.getChildCount() == 2);
        click(tab.getChildFragmentManager().findFragmentByTag("ThemePickerDialog").getView());
        return tab;
    }

    /** The frame of the theme page on the edit tab of the cases editor, by its theme frame id. */
    private static ViewGroup frame(Fragment edit, int id) {
        // The frame is looked up by tag within the first page of the second list; a tag that no
        // frame carries gives null.
        RecyclerView pages = DataBindingUtil.<CasesEditorTabBinding>getBinding(edit.getView()).secondList;
        return Screens.find(pages.getChildAt(0), ThemePagePreview.class).findViewWithTag(id);
    }

    /** A drag event as the platform makes it, the dragged view as its local state. */
    private static DragEvent drag(int action, View dragged) {
        // Calls the platform's hidden static obtain by reflection with zero coordinates and no
        // clip description, clip data, surface or permissions; the internal permissions interface
        // is loaded by name because it can't be referenced directly. The argument list must match
        // that hidden signature in the platform Robolectric runs, or the call fails.
        return ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain", ClassParameter.from(int.class, action),
                ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f), ClassParameter.from(float.class, 0f),
                ClassParameter.from(float.class, 0f), ClassParameter.from(int.class, 0), ClassParameter.from(Object.class, dragged),
                ClassParameter.from(ClipDescription.class, null), ClassParameter.from(ClipData.class, null),
                ClassParameter.from(SurfaceControl.class, null),
                ClassParameter.from(ReflectionHelpers.loadClass(DragEvent.class.getClassLoader(), "com.android.internal.view.IDragAndDropPermissions"), null),
                ClassParameter.from(boolean.class, false));
    }

    /** The cart's one item: the item designed, its first page showing the photo put in (in a slot or a theme frame). */
    private static CartItem assertDesigned(List<CartItem> items, int itemId, String photo) {
        // Exactly one cart item is required; the photos to search are the page's photo list plus
        // each theme frame's photo, copied into a new list so the page's own list is left
        // unchanged.
        assertEquals(1, items.size());
        Product product = items.get(0).getProduct();
        assertEquals(itemId, product.getItem().getId());
        ProductPage page = product.getPageList().get(0);
        List<GalleryPhoto> photos = new ArrayList<>(page.getPhotoList());
        if (page.getFrames() != null) {
            for (ThemeFrame frame : page.getFrames()) photos.add(frame.getGalleryPhoto());
        }
        // Null entries, such as frames left empty, are skipped; the failure message lists every
        // photo found.
        assertTrue(photos.toString(), photos.stream().anyMatch(p -> p != null && p.getPath().endsWith(photo)));
        return items.get(0);
    }

    @Test
    public void canvasEditorRendersThePageThenAddsIt() {
        Activity editor = openEditor(Shopper.CANVAS);
        PageSliderFragment edit = tab(editor, 0);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(edit.getView()).topTabList, "canvas.jpg");
        // The canvas page must show canvas.jpg and the stored preview file must be non-empty,
        // which shows the page was rendered before it was added.
        assertTrue(new File(assertDesigned(addToCart(editor, tab(editor, 1)), Shopper.CANVAS, "canvas.jpg").getPreviewUrl()).length() > 0);
    }

    @Test
    public void metalPrintTakesThePhotoPickedThroughReplaceInItsPhotoMenu() {
        Activity editor = openEditor(Shopper.METAL_PRINT);
        // The tab is looked up again after the photo is in, and the same first page is tapped;
        // holding a photo now, it opens the context menu instead of the gallery.
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, "first.jpg");
        PageSliderFragment edit = tab(editor, 0);
        click(firstClickable(DataBindingUtil.<EditorTabBinding>getBinding(edit.getView()).topTabList.getChildAt(0)));
        settle();
        Fragment menu = edit.getChildFragmentManager().findFragmentByTag(ContextMenuDialogFragment.class.getSimpleName());
        // The menu entry's text view sits inside the clickable row, so its parent is clicked.
        click((View) Screens.withText(menu.getView(), "Replace").getParent());
        // The gallery opened by Replace is answered with second.jpg, which must then be the photo
        // stored on the cart item's first page.
        answerGallery(editor, new ArrayList<>(List.of(new GalleryPhoto(Shopper.photoFile("second.jpg"), 3000, 2000))));
        assertDesigned(addToCart(editor, tab(editor, 1)), Shopper.METAL_PRINT, "second.jpg");
    }

    @Test
    public void giftsEditorAddsTheKeychainWithItsFrontAndBack() {
        Activity editor = openEditor(KEYCHAIN);
        Fragment edit = tab(editor, 0);
        // Two photos fill the keychain's two sides in order: the first page holds front.jpg and
        // the second page back.jpg.
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(edit.getView()).topTabList, "front.jpg", "back.jpg");
        List<CartItem> items = addToCart(editor, tab(editor, 1));
        assertTrue(new File(assertDesigned(items, KEYCHAIN, "front.jpg").getPreviewUrl()).length() > 0);
        assertTrue(items.get(0).getProduct().getPageList().get(1).getPhotoList().get(0).getPath().endsWith("back.jpg"));
    }

    /** The keychain's preview shows one side at a time: the front, then the back when tapped, then the front again through the side control. */
    @Test
    public void keychainPreviewShowsOneSideAtATime() {
        Activity editor = openEditor(KEYCHAIN);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, "front.jpg", "back.jpg");
        Fragment previewTab = tab(editor, 1);
        TwoSidedPreview<?> preview = Screens.find(previewTab.getView(), TwoSidedPreview.class);
        View front = preview.findViewById(R.id.left_side), back = preview.findViewById(R.id.right_side);
        // The sides are told apart by alpha, 1 for shown and 0 for hidden; each tap is followed by
        // a settle so the change finishes on the moving looper clock before alphas are read.
        assertEquals(List.of(1f, 0f), List.of(front.getAlpha(), back.getAlpha()));
        click(preview);
        settle();
        assertEquals(List.of(0f, 1f), List.of(front.getAlpha(), back.getAlpha()));
        click(DataBindingUtil.<PreviewTabBinding>getBinding(previewTab.getView()).imageTwo);
        settle();
        assertEquals(List.of(1f, 0f), List.of(front.getAlpha(), back.getAlpha()));
    }

    /** The magic pillow's preview starts its sequin fade when it first opens; the capture for the cart stops it. */
    @Test
    public void magicPillowGoesToTheCartFromItsPreview() {
        Activity editor = openEditor(MAGIC_PILLOW);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, "pillow.jpg");
        // Only the stored cart item is checked; the capture from the preview must complete for the
        // cart screen to open.
        assertDesigned(addToCart(editor, tab(editor, 1)), MAGIC_PILLOW, "pillow.jpg");
    }

    /** The bag tag's cart thumbnail, a capture of its preview, shows the photo inside the tag's frame. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bagTagThumbnailShowsThePhotoInsideItsFrame() throws IOException {
        // Native graphics mode makes bitmaps really drawn, so the thumbnail's pixels can be read.
        Activity editor = openEditor(BAG_TAG);
        File photo = new File(editor.getFilesDir(), "red.jpg");
        // A solid red 60x100 image, declared as 600x1000 for both sides, which keeps the same 3:5
        // ratio.
        BufferedImage red = new BufferedImage(60, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = red.createGraphics();
        pen.setColor(java.awt.Color.RED);
        pen.fillRect(0, 0, 60, 100);
        ImageIO.write(red, "jpg", photo);
        GalleryPhoto side = new GalleryPhoto(photo.getAbsolutePath(), 600, 1000);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, new ArrayList<>(List.of(side, side)));

        Bitmap thumbnail = BitmapFactory.decodeFile(addToCart(editor, tab(editor, 1)).get(0).getPreviewUrl());
        int centre = thumbnail.getPixel(thumbnail.getWidth() / 2, thumbnail.getHeight() / 2);
        // JPEG compression shifts colours, so the centre pixel is checked against a tolerance: red
        // above 200, green and blue below 60. The hex value is the failure message.
        assertTrue(Integer.toHexString(centre), Color.red(centre) > 200 && Color.green(centre) < 60 && Color.blue(centre) < 60);
    }

    /** The round coaster's cart thumbnail, a capture of its round preview, is white outside the circle. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundCoasterThumbnailIsWhiteOutsideItsCircle() {
        Activity editor = openEditor(ROUND_COASTER);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, "coaster.jpg");
        Bitmap thumbnail = BitmapFactory.decodeFile(addToCart(editor, tab(editor, 1)).get(0).getPreviewUrl());
        // The pixel at (2,2) lies in the corner, outside the coaster's circle, and must be near
        // white, with every channel above 240.
        int corner = thumbnail.getPixel(2, 2);
        assertTrue(Integer.toHexString(corner), Color.red(corner) > 240 && Color.green(corner) > 240 && Color.blue(corner) > 240);
    }

    /** The coaster's preview draws its capture on the main thread, where its views are laid out and drawn. */
    @Test
    public void roundCoasterPreviewIsCapturedOnTheMainThread() {
        Activity editor = openEditor(ROUND_COASTER);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, "coaster.jpg");
        MaskedPagePreview preview = Screens.find(tab(editor, 1).getView(), MaskedPagePreview.class);
        AtomicReference<Thread> drawnOn = new AtomicReference<>();
        // The subscriber records the thread it runs on; polling waits until a shot arrives, then
        // that thread must be the main looper's.
        preview.getScreenShot().subscribe(shot -> drawnOn.set(Thread.currentThread()));
        until(() -> drawnOn.get() != null);
        assertEquals(Looper.getMainLooper().getThread(), drawnOn.get());
    }

    @Test
    public void giftsEditorAddsTheMugThroughItsFlippingPreview() {
        Activity editor = openEditor(Shopper.MUG);
        Fragment edit = tab(editor, 0);
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(edit.getView()).topTabList, "mug.jpg");
        // The mug's single page must show mug.jpg and its stored preview file must be non-empty.
        assertTrue(new File(assertDesigned(addToCart(editor, tab(editor, 1)), Shopper.MUG, "mug.jpg").getPreviewUrl()).length() > 0);
    }

    @Test
    public void casesEditorAddsTheCaseWithItsPhoto() {
        Activity editor = openEditor(CASE);
        Fragment edit = tab(editor, 0);
        // The case editor's pages are in its second list rather than the top tab list, so the
        // binding type differs from the other editors.
        putPhotosIn(editor, DataBindingUtil.<CasesEditorTabBinding>getBinding(edit.getView()).secondList, "case.jpg");
        assertTrue(new File(assertDesigned(addToCart(editor, tab(editor, 1)), CASE, "case.jpg").getPreviewUrl()).length() > 0);
    }

    @Test
    public void casesEditorTakesMorePhotosThanItHasFrames() {
        Activity editor = openEditor(CASE);
        Fragment edit = tab(editor, 0);
        // three photos picked for the case: each goes to the next photo frame while one is left
        putPhotosIn(editor, DataBindingUtil.<CasesEditorTabBinding>getBinding(edit.getView()).secondList, "first.jpg", "second.jpg", "third.jpg");
        // Only the first photo is checked on the stored item; the test shows that picking three
        // photos still ends in one cart item.
        assertDesigned(addToCart(editor, tab(editor, 1)), CASE, "first.jpg");
    }

    @Test
    public void casePhotoDeletedThroughItsMenuLeavesItsFrameToFillAgain() {
        Activity editor = openEditor(CASE);
        // The photo goes in first, then the tab is looked up again so the frame below comes from
        // its current views.
        putPhotosIn(editor, DataBindingUtil.<CasesEditorTabBinding>getBinding(tab(editor, 0).getView()).secondList, "case.jpg");
        Fragment edit = tab(editor, 0);
        // the photo frame (16) of the case's first design
        click(frame(edit, 16).findViewById(R.id.sdv_photo));
        settle();
        Fragment menu = edit.getChildFragmentManager().findFragmentByTag(ContextMenuDialogFragment.class.getSimpleName());
        // After Delete the frame is looked up afresh, and its add-photo view must be visible
        // again.
        click((View) Screens.withText(menu.getView(), "Delete").getParent());
        assertEquals(View.VISIBLE, frame(tab(editor, 0), 16).findViewById(R.id.ll_add_page_photo).getVisibility());
    }

    @Test
    public void casePhotosSwapFramesWhenOneIsDraggedOntoTheOther() {
        Activity editor = openEditor(CASE);
        // The designs must show and the picker be tapped away before the layouts switch can be
        // used.
        CasesEditorTabBinding edit = DataBindingUtil.getBinding(designsShown(editor).getView());
        settle();
        // the case's layout with two photo frames (19 and 20)
        Screens.click(edit.radioGroup, editor.getString(R.string.editor_layouts));
        settle();
        // Picks the first entry the third list shows after the switch, before the photos are put
        // in.
        click(firstClickable(edit.thirdList.getChildAt(0)));
        putPhotosIn(editor, edit.secondList, "first.jpg", "second.jpg");
        Fragment shown = tab(editor, 0);
        ViewGroup first = frame(shown, 19), second = frame(shown, 20);
        // the platform's drag of the first photo: started to every frame, entered on the second
        // (as the view root hands it to the view under the finger), ended
        View photo = first.findViewById(R.id.sdv_photo);
        first.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, photo));
        second.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED, photo));
        // The entered event goes straight to the second frame's handler through the hidden View
        // method, by reflection, standing for the view root's routing to the view under the
        // finger.
        ReflectionHelpers.callInstanceMethod(second, "callDragEventHandler", ClassParameter.from(DragEvent.class, drag(DragEvent.ACTION_DRAG_ENTERED, photo)));
        first.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_ENDED, photo));
        settle();

        CartItem item = assertDesigned(addToCart(editor, tab(editor, 1)), CASE, "first.jpg");
        for (ThemeFrame frame : item.getProduct().getPageList().get(0).getFrames()) {
            // After the drag, frame 19 must hold second.jpg and every other frame first.jpg.
            assertTrue(frame.getGalleryPhoto().getPath().endsWith(frame.getThemeItemFrameId() == 19 ? "second.jpg" : "first.jpg"));
        }
    }

    @Test
    public void casesEditorAppliesThePickedDesignWithItsFont() {
        Activity editor = openEditor(CASE);
        Fragment tab = designsShown(editor);
        CasesEditorTabBinding edit = DataBindingUtil.getBinding(tab.getView());
        // tapped away, the picker leaves the tutorial starting with its info
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag("InfoDialog"));
        settle();
        // the case has designs and layouts: the switch between them shows
        assertEquals(View.VISIBLE, edit.radioGroup.getVisibility());
        // Applies the second design in the third list instead of the first.
        click(firstClickable(edit.thirdList.getChildAt(1)));
        putPhotosIn(editor, edit.secondList, "case.jpg");
        CartItem item = assertDesigned(addToCart(editor, tab(editor, 1)), CASE, "case.jpg");

        // The page's stored theme must have id 8, and the design's font file must be stored, over
        // 1000 bytes, in the app's private fonts directory.
        assertEquals(8, item.getProduct().getPageList().get(0).getTheme().getId());
        assertTrue(new File(editor.getDir("fonts", Context.MODE_PRIVATE), "DejaVu Sans Mono Oblique.ttf").length() > 1000);
    }

    @Test
    public void canvasTurnsWithItsRotateLabel() {
        Activity editor = openEditor(Shopper.CANVAS);
        EditorTabBinding edit = DataBindingUtil.getBinding(tab(editor, 0).getView());
        putPhotosIn(editor, edit.topTabList, "canvas.jpg");
        // the canvas starts in landscape
        click(edit.labelFirst);
        settle();
        // One tap on the first label is enough for the stored product's orientation to read
        // "Portrait".
        assertEquals("Portrait", assertDesigned(addToCart(editor, tab(editor, 1)), Shopper.CANVAS, "canvas.jpg").getProduct().getOrientation());
    }

    @Test
    public void leavingAnEditorSavesTheDesignForLaterWhenAskedTo() {
        Activity editor = openEditor(Shopper.CANVAS);
        // a photo the saving can read (a real JPEG, 30x20 px)
        File photo = new File(editor.getFilesDir(), "saved.jpg");
        try {
            // The file is really 30x20 while the GalleryPhoto below declares 3000x2000; the saving
            // reads the file itself.
            ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        ArrayList<GalleryPhoto> photos = new ArrayList<>(List.of(new GalleryPhoto(photo.getAbsolutePath(), 3000, 2000)));
        putPhotosIn(editor, DataBindingUtil.<EditorTabBinding>getBinding(tab(editor, 0).getView()).topTabList, photos);
        // Back opens the chooser; idling lets it show before it is looked up by its class's simple
        // name in the editor fragment's child fragment manager.
        editor.onBackPressed();
        TestApp.idle();
        ChooserDialogFragment ask = (ChooserDialogFragment) AppScreens.<BaseEditorFragment<?>>fragment(editor)
                .getChildFragmentManager().findFragmentByTag(ChooserDialogFragment.class.getSimpleName());
        ListView choices = ((AlertDialog) ask.getDialog()).getListView();
        assertEquals("Leave without saving", choices.getAdapter().getItem(0));
        assertEquals("Save for later and leave", choices.getAdapter().getItem(1));
        // Position 1 is "Save for later and leave"; the editor must then finish and the repository
        // must hold exactly one saved canvas.
        choices.performItemClick(null, 1, 1);

        until(editor::isFinishing);
        // A new repository over the editor's context reads what the save wrote.
        List<Product> saved = await(new ProductRepositoryImpl(editor).getProducts());
        assertEquals(1, saved.size());
        assertEquals(Shopper.CANVAS, saved.get(0).getItem().getId());
    }

    @Test
    public void lowResolutionWarningOpensItsHelp() {
        Activity editor = openEditor(Shopper.CANVAS);
        EditorTabBinding edit = DataBindingUtil.getBinding(tab(editor, 0).getView());
        // Declared 320x240, the photo is small enough for the editor to flag, and tapping the
        // second label then starts another activity.
        putPhotosIn(editor, edit.topTabList, new ArrayList<>(List.of(new GalleryPhoto(Shopper.photoFile("small.jpg"), 320, 240))));
        click(edit.labelSecond);

        // That activity is started and must host the low-resolution fragment, whose icon must be
        // drawn from ic_eye.
        Activity help = AppScreens.start(awaitStarted(editor));
        LowResolutionFragment page = AppScreens.fragment(help);
        settle();
        ImageView icon = DataBindingUtil.<LowResolutionBinding>getBinding(page.getView()).icon;
        assertEquals(R.drawable.ic_eye, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void sharedPreviewGoesOutWithTheProductsMessage() {
        Activity editor = openEditor(CASE);
        Fragment edit = tab(editor, 0);
        putPhotosIn(editor, DataBindingUtil.<CasesEditorTabBinding>getBinding(edit.getView()).secondList, "case.jpg");
        // Only switches the pager to the preview tab; the fragment returned is not needed.
        tab(editor, 1);
        // The storage permission is granted before the share menu item is clicked.
        shadowOf(editor.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        assertTrue(shadowOf(editor).clickMenuItem(R.id.menu_share));
        settle();

        // The chooser wraps the share intent in EXTRA_INTENT; its text must equal the message
        // SharingMessageBuilder makes for 19 and end with the default group link, and its stream
        // must be a content URI.
        Intent chooser = awaitStarted(editor);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(new SharingMessageBuilder(editor).getSharingMessage(19), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(editor.getString(R.string.sharing_group_link_default)));
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }
}
