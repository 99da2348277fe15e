/*
 * Robolectric tests of LocaleManager from the test component: choosing a region from the server's
 * country list, the region lock for a registered user, and a chosen language applied to a Context
 * and sent with requests. The JVM default locale is captured when each test instance is made and
 * restored after every test, so a language change here does not reach later tests.
 */
package com.garrorix.garrorix.data.manager.country;

import static com.garrorix.garrorix.testing.TestApp.app;
import static com.garrorix.garrorix.testing.TestApp.await;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.testing.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** The delivery region and the app's language, through LocaleManager. */
@RunWith(RobolectricTestRunner.class)
public class LocaleTest {
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void chosenRegionComesFromTheServersListAndResetsTheOrder() {
        await(component().accountRepository().signUpAnonymously());
        LocaleManager locale = component().localeManager();
        Country kuwait = null;
        for (Country country : await(component().shippingRepository().getCountries()).getCountries()) {
            // The loop keeps the last country with code KW; if the server lists none, kuwait stays
            // null and setCountry is handed null.
            if ("KW".equals(country.getCode())) kuwait = country;
        }
        // A saved order id is planted in preferences so the test can see setCountry clear it:
        // OrderManager reads 0 afterwards.
        component().sharedPreferences().edit().putInt("ORDER_KEY", 77).apply();

        assertTrue(locale.canChangeRegion());
        locale.setCountry(kuwait);
        assertEquals(kuwait.getId(), locale.getCountryId());
        assertEquals(0, component().orderManager().getSavedOrderId());
        // The price formatter's currency name follows the chosen region at once, read from the
        // app's KWD string resource.
        assertEquals(app().getString(R.string.currency_name_kwd), component().priceFormatter().getCurrencyName());
        // the choice stays over the country the server detects
        locale.setUserCountry(component().accountRepository().getSession().getDetectedCountry());
        // Setting the detected country after a manual choice must leave the chosen region in
        // place.
        assertEquals(kuwait.getId(), locale.getCountryId());
    }

    @Test
    public void registeredUserTakesTheRegionOfTheProfile() {
        TestApp.signUp(TestApp.newEmail());
        // A user who signed up with an email cannot change the region.
        assertFalse(component().localeManager().canChangeRegion());
    }

    @Test
    public void chosenLanguageIsAppliedAtStartAndSentToTheServer() {
        LocaleManager locale = component().localeManager();
        locale.setLanguage(Language.ARABIC);
        assertEquals(Language.ARABIC, locale.getCurrentLanguage());

        // setLocale is static and returns a Context whose configuration carries the saved
        // language, as the app gets at start.
        Context started = LocaleManager.setLocale(app());
        assertEquals("ar", started.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the server keeps the language the app's requests name (header ui_language)
        assertEquals(Language.ARABIC.ordinal(), await(component().accountRepository().signUpAnonymously()).getLanguage());
    }
}
