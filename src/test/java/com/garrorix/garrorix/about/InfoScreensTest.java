/*
 * Robolectric tests for the about, contact, web page and region screens. Each screen is opened
 * through AppScreens with a Navigator destination, after setUp signs up an anonymous user against
 * the test server. Taps go through AppScreens.click, and the tests read the intents each screen
 * starts, unwrapping choosers with offered. Two tests drive PhoneAutoLinkTextView under a shadow
 * that keeps LinkMovementMethod a single instance. Offline cases clear the active network in the
 * ConnectivityManager shadow, and the last test follows ConnectivityLiveData through its network
 * callbacks.
 */
package com.garrorix.garrorix.about;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.dialogMessage;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.open;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.AppScreens.viewOf;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.core.receiver.ConnectivityLiveData;
import com.garrorix.garrorix.databinding.FragmentAboutUsBinding;
import com.garrorix.garrorix.dialog.MessageDialogFragment;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.presentation.webview.WebViewActivity;
import com.garrorix.garrorix.testing.TestApp;
import com.garrorix.garrorix.ui.widget.phone_textview.PhoneAutoLinkTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** About, contact support, in-app web pages, and being told when offline. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    /**
     * Tag the screens give their message dialog, looked up in the fragment's child fragment
     * manager.
     */
    private static final String DIALOG = MessageDialogFragment.class.getSimpleName();

    @Before
    public void setUp() {
        // Every test starts with an anonymous account, and the sign-up is awaited before any
        // screen opens.
        await(component().accountRepository().signUpAnonymously());
    }

    private static FragmentAboutUsBinding aboutOf(Activity screen) {
        // The cast requires the opened fragment to be an AboutFragment; any other screen throws
        // ClassCastException here.
        return (FragmentAboutUsBinding) ((AboutFragment) fragment(screen)).getBinding();
    }

    /** The intent a chooser offers. */
    private static Intent offered(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // EXTRA_INTENT carries the wrapped intent; the action check fails first if the screen
        // started its intent directly instead of through a chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aboutOpensThePolicyTheStoreAndSharing() {
        Activity screen = open(Destination.About, extras());
        // textView6, textView10 and textView9 are the binding's names; the assertions show which
        // opens what: the policy page, the store listing and the share text.
        click(aboutOf(screen).textView6);
        Intent policy = awaitStarted(screen);
        assertEquals(WebViewActivity.class.getName(), policy.getComponent().getClassName());
        // The policy URL is the test server's base URL plus the page path and an English lang
        // parameter, passed under WEB_URL_KEY.
        assertEquals(TestApp.server().url() + "pages/policy?lang=en", policy.getStringExtra("WEB_URL_KEY"));

        click(aboutOf(screen).textView10);
        // The store link uses the market scheme with the app's own package name, so the
        // expectation follows the package.
        assertEquals("market://details?id=" + app().getPackageName(), offered(awaitStarted(screen)).getDataString());
        click(aboutOf(screen).textView9);
        assertTrue(offered(awaitStarted(screen)).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app().getPackageName()));
    }

    @Test
    public void contactUsWritesToTheBackOffice() {
        Activity screen = open(Destination.ContactUs, extras());
        Fragment contact = fragment(screen);
        // The first view with a click listener in a depth-first walk is taken as the email row, so
        // a clickable view placed earlier in the layout would change what is tapped.
        View emailRow = firstClickable(contact.requireView());
        // the screen's one control is named and laid out wide enough to tap
        assertTrue(((android.widget.TextView) emailRow).getText().length() > 0 && emailRow.getWidth() > 0);
        click(emailRow);
        Intent mail = offered(awaitStarted(screen));
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The recipient is compared as the scheme-specific part of the mailto URI, which is the
        // bare address.
        assertEquals("support@photoprint.example", mail.getData().getSchemeSpecificPart());
    }

    /**
     * Walks parent before children and children in index order; returns null when no view in the
     * tree has a click listener.
     */
    private static View firstClickable(View root) {
        if (root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = firstClickable(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * LinkMovementMethod.getInstance() as a device has it, one instance: Robolectric's shadow makes
     * a new one a call, which sends PhoneAutoLinkTextView's setText round setMovementMethod forever.
     */
    @Implements(LinkMovementMethod.class)
    public static class OneLinkMovementMethod {
        /**
         * Created once when the shadow class loads, so every getInstance call returns the same
         * object.
         */
        private static final LinkMovementMethod INSTANCE = new LinkMovementMethod();

        @Implementation
        protected static MovementMethod getInstance() {
            return INSTANCE;
        }
    }

    @Test
    @Config(shadows = OneLinkMovementMethod.class)
    public void phoneNumbersInATextDialOnceCallingIsAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAutoLinkTextView text = new PhoneAutoLinkTextView(activity, null);
        text.setActivity(activity);
        // The text holds one number with a country code and one short local number; the assertions
        // require that only the first becomes a link.
        text.linkify("Call +1 (555) 123-4567, not 555-1234");
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("+1 (555) 123-4567", text.getText().subSequence(
                ((Spanned) text.getText()).getSpanStart(links[0]), ((Spanned) text.getText()).getSpanEnd(links[0])).toString());

        links[0].onClick(text);
        // Without CALL_PHONE granted, the first tap asks for it, and the test expects request code
        // 5.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Drains whatever the first tap started so the next read sees only the second tap's
        // intent.
        shadowOf(activity).getNextStartedActivity();
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        links[0].onClick(text);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI keeps the plus sign and digits and drops the spaces, parentheses and dash
        // of the linked text.
        assertEquals("tel:+15551234567", dial.getDataString());
    }

    @Test
    @Config(shadows = OneLinkMovementMethod.class)
    public void aPhoneNumberOpensTheDialerWithoutTheCallPermission() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneAutoLinkTextView text = new PhoneAutoLinkTextView(activity, null);
        text.setActivity(activity);
        text.linkify("Call +1 (555) 123-4567");
        ((Spanned) text.getText()).getSpans(0, text.getText().length(), ClickableSpan.class)[0].onClick(text);
        Intent dial;
        // Skips started intents that are not ACTION_DIAL; the loop stops at null when none is
        // left, which the assertion then reports.
        do { // past the permission request the tap may also start
            dial = shadowOf(activity).getNextStartedActivity();
        } while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction()));
        assertNotNull(dial);
        assertEquals("tel:+15551234567", dial.getDataString());
    }

    @Test
    public void webScreensShowTheirPage() {
        String terms = TestApp.server().url() + "pages/terms?lang=en";
        Activity page = open(Destination.WebView, extras("TITLE_KEY", R.string.about_terms_of_use, "WEB_URL_KEY", terms));
        // The WebView shadow's last loaded URL shows the extras' URL was loaded unchanged.
        assertEquals(terms, shadowOf(viewOf(page, WebView.class)).getLastLoadedUrl());
        // withText throws AssertionError when no view shows the text, so this line checks the
        // title without an assertion.
        withText(page, app().getString(R.string.about_terms_of_use));

        String tracking = TestApp.server().url() + "track/1";
        // WebPage takes its URL under INTENT_ARGS_KEY rather than WEB_URL_KEY.
        Activity trackingPage = open(Destination.WebPage, extras("INTENT_ARGS_KEY", tracking));
        assertEquals(tracking, shadowOf(viewOf(trackingPage, WebView.class)).getLastLoadedUrl());
    }

    private static void offline() {
        // Only the shadow's active network info changes; connectivityFollowsTheNetwork fires the
        // loss callbacks by hand.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineTheAboutPagesAndTheRegionPickerSaySoAndOpenNothing() {
        Activity about = open(Destination.About, extras());
        // The screen opens while online, so only the tap meets the missing network.
        offline();
        click(aboutOf(about).textView6);
        assertEquals(app().getString(R.string.alert_noInternetConnection),
                dialogMessage(((Fragment) fragment(about)).getChildFragmentManager(), DIALOG));
        // Null means the tap started no activity.
        assertNull(shadowOf(about).getNextStartedActivity());

        // Saved before the picker opens, so the test can check that the failed change left the
        // country as it was.
        int country = component().localeManager().getCountryId();
        Activity picker = open(Destination.ChangeRegion, extras());
        // withText throws until the region list has loaded, so the poll treats that AssertionError
        // as not yet.
        until(() -> {
            try {
                return withText(picker, "Bahrain") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        View bahrain = withText(picker, "Bahrain");
        // Climbs from the text view to the nearest ancestor with a click listener, the row that
        // takes the tap.
        while (!bahrain.hasOnClickListeners()) {
            bahrain = (View) bahrain.getParent();
        }
        click(bahrain);
        // Offline, choosing a region reports the general network error, not the no-connection text
        // the about page shows.
        assertEquals(app().getString(R.string.common_network_error_occurred),
                dialogMessage(((Fragment) fragment(picker)).getChildFragmentManager(), DIALOG));
        assertEquals(country, component().localeManager().getCountryId());
    }

    @Test
    public void connectivityFollowsTheNetwork() {
        ConnectivityLiveData connected = new ConnectivityLiveData(app());
        // The empty observer only makes the LiveData active, which the later check shows registers
        // a network callback.
        Observer<Boolean> screen = online -> { };
        connected.observeForever(screen);
        // Lets queued main-looper work run so the first value is set before it is read.
        TestApp.idle();
        assertEquals(Boolean.TRUE, connected.getValue());

        ConnectivityManager manager = app().getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        offline();
        // The loss is sent by hand to every registered callback, using the network read before
        // going offline.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        TestApp.idle();
        assertEquals(Boolean.FALSE, connected.getValue());
        connected.removeObserver(screen);
        // Removing the only observer must unregister the callback, leaving none on the manager.
        assertTrue(shadowOf(manager).getNetworkCallbacks().isEmpty());
    }
}
