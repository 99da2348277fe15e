/*
 * Turns a Destination into the intent that opens it. openScreen reads the extras stored on the
 * enum constant. Crop, mail, messaging, sharing, store and PayPal destinations each get their own
 * intent. Any other destination starts its activity with the extras, its fragment id and, when
 * nonzero, its request code. Destination ids come from declaration position, or from a fixed
 * number in the two-argument constructor. Screen ids start just past the Destination range, and
 * fragmentFor maps an id back to a fragment class for the hosting activity.
 */
package com.garrorix.garrorix.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garrorix.garrorix.about.AboutFragment;
import com.garrorix.garrorix.album.pager.CanvasTabsFragment;
import com.garrorix.garrorix.auth.ForgotPasswordFragment;
import com.garrorix.garrorix.auth.PasswordRecoveryFragment;
import com.garrorix.garrorix.auth.SignInFragment;
import com.garrorix.garrorix.auth.SignUpFragment;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment;
import com.garrorix.garrorix.countryregion.CountryRegionFragment;
import com.garrorix.garrorix.countryregion.country.CountrySearchFragment;
import com.garrorix.garrorix.countryregion.language.LanguageSearchFragment;
import com.garrorix.garrorix.editor.gallery.CasesTabsFragment;
import com.garrorix.garrorix.editor.product2.GiftsTabsFragment;
import com.garrorix.garrorix.gallery.DevicePickerFragment;
import com.garrorix.garrorix.gallery.screen.GalleryFragment;
import com.garrorix.garrorix.i.d.lowres.LowResolutionFragment;
import com.garrorix.garrorix.main.AccountFragment;
import com.garrorix.garrorix.main.EditProfileFragment;
import com.garrorix.garrorix.notification.NotificationsFragment;
import com.garrorix.garrorix.payment.checkout.PaymentFragment;
import com.garrorix.garrorix.presentation.bindings.ProductFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumTabsFragment;
import com.garrorix.garrorix.presentation.editor.album.chooser.ChooserFragment;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangePagesFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsTabsFragment;
import com.garrorix.garrorix.presentation.items.ItemListActivity;
import com.garrorix.garrorix.presentation.main.MainFragment;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsFragment;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment;
import com.garrorix.garrorix.presentation.webview.WebViewActivity;
import com.garrorix.garrorix.privacy.PrivacyPolicyFragment;
import com.garrorix.garrorix.saved.SavedFragment;
import com.garrorix.garrorix.support.ContactUsFragment;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;
import com.garrorix.garrorix.util.CropBuilder;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;

/**
 * Opens every screen of the app from the activity it was made for. A destination is an activity,
 * or a fragment hosted by ActivityWithFragment (or a subclass) under its fragment id, or an
 * outside app reached through a platform intent. Destinations that answer with a result are
 * started for their request code, which the host activity hands on to its fragments.
 */
public class Navigator {

    /**
     * The extras are nested again under this key as a Bundle, which the hosted fragment receives
     * as its arguments.
     */
    public static final String INTENT_ARGS_KEY = "INTENT_ARGS_KEY";
    /**
     * Holds the int id that fragmentFor turns back into a fragment class.
     */
    public static final String FRAGMENT_ID_KEY = "FRAGMENT_ID_KEY";

    /**
     * The extras live on the shared enum constant: whatever was set last is sent with the next
     * openScreen of that destination.
     */
    public enum Destination {
        /**
         * Home starts SideMenuActivity but still gets fragment id 1 (ordinal 0 + 1), because
         * MainFragment is set.
         */
        Home(SideMenuActivity.class, MainFragment.class, 0),
        /**
         * The third argument is the request code; a nonzero value such as 4 here makes openScreen
         * use startActivityForResult.
         */
        Gallery(ActivityWithFragment.class, DevicePickerFragment.class, 4),
        SignUp(ActivityWithFragment.class, SignUpFragment.class, 0),
        SignIn(ActivityWithFragment.class, SignInFragment.class, 0),
        GiftsEditor(ActivityWithFragment.class, GiftsTabsFragment.class, 0),
        CanvasEditor(ActivityWithFragment.class, CanvasTabsFragment.class, 0),
        // uCrop, started for UCrop.REQUEST_CROP (69)
        PhotoEditor(null, null, 0),
        AlbumEditor(ActivityWithFragment.class, AlbumTabsFragment.class, 0),
        Orders(OrderListActivity.class, null, 0),
        Cart(CartActivity.class, null, 0),
        CartSublist(ActivityWithFragment.class, CartFragment.class, 0),
        PhotoBuffer(ActivityWithFragment.class, GalleryFragment.class, 10),
        Checkout(ActivityWithFragment.class, CheckoutFragment.class, 0),
        PhotoPrintsEditor(ActivityWithFragment.class, PrintsTabsFragment.class, 0),
        CasesEditor(ActivityWithFragment.class, CasesTabsFragment.class, 0),
        AcceptPrivacyPolicy(ActivityWithFragment.class, PrivacyPolicyFragment.class, 31),
        WebView(WebViewActivity.class, null, 0),
        WebPage(WebViewActivity.class, null, 0),
        /**
         * SubCategoriesList and ItemList take fixed ids 1 and 2 from the two-argument constructor;
         * with no fragment class, fragmentFor never returns them, and the id only reaches the
         * activity as FRAGMENT_ID_KEY.
         */
        SubCategoriesList(ItemListActivity.class, 1),
        /**
         * Destinations with a null screen work only because openScreen handles each in its own
         * case before the generic intent is built.
         */
        SendEmail(null, null, 0),
        SMS(null, null, 0),
        Whatsapp(null, null, 0),
        SavedItems(ActivityWithFragment.class, SavedFragment.class, 0),
        Product(ActivityWithFragment.class, ProductFragment.class, 0),
        OrderDetails(ActivityWithFragment.class, OrderDetailsFragment.class, 0),
        NotificationPage(ActivityWithFragment.class, NotificationsFragment.class, 0),
        ItemList(ItemListActivity.class, 2),
        ShippingAddress(ActivityWithFragment.class, ShippingAddressFragment.class, 0),
        SharePreview(null, null, 0),
        ShareApp(null, null, 0),
        RearrangePages(ActivityWithFragment.class, RearrangePagesFragment.class, 11),
        Profile(ActivityWithFragment.class, AccountFragment.class, 0),
        EditProfile(ActivityWithFragment.class, EditProfileFragment.class, 0),
        PlayMarket(null, null, 0),
        PaymentResult(ActivityWithFragment.class, OrderFragment.class, 0),
        Payment(ActivityWithFragment.class, PaymentFragment.class, 0),
        // the PayPal SDK's payment screen, started for 19
        PayPal(PaymentActivity.class, null, 19),
        PasswordRecovery(ActivityWithFragment.class, PasswordRecoveryFragment.class, 0),
        PasswordRecoverySent(ActivityWithFragment.class, ForgotPasswordFragment.class, 0),
        Locale(ActivityWithFragment.class, CountryRegionFragment.class, 0),
        ContactUs(ActivityWithFragment.class, ContactUsFragment.class, 0),
        ChangeRegion(ActivityWithFragment.class, CountrySearchFragment.class, 0),
        ChangeLanguage(ActivityWithFragment.class, LanguageSearchFragment.class, 0),
        AlbumTypeSelector(ActivityWithFragment.class, ChooserFragment.class, 0),
        About(ActivityWithFragment.class, AboutFragment.class, 0);

        private final Class<? extends Activity> screen;
        private final Class<? extends Fragment> fragment;
        private final int fragmentId;
        private final int requestCode;
        /**
         * Mutable state on an enum constant, shared by every Navigator in the process; nothing in
         * this class resets it after openScreen uses it.
         */
        private Bundle extras;

        /**
         * Ids depend on declaration position, so inserting or reordering constants shifts the id
         * of every later fragment destination and of each Screen.
         */
        Destination(Class<? extends Activity> screen, Class<? extends Fragment> fragment, int requestCode) {
            this.screen = screen;
            this.fragment = fragment;
            // Example: Gallery has ordinal 1, so its id is 2; a destination without a fragment
            // class gets 0, and openScreen then adds no FRAGMENT_ID_KEY.
            this.fragmentId = fragment != null ? ordinal() + 1 : 0;
            this.requestCode = requestCode;
        }

        /** Screens that pick their own fragment from the id, as ItemListActivity does. */
        Destination(Class<? extends Activity> screen, int fragmentId) {
            this.screen = screen;
            this.fragment = null;
            this.fragmentId = fragmentId;
            this.requestCode = 0;
        }

        public Bundle getExtras() {
            return extras;
        }

        /**
         * Replaces any earlier extras, null included, and returns the constant so the call can be
         * chained into openScreen.
         */
        public Destination setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Adds to the extras already set instead of replacing them. */
        public Destination putExtras(Bundle extras) {
            if (this.extras == null) {
                this.extras = new Bundle();
            }
            // Where both bundles hold the same key, the newly passed value wins.
            this.extras.putAll(extras);
            return this;
        }
    }

    /** Screens opened by navigate(), hosted like the fragment destinations. */
    public enum Screen {
        LowResolutionHelpPage(LowResolutionFragment.class);

        private final Class<? extends Fragment> fragment;

        Screen(Class<? extends Fragment> fragment) {
            this.fragment = fragment;
        }

        int fragmentId() {
            // With 45 Destination constants, LowResolutionHelpPage gets 45 + 0 + 1 = 46, one past
            // the highest ordinal()+1 id of 45.
            return Destination.values().length + ordinal() + 1;
        }
    }

    /**
     * Serves as the Context for every intent, receives the results of started-for-result screens,
     * and is the activity that finishActivity and finishTask end.
     */
    private final Activity activity;

    public Navigator(Activity activity) {
        this.activity = activity;
    }

    /**
     * The fragment that ActivityWithFragment shows for an id from FRAGMENT_ID_KEY, or null for 0
     * and for ids that belong to no destination.
     */
    public static Class<? extends Fragment> fragmentFor(int fragmentId) {
        // Destinations are searched first, in declaration order, and the first match wins.
        for (Destination destination : Destination.values()) {
            // The fragment check keeps id 0 and the fixed-id destinations from ever matching here.
            if (destination.fragment != null && destination.fragmentId == fragmentId) {
                return destination.fragment;
            }
        }
        // Checked only when no Destination matched.
        for (Screen screen : Screen.values()) {
            if (screen.fragmentId() == fragmentId) {
                return screen.fragment;
            }
        }
        return null;
    }

    public void openScreen(Destination destination) {
        // A missing bundle becomes an empty one, so the getString and getParcelable calls below
        // return null instead of failing on a null bundle.
        Bundle extras = destination.getExtras() != null ? destination.getExtras() : new Bundle();
        String packageName = activity.getPackageName();
        switch (destination) {
            case PhotoEditor:
                // This destination needs the navigator's activity to be an AppCompatActivity, or
                // the cast throws.
                CropBuilder.startCrop(extras, (AppCompatActivity) activity);
                return;
            case SendEmail:
                // The address is read from the "email" extra and placed in a mailto URI.
                openOutside(new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", extras.getString("email"), null)));
                return;
            case SMS:
                // The number comes under the simple name of the view model that sends it.
                openOutside(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + extras.getString("OrderPaymentViewModel"))));
                return;
            case Whatsapp:
                openOutside(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://api.whatsapp.com/send?phone=" + extras.getString("OrderPaymentViewModel"))));
                return;
            case SharePreview:
                Intent image = new Intent(Intent.ACTION_SEND).setType("image/*");
                image.putExtra(Intent.EXTRA_STREAM, Uri.parse(extras.getString("URL_KEY")));
                image.putExtra(Intent.EXTRA_TEXT, extras.getString("MESSAGE_KEY"));
                openOutside(image);
                return;
            case ShareApp:
                Intent text = new Intent(Intent.ACTION_SEND).setType("text/plain");
                // Shares a store web link built from the running app's package name; PlayMarket
                // below opens the same id through the market: scheme.
                text.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName);
                openOutside(text);
                return;
            case PlayMarket:
                openOutside(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                return;
            case PayPal:
                Intent payment = new Intent(activity, PaymentActivity.class);
                // The configuration and payment are copied from their own extras keys onto the
                // SDK's extras, and the generic INTENT_ARGS_KEY handling is skipped for this
                // destination.
                payment.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, (Parcelable) extras.getParcelable("PAYPAL_CONFIGURATION_KEY"));
                payment.putExtra(PaymentActivity.EXTRA_PAYMENT, (Parcelable) extras.getParcelable("PAYPAL_PAYMENT_KEY"));
                // The result comes back to the calling activity's onActivityResult under request
                // code 19.
                activity.startActivityForResult(payment, destination.requestCode);
                return;
            default:
                break;
        }
        // The extras reach the screen's injected Bundle at the top level, and its fragment as
        // arguments under INTENT_ARGS_KEY (unless the caller put its own value there).
        Intent intent = new Intent(activity, destination.screen);
        intent.putExtras(extras);
        if (!extras.containsKey(INTENT_ARGS_KEY)) {
            // The nested bundle holds the same keys that were just added at the top level.
            intent.putExtra(INTENT_ARGS_KEY, extras);
        }
        // Sent whenever an id is set, including the fixed ids of the ItemListActivity
        // destinations; activity-only destinations such as Cart send none.
        if (destination.fragmentId != 0) {
            intent.putExtra(FRAGMENT_ID_KEY, destination.fragmentId);
        }
        // Example: PhotoBuffer has request code 10, so it starts for a result; Product has 0 and
        // starts normally.
        if (destination.requestCode != 0) {
            activity.startActivityForResult(intent, destination.requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    public void navigate(Screen screen) {
        // Sends only the fragment id, with no extras and no request code, unlike the fragment
        // destinations in openScreen.
        activity.startActivity(new Intent(activity, ActivityWithFragment.class)
                .putExtra(FRAGMENT_ID_KEY, screen.fragmentId()));
    }

    public void finishActivity() {
        // Ends only the activity this navigator was built with; activities below it stay in the
        // task.
        activity.finish();
    }

    /** Finishes this activity and every one below it in the task. */
    public void finishTask() {
        activity.finishAffinity();
    }

    private void openOutside(Intent intent) {
        // The chooser always resolves, so a missing mail, SMS or store app throws nothing.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
