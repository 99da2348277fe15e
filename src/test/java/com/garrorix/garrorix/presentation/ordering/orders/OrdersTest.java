/*
 * Exercises the order screens under Robolectric against the test server: the payment result
 * screen, the order list, the order details, and the tracking web page. cashOnDeliveryOrder and
 * Shopper.placedOrder create orders through the app's own managers. result() opens the payment
 * result screen for a given order. Screens that Robolectric does not launch are started from the
 * recorded intents with Screens.start, and fragmentOf, chosen and loadedPage decode what each
 * intent carries. One test swaps the server address, the main thread's crash handler and a log
 * tree, and restores them all in a finally block so later tests run normally.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.order.CouponsRequestParam;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.databinding.OrderBinding;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.notification.NotificationsFragment;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.presentation.webview.WebViewActivity;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;
import com.garrorix.garrorix.util.NetworkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;

import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The payment result screen (cash on delivery placed, a payment that failed, the
 * shop's support links), the order list, an order's details and, once shipped, its tracking page
 * (from the details and from its notification).
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /** A cash-on-delivery order placed and answered by the server as the payment screen pays it. */
    private static Order cashOnDeliveryOrder() {
        // The order is placed for Kuwait with cash on delivery, then paid with an empty coupon
        // list. The server's answer replaces the placed order.
        Order placed = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.CashOnDelivery);
        CouponsRequestParam params = new CouponsRequestParam();
        params.setCoupons(new ArrayList<>());
        return await(component().orderManager().payOrder(placed.getId(), params)).getOrder();
    }

    /**
     * Opens the PaymentResult destination with the order parcelled under ORDER_KEY.
     */
    private static ActivityWithFragment result(Order order) {
        Bundle extras = new Bundle();
        extras.putParcelable("ORDER_KEY", order);
        return Screens.<ActivityWithFragment>open(Navigator.Destination.PaymentResult.setExtras(extras)).get();
    }

    private static String fragmentOf(Intent intent) {
        return Navigator.fragmentFor(intent.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName();
    }

    /** The address the chooser the screen starts (for an outside app) carries. */
    private static String chosen(Intent chooser) {
        // Fails unless the intent is a chooser. It then rebuilds the wrapped intent's address as
        // scheme plus scheme-specific part, so "smsto:+96522000000" comes back as "smsto" + ":" +
        // "+96522000000".
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri address = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        return address.getScheme() + ":" + address.getSchemeSpecificPart();
    }

    @Test
    public void cashOnDeliveryResultLinksToSupportAndTheOrders() {
        Order order = cashOnDeliveryOrder();
        ActivityWithFragment screen = result(order);
        OrderFragment fragment = Screens.fragment(screen);

        // A cash-on-delivery result is pending, shows the COD title, and its details mention the
        // order id.
        assertTrue(fragment.viewModel.getPending().get());
        assertEquals(screen.getString(R.string.payment_completion_cod_title), fragment.viewModel.getPrimaryTitle().get());
        assertTrue(fragment.viewModel.getDetails().get().toString().contains(String.valueOf(order.getId())));

        OrderBinding binding = DataBindingUtil.getBinding(fragment.getView());
        // The second row starts an SMS chooser and the first a mail chooser, each popped from the
        // activities the screen started.
        binding.secondRow.performClick();
        assertEquals("smsto:+96522000000", chosen(Screens.nextStarted(screen)));
        binding.firstRow.performClick();
        assertEquals("mailto:kw@photoprint.example", chosen(Screens.awaitStarted(screen)));

        // The primary button finishes the screen and starts two activities. The order list is
        // popped before home because the latest start is returned first.
        binding.primaryButton.performClick();
        assertTrue(screen.isFinishing());
        // Home, then the orders over it (the latest started comes first)
        assertEquals(OrderListActivity.class.getName(), Screens.nextStarted(screen).getComponent().getClassName());
        assertEquals(SideMenuActivity.class.getName(), Screens.nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void failedPaymentResultOffersNoWayToTheOrders() {
        // An order placed with KNet but never paid shows the failure header.
        Order unpaid = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.KNet);
        ActivityWithFragment screen = result(unpaid);
        OrderFragment fragment = Screens.fragment(screen);
        assertEquals(screen.getString(R.string.payment_completion_title_failure), fragment.viewModel.getHeaderTitle().get());

        ((OrderBinding) DataBindingUtil.getBinding(fragment.getView())).primaryButton.performClick();
        assertTrue(screen.isFinishing());
        // Nothing is started after the failed payment.
        assertEquals(null, Screens.nextStarted(screen));
    }

    @Test
    public void resultScreenOpenedOfflineBeforeAnySettingsKeepsRunning() {
        // no settings kept yet, and the app's server out of reach
        System.setProperty("garrorix.api.url", "http://127.0.0.1:1/");
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler device = main.getUncaughtExceptionHandler();
        // crashes gathers what reaches the main thread's crash handler, and reported gathers
        // connection failures the app logs on the main thread.
        List<Throwable> crashes = new ArrayList<>();
        List<Throwable> reported = new ArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                if (Thread.currentThread() == main && t instanceof ConnectException) reported.add(t);
            }
        };
        // on a device an exception nothing handles ends the app; here it is kept
        main.setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        Timber.plant(log);
        try {
            // The app's Gson parses a bare order with only an id, a currency and an address type,
            // as the screen might receive it.
            Order unpaid = NetworkHelper.createGson().fromJson("{\"ID\": 7, \"Currency\": 1, \"AddressType\": 2}", Order.class);
            OrderFragment fragment = Screens.fragment(result(unpaid));
            // Waits for either a crash or a logged connection failure; the assertion below then
            // requires that no crash happened.
            waitUntil(() -> !crashes.isEmpty() || !reported.isEmpty());
            assertEquals(Collections.emptyList(), crashes);
            assertEquals(fragment.getString(R.string.payment_completion_title_failure), fragment.viewModel.getHeaderTitle().get());
        } finally {
            // The tree, the handler and the server address are restored even when an assertion
            // fails. Without this, the dead address and the swallowing handler would leak into
            // later tests in the same JVM.
            Timber.uproot(log);
            main.setUncaughtExceptionHandler(device);
            TestApp.pointAppAtServer();
        }
    }

    @Test
    public void orderListShowsTheShoppersOrdersAndOpensOne() {
        Order order = cashOnDeliveryOrder();
        OrderListActivity list = Screens.<OrderListActivity>open(Navigator.Destination.Orders).get();
        OrdersFragment fragment = Screens.fragment(list);
        // The new shopper has exactly the one order just placed.
        waitUntil(() -> fragment.viewModel.orders.size() == 1);
        assertEquals(order.getId(), fragment.viewModel.orders.get(0).getId());

        // The click goes straight to the view model rather than through a row.
        fragment.viewModel.onItemClicked(fragment.viewModel.orders.get(0));
        Intent details = Screens.nextStarted(list);
        assertEquals("OrderDetailsFragment", fragmentOf(details));
        ActivityWithFragment host = Screens.<ActivityWithFragment>start(details).get();
        OrderDetailsFragment detail = Screens.fragment(host);
        // The item's category arrives after the item itself, so both are awaited before checking.
        waitUntil(() -> detail.viewModel.getOrderItems().size() == 1 && detail.viewModel.getOrderItems().get(0).getCategory() != null);
        // The title is the details title, a space, then the order id.
        assertEquals(screen(host, R.string.order_details_title) + " " + order.getId(), detail.viewModel.getTitle().get());
        assertEquals(Shopper.CANVAS, detail.viewModel.getOrderItems().get(0).getItem().getId());
    }

    @Test
    public void shippedOrderIsTrackedFromItsPageAndItsNotification() throws IOException {
        Order order = cashOnDeliveryOrder();
        // The test server marks the order shipped, which makes the details show the track row.
        TestApp.server().ship(order.getId());
        OrderListActivity list = Screens.<OrderListActivity>open(Navigator.Destination.Orders).get();
        OrdersFragment orders = Screens.fragment(list);
        waitUntil(() -> orders.viewModel.orders.size() == 1);
        orders.viewModel.onItemClicked(orders.viewModel.orders.get(0));
        ActivityWithFragment host = Screens.<ActivityWithFragment>start(Screens.nextStarted(list)).get();
        View track = Screens.withText(Screens.fragment(host).getView(), screen(host, R.string.order_details_track));
        assertEquals(View.VISIBLE, track.getVisibility());
        track.performClick();
        String page = loadedPage(Screens.awaitStarted(host));
        String code = await(component().orderManager().getOrder(order.getId())).getTrackingCode();
        // The tracking page is the server's address + "track/" + the order's tracking code.
        assertEquals(TestApp.server().url() + "track/" + code, page);
        // The page is fetched from the test server and must contain the code.
        try (InputStream served = new URL(page).openStream()) {
            assertTrue(new String(served.readAllBytes()).contains(code));
        }

        ActivityWithFragment notices = Screens.<ActivityWithFragment>open(Navigator.Destination.NotificationPage).get();
        RecyclerView notes = Screens.find(((NotificationsFragment) Screens.fragment(notices)).getView(), RecyclerView.class);
        // The notifications list is expected to hold two rows; the first row opens the same
        // tracking page.
        waitUntil(() -> notes.getChildCount() == 2);
        notes.getChildAt(0).performClick();
        assertEquals(page, loadedPage(Screens.awaitStarted(notices)));
    }

    /** The address the web page screen that the intent starts loads. */
    private static String loadedPage(Intent intent) {
        // Starts the web page screen from the intent and reads the URL its WebView last loaded,
        // through Robolectric's shadow.
        WebViewActivity screen = Screens.<WebViewActivity>start(intent).get();
        return shadowOf(Screens.find(screen.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
    }

    @Test
    public void anonymousShopperIsSentToSignUpForTheOrders() {
        Shopper.anonymous();
        OrderListActivity list = Screens.<OrderListActivity>open(Navigator.Destination.Orders).get();
        assertEquals("SignUpFragment", fragmentOf(Screens.awaitStarted(list)));
    }

    private static String screen(ActivityWithFragment host, int text) {
        return host.getString(text);
    }
}
