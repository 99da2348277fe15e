/*
 * Tests the upload dialog the checkout shows when an order is placed while photos are still
 * uploading. Both tests reach a priced KNet order with one uploaded canvas. They then add a mug
 * whose photos are not awaited, so placing the order finds an upload in progress. The first
 * follows the dialog until payment starts; the second closes it with Done, destroys the activity
 * and checks that no one still follows the upload progress.
 */
package com.garrorix.garrorix.cart.coupon;

import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;
import com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.subjects.PublishSubject;

/** The checkout's progress dialog: an order placed while photos still upload waits for them, then goes on to payment. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutUploadTest {

    @Test
    public void orderPlacedWhilePhotosUploadWaitsInTheUploadDialogThenGoesToPayment() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.CANVAS, 1);
        Shopper.awaitUploads();
        ActivityWithFragment host = Screens.<ActivityWithFragment>open(Navigator.Destination.Checkout).get();
        CheckoutFragment screen = Screens.fragment(host);
        waitUntil(() -> screen.viewModel.order.get() != null && !screen.viewModel.loading.get());
        screen.viewModel.selectPaymentMethod(PaymentMethod.KNet);
        // The second wait covers the reprice that selecting KNet starts.
        waitUntil(() -> screen.viewModel.order.get() != null && !screen.viewModel.loading.get());

        // a second design joins the cart (stored a second later), whose reading starts its photos' upload
        Shopper.addToCart(Shopper.MUG, 1);
        // The order is placed only once the cart manager's stream reports both items; each poll
        // takes one emission with first, which completes after it.
        TestApp.waitUntil(() -> TestApp.await(TestApp.component().cartManager().observeCartItems().first()).size() == 2);
        Screens.click(screen.getView(), "Place order");
        String tag = UploadDialogFragment.class.getSimpleName();
        // The dialog is looked up right after the click, with no wait, and must already be there
        // and still read 0%.
        UploadDialogFragment dialog = (UploadDialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        assertNotNull(Screens.withText(dialog.getView(), "0% uploaded"));

        Intent payment = Screens.awaitStarted(host);
        // Once payment starts the dialog has been removed, and the order handed on holds both the
        // canvas and the mug.
        assertNull(screen.getChildFragmentManager().findFragmentByTag(tag));
        Order order = payment.getBundleExtra(Navigator.INTENT_ARGS_KEY).getParcelable("ORDER_KEY");
        assertEquals(2, order.getItems().size());
    }

    @Test
    public void uploadDialogClosedWithDoneStopsFollowingTheUploadsOnceTheCheckoutIsLeft() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.CANVAS, 1);
        Shopper.awaitUploads();
        // The controller is kept so the activity can be paused, stopped and destroyed at the end.
        ActivityController<ActivityWithFragment> controller = Screens.open(Navigator.Destination.Checkout);
        CheckoutFragment screen = Screens.fragment(controller.get());
        waitUntil(() -> screen.viewModel.order.get() != null && !screen.viewModel.loading.get());
        screen.viewModel.selectPaymentMethod(PaymentMethod.KNet);
        waitUntil(() -> screen.viewModel.order.get() != null && !screen.viewModel.loading.get());
        Shopper.addToCart(Shopper.MUG, 1);
        TestApp.waitUntil(() -> TestApp.await(TestApp.component().cartManager().observeCartItems().first()).size() == 2);
        Screens.click(screen.getView(), "Place order");
        String tag = UploadDialogFragment.class.getSimpleName();
        UploadDialogFragment dialog = (UploadDialogFragment) screen.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(Screens.withText(dialog.getView(), "0% uploaded"));

        Screens.click(dialog.getView(), "Done");
        waitUntil(() -> screen.getChildFragmentManager().findFragmentByTag(tag) == null);
        // Destroying the activity must end every subscription to the progress stream, from the
        // closed dialog and from the screen.
        controller.pause().stop().destroy();

        // nothing on screen is left to show the progress of the uploads
        PublishSubject<?> progress = (PublishSubject<?>) TestApp.component().fileUploadingManager().getProgress();
        // The cast holds only while getProgress returns a PublishSubject; hasObservers then tells
        // whether any subscriber is still attached.
        assertFalse(progress.hasObservers());
    }
}
