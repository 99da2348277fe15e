/*
 * Robolectric tests of how the catalogue screens lead a shopper around: deep links through the
 * launcher and splash, the side menu, category and item lists, and product pages. Each test first
 * sets up the shopper's session, and for some the catalogue and settings too, since the screens
 * read that state on start. The helpers find a visible text by walking the view tree, tap its
 * nearest clickable ancestor after moving the clock on, and read the fragment id and arguments of
 * the intent a screen starts. Most checks stop at that started intent rather than opening the next
 * screen.
 */
package com.garrorix.garrorix.presentation.main;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.open;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.databinding.ProductFragmentBinding;
import com.garrorix.garrorix.dialog.ChooserDialogFragment;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.presentation.splash.StartActivity;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Shopper;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Deep links, the side menu, a category's sub-category list, the items of a
 * category and a product's page, through the app's screens against the replacement API server.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueScreensTest {

    /**
     * The screen the app opens for a link (launcher activity, splash, then Home with the linked
     * screen above it); fails unless Home opened too.
     */
    private static Intent openedFor(String link) {
        // The link goes to StartActivity as an explicit VIEW intent, the way the launcher hands it
        // over.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClassName(app(), StartActivity.class.getName());
        // setup() takes the activity through create, start and resume, so the splash has been
        // started by the time it returns.
        Activity start = Robolectric.buildActivity(StartActivity.class, view).setup().get();
        // The next activity StartActivity started is the splash, which is opened so it can run its
        // startup work.
        Activity splash = AppScreens.start(shadowOf(start).getNextStartedActivity());
        // The splash starts its follow-up screens and then finishes, so once it is finishing all
        // of them have been started.
        until(splash::isFinishing);
        List<String> opened = new ArrayList<>();
        Intent linked = null;
        // getNextStartedActivity removes one intent per call and returns null once none is left;
        // any screen that is not Home counts as the linked one, and the last such screen is kept.
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
            if (!(next.getComponent().getClassName().equals(SideMenuActivity.class.getName()))) {
                linked = next;
            }
        }
        // Exactly two screens must open, Home and the linked one, so a link that opened only Home
        // or opened extra screens fails here.
        assertEquals(2, opened.size());
        assertTrue(opened.contains(SideMenuActivity.class.getName()));
        return linked;
    }

    private static int fragmentId(Intent intent) {
        // An intent with no fragment id reads as 0.
        return intent.getIntExtra("FRAGMENT_ID_KEY", 0);
    }

    /** The ids the screen's fragment gets as its arguments. */
    private static Bundle args(Intent intent) {
        // This is the bundle the started screen passes on to its fragment.
        return intent.getBundleExtra("INTENT_ARGS_KEY");
    }

    /** Lets the clock pass the screens' 300 ms guard against double taps. */
    private static void pause() {
        // idleFor moves the main looper's clock forward one second and runs whatever falls due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Waits until the screen shows the text. */
    private static void awaitText(Activity screen, String text) {
        until(() -> find(screen.getWindow().getDecorView(), text) != null);
    }

    /** Taps the row (the nearest clickable view) that shows the text. */
    private static void tapRow(Activity screen, String text) {
        awaitText(screen, text);
        View view = find(screen.getWindow().getDecorView(), text);
        // The climb stops at the first ancestor with a click listener, which is the row that
        // handles the tap.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        // The clock moves on before each tap, so a tap right after the previous one is not
        // swallowed by the guard.
        pause();
        click(view);
    }

    private static View find(View root, String text) {
        // The search is depth-first in child order and matches whole text only; only the text
        // view's own visibility is checked, not its parents'.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.getVisibility() == View.VISIBLE) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no visible view in this subtree shows the text.
        return null;
    }

    @Test
    public void deepLinksOpenTheProductTheCategoryOrSignUp() {
        // a returning shopper: the session and the country detected on an earlier start are kept
        Shopper.anonymous();
        // The product link opens the product page for item 1501 with category UI type 3.
        Intent product = openedFor("garrorix://product/1501");
        assertEquals(Destination.Product.ordinal() + 1, fragmentId(product));
        assertEquals(1501, args(product).getInt("ITEM_ID_KEY"));
        assertEquals(3, args(product).getInt("CATEGORY_UI_TYPE_KEY"));

        Intent mugs = openedFor("garrorix://gifts-mugs");
        // This category link opens fragment 2, the item list, with both the category and the
        // sub-category filled in.
        assertEquals(2, fragmentId(mugs));
        assertEquals(106, args(mugs).getInt("CATEGORY_ID_KEY"));
        assertEquals(1061, args(mugs).getInt("SUBCATEGORY_ID_KEY"));

        // a category of UI type 1 opens its sub-category list
        Intent albums = openedFor("garrorix://albums");
        // Fragment 1 is the sub-category list, opened for category 101.
        assertEquals(1, fragmentId(albums));
        assertEquals(101, args(albums).getInt("CATEGORY_ID_KEY"));

        // the shop's web pages of an account send an anonymous user to sign up
        assertEquals(Destination.SignUp.ordinal() + 1, fragmentId(openedFor("https://shop.example/en/orders")));
    }

    @Test
    public void aCategoryLinkEndingInASlashOpensTheCategory() {
        Shopper.anonymous();
        // The trailing slash still resolves to the same category and screen as the app link.
        Intent albums = openedFor("https://shop.example/en/category/albums/");
        assertEquals(1, fragmentId(albums));
        assertEquals(101, args(albums).getInt("CATEGORY_ID_KEY"));
    }

    @Test
    public void sideMenuSendsAnAnonymousUserToSignUp() {
        Shopper.anonymous();
        SideMenuActivity home = open(Destination.Home, extras());
        // The drawer is opened first so its rows are shown and can be found by text.
        home.openDrawer();
        for (String entry : new String[]{"My account", "Notifications", "My orders"}) {
            tapRow(home, entry);
            // The entry name is the assertion message, so a failure names the row that went
            // elsewhere.
            assertEquals(entry, Destination.SignUp.ordinal() + 1, fragmentId(awaitStarted(home)));
        }
        tapRow(home, "About us");
        // About does not need an account, so it opens directly.
        assertEquals(Destination.About.ordinal() + 1, fragmentId(awaitStarted(home)));
    }

    @Test
    public void sideMenuShowsTheUnreadCountToASignedUpUser() {
        Shopper.signedUp();
        // commit writes synchronously, so the count is stored before Home opens and reads it.
        app().getSharedPreferences("APPLICATION_SHARED_PREFS", Context.MODE_PRIVATE).edit()
                .putInt(NotificationCountReceiver.COUNT_KEY, 3).commit();
        SideMenuActivity home = open(Destination.Home, extras());
        home.openDrawer();
        // The unread count shows in the drawer as the text "3".
        awaitText(home, "3");
        tapRow(home, "Notifications");
        // A signed-up shopper reaches notifications and the profile instead of sign-up.
        assertEquals(Destination.NotificationPage.ordinal() + 1, fragmentId(awaitStarted(home)));
        tapRow(home, "My account");
        assertEquals(Destination.Profile.ordinal() + 1, fragmentId(awaitStarted(home)));
    }

    /** A screen tall enough for the home screen's category list below its images. */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void categoryWithSubCategoriesListsThemAndOpensTheirItems() {
        Shopper.anonymous();
        SideMenuActivity home = open(Destination.Home, extras());
        // Photo prints is a category with sub-categories, so it opens fragment 1, the list.
        tapRow(home, "Photo prints");
        Intent list = awaitStarted(home);
        assertEquals(1, fragmentId(list));

        Activity subCategories = AppScreens.start(list);
        awaitText(subCategories, "Photo tiles");
        // The other sub-category is looked up by its text as well.
        withText(subCategories, "Classic prints");
        tapRow(subCategories, "Photo tiles");
        Intent items = awaitStarted(subCategories);
        assertEquals(2, fragmentId(items));
        assertEquals(102, args(items).getInt("CATEGORY_ID_KEY"));
        // The tapped sub-category's item list gets category 102 and sub-category 1022.
        assertEquals(1022, args(items).getInt("SUBCATEGORY_ID_KEY"));
    }

    @Test
    public void itemsOfASubCategoryOpenTheirProduct() {
        Shopper.anonymous();
        Activity items = open(Destination.ItemList, extras("CATEGORY_ID_KEY", 106, "SUBCATEGORY_ID_KEY", 1061,
                "HAS_SUBCATEGORIES_KEY", true, "CATEGORY_UI_TYPE", 3));
        awaitText(items, "Water bottle");
        // Water bottle is shown and Pillow 20x20 is not, so items outside sub-category 1061 are
        // filtered out of this list.
        assertNull(find(items.getWindow().getDecorView(), "Pillow 20x20"));
        tapRow(items, "Photo mug");
        Intent product = awaitStarted(items);
        assertEquals(Destination.Product.ordinal() + 1, fragmentId(product));
        assertEquals(1501, args(product).getInt("ITEM_ID_KEY"));
        // The item list opens the product page with the same id and UI type as the deep link.
        assertEquals(3, args(product).getInt("CATEGORY_UI_TYPE_KEY"));
    }

    @Test
    public void variationsOfAnItemAreChosenInTheListAndPricedOnTheirPage() {
        // The catalogue and settings are loaded first, as the splash would, before a price shows.
        started();
        Activity items = open(Destination.ItemList, extras("CATEGORY_ID_KEY", 102, "SUBCATEGORY_ID_KEY", 1021,
                "HAS_SUBCATEGORIES_KEY", true, "CATEGORY_UI_TYPE", 2));
        // The list row shows the item's lowest price.
        awaitText(items, "From $0.50");
        tapRow(items, "Prints");
        // The first tap opens the item's variations, the second picks one; the product intent gets
        // that variation's id and SELECT_VARIATION true.
        tapRow(items, "13x18 cm");
        Intent product = awaitStarted(items);
        assertEquals(1102, args(product).getInt("ITEM_ID_KEY"));
        assertTrue(args(product).getBoolean("SELECT_VARIATION"));

        Activity page = AppScreens.start(product);
        awaitText(page, "Prints 13x18");
        // The page shows the chosen variation's own price, not the "From" price.
        assertEquals("$0.80", productPage(page).priceText.getText().toString());
    }

    private static ProductFragmentBinding productPage(Activity screen) {
        Fragment page = AppScreens.fragment(screen);
        // The product fragment's root view carries its data binding, through which the price and
        // the clickable container are reached.
        return DataBindingUtil.findBinding(page.requireView());
    }

    /** What the splash loads before any product shows: the catalogue and the shop's settings. */
    private static void started() {
        Shopper.anonymous();
        // The shopper session comes first, then the settings call is awaited until it completes.
        await(component().accountRepository().getSettings());
    }

    @Test
    public void productPageOpensItsEditorOrOffersTheSavedDesign() {
        started();
        Activity screen = open(Destination.Product, extras("ITEM_ID_KEY", Shopper.MUG, "CATEGORY_ID_KEY", 106,
                "CATEGORY_UI_TYPE_KEY", 3));
        awaitText(screen, "Photo mug");
        // the highlights read as text
        awaitText(screen, "Printed in 3 days");
        // The mug's page shows its name, its highlight text and its price once loaded.
        assertEquals("$12.00", productPage(screen).priceText.getText().toString());

        // With no saved design, the tap opens the gifts editor straight away in edit mode 0.
        click(productPage(screen).clickableContainer);
        Intent editor = awaitStarted(screen);
        assertEquals(Destination.GiftsEditor.ordinal() + 1, fragmentId(editor));
        assertEquals(0, editor.getIntExtra("EDIT_MODE_KEY", -1));

        // a design of this item kept from before is offered first
        Item mug = null;
        // The mug is looked up in the loaded catalogue; if it is absent, mug stays null.
        for (Item item : await(component().catalogRepository().getAllItems())) {
            if (item.getId() == Shopper.MUG) mug = item;
        }
        // A saved design with id 77 is stored for this item through the product repository.
        Product saved = new Product(0, mug, new Date(), false, Collections.emptyList(), Collections.emptyList(),
                null, null, null, null);
        saved.setId(77);
        await(new ProductRepositoryImpl(app()).createOrUpdateProduct(saved));
        // With a saved design present, the same tap shows a chooser dialog first, found by its
        // class name tag.
        click(productPage(screen).clickableContainer);
        until(() -> AppScreens.<Fragment>fragment(screen).getChildFragmentManager()
                .findFragmentByTag(ChooserDialogFragment.class.getSimpleName()) != null);
        DialogFragment chooser = (DialogFragment) AppScreens.<Fragment>fragment(screen).getChildFragmentManager()
                .findFragmentByTag(ChooserDialogFragment.class.getSimpleName());
        ListView choices = ((AlertDialog) chooser.requireDialog()).getListView();
        // Choosing the first entry opens the editor in edit mode 1 on saved design 77.
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        editor = awaitStarted(screen);
        assertEquals(Destination.GiftsEditor.ordinal() + 1, fragmentId(editor));
        assertEquals(1, editor.getIntExtra("EDIT_MODE_KEY", -1));
        assertEquals(77, editor.getIntExtra("SAVED_PRODUCT_ID_KEY", -1));
    }

    @Test
    public void productOutsideTheCountrysCatalogueIsFetchedByItsId() {
        // The detected country is set before signing up, so the session and catalogue are loaded
        // for that country.
        component().userLocalDataSource().setDetectedCountry(new Gson().fromJson("{\"ID\":2}", Country.class));
        await(component().accountRepository().signUpAnonymously());
        await(component().catalogRepository().getCategoriesAndItems());
        await(component().accountRepository().getSettings());
        // The metal print item is opened by its id even though, as the test name says, it is
        // outside this country's catalogue.
        Activity screen = open(Destination.Product, extras("ITEM_ID_KEY", Shopper.METAL_PRINT, "CATEGORY_ID_KEY", 104,
                "CATEGORY_UI_TYPE_KEY", 8));
        awaitText(screen, "Metal print 40x50");
        click(productPage(screen).clickableContainer);
        // Its page still opens the canvas editor.
        assertEquals(Destination.CanvasEditor.ordinal() + 1, fragmentId(awaitStarted(screen)));
    }
}
