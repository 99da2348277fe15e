/*
 * Robolectric tests of ordering through the test component's CartManager, OrderManager and
 * AccountRepository. setUp fetches the three before each test. placedOrder registers a shopper in
 * a country, adds one canvas, waits for its photo upload and only then places the order; pay sends
 * an empty coupon list with an optional card token. Each test then applies coupons, recalculates
 * shipping, pays or verifies, and reads the order back to check its pay status, totals, coupons
 * and listing.
 */
package com.garrorix.garrorix.data.manager;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.awaitError;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.order.CouponsRequestParam;
import com.garrorix.garrorix.data.model.order.GiftWrapDesign;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderPayStatus;
import com.garrorix.garrorix.data.model.order.PaymentResult;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A signed-up user reads the catalogue, puts
 * a designed canvas in the cart, its photos upload through the app's workers, the order is placed,
 * paid as the payment method has it, and listed back; through CartManager and OrderManager.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Item and country ids passed to Shopper and used when reading orders back; placedOrder
     * asserts that the registered user really lands in the requested country before going on.
     */
    private static final int CANVAS = 1301, KUWAIT = 2, US = 1;

    private AccountRepository accounts;
    private CartManager cart;
    private OrderManager orders;

    @Before
    public void setUp() {
        accounts = component().accountRepository();
        cart = component().cartManager();
        orders = component().orderManager();
    }

    /** The cart's photos uploaded by the app's workers (credentials, then the uploads). */
    private void upload(CartItem item) {
        FileUploadingManager uploads = component().fileUploadingManager();
        cart.startPhotoUpload(Collections.singletonList(item));
        // runUntil keeps the app's work running until this preview URL has an upload id and the
        // manager reports all uploads complete; an id of 0 counts as not yet assigned, so checking
        // completion alone could pass before this item's upload was even queued.
        runUntil(() -> uploads.getUploadId(item.getPreviewUrl()) != 0 && uploads.isUploadingCompleted());
    }

    private Order placedOrder(int countryId, PaymentMethod method) throws IOException {
        assertEquals(countryId, Shopper.registered(countryId).getCountry().getId());
        CartItem item = Shopper.addToCart(CANVAS, 1);
        upload(item);
        // The third argument is true only for cash on delivery; first() takes the first order
        // placeOrder emits and await blocks until it arrives.
        return await(cart.placeOrder(Collections.singletonList(item), method, method == PaymentMethod.CashOnDelivery).first());
    }

    private PaymentResult pay(Order order, CouponsRequestParam.CheckoutPayAPIDto card) {
        CouponsRequestParam params = new CouponsRequestParam();
        params.setCoupons(Collections.emptyList());
        // With a null card the DTO is never set, as the cash-on-delivery, KNet and PayPal payments
        // here need; only the Checkout test passes a token.
        if (card != null) params.setCheckoutPayAPIDto(card);
        return await(orders.payOrder(order.getId(), params));
    }

    @Test
    public void cartIsKeptWhereAnotherInstanceReadsIt() throws IOException {
        Shopper.anonymous();
        CartItem item = Shopper.addToCart(CANVAS, 1);
        // A second data source built straight from the app, outside the component, reads the cart
        // from storage; runUntil polls because the write from addToCart may not have landed yet.
        CartLocalDataSource another = new CartLocalDataSource(app(), new ProductRepositoryImpl(app()), new ReminderScheduler(app()));
        runUntil(() -> await(another.observeCartItems()).size() == 1);
        CartItem kept = await(another.observeCartItems()).get(0);
        assertEquals(item.getPreviewUrl(), kept.getPreviewUrl());
        assertEquals(CANVAS, kept.getProduct().getItem().getId());
        // The kept product must still hold one page with one photo, the shape addToCart gave this
        // canvas.
        assertEquals(1, kept.getProduct().getPageList().get(0).getPhotoList().size());
    }

    @Test
    public void cashOnDeliveryOrderIsPlacedUnpaidAndListed() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.CashOnDelivery);
        // Placing the order stores its id in OrderManager; LocaleTest checks that a region change
        // resets it to 0.
        assertEquals(order.getId(), orders.getSavedOrderId());
        assertEquals(1, order.getItems().size());
        // The same cash-on-delivery fee is, in the shipping test, the whole difference between the
        // cash and KNet totals.
        assertEquals(0.5f, order.getCodFee(), 0.001f);

        PaymentResult result = pay(order, null);
        // Paying cash on delivery leaves the order PostPaid, not Paid.
        assertEquals(OrderPayStatus.PostPaid, result.getOrder().getPayStatus());
        List<Order> listed = await(orders.getOrdersPage(1));
        // The test expects the new order at the head of the first page of the user's orders.
        assertEquals(order.getId(), listed.get(0).getId());
        Order details = await(orders.getOrder(order.getId()));
        assertEquals(CANVAS, details.getItems().get(0).getItemID());
        // the placed order is among the user's notifications
        assertEquals(Integer.valueOf(order.getId()), await(accounts.getNotifications(10, 0)).get(0).getOrderID());
    }

    @Test
    public void giftWrapDesignsAreAskedOnce() {
        await(accounts.signUpAnonymously());
        List<GiftWrapDesign> designs = await(cart.getGiftWrapDesigns());
        assertEquals(3, designs.size());
        // assertSame, not assertEquals: the second call must return the very list from the first,
        // so fetching and building a new list fails.
        assertSame(designs, await(cart.getGiftWrapDesigns()));
    }

    @Test
    public void couponLowersTheTotalAndAnUnknownCodeIsRefused() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.KNet);
        Order discounted = await(orders.applyDiscount(order.getId(), Collections.singletonList("WELCOME10")));
        assertTrue(discounted.getDiscount() > 0);
        // The new total must be the old total minus the discount within 0.01, so a coupon that
        // also changed other charges would fail.
        assertEquals(order.getTotalPrice() - discounted.getDiscount(), discounted.getTotalPrice(), 0.01f);

        Throwable error = awaitError(orders.applyDiscount(order.getId(), Collections.singletonList("NOSUCHCODE")));
        // toApiError turns the thrown error into a typed server error; an unknown code must come
        // back as CouponTemplateNotFound.
        assertEquals(ServerErrorType.CouponTemplateNotFound, ErrorHandlerAction.toApiError(error, app()).getType());
    }

    @Test
    public void discountedOrderKeepsItsCouponsThroughAParcel() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.KNet);
        Order discounted = await(orders.applyDiscount(order.getId(), Collections.singletonList("WELCOME10")));
        // as an order passed to another screen is rebuilt there
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(discounted, 0);
        // Rewinding to 0 is needed before reading, or the read would start after the data just
        // written; recycle then returns the parcel.
        parcel.setDataPosition(0);
        Order rebuilt = parcel.readParcelable(Order.class.getClassLoader());
        parcel.recycle();
        assertEquals("WELCOME10", rebuilt.getCoupons().get(0).getCode());
        assertEquals(discounted.getCoupons().get(0).getValueKWD(), rebuilt.getCoupons().get(0).getValueKWD(), 0f);
        assertEquals(discounted.getGiftWrapPrice(), rebuilt.getGiftWrapPrice(), 0f);
    }

    @Test
    public void shippingRateFollowsThePaymentMethod() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.KNet);
        Order cod = await(orders.calculateShippingRate(order.getId(), PaymentMethod.CashOnDelivery));
        Order knet = await(orders.calculateShippingRate(order.getId(), PaymentMethod.KNet));
        assertEquals(0.5f, cod.getCodFee(), 0.001f);
        assertEquals(0f, knet.getCodFee(), 0.001f);
        // Switching the same order between the two methods moves only the fee: the cash total is
        // the KNet total plus 0.5.
        assertEquals(knet.getTotalPrice() + 0.5f, cod.getTotalPrice(), 0.001f);
    }

    @Test
    public void cardAndHostedPagePaymentsLeaveTheOrderUnpaidUntilTheProviderConfirms() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.Checkout);
        CouponsRequestParam.CheckoutPayAPIDto card = new CouponsRequestParam.CheckoutPayAPIDto();
        card.setCardToken("tok_test");
        // A card payment answers with a hosted-page URL and does not settle the order, which stays
        // New.
        assertTrue(pay(order, card).getUrl().contains("checkout-com"));
        assertEquals(OrderPayStatus.New, await(orders.getOrder(order.getId())).getPayStatus());

        // The same order is moved to KNet by recalculating shipping, and paying then gives a KNet
        // redirect URL, again leaving it New.
        Order knet = await(orders.calculateShippingRate(order.getId(), PaymentMethod.KNet));
        assertTrue(pay(knet, null).getUrl().contains("/knet/"));
        assertEquals(OrderPayStatus.New, await(orders.getOrder(order.getId())).getPayStatus());

        // Only the server marking the order paid moves it to Paid; nothing the app called before
        // did.
        TestApp.server().markPaid(order.getId());
        assertEquals(OrderPayStatus.Paid, await(orders.getOrder(order.getId())).getPayStatus());
    }

    @Test
    public void payPalPaymentIsVerifiedWithItsTransaction() throws IOException {
        Order order = placedOrder(US, PaymentMethod.PayPal);
        PaymentResult result = pay(order, null);
        int transaction = result.getPaypalOrder().getTransitionId();
        assertEquals(order.getId(), result.getPaypalOrder().getOrderId());

        // A transaction id one off from the one PayPal's payment result gave must be refused with
        // some typed error; the right id is then accepted.
        Throwable wrong = awaitError(orders.verifyPaypalPayment(order.getId(), transaction + 1, "PAY-1"));
        assertNotEquals(null, ErrorHandlerAction.toApiError(wrong, app()).getType());
        await(orders.verifyPaypalPayment(order.getId(), transaction, "PAY-1"));
        // Even after a successful verification the test expects the order not to read Paid.
        assertNotEquals(OrderPayStatus.Paid, await(orders.getOrder(order.getId())).getPayStatus());
    }

    @Test
    public void paymentMethodTheCountryDoesNotOfferIsRefused() throws IOException {
        // Placing a PayPal order for a Kuwait user succeeds; only paying it is refused, with
        // PaypalNotAllowed.
        Order order = placedOrder(KUWAIT, PaymentMethod.PayPal);
        CouponsRequestParam params = new CouponsRequestParam();
        params.setCoupons(Collections.emptyList());
        Throwable error = awaitError(orders.payOrder(order.getId(), params));
        assertEquals(ServerErrorType.PaypalNotAllowed, ErrorHandlerAction.toApiError(error, app()).getType());
    }
}
