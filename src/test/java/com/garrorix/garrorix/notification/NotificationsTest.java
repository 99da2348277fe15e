/*
 * Checks the notification list end to end. An order placed with KNet and marked paid on the test
 * server yields one notification, opening the list removes the stored unread count, and tapping
 * the entry starts order details for that order. The test server and the component's shared
 * preferences carry the state between steps.
 */
package com.garrorix.garrorix.notification;

import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorix.garrorix.core.receiver.NotificationCountReceiver;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shopper's notifications from the server, the unread count cleared, one opened. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationOfAPaidOrderOpensItsDetails() {
        Order order = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.KNet);
        TestApp.server().markPaid(order.getId());
        // The count is preset to 1 so that its removal when the list opens can be seen.
        component().sharedPreferences().edit().putInt(NotificationCountReceiver.COUNT_KEY, 1).apply();

        ActivityWithFragment host = Screens.<ActivityWithFragment>open(Navigator.Destination.NotificationPage).get();
        NotificationsFragment screen = Screens.fragment(host);
        // Notifications arrive asynchronously. Null means they have not loaded yet.
        waitUntil(() -> screen.viewModel.getNotifications().get() != null);
        assertEquals(1, screen.viewModel.getNotifications().get().size());
        assertFalse(component().sharedPreferences().contains(NotificationCountReceiver.COUNT_KEY));

        RecyclerView list = Screens.find(screen.getView(), RecyclerView.class);
        // The tap waits until the row is attached to the list.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent details = Screens.awaitStarted(host);
        // fragmentFor maps the started intent's FRAGMENT_ID_KEY to OrderDetailsFragment.
        assertEquals("OrderDetailsFragment", Navigator.fragmentFor(details.getIntExtra(Navigator.FRAGMENT_ID_KEY, 0)).getSimpleName());
        // The order travels inside the INTENT_ARGS_KEY bundle, and only its id is compared.
        Order shown = details.getBundleExtra(Navigator.INTENT_ARGS_KEY).getParcelable("ORDER_KEY");
        assertEquals(order.getId(), shown.getId());
    }
}
