/*
 * Each test places an order through Shopper, opens the payment screen with pay, then inspects the
 * OrderFragment screen that result finds started, and the stored cart through stored. Gateway
 * pages are driven by telling the WebView's client that a page finished at a test server address.
 * The server's markPaid decides whether the confirmed order shows as paid. The card tokenisation
 * result is a static setting on PaymentForm and is cleared after each test, so a token set by one
 * test does not reach the next.
 */
package com.garrorix.garrorix.payment.checkout;

import static com.garrorix.garrorix.testing.Screens.find;
import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.checkout.android_sdk.PaymentForm;
import com.checkout.android_sdk.Response.CardTokenisationResponse;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.order.DisplayStatus;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.ProofOfPayment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment screen the checkout opens: cash on delivery paid at once, a hosted
 * gateway page followed through its result and cancel addresses, the card form (its token only
 * when a test gives one) and PayPal's confirmation verified with the app's server.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Both fields are set by pay and read by the helpers below. They are null until pay runs.
     */
    private ActivityWithFragment host;
    private PaymentFragment screen;

    @After
    public void noCardToken() {
        // Resetting to null puts the card form back to giving no token.
        PaymentForm.setTokenisationResultForTests(null);
    }

    private static List<CartItem> stored() {
        // Waits for the first emission of the stored cart items.
        return await(component().cartManager().observeCartItems().first());
    }

    /** The payment screen as the checkout opens it for the order. */
    private void pay(Order order) {
        Bundle extras = new Bundle();
        extras.putParcelable("ORDER_KEY", order);
        extras.putStringArrayList("COUPONS_KEY", new ArrayList<>());
        // The order and an empty coupon list travel as the destination's extras.
        host = Screens.<ActivityWithFragment>open(Navigator.Destination.Payment.setExtras(extras)).get();
        screen = Screens.fragment(host);
    }

    /** The payment result screen the payment screen opens, with the order it shows. */
    private Order result() {
        Intent next = Screens.awaitStarted(host);
        // The payment screen must open OrderFragment and finish itself, and the order shown is
        // read from the INTENT_ARGS_KEY bundle.
        assertEquals("OrderFragment", Navigator.fragmentFor(next.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        assertTrue(host.isFinishing());
        return next.getBundleExtra(Navigator.INTENT_ARGS_KEY).getParcelable("ORDER_KEY");
    }

    private WebView page() {
        return find(screen.getView(), WebView.class);
    }

    /** The gateway page has loaded the address (the WebView's client is told, as on a device). */
    private void gatewayLoaded(String url) {
        // onPageFinished is called on the real client, so the screen reacts to the address as it
        // would after a load.
        shadowOf(page()).getWebViewClient().onPageFinished(page(), url);
    }

    @Test
    public void cashOnDeliveryIsPlacedAtOnceAndEmptiesTheCart() {
        pay(Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.CashOnDelivery));

        Order order = result();
        assertTrue(order.isPaid());
        assertEquals(DisplayStatus.Pending, order.getDisplayedStatus());
        // The cart is emptied asynchronously, so the test polls.
        waitUntil(() -> stored().isEmpty());
    }

    @Test
    public void hostedPageResultShowsTheOrderTheGatewayConfirmed() {
        Order placed = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.KNet);
        pay(placed);
        waitUntil(() -> screen.viewModel.getPageUrl().get() != null);
        String gateway = screen.viewModel.getPageUrl().get();
        // The gateway address names the placed order's id.
        assertTrue(gateway, gateway.contains("/pay/knet/" + placed.getId()));
        assertEquals(gateway, shadowOf(page()).getLastLoadedUrl());

        // Marking the order paid before the result page loads makes the confirmed order come back
        // paid.
        TestApp.server().markPaid(placed.getId());
        gatewayLoaded(TestApp.server().url() + "pay/knet/result?order=" + placed.getId());
        assertTrue(result().isPaid());
        waitUntil(() -> stored().isEmpty());
    }

    @Test
    public void cancelledHostedPageShowsTheUnpaidOrderAndKeepsTheCart() {
        Order placed = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.KNet);
        pay(placed);
        waitUntil(() -> screen.viewModel.getPageUrl().get() != null);

        // The cancel address loads without markPaid, so the order stays unpaid.
        gatewayLoaded(TestApp.server().url() + "pay/knet/cancelled?order=" + placed.getId());
        assertFalse(result().isPaid());
        // The stored cart still holds its one item.
        assertEquals(1, stored().size());
    }

    @Test
    public void cardFormPaysWithItsTokenAndReportsAFailedCard() {
        Order placed = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.Checkout);
        pay(placed);

        // The first Pay has no token, so it ends in a message dialog and no gateway page.
        Screens.click(screen.getView(), "Pay");
        waitUntil(() -> screen.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) != null);
        assertEquals(null, screen.viewModel.getPageUrl().get());

        PaymentForm.setTokenisationResultForTests(new CardTokenisationResponse("tok_test"));
        Screens.click(screen.getView(), "Pay");
        waitUntil(() -> screen.viewModel.getPageUrl().get() != null);
        String gateway = screen.viewModel.getPageUrl().get();
        // With the token, the screen loads a checkout-com gateway address.
        assertTrue(gateway, gateway.contains("checkout-com"));

        TestApp.server().markPaid(placed.getId());
        // The response address carries a session id and the order id, and the server already marks
        // the order paid.
        gatewayLoaded(TestApp.server().url() + "pay/checkout-com/response?cko-session-id=sid_1&order=" + placed.getId());
        assertTrue(result().isPaid());
    }

    @Test
    public void payPalConfirmationIsVerifiedWithTheServer() {
        Order placed = Shopper.placedOrder(Shopper.US, PaymentMethod.PayPal);
        pay(placed);

        Intent paypal = Screens.awaitStarted(host);
        assertEquals(PaymentActivity.class.getName(), paypal.getComponent().getClassName());
        // The started PaymentActivity must carry the PayPalPayment the app built.
        PayPalPayment payment = paypal.getParcelableExtra(PaymentActivity.EXTRA_PAYMENT);
        assertNotNull(payment);

        // the PayPal SDK's own screen can't run here: its answer is handed back as it returns it
        ProofOfPayment proof = ReflectionHelpers.callConstructor(ProofOfPayment.class,
                ClassParameter.from(String.class, "approved"), ClassParameter.from(String.class, "PAY-1"),
                ClassParameter.from(String.class, "2024-01-01"), ClassParameter.from(String.class, "sale"),
                ClassParameter.from(String.class, "PAY-1"));
        // The confirmation wraps the payment the app sent together with the proof built above.
        PaymentConfirmation confirmation = ReflectionHelpers.callConstructor(PaymentConfirmation.class,
                ClassParameter.from(String.class, "sandbox"), ClassParameter.from(PayPalPayment.class, payment),
                ClassParameter.from(ProofOfPayment.class, proof));
        // The result goes straight to the fragment's onActivityResult with request code 19.
        screen.onActivityResult(19, Activity.RESULT_OK,
                new Intent().putExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION, confirmation));

        Order shown = result();
        assertEquals(placed.getId(), shown.getId());
        // The order shown carries the id "PAY-1" from the proof of payment, which comes back after
        // the server check.
        assertEquals("PAY-1", shown.getPaymentID());
    }
}
