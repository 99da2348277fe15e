/*
 * Robolectric tests that drive the app's analytics manager through the test component and read
 * back what it writes into a Bundle or a map. The logged helper starts one event and polls until
 * its identity fields arrive. The first test takes one shopper from an anonymous session through
 * sign-up, then sign-out and a fresh anonymous session, checking which id each event carries. The
 * second places a cash-on-delivery order and checks the currency and price reported for the
 * purchase.
 */
package com.garrorix.garrorix.data.manager;

import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Who an analytics event is told to come from, and a purchase's revenue in USD, as AnalyticsManager sends them. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * logAnalyticsEvent fills the bundle later, so the helper polls until either identity key is
     * present; returning sooner would hand the caller a bundle with neither id, and getString
     * would give null.
     */
    private static Bundle logged(String event) {
        Bundle bundle = new Bundle();
        component().analyticsManager().logAnalyticsEvent(bundle, event);
        waitUntil(() -> bundle.containsKey("anonymousid") || bundle.containsKey("userid"));
        return bundle;
    }

    @Test
    public void eventsCarryAnAnonymousIdUntilSignUpThenTheUserAndSignOutEndsThatId() {
        Shopper.anonymous();
        String anonymousId = logged("product_viewed").getString("anonymousid");
        assertNotNull(anonymousId);
        // Two events in the same anonymous session must carry the same id, so an id made per event
        // fails here.
        assertEquals(anonymousId, logged("cart_viewed").getString("anonymousid"));

        // a signed-in user's event takes the user's details from the next user the session publishes
        User user = TestApp.signUp(TestApp.newEmail());
        // The event is logged before updateMyProfile runs and checked only after, so the pending
        // event has to be completed by that update rather than from a user read when it was
        // logged.
        Bundle signedIn = new Bundle();
        component().analyticsManager().logAnalyticsEvent(signedIn, "product_viewed");
        TestApp.await(component().accountRepository().updateMyProfile(user));
        waitUntil(() -> signedIn.containsKey("userid"));
        assertEquals(String.valueOf(user.getId()), signedIn.getString("userid"));
        assertEquals(user.getEmail(), signedIn.getString("email"));
        assertFalse(signedIn.containsKey("anonymousid"));

        // Sign-out is tracked first, then the stored user is cleared and a new anonymous session
        // made; the next event's id must differ from the first session's.
        component().analyticsManager().trackEvent("signout_success", new HashMap<>());
        component().userLocalDataSource().clearUser();
        TestApp.await(component().accountRepository().signUpAnonymously());
        assertNotEquals(anonymousId, logged("product_viewed").getString("anonymousid"));
    }

    @Test
    public void purchaseIsReportedInUsdAtTheOrdersPrice() {
        Order order = Shopper.placedOrder(Shopper.KUWAIT, PaymentMethod.CashOnDelivery);
        Item canvas = TestApp.await(component().catalogRepository().getItemsByIds(Collections.singletonList(Shopper.CANVAS))).get(0);
        Map<String, String> event = new HashMap<>();
        component().analyticsManager().trackCheckoutCompleted(event, order,
                TestApp.await(component().accountRepository().getSettings()));

        assertEquals("USD", event.get("currency"));
        // The price arrives as a string in the map and is parsed back to a double, so it is
        // compared with the canvas item's discounted USD price within 0.01.
        assertEquals(canvas.getDiscountedPrice().getUsd(), Double.parseDouble(event.get("price")), 0.01);
    }
}
