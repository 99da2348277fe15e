/*
 * Tests the locale settings screen and its region and language pickers, opening each destination
 * through the AppScreens helpers and finding views by their text. shown waits for a text to appear
 * and row climbs from it to the clickable row, and the tests tap rows, then read the LocaleManager
 * or the activity started next. One test routes the app's requests through a dead proxy and
 * collects log lines and uncaught exceptions. The language tests trap the process exit that the
 * picker ends with, then replay the restart up to the home screen.
 */
package com.garrorix.garrorix.countryregion;

import static com.garrorix.garrorix.testing.AppScreens.awaitStarted;
import static com.garrorix.garrorix.testing.AppScreens.click;
import static com.garrorix.garrorix.testing.AppScreens.covers;
import static com.garrorix.garrorix.testing.AppScreens.extras;
import static com.garrorix.garrorix.testing.AppScreens.fragment;
import static com.garrorix.garrorix.testing.AppScreens.open;
import static com.garrorix.garrorix.testing.AppScreens.until;
import static com.garrorix.garrorix.testing.AppScreens.withText;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static com.garrorix.garrorix.testing.TestApp.newEmail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.manager.country.Language;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.databinding.FragmentLocaleBinding;
import com.garrorix.garrorix.navigation.Navigator.Destination;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.splash.StartActivity;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.testing.TestApp;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import timber.log.Timber;

/** Region and language settings and their pickers. */
@RunWith(RobolectricTestRunner.class)
public class LocaleScreensTest {
    private LocaleManager locale;

    @Before
    public void setUp() {
        locale = component().localeManager();
    }

    private static FragmentLocaleBinding settingsOf(Activity screen) {
        return (FragmentLocaleBinding) ((CountryRegionFragment) fragment(screen)).getBinding();
    }

    private static int fragmentIdOf(Intent intent) {
        // The extra holds a destination's ordinal plus one, so the default 0 never matches a
        // destination.
        return intent.getIntExtra("FRAGMENT_ID_KEY", 0);
    }

    @Test
    public void settingsShowTheRegionAndLanguageAndOpenTheirPickers() {
        await(component().accountRepository().signUpAnonymously());
        Activity screen = open(Destination.Locale, extras());
        // An AssertionError from withText is taken as not yet shown, so the poll continues until
        // both values have loaded.
        until(() -> {
            try {
                return withText(screen, "United States") != null && withText(screen, "English") != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });

        // each row's touch area spans its label and value, so a finger on either opens the picker
        assertTrue(covers(settingsOf(screen).separator, withText(screen, "United States")));
        assertTrue(covers(settingsOf(screen).separator, withText(screen, "Change region")));
        assertTrue(covers(settingsOf(screen).divider, withText(screen, "English")));
        assertTrue(covers(settingsOf(screen).divider, withText(screen, "Change language")));

        click(settingsOf(screen).separator);
        // The fragment id is the destination's ordinal plus one; an ordinal of 5, for instance,
        // would arrive as 6.
        assertEquals(Destination.ChangeRegion.ordinal() + 1, fragmentIdOf(awaitStarted(screen)));
        click(settingsOf(screen).divider);
        assertEquals(Destination.ChangeLanguage.ordinal() + 1, fragmentIdOf(awaitStarted(screen)));
    }

    @Test
    public void registeredUsersRegionIsNotChangedHere() {
        TestApp.signUp(newEmail());
        Activity screen = open(Destination.Locale, extras());
        click(settingsOf(screen).separator);
        // For a signed-up account the region row starts nothing, so no activity is recorded.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The view that shows the text, once the screen shows it. */
    private static View shown(Activity screen, String text) {
        until(() -> {
            try {
                return withText(screen, text) != null;
            } catch (AssertionError notYet) {
                return false;
            }
        });
        return withText(screen, text);
    }

    private static View row(Activity screen, String text) {
        View view = shown(screen, text);
        // The text view may itself be the row. Otherwise the loop climbs to the nearest ancestor
        // with a click listener, so the text must sit inside a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void regionPickerSearchesTheServersCountriesAndSetsTheChosenOne() {
        await(component().accountRepository().signUpAnonymously());
        Activity screen = open(Destination.ChangeRegion, extras());
        // Finding Bahrain shows the server's list has loaded before the query is typed.
        row(screen, "Bahrain");
        SearchView search = (SearchView) shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView();
        // With submit false the query filters the list without being submitted.
        search.setQuery("kuw", false);
        until(() -> {
            try {
                // Here an AssertionError means Bahrain is no longer shown, the state this wait is
                // for.
                return withText(screen, "Bahrain") == null;
            } catch (AssertionError gone) {
                return true;
            }
        });

        click(row(screen, "Kuwait"));
        // Kuwait's id is 2; tapping it stores that and closes the picker.
        assertEquals(2, locale.getCountryId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void regionPickerListsACountryWithABlankName() {
        await(component().accountRepository().signUpAnonymously());
        // the server's list with one more country, whose name is a space
        await(component().shippingRepository().getCountries()).getCountries()
                .add(new Gson().fromJson("{\"ID\":11,\"Code\":\"XX\",\"Name\":{\"en\":\" \"}}", Country.class));
        // The picker opens after the extra country was added to the fetched list, and must still
        // list and set Kuwait.
        Activity screen = open(Destination.ChangeRegion, extras());
        click(row(screen, "Kuwait"));
        assertEquals(2, locale.getCountryId());
    }

    /**
     * The network drops once the picker has shown the countries: the app's kept connections are
     * gone and new ones are refused (its requests pass through a proxy that is down).
     */
    private static void networkDrops() throws Exception {
        int closed;
        // Port 0 asks for any free port, and closing the socket at once leaves a local port with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closed));
        // An empty http.nonProxyHosts drops the default exemption for local hosts, so every host
        // goes through the closed port.
        System.setProperty("http.nonProxyHosts", "");
        // The component holds the main OkHttp client in a private mainOkHttpClient field as a
        // Provider, reached by reflection so its pool can be emptied.
        Field client = component().getClass().getDeclaredField("mainOkHttpClient");
        // Evicting the pooled connections makes the next request open a new one, which meets the
        // refused proxy.
        client.setAccessible(true);
        ((OkHttpClient) ((Provider<?>) client.get(component())).get()).connectionPool().evictAll();
    }

    @Test
    public void regionChosenWhileTheReloadFailsClosesThePickerWithoutACrash() throws Exception {
        await(component().accountRepository().signUpAnonymously());
        Activity screen = open(Destination.ChangeRegion, extras());
        // The Kuwait row is found before the network drops, while the list can still load.
        View kuwait = row(screen, "Kuwait");
        List<Throwable> crashes = new ArrayList<>();
        // Log calls may come from other threads, so messages go into a copy-on-write list the poll
        // can read while another thread adds to it.
        List<String> logged = new CopyOnWriteArrayList<>();
        Timber.Tree log = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        };
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        // Uncaught exceptions on this thread are collected instead of ending the run, so any crash
        // becomes an entry in crashes.
        Thread.currentThread().setUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        Timber.plant(log);
        try {
            networkDrops();
            click(kuwait);
            // The wait ends once a log message starting with onError: message appears, after the
            // reload has failed.
            until(() -> logged.stream().anyMatch(message -> message.startsWith("onError: message")));
        } finally {
            // The tree, handler and proxy properties are restored even when a wait fails, so later
            // tests get normal logging and network.
            Timber.uproot(log);
            Thread.currentThread().setUncaughtExceptionHandler(before);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
        assertEquals(Collections.emptyList(), crashes);
        assertEquals(2, locale.getCountryId());
        assertTrue(screen.isFinishing());
    }

    /** Refuses the process exit the language picker ends with, and lets all else through. */
    private static final class NoExit extends SecurityManager {
        /**
         * Every permission check but exit passes, so the click runs as if no security manager were
         * set.
         */
        @Override
        public void checkPermission(Permission permission) {
        }

        @Override
        public void checkExit(int status) {
            // The status goes into the message so the caller can check the app exited with 0.
            throw new SecurityException("exit " + status);
        }
    }

    /** Taps the language on the language screen; returns the start the app restarts with. */
    private static Intent choose(String language) {
        View row = row(open(Destination.ChangeLanguage, extras()), language);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new NoExit());
        try {
            click(row);
            // Reached only if the click returns without exiting; an AssertionError is not a
            // SecurityException, so it escapes the catch and fails the test.
            throw new AssertionError("the app did not end its process");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The restart the picker started before exiting is the next activity recorded on the
        // application.
        return shadowOf(TestApp.app()).getNextStartedActivity();
    }

    @Test
    public void languagePickerSetsTheLanguageAndRestartsTheApp() {
        await(component().accountRepository().signUpAnonymously());
        Intent restart = choose("العربية");

        assertEquals(Language.ARABIC, locale.getCurrentLanguage());
        assertEquals(StartActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so no earlier screen stays below the new start.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Once the choice is stored, setLocale returns a context whose first configured locale is
        // Arabic.
        assertEquals("ar", LocaleManager.setLocale(TestApp.app()).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** The home screen that the start opens (start, splash, home), in the language the new process applies. */
    private static SideMenuActivity restartedHome(Intent start) {
        // The stored language is applied before any screen is created, as the new process would
        // do.
        LocaleManager.setLocale(TestApp.app());
        Activity screen = AppScreens.start(start);
        // Each screen is started from the intent the previous one started, so the chain must reach
        // SideMenuActivity for the loop to end.
        while (!(screen instanceof SideMenuActivity)) {
            screen = AppScreens.start(awaitStarted(screen));
        }
        return (SideMenuActivity) screen;
    }

    /** The app's language as a person meets it: home and side menu in the chosen language (a screen tall enough for the home carousel). */
    @Test
    @Config(qualifiers = "w360dp-h1400dp")
    public void homeAndSideMenuShowTheAppsWordsInTheChosenLanguage() {
        Shopper.anonymous();
        // A first run from the launcher intent passes start and splash before any language is
        // chosen.
        restartedHome(TestApp.app().getPackageManager().getLaunchIntentForPackage(TestApp.app().getPackageName()));

        SideMenuActivity home = restartedHome(choose("Українська"));
        shown(home, "Хіт продажів");
        shown(home, "Мій профіль");

        home = restartedHome(choose("العربية"));
        shown(home, "الأكثر مبيعًا");
        shown(home, "حسابي");
        // Arabic also turns the window's layout right to left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, home.getWindow().getDecorView().getLayoutDirection());
    }
}
