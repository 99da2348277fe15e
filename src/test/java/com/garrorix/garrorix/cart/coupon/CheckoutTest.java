package com.garrorix.garrorix.cart.coupon;

import static com.garrorix.garrorix.testing.Screens.find;
import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodDialogFragment;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The checkout screen: the order made from the cart and priced by the
 * payment method chosen in the method dialog, coupons applied and refused, and placing the order.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    private ActivityWithFragment host;
    private CheckoutFragment screen;

    private CheckoutViewModel checkout() {
        return screen.viewModel;
    }

    /**
     * A signed-up Kuwaiti shopper (KNet, cash on delivery and card) with a canvas in the cart,
     * its photos uploaded (as the cart screen has them before it lets the order be placed).
     */
    private void openCheckout() {
        Shopper.registered(Shopper.KUWAIT);
        Shopper.addToCart(Shopper.CANVAS, 1);
        Shopper.awaitUploads();
        host = Screens.<ActivityWithFragment>open(Navigator.Destination.Checkout).get();
        screen = Screens.fragment(host);
        waitUntil(() -> checkout().order.get() != null && !checkout().loading.get());
    }

    /** The payment row opens the method dialog; a tap on a method there reprices the order. */
    private Order choose(PaymentMethod method) {
        Order before = checkout().order.get();
        checkout().onPaymentInfoRequested();
        waitUntil(() -> host.getSupportFragmentManager().findFragmentByTag(PaymentMethodDialogFragment.TAG) != null);
        Fragment dialog = host.getSupportFragmentManager().findFragmentByTag(PaymentMethodDialogFragment.TAG);
        RecyclerView methods = find(dialog.getView(), RecyclerView.class);
        // Kuwait offers KNet, cash on delivery and card, in that order
        int row = method == PaymentMethod.KNet ? 0 : method == PaymentMethod.CashOnDelivery ? 1 : 2;
        waitUntil(() -> methods.getAdapter().getItemCount() == 3);
        methods.scrollToPosition(row);
        waitUntil(() -> methods.findViewHolderForAdapterPosition(row) != null);
        methods.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitUntil(() -> checkout().paymentMethod.get() == method && checkout().order.get() != before && !checkout().loading.get());
        return checkout().order.get();
    }

    private void applyCoupon(String code) {
        find(screen.getView(), EditText.class).setText(code);
        Screens.click(screen.getView(), "Apply");
    }

    @Test
    public void orderIsPricedByTheChosenPaymentMethod() {
        openCheckout();
        assertEquals(PaymentMethod.None, checkout().paymentMethod.get());
        assertEquals("-", checkout().totalText.get());
        assertEquals("1 item for", checkout().itemCountText.get());

        Order knet = choose(PaymentMethod.KNet);
        assertEquals(0f, knet.getCodFee(), 0.001f);
        assertTrue(knet.getTotalPrice() > 0);
        assertEquals(screen.navigator.formatAmount(knet.getTotalPrice()), checkout().totalText.get());

        Order cod = choose(PaymentMethod.CashOnDelivery);
        assertEquals(0.5f, cod.getCodFee(), 0.001f);
        assertEquals(knet.getTotalPrice() + 0.5f, cod.getTotalPrice(), 0.001f);
        assertEquals(screen.navigator.formatAmount(cod.getTotalPrice()), checkout().totalText.get());
    }

    @Test
    public void couponLowersTheTotalAndAnUnknownOneIsRefused() {
        openCheckout();
        Order knet = choose(PaymentMethod.KNet);

        applyCoupon("WELCOME10");
        waitUntil(() -> checkout().coupons.size() == 1);
        Order discounted = checkout().order.get();
        assertEquals(knet.getTotalPrice() * 0.9f, discounted.getTotalPrice(), 0.01f);
        assertTrue(checkout().discountVisible.get());

        applyCoupon("NOSUCHCODE");
        waitUntil(() -> screen.getChildFragmentManager().findFragmentByTag(MessageDialogFragment.class.getSimpleName()) != null);
        assertEquals(1, checkout().coupons.size());

        checkout().removeCoupon(checkout().coupons.get(0));
        waitUntil(() -> checkout().coupons.isEmpty() && !checkout().discountVisible.get());
        assertEquals(knet.getTotalPrice(), checkout().order.get().getTotalPrice(), 0.001f);
    }

    @Test
    public void placedOrderGoesOnToPayment() {
        openCheckout();
        choose(PaymentMethod.KNet);
        Screens.click(screen.getView(), "Place order");

        Intent payment = Screens.awaitStarted(host);
        assertEquals("PaymentFragment", Navigator.fragmentFor(payment.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        Order order = payment.getBundleExtra(Navigator.INTENT_ARGS_KEY).getParcelable("ORDER_KEY");
        assertEquals(checkout().order.get().getId(), order.getId());
    }
}
