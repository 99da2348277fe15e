/*
 * Robolectric tests that drive the album editor through its own screens. openEditor starts the
 * editor activity, reaches its tab fragment and the page view model through reflection, answers
 * the gallery picker it opens with generated JPEGs, and waits until the pages are filled. It
 * stores the activity, tabs and page view model in fields that every later helper reads, so each
 * test calls it first. The tests then act on views (photo slots, page menu, template list, cover
 * title dialog, preview curl, rearrange screen, cart button) and check the album model, the
 * product it builds or the cart. The Edit tab helpers depend on the child order of that tab's
 * layout.
 */
package com.garrorix.garrorix.presentation.editor.album;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.open;
import static com.garrorix.garrorix.testing.AppScreens.start;
import static com.garrorix.garrorix.testing.AppScreens.target;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.base.CoverTitleDialog;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangePagesFragment;
import com.garrorix.garrorix.presentation.editor.album.loader.SpreadAdapter;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumCover;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.editor.template.TemplateConfiguration;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.curl.CurlView;
import com.garrorix.garrorix.ui.widget.AutoResizeTextView;
import com.garrorix.garrorix.ui.widget.preview.PagePreview;
import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A photobook designed in the album editor, opened as the product
 * page opens it for category UI type 1 (the layout chooser, then the editor), its pages auto-filled
 * with the photos the gallery picker returns.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumEditorTest {
    /**
     * PAGES is how many photos the picker returns, and the album then holds PAGES + 1 pages with
     * the cover at index 0, so 20 photos give 21 pages.
     */
    private static final int PHOTOBOOK = 1001, PAGES = 20;

    /**
     * These three fields are null until openEditor runs, and every helper below dereferences them.
     */
    private Activity editor;
    private AlbumTabsFragment tabs;
    /**
     * This is the editViewModel held by the tabs' viewModel; albumPages, pageIndex, templates and
     * count are read from it.
     */
    private AlbumEditorViewModel pages;

    @Before
    public void setUp() {
        // Each test starts from an anonymous shopper; the editor and cart calls below run under
        // that session.
        Shopper.anonymous();
    }

    /** What the product page hands the album editor of the item for a new design. */
    private static Bundle productPage() {
        // EDIT_MODE_KEY 0 and SAVED_PRODUCT_ID_KEY 0 match how the catalogue tests see a product
        // page start an editor with no saved design.
        return extras("CATEGORY_ID_KEY", 101, "CATEGORY_UI_TYPE_KEY", 1, "ITEM_UI_TYPE_KEY", 16,
                "ITEM_ID_KEY", PHOTOBOOK, "SELECT_VARIATION", false, "CATEGORY_SLUG", "albums",
                "SUBCATEGORY_ID", 0, "SAVED_PRODUCT_ID_KEY", 0, "EDIT_MODE_KEY", 0);
    }

    /** Photos on the device: real JPEGs (30x20 px) that the gallery reports at 3000x2000. */
    private static ArrayList<GalleryPhoto> photos(String prefix, int count) {
        ArrayList<GalleryPhoto> photos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Names are prefix plus index, so photos("photo", 3) writes photo0.jpg to photo2.jpg,
            // and a second call with the same prefix overwrites the same files.
            File file = new File(TestApp.app().getFilesDir(), prefix + i + ".jpg");
            try {
                // A blank 30x20 RGB image is written as a JPEG; any IOException becomes an
                // AssertionError, so a failed write fails the test instead of returning a missing
                // file.
                ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", file);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // The reported 3000x2000 differs from the real pixel size, and the crop test relies on
            // that: after cropping, the slot reports a width of 30.
            photos.add(new GalleryPhoto(file.getAbsolutePath(), 3000, 2000));
        }
        return photos;
    }

    /** The gallery picker's answer: the photos picked, and the arrange variant chosen (-1: none asked). */
    private static Intent picked(List<GalleryPhoto> photos, int variant, Bundle params) {
        // The list is copied into an ArrayList because putParcelableArrayListExtra needs one;
        // params is null when the editor first opens and is echoed from the picker's request when
        // a single slot is refilled.
        return new Intent().putParcelableArrayListExtra("RESULT_SELECTED_PHOTO_LIST_KEY", new ArrayList<>(photos))
                .putExtra("RESULT_ARRANGE_VARIANT_KEY", variant).putExtra("EXTRA_PARAMS_KEY", params);
    }

    /** The editor the intent starts, answered by the gallery picker it opens with photos to auto-fill (variant 0). */
    private void openEditor(Intent intent, int photoCount) {
        // start builds and shows the activity from the intent; its fragment is the tab host the
        // helpers search.
        editor = start(intent);
        tabs = fragment(editor);
        // The view models are private, so two reflective reads go from the tabs' viewModel to its
        // editViewModel.
        pages = field(field(tabs, "viewModel"), "editViewModel");
        // The editor opens the gallery picker by itself on start, so the first intent it starts
        // must be that picker.
        Intent gallery = awaitStarted(editor);
        assertEquals("DevicePickerFragment", Navigator.fragmentFor(gallery.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        // The result is delivered as the picker would send it, with variant 0 so the editor
        // auto-fills the pages.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, picked(photos("photo", photoCount), 0, null));
        // Filling runs asynchronously, so a non-empty page list alone is not enough; the wait ends
        // only once page 1, the first after the cover, holds photos.
        until(() -> pages.albumPages.size() > 1 && pages.albumPages.get(1).hasPhotos());
    }

    /** The editor as the layout chooser opens it for the album without margins. */
    private void openEditor(int photoCount) {
        Bundle extras = productPage();
        // HAS_MARGINS_KEY is set to false on top of the product page extras; the first test
        // instead goes through the chooser and gets margins.
        extras.putBoolean("HAS_MARGINS_KEY", false);
        openEditor(Screens.intentFor(Destination.AlbumEditor.setExtras(extras)), photoCount);
    }

    private AlbumEditor album() {
        // albumModel is the album model inside the page view model, the object that tracks changes
        // and builds the product.
        return field(pages, "albumModel");
    }

    private <F extends Fragment> F tab(Class<F> type) {
        // The tabs are child fragments of the tab host, and the first one of the requested class
        // is returned.
        for (Fragment tab : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(tab)) {
                return type.cast(tab);
            }
        }
        // A tab that is not attached fails the test here rather than with a null later on.
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** The Edit tab's views in the order of its layout. */
    private View editView(int index) {
        // Index 4 is the control the tests click to step to the next page, 6 the page list and 10
        // the template list, so reordering that layout breaks these helpers.
        return ((ViewGroup) tab(AlbumEditFragment.class).getView()).getChildAt(index);
    }

    /** The page the Edit tab's page list shows now. */
    private PagePreview shownPage() {
        // idle lets the RecyclerView lay out first, since findViewHolderForAdapterPosition returns
        // null for a position with no bound view.
        TestApp.idle();
        RecyclerView pageList = (RecyclerView) editView(6);
        // pageIndex selects which view holder to search, so the result follows the editor's
        // current page rather than the first one on screen.
        return Screens.find(pageList.findViewHolderForAdapterPosition(pages.pageIndex.get()).itemView, PagePreview.class);
    }

    /** Taps the photo slot of the page shown (its image, as the page view reports it). */
    private void tapSlot(int slot) {
        // Each child of the container is one slot, and its first child is the view that takes the
        // tap.
        ViewGroup slots = shownPage().findViewById(R.id.container);
        click(((ViewGroup) slots.getChildAt(slot)).getChildAt(0));
    }

    private static <F extends Fragment> F dialog(Fragment host, Class<F> type) {
        // A one-element array lets the lambda store the fragment it found.
        Fragment[] shown = new Fragment[1];
        // Dialogs are looked up by their simple class name as tag, and the wait also needs a view
        // or dialog because the fragment can be added before it is shown.
        TestApp.runUntil(() -> (shown[0] = host.getChildFragmentManager().findFragmentByTag(type.getSimpleName())) != null
                && (shown[0].getView() != null || ((DialogFragment) shown[0]).getDialog() != null));
        return type.cast(shown[0]);
    }

    private void chooseFromPageMenu(String action) {
        ContextMenuDialogFragment menu = dialog(tab(AlbumEditFragment.class), ContextMenuDialogFragment.class);
        // The menu row is the parent of the text view with the action's label; the wait that
        // follows ends only once the menu's view is gone.
        click((View) Screens.withText(menu.getView(), action).getParent());
        TestApp.runUntil(() -> menu.getView() == null);
    }

    private void enterCoverTitle(String title) {
        // Tapping the cover's auto-resizing text view opens the cover title dialog on the Edit
        // tab.
        click(Screens.find(shownPage(), AutoResizeTextView.class));
        EditText input = Screens.find(dialog(tab(AlbumEditFragment.class), CoverTitleDialog.class).getView(), EditText.class);
        input.setText(title);
        // IME_ACTION_GO on the field submits the title as the keyboard's Go key would, and idle
        // lets the page redraw.
        input.onEditorAction(EditorInfo.IME_ACTION_GO);
        TestApp.idle();
    }

    private AlbumViewModel openPreview() {
        click(Screens.withText(tabs.getView(), "Preview"));
        AlbumViewModel book = field(tab(AlbumPreviewTabFragment.class), "viewModel");
        // The preview loads asynchronously, so callers get the view model only after loading is
        // false.
        TestApp.runUntil(() -> !book.loading.get());
        return book;
    }

    @Test
    public void chosenLayoutOpensTheEditorThatFillsEveryPageWithThePickedPhotos() {
        Activity chooser = open(Destination.AlbumTypeSelector, productPage());
        // its two pictures are the album's served previews with and without margins
        Object choices = field(fragment(chooser), "presenter");
        ObservableField<String> withMargins = field(choices, "marginsImageUrl"), withoutMargins = field(choices, "imageUrl");
        // Only the URL without margins is awaited; the next line asserts that the one with margins
        // is set too.
        until(() -> withoutMargins.get() != null);
        assertTrue(withMargins.get().endsWith("/img/item-1001-preview-margins.png"));
        assertTrue(withoutMargins.get().endsWith("/img/item-1001-preview.png"));
        assertNotNull(AppScreens.withText(chooser, chooser.getString(R.string.photobook_with_margins)));
        // the first picture is the album with margins
        click(AppScreens.viewOf(chooser, SimpleDraweeView.class));
        Intent intent = awaitStarted(chooser);
        // The started intent must target the album editor's tab fragment, the same one openEditor
        // expects.
        assertEquals(AlbumTabsFragment.class, Navigator.fragmentFor(intent.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)));

        openEditor(intent, PAGES);
        assertEquals(PAGES + 1, pages.albumPages.size());
        List<String> placed = new ArrayList<>();
        // subList(1, PAGES + 1) skips the cover, so exactly the 20 inner pages are checked and
        // collected.
        for (AlbumPage page : pages.albumPages.subList(1, PAGES + 1)) {
            assertTrue(page.isComplete());
            placed.add(page.getPhotoList().get(0).getPath());
        }
        // If 20 first-slot paths are distinct, no photo went into the first slot of two pages.
        assertEquals(PAGES, placed.stream().distinct().count());
        assertTrue(pages.albumPages.get(0).isComplete());
        // The product is built from the tabs' product holder; the chooser's choice shows up as
        // isHasMargins.
        Product design = ((AlbumEditorTabsViewModel) field(tabs, "viewModel")).getProductHolder().buildProduct();
        assertTrue(design.isHasMargins());
        assertEquals(PAGES + 1, design.getPageList().size());
    }

    @Test
    public void pageTakesTheLayoutPickedFromTheTemplateList() {
        openEditor(PAGES);
        // One click moves from the cover to page 1.
        click(editView(4)); // on to page 1
        AlbumPage page = pages.albumPages.get(1);
        GalleryPhoto photo = page.getPhotoList().get(0);
        RecyclerView templates = (RecyclerView) editView(10);
        // Scrolling first makes position 2 have a bound view holder before it is clicked.
        templates.scrollToPosition(2);
        TestApp.idle();
        click(templates.findViewHolderForAdapterPosition(2).itemView);

        // The picked template becomes the page's template, count reads 2, and the page keeps the
        // same photo object.
        assertSame(pages.templates.get(2), page.getTemplate());
        assertEquals(2, (int) pages.count.get());
        assertSame(photo, page.getPhotoList().get(0));
    }

    @Test
    public void photoDeletedFromItsMenuLeavesASlotThatTakesAPhotoFromTheGallery() {
        openEditor(PAGES);
        // The editor starts on the cover, so slot 0 is the cover's first photo.
        tapSlot(0);
        chooseFromPageMenu("Delete");
        AlbumCover cover = (AlbumCover) pages.albumPages.get(0);
        // The slot stays in the list as null rather than being removed, so slot positions are kept
        // and the album counts as changed.
        assertNull(cover.getPhotoList().get(0));
        assertTrue(album().isChanged());

        // Tapping an empty slot opens the gallery picker instead of the page menu.
        tapSlot(0);
        Intent gallery = awaitStarted(editor);
        // The picker's request carries params in its arguments, and the answer has to send them
        // back for the editor to know which slot to fill.
        Bundle params = gallery.getBundleExtra(Navigator.INTENT_ARGS_KEY).getParcelable("EXTRA_PARAMS_KEY");
        GalleryPhoto chosen = photos("chosen", 1).get(0);
        // Variant -1 means no arrange variant, so only the chosen photo is placed, not an
        // auto-fill.
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, picked(List.of(chosen), -1, params));
        assertEquals(chosen.getPath(), pages.albumPages.get(0).getPhotoList().get(0).getPath());
    }

    @Test
    public void coverTitleEnteredInItsDialogIsTheAlbumsTitle() {
        openEditor(PAGES);
        enterCoverTitle("Summer 2026");

        assertEquals("Summer 2026", ((AlbumCover) pages.albumPages.get(0)).getTitle());
        assertNotNull(Screens.withText(shownPage(), "Summer 2026"));
        // The title reaches the built product as the title of page 0.
        assertEquals("Summer 2026", album().buildProduct().getPageList().get(0).getTitle());
    }

    @Test
    public void croppedPhotoReturnsToItsSlot() {
        openEditor(PAGES);
        String original = pages.albumPages.get(0).getPhotoList().get(0).getPath();
        tapSlot(0);
        chooseFromPageMenu("Edit");
        Intent cropping = awaitStarted(editor);
        // Choosing Edit launches the crop activity, named by class here.
        assertEquals("com.yalantis.ucrop.UCropActivity", target(cropping));

        Activity crop = start(cropping);
        // The crop screen's OK button is found by the platform's own ok string.
        click(Screens.withText(crop.getWindow().getDecorView(), crop.getString(android.R.string.ok)));
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop result is passed back to the editor as the answer to the request that opened
        // it.
        shadowOf(editor).receiveResult(cropping, Activity.RESULT_OK, shadowOf(crop).getResultIntent());

        // The cropped copy sits next to the original with an "e_" prefix, so photo0.jpg becomes
        // e_photo0.jpg in the same folder.
        File cropped = new File(new File(original).getParent(), "e_" + new File(original).getName());
        assertTrue(cropped.length() > 0);
        GalleryPhoto inSlot = pages.albumPages.get(0).getPhotoList().get(0);
        assertEquals(cropped.getAbsolutePath(), inSlot.getPath());
        // The slot now holds the cropped file at 30 px wide, the real pixel width, not the 3000
        // the gallery reported.
        assertEquals(30, inSlot.getWidth());
    }

    @Test
    public void previewTabTurnsThePagesOfTheBook() {
        openEditor(PAGES);
        AlbumViewModel book = openPreview();
        // The bitmap cache is filled asynchronously, one entry per photo thumbnail, so the wait
        // ends at 20 entries.
        TestApp.runUntil(() -> book.albumPages.get().getBitmapCache().size() == PAGES);
        // the pages, the back cover, each photo's thumbnail
        assertEquals(PAGES + 2, book.albumPages.get().getPages().size());
        assertEquals(PAGES, book.albumPages.get().getBitmapCache().size());

        CurlView curl = Screens.find(tab(AlbumPreviewTabFragment.class).getView(), CurlView.class);
        TestApp.idle();
        // The curl shows two pages per turn, so (20 + 2) / 2 gives 11.
        assertEquals((PAGES + 2) / 2, curl.getPageProvider().getPageCount());
        long time = SystemClock.uptimeMillis();
        // A tap 10 px from the right edge at mid-height turns forward; the up event follows 50 ms
        // after the down.
        float x = curl.getWidth() - 10, y = curl.getHeight() / 2f;
        curl.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        curl.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestApp.idle();

        // After one turn, index 1 shows pages "1" and "2", and the album's current page follows to
        // page 1.
        assertEquals(1, curl.getCurrentIndex());
        assertEquals("1", book.leftPageLabel.get());
        assertEquals("2", book.rightPageLabel.get());
        assertSame(pages.albumPages.get(1), album().getCurrentPage());
        // Drawing into an offscreen bitmap checks only that rendering after the turn does not
        // throw.
        curl.draw(new Canvas(Bitmap.createBitmap(curl.getWidth(), curl.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void spreadMovedOnTheRearrangeScreenChangesTheAlbumsOrder() {
        openEditor(PAGES);
        // References are kept so the new order can be checked by identity.
        AlbumPage first = pages.albumPages.get(1), second = pages.albumPages.get(2), third = pages.albumPages.get(3);
        shadowOf(editor).clickMenuItem(R.id.menu_rearrange_pages);
        Intent rearranging = awaitStarted(editor);
        Activity rearrange = start(rearranging);
        RearrangePagesFragment screen = fragment(rearrange);
        RecyclerView spreads = Screens.find(screen.getView(), RecyclerView.class);
        TestApp.idle();
        // Spreads pair the 20 inner pages, giving 10 rows.
        assertEquals(PAGES / 2, spreads.getAdapter().getItemCount());

        // the drag of the first spread dropped on the second
        ((SpreadAdapter) ((SimpleWrapperAdapter<?>) spreads.getAdapter()).getWrappedAdapter()).onMoveItem(0, 1);
        // Back finishes the screen with its result; the code and intent are then forwarded to the
        // editor.
        rearrange.onBackPressed();
        assertTrue(rearrange.isFinishing());
        shadowOf(editor).receiveResult(rearranging, shadowOf(rearrange).getResultCode(), shadowOf(rearrange).getResultIntent());

        // Moving spread 0 to position 1 turns [1,2][3,4] into [3,4][1,2], so the old page 3 is now
        // at index 1 and the old pages 1 and 2 are at 3 and 4.
        assertSame(third, pages.albumPages.get(1));
        assertSame(first, pages.albumPages.get(3));
        assertSame(second, pages.albumPages.get(4));
        // Page numbers are renumbered to the new positions, so first now reports 3.
        assertEquals(3, first.getPageNum());
        assertEquals(PAGES + 1, pages.albumPages.size());
        // The built product follows the new order: its page 1 has the old third page's photo.
        assertEquals(third.getPhotoList().get(0).getPath(),
                album().buildProduct().getPageList().get(1).getPhotoList().get(0).getPath());
    }

    @Test
    public void titledAlbumGoesToTheCartWithItsPreview() {
        openEditor(PAGES);
        enterCoverTitle("Summer 2026");
        openPreview();
        click(Screens.withText(tab(AlbumPreviewTabFragment.class).getView(), "Add to cart"));

        // A complete, titled album opens the cart screen.
        assertEquals("com.garrorix.garrorix.presentation.ordering.cart.CartActivity", target(awaitStarted(editor)));
        // first() takes the cart's current contents from the observable.
        List<CartItem> cart = await(component().cartManager().observeCartItems().first());
        assertEquals(1, cart.size());
        Product album = cart.get(0).getProduct();
        assertEquals(PHOTOBOOK, album.getItem().getId());
        assertEquals(PAGES + 1, album.getPageList().size());
        assertEquals("Summer 2026", album.getPageList().get(0).getTitle());
        // The cart item's preview URL is a local file path, and the file must not be empty.
        assertTrue(new File(((CartItemSingle) cart.get(0)).getPreviewUrl()).length() > 0);
    }

    @Test
    public void albumWithoutACoverTitleAsksForOneInsteadOfGoingToTheCart() {
        openEditor(PAGES);
        openPreview();
        AlbumPreviewTabFragment preview = tab(AlbumPreviewTabFragment.class);
        click(Screens.withText(preview.getView(), "Add to cart"));

        ChooserDialogFragment ask = dialog(preview, ChooserDialogFragment.class);
        // An untitled album shows a chooser whose title argument is the missing-title alert.
        assertEquals(TestApp.app().getString(R.string.alert_missed_title), ask.requireArguments().getString("TITLE_KEY"));
        // "Add a title"
        ((AlertDialog) ask.getDialog()).getListView().performItemClick(null, 0, 0);
        TestApp.idle();
        // The chosen action goes back to the first tab of the ViewPager, and nothing is added to
        // the cart.
        assertEquals(0, ((androidx.viewpager.widget.ViewPager) Screens.find(tabs.getView(), androidx.viewpager.widget.ViewPager.class)).getCurrentItem());
        assertTrue(await(component().cartManager().observeCartItems().first()).isEmpty());
    }

    @Test
    public void albumWithAnEmptySlotIsNotAddedToTheCart() {
        openEditor(PAGES);
        enterCoverTitle("Summer 2026");
        click(editView(4)); // on to page 1
        tapSlot(0);
        // Emptying a slot on page 1 leaves the titled album incomplete.
        chooseFromPageMenu("Delete");
        openPreview();
        AlbumPreviewTabFragment preview = tab(AlbumPreviewTabFragment.class);
        click(Screens.withText(preview.getView(), "Add to cart"));

        MessageDialogFragment notice = dialog(preview, MessageDialogFragment.class);
        // The incomplete album gets a message dialog instead of a cart entry.
        assertEquals(TestApp.app().getString(R.string.photobook_alert_incomplete_photobook),
                notice.requireArguments().getString("MESSAGE_KEY"));
        assertTrue(await(component().cartManager().observeCartItems().first()).isEmpty());
    }

    @Test
    public void spreadLayoutOnARightPageIsRefused() {
        openEditor(PAGES);
        click(editView(4));
        // Two clicks from the cover reach page 2, which the test treats as a right page.
        click(editView(4)); // on to page 2, a right page
        AlbumPage right = pages.albumPages.get(2);
        TemplateConfiguration before = right.getTemplate();
        // The last template is asserted to be a double-page layout before it is picked.
        TemplateConfiguration spread = pages.templates.get(pages.templates.size() - 1);
        assertEquals(TemplateConfiguration.PageType.DoublePage, spread.getType());
        RecyclerView templates = (RecyclerView) editView(10);
        templates.scrollToPosition(pages.templates.size() - 1);
        TestApp.idle();
        click(templates.findViewHolderForAdapterPosition(pages.templates.size() - 1).itemView);

        // Picking a spread on a right page shows the wrong-page alert instead of applying it.
        MessageDialogFragment alert = dialog(tab(AlbumEditFragment.class), MessageDialogFragment.class);
        assertEquals(TestApp.app().getString(R.string.photobook_alert_wrong_page), alert.requireArguments().getString("MESSAGE_KEY"));
        // The page keeps its earlier template.
        assertSame(before, right.getTemplate());
        assertNotSame(spread, right.getTemplate());
    }

    /** A field of the screen's own objects that the test reads (the injected view models are not public). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        // getDeclaredField sees only fields declared by that exact class, so the loop walks up
        // through the superclasses until one declares the name.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked, so a wrong type surfaces as a ClassCastException where
                // the caller uses the result.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // declared higher up
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // Reaching Object without a match fails the test and names the field.
        throw new AssertionError("no field " + name);
    }
}
