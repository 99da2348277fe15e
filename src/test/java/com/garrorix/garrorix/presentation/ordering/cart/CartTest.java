/*
 * Drives the cart screens under Robolectric. Each test sets up a shopper and the cart through
 * Shopper, opens the cart with openCart, and acts on rows and menu items. It then checks the view
 * model, the store read back through stored(), and the intent the screen starts next. openCart
 * sets the cart and screen fields that rows() and every test read, so it must run before them.
 * Results arrive asynchronously, so checks after an action poll with waitUntil rather than
 * asserting at once.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import static com.garrorix.garrorix.testing.Screens.find;
import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemCollection;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;
import com.garrorix.garrorix.ui.widget.CounterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The cart as the shopper meets it: designed items in the cart screen (quantity,
 * removal, checkout or sign-up), items the country no longer sells, grouped prints opened as a
 * sub-list, and gift wrap with a note.
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Set by openCart and null before it; the screen field below is set in the same call.
     */
    private CartActivity cart;
    private CartItemsFragment screen;

    /**
     * Opens the Cart destination, then waits until the view model holds items and the RecyclerView
     * has laid out a row. Without the row wait, rows().getChildAt(0) in the tests could be null.
     */
    private void openCart() {
        cart = Screens.<CartActivity>open(Navigator.Destination.Cart).get();
        screen = Screens.fragment(cart);
        waitUntil(() -> !screen.viewModel.cartItems.isEmpty() && rows().getChildCount() > 0);
    }

    /**
     * Takes the first RecyclerView under the fragment's view, so it is only valid once openCart
     * has run.
     */
    private RecyclerView rows() {
        return find(screen.getView(), RecyclerView.class);
    }

    /** What the app keeps of the cart (its local store, as a later start reads it). */
    private static List<CartItem> stored() {
        // Takes the first emission of the observed cart and blocks on it, so each call reads the
        // store afresh; tests call it inside waitUntil to poll until a write lands.
        return await(component().cartManager().observeCartItems().first());
    }

    @Test
    public void designedItemIsShownChangedAndCheckedOutWhenSignedIn() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.CANVAS, 2);
        // the editor's addition reaches the store a second later (the cart's debounce); a cart
        // opened before shows the unsaved item, whose change would be stored as a new entry
        waitUntil(() -> await(component().cartManager().getCartItems().first()).stream().allMatch(item -> item.getId() != 0));
        openCart();

        // Only one product was added, so the first row is the canvas.
        View row = rows().getChildAt(0);
        assertNotNull(Screens.withText(row, "Canvas 30x40 "));
        assertNotNull(Screens.withText(row, "2"));
        // The count follows the quantity of 2 given to addToCart above.
        assertEquals("2 items for", screen.viewModel.itemsCountText.get());
        // The subtotal is captured before the change, so the next wait can detect a recalculation
        // without knowing any price.
        String subtotalOfTwo = screen.viewModel.subtotal.get();

        // Raises the quantity from 2 to 3. The view is checked only after the subtotal moves, and
        // the store is polled separately because saving lags the view.
        find(row, CounterView.class).increment();
        waitUntil(() -> !subtotalOfTwo.equals(screen.viewModel.subtotal.get()));
        assertEquals("3 items for", screen.viewModel.itemsCountText.get());
        waitUntil(() -> stored().get(0).getProductQuantity() == 3);

        Screens.click(screen.getView(), "Checkout");
        Intent next = Screens.nextStarted(cart);
        // The extra maps back to a fragment class through Navigator.fragmentFor; 0 is the default
        // if the extra is missing.
        assertEquals("CheckoutFragment", Navigator.fragmentFor(next.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
    }

    @Test
    public void anonymousShopperIsSentToSignUpThatReturnsToCheckout() {
        Shopper.anonymous();
        Shopper.addToCart(Shopper.CANVAS, 1);
        openCart();

        Screens.click(screen.getView(), "Checkout");
        Intent next = Screens.nextStarted(cart);
        assertEquals("SignUpFragment", Navigator.fragmentFor(next.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        // The arguments carry true under "CartItemsViewModel" for the sign-up screen.
        assertTrue(next.getBundleExtra(Navigator.INTENT_ARGS_KEY).getBoolean("CartItemsViewModel"));
    }

    @Test
    public void removedItemLeavesTheCartAndTheStore() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.CANVAS, 1);
        Shopper.addToCart(Shopper.MUG, 1);
        openCart();
        // openCart returns once one item is present, so this waits for both products.
        waitUntil(() -> screen.viewModel.cartItems.size() == 2);

        ViewGroup row = (ViewGroup) rows().getChildAt(0);
        // The row's front (child 1) holds the product name, read before removal so the survivor
        // can be told apart afterwards.
        String removed = ((TextView) Screens.find(row.getChildAt(1), TextView.class)).getText().toString();
        // the swipe buttons behind the row: remove, then edit
        ((ViewGroup) row.getChildAt(0)).getChildAt(0).performClick();
        // Removal must reach both the view model and the store, so both are polled.
        waitUntil(() -> screen.viewModel.cartItems.size() == 1 && stored().size() == 1);
        assertNotEquals(removed, stored().get(0).getProduct().getFullName());

        // the other one chosen in edit mode, then removed by the button its choice shows
        assertTrue(shadowOf(cart).clickMenuItem(R.id.menu_edit));
        waitUntil(() -> rows().getChildCount() == 1);
        find(rows().getChildAt(0), CheckBox.class).performClick();
        // Checking one box relabels the button "Remove 1 item"; the label appears asynchronously,
        // so it is awaited before isShown confirms it is visible.
        waitUntil(() -> Screens.withText(screen.getView(), "Remove 1 item") != null);
        assertTrue(Screens.withText(screen.getView(), "Remove 1 item").isShown());
        Screens.click(screen.getView(), "Remove 1 item");
        waitUntil(() -> screen.viewModel.cartItems.isEmpty() && stored().isEmpty());
    }

    @Test
    public void itemTheCountryNoLongerSellsIsDroppedWithANotice() {
        Shopper.anonymous();
        Shopper.addToCart(Shopper.METAL_PRINT, 1);
        Shopper.addToCart(Shopper.CANVAS, 1);
        // Both items were added while anonymous; registering for Kuwait then makes the cart drop
        // the product the country no longer sells.
        Shopper.registered(Shopper.KUWAIT);
        openCart();

        // the cart is saved again while it is open: wait for the store to settle on what stays
        waitUntil(() -> stored().size() == 1 && stored().get(0).getProduct().getItem().getId() == Shopper.CANVAS
                && screen.viewModel.cartItems.size() == 1);
        // The notice is looked up in the fragment's child manager, tagged with the dialog's simple
        // class name.
        MessageDialogFragment notice = (MessageDialogFragment) screen.getChildFragmentManager()
                .findFragmentByTag(MessageDialogFragment.class.getSimpleName());
        assertNotNull(notice);
    }

    @Test
    public void groupedPrintsOpenAsASubList() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.PRINT, 1);
        // The same print added twice is expected to merge into one CartItemCollection at position
        // 0, which the wait below checks.
        Shopper.addToCart(Shopper.PRINT, 1);
        openCart();
        waitUntil(() -> screen.viewModel.cartItems.get(0) instanceof CartItemCollection);
        // the group's row shows the arrow to its sub-list
        ImageView arrow = rows().getChildAt(0).findViewById(R.id.iv_arrow);
        // The width and height checks make sure the arrow was laid out with an image, not merely
        // present.
        assertTrue(arrow.getDrawable() != null && arrow.getWidth() > 1 && arrow.getHeight() > 1);

        ((ViewGroup) rows().getChildAt(0)).getChildAt(1).performClick();
        Intent sublist = Screens.nextStarted(cart);
        assertEquals("CartFragment", Navigator.fragmentFor(sublist.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        ActivityWithFragment host = Screens.<ActivityWithFragment>start(sublist).get();
        CartFragment list = Screens.fragment(host);
        waitUntil(() -> list.viewModel.cartItems.size() == 2);
        assertEquals("Classic prints", list.viewModel.categoryName.get());
    }

    @Test
    public void printsKeepTheirPlaceBetweenOtherItems() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.PRINT, 1);
        Shopper.addToCart(Shopper.CANVAS, 1);
        Shopper.addToCart(1102, 1); // prints of another size, grouped apart
        openCart();
        waitUntil(() -> screen.viewModel.cartItems.size() == 3);
        // The order follows the order of addition: the print group first, the canvas second, and
        // the other prints third, apart from the first group.
        assertEquals(Arrays.asList(Shopper.PRINT, Shopper.CANVAS, 1102), screen.viewModel.cartItems.stream()
                .map(item -> item.getProduct().getItem().getId()).collect(Collectors.toList()));
    }

    @Test
    public void giftWrapWithANoteIsKeptAndPriced() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.MUG, 1);
        openCart();
        // The total reads "-" before any gift wrap is added, and the later wait looks for it to
        // change.
        waitUntil(() -> "-".equals(screen.viewModel.totalPrice.getValue()));

        // The row's front is child 1, and its last child opens the gift wrap dialog.
        ViewGroup front = (ViewGroup) ((ViewGroup) rows().getChildAt(0)).getChildAt(1);
        front.getChildAt(front.getChildCount() - 1).performClick();
        // The dialog is added asynchronously, so the test waits for its tag before casting.
        waitUntil(() -> screen.getChildFragmentManager().findFragmentByTag(GiftWrapDialogFragment.class.getSimpleName()) != null);
        GiftWrapDialogFragment dialog = (GiftWrapDialogFragment) screen.getChildFragmentManager()
                .findFragmentByTag(GiftWrapDialogFragment.class.getSimpleName());
        Screens.find(dialog.getView(), EditText.class).setText("Happy birthday");
        Screens.click(dialog.getView(), "Done");

        // Done saves the wrap flag, the note and design id 1 into the stored item.
        waitUntil(() -> stored().get(0).getIsGiftWrap());
        assertEquals("Happy birthday", stored().get(0).getGiftNotes());
        assertEquals(1, stored().get(0).getGiftDesignId());
        waitUntil(() -> !"-".equals(screen.viewModel.totalPrice.getValue()));
    }

    @Test
    public void editOpensTheAlbumEditorOnTheSavedProduct() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(1001, 1); // a photo album (category UI type 1)
        openCart();

        // the swipe buttons behind the row: remove, then edit
        ((ViewGroup) ((ViewGroup) rows().getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        Intent editor = Screens.awaitStarted(cart);
        assertEquals("AlbumTabsFragment", Navigator.fragmentFor(editor.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        Bundle args = editor.getBundleExtra(Navigator.INTENT_ARGS_KEY);
        // The editor gets edit mode 1 and the stored product's id, so it opens the saved product.
        assertEquals(1, args.getInt("EDIT_MODE_KEY"));
        assertEquals(stored().get(0).getProduct().getId(), args.getInt("SAVED_PRODUCT_ID_KEY"));
    }
}
