package com.garrorix.garrorix.testing;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import com.garrorix.garrorix.account.repository.AccountRepository;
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
import com.garrorix.garrorix.data.model.order.Order;
import com.garrorix.garrorix.data.model.policy.PolicyVersion;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumPage;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethod;

import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A shopper as the shop screens meet one: a session (anonymous, or signed up with a delivery
 * address in a country of the server's catalogue) and designed items in the cart, put there
 * the way the editors put them.
 */
public final class Shopper {
    public static final int US = 1, KUWAIT = 2;
    public static final int CANVAS = 1301, MUG = 1501, PRINT = 1101, METAL_PRINT = 1302;

    private Shopper() {
    }

    /**
     * What a device online gives the photo uploads (WorkManager) and the app's connection checks:
     * the app in its default process (a device names it after the package, Robolectric leaves it
     * null) and a connected, validated network (Robolectric's default one is neither).
     */
    private static void inAppProcess() {
        app().getApplicationInfo().processName = app().getPackageName();
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    public static User anonymous() {
        inAppProcess();
        User user = await(component().accountRepository().signUpAnonymously());
        await(component().catalogRepository().fetchCategoriesAndItems().first());
        return user;
    }

    /** A user signed up from an anonymous session, with no delivery address yet. */
    public static User signedUp() {
        inAppProcess();
        AccountRepository accounts = component().accountRepository();
        await(accounts.signUpAnonymously());
        User user = await(accounts.signUp("Ann", "Lee", "1990-03-05", UUID.randomUUID() + "@example.com",
                "secret1", "secret1", 0, false, PolicyVersion.V3.getValue()));
        await(component().catalogRepository().fetchCategoriesAndItems().first());
        return user;
    }

    /** A registered user whose profile holds a delivery address in the country (US or Kuwait). */
    public static User registered(int countryId) {
        AccountRepository accounts = component().accountRepository();
        User user = signedUp();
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
        user = await(accounts.updateLocalUser(user));
        await(component().catalogRepository().fetchCategoriesAndItems().first());
        return user;
    }

    public static String photoFile(String name) {
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    /** A one-page product of the catalogue item with one photo, added as an editor adds it. */
    public static CartItemSingle addToCart(int itemId, int quantity) {
        Item item = null;
        for (Item candidate : await(component().catalogRepository().getCategoriesAndItems().first()).getItemList()) {
            if (candidate.getId() == itemId) item = candidate;
        }
        ProductPage page = new ProductPage();
        page.setItem(item);
        page.setPageNum(0);
        page.setScaleType(AlbumPage.ScaleType.Fit);
        List<GalleryPhoto> photos = Collections.singletonList(new GalleryPhoto(photoFile("photo" + itemId + ".jpg"), 3000, 4000));
        page.setPhotoList(photos);
        Product product = new Product(0, item, new Date(), false, photos, Collections.singletonList(page),
                null, null, null, null);
        CartItemSingle cartItem = new CartItemSingle();
        cartItem.setProduct(product);
        cartItem.setPreviewUrl(photoFile("preview" + itemId + ".jpg"));
        cartItem.setProductQuantity(quantity);
        // the editor reads the cart first (to drop the entry it edits), then adds
        await(component().cartManager().observeCartItems().first());
        await(component().cartManager().addCartItem(cartItem));
        return cartItem;
    }

    /**
     * Reads the cart as the cart screen does once it is stored (which starts the uploads of its
     * photos) and waits until the app's workers have uploaded them all.
     */
    public static void awaitUploads() {
        Screens.waitUntil(() -> !await(component().cartManager().observeCartItems().first()).isEmpty());
        FileUploadingManager uploads = component().fileUploadingManager();
        Screens.waitUntil(() -> uploads.hasAllCredentials() && uploads.isUploadingCompleted());
    }

    /**
     * A registered shopper's order for a canvas as the checkout places it with the method (its
     * photos uploaded first).
     */
    public static Order placedOrder(int countryId, PaymentMethod method) {
        registered(countryId);
        addToCart(CANVAS, 1);
        awaitUploads();
        List<CartItem> cart = await(component().cartManager().observeCartItems().first());
        return await(component().cartManager().placeOrderWithIds(cart, method, new ArrayList<>()).first());
    }
}
