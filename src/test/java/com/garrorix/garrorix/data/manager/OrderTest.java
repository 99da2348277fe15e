package com.garrorix.garrorix.data.manager;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.awaitError;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.model.address.Address;
import com.garrorix.garrorix.data.model.address.AddressKuwait;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.cart.CartItem;
import com.garrorix.garrorix.data.model.cart.CartItemSingle;
import com.garrorix.garrorix.data.model.common.Item;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.common.gallery.GalleryPhoto;
import com.garrorix.garrorix.data.model.editor.Product;
import com.garrorix.garrorix.data.model.editor.ProductPage;
import com.garrorix.garrorix.data.model.order.CouponsRequestParam;
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.order.OrderPayStatus;
import com.garrorix.garrorix.data.model.order.PaymentResult;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.network.error.ServerErrorType;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Jobs 40, 45, 50-56, 58 and 59, and issue 11's path: a signed-up user reads the catalogue, puts
 * a designed canvas in the cart, its photos upload through the app's workers, the order is placed,
 * paid as the payment method has it, and listed back; through CartManager and OrderManager.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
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

    /** A registered user with a delivery address in the country, as the address screen saves it. */
    private void userIn(int countryId) {
        User user = TestApp.signUp(TestApp.newEmail());
        if (countryId == KUWAIT) {
            AddressKuwait address = new AddressKuwait();
            address.setCountryId(KUWAIT);
            address.setArea("Salmiya");
            address.setBlock("4");
            address.setStreet("Salem Al Mubarak St");
            address.setPhone("+96550000000");
            user.setAddressType(AddressType.Kuwait);
            user.setAddressKuwait(address);
        } else {
            Address address = new Address();
            address.setCountryId(countryId);
            address.setCity("Austin");
            address.setLine1("1 Main St");
            address.setPhone("+15125550100");
            user.setAddressType(AddressType.International);
            user.setAddress(address);
        }
        assertEquals(countryId, await(accounts.updateLocalUser(user)).getCountry().getId());
    }

    private static String photoFile(String name) throws IOException {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }

    /** A one-page canvas of the catalogue with one photo, as an editor hands it to the cart. */
    private CartItem canvasInCart() throws IOException {
        Item canvas = null;
        for (Item item : await(component().catalogRepository().fetchCategoriesAndItems().first()).getItemList()) {
            if (item.getId() == CANVAS) canvas = item;
        }
        ProductPage page = new ProductPage();
        page.setItem(canvas);
        page.setPageNum(0);
        page.setScaleType(AlbumPage.ScaleType.Fit);
        List<GalleryPhoto> photos = Collections.singletonList(new GalleryPhoto(photoFile("photo.jpg"), 3000, 4000));
        page.setPhotoList(photos);
        Product product = new Product(0, canvas, new Date(), false, photos, Collections.singletonList(page),
                null, null, null, null);
        CartItemSingle item = new CartItemSingle();
        item.setProduct(product);
        item.setPreviewUrl(photoFile("preview.jpg"));
        item.setProductQuantity(1);
        // the editor reads the cart before it adds to it (ProductEditViewModel.cleanSavedItems)
        await(cart.observeCartItems());
        await(cart.addCartItem(item));
        return item;
    }

    /** The cart's photos uploaded by the app's workers (credentials, then the uploads). */
    private void upload(CartItem item) {
        FileUploadingManager uploads = component().fileUploadingManager();
        cart.startPhotoUpload(Collections.singletonList(item));
        runUntil(() -> uploads.getUploadId(item.getPreviewUrl()) != 0 && uploads.isUploadingCompleted());
    }

    private Order placedOrder(int countryId, PaymentMethod method) throws IOException {
        userIn(countryId);
        CartItem item = canvasInCart();
        upload(item);
        return await(cart.placeOrder(Collections.singletonList(item), method, method == PaymentMethod.CashOnDelivery).first());
    }

    private PaymentResult pay(Order order, CouponsRequestParam.CheckoutPayAPIDto card) {
        CouponsRequestParam params = new CouponsRequestParam();
        params.setCoupons(Collections.emptyList());
        if (card != null) params.setCheckoutPayAPIDto(card);
        return await(orders.payOrder(order.getId(), params));
    }

    @Test
    public void cartIsKeptWhereAnotherInstanceReadsIt() throws IOException {
        await(accounts.signUpAnonymously());
        CartItem item = canvasInCart();
        CartLocalDataSource another = new CartLocalDataSource(app(), new ProductRepositoryImpl(app()), new ReminderScheduler(app()));
        runUntil(() -> await(another.observeCartItems()).size() == 1);
        CartItem kept = await(another.observeCartItems()).get(0);
        assertEquals(item.getPreviewUrl(), kept.getPreviewUrl());
        assertEquals(CANVAS, kept.getProduct().getItem().getId());
        assertEquals(1, kept.getProduct().getPageList().get(0).getPhotoList().size());
    }

    @Test
    public void cashOnDeliveryOrderIsPlacedUnpaidAndListed() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.CashOnDelivery);
        assertEquals(order.getId(), orders.getSavedOrderId());
        assertEquals(1, order.getItems().size());
        assertEquals(0.5f, order.getCodFee(), 0.001f);

        PaymentResult result = pay(order, null);
        assertEquals(OrderPayStatus.PostPaid, result.getOrder().getPayStatus());
        List<Order> listed = await(orders.getOrdersPage(1));
        assertEquals(order.getId(), listed.get(0).getId());
        Order details = await(orders.getOrder(order.getId()));
        assertEquals(CANVAS, details.getItems().get(0).getItemID());
    }

    @Test
    public void couponLowersTheTotalAndAnUnknownCodeIsRefused() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.KNet);
        Order discounted = await(orders.applyDiscount(order.getId(), Collections.singletonList("WELCOME10")));
        assertTrue(discounted.getDiscount() > 0);
        assertEquals(order.getTotalPrice() - discounted.getDiscount(), discounted.getTotalPrice(), 0.01f);

        Throwable error = awaitError(orders.applyDiscount(order.getId(), Collections.singletonList("NOSUCHCODE")));
        assertEquals(ServerErrorType.CouponTemplateNotFound, ErrorHandlerAction.toApiError(error, app()).getType());
    }

    @Test
    public void shippingRateFollowsThePaymentMethod() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.KNet);
        Order cod = await(orders.calculateShippingRate(order.getId(), PaymentMethod.CashOnDelivery));
        Order knet = await(orders.calculateShippingRate(order.getId(), PaymentMethod.KNet));
        assertEquals(0.5f, cod.getCodFee(), 0.001f);
        assertEquals(0f, knet.getCodFee(), 0.001f);
        assertEquals(knet.getTotalPrice() + 0.5f, cod.getTotalPrice(), 0.001f);
    }

    @Test
    public void cardAndHostedPagePaymentsLeaveTheOrderUnpaidUntilTheProviderConfirms() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.Checkout);
        CouponsRequestParam.CheckoutPayAPIDto card = new CouponsRequestParam.CheckoutPayAPIDto();
        card.setCardToken("tok_test");
        assertTrue(pay(order, card).getUrl().contains("checkout-com"));
        assertEquals(OrderPayStatus.New, await(orders.getOrder(order.getId())).getPayStatus());

        Order knet = await(orders.calculateShippingRate(order.getId(), PaymentMethod.KNet));
        assertTrue(pay(knet, null).getUrl().contains("/knet/"));
        assertEquals(OrderPayStatus.New, await(orders.getOrder(order.getId())).getPayStatus());

        TestApp.server().markPaid(order.getId());
        assertEquals(OrderPayStatus.Paid, await(orders.getOrder(order.getId())).getPayStatus());
    }

    @Test
    public void payPalPaymentIsVerifiedWithItsTransaction() throws IOException {
        Order order = placedOrder(US, PaymentMethod.PayPal);
        PaymentResult result = pay(order, null);
        int transaction = result.getPaypalOrder().getTransitionId();
        assertEquals(order.getId(), result.getPaypalOrder().getOrderId());

        Throwable wrong = awaitError(orders.verifyPaypalPayment(order.getId(), transaction + 1, "PAY-1"));
        assertNotEquals(null, ErrorHandlerAction.toApiError(wrong, app()).getType());
        await(orders.verifyPaypalPayment(order.getId(), transaction, "PAY-1"));
        assertNotEquals(OrderPayStatus.Paid, await(orders.getOrder(order.getId())).getPayStatus());
    }

    @Test
    public void paymentMethodTheCountryDoesNotOfferIsRefused() throws IOException {
        Order order = placedOrder(KUWAIT, PaymentMethod.PayPal);
        CouponsRequestParam params = new CouponsRequestParam();
        params.setCoupons(Collections.emptyList());
        Throwable error = awaitError(orders.payOrder(order.getId(), params));
        assertEquals(ServerErrorType.PaypalNotAllowed, ErrorHandlerAction.toApiError(error, app()).getType());
    }
}
