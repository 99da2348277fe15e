/*
 * Drives the shipping address form under Robolectric. openForm signs a shopper up and waits for
 * the country list and a selected country. The tests then set fields by index through the view
 * model, as the address editor would, and save through the options menu. Outcomes are read from
 * the saved user, the view model's errors, and whether the host finishes. The map-point tests
 * start the map screen from its intent, then hand the form a result directly through
 * onActivityResult.
 */
package com.garrorix.garrorix.presentation.shipping;

import static com.garrorix.garrorix.testing.Screens.waitUntil;
import static com.garrorix.garrorix.testing.TestApp.component;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.os.Bundle;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.address.AddressType;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

/**
 * The shipping address form as the profile opens it (country picked, its own
 * fields, areas from the server, checks, saved into the profile) and the map point screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {

    /**
     * Both fields are set by openForm.
     */
    private ActivityWithFragment host;
    private ShippingAddressFragment screen;

    private ShippingAddressViewModel form() {
        return screen.viewModel;
    }

    private void openForm() {
        Shopper.signedUp();
        Bundle extras = new Bundle();
        extras.putInt("EXTRA_ACTION", 1);
        host = Screens.<ActivityWithFragment>open(Navigator.Destination.ShippingAddress.setExtras(extras)).get();
        screen = Screens.fragment(host);
        // The countries load asynchronously; fields cannot be picked before one is selected.
        waitUntil(() -> !form().countries.isEmpty() && form().selectedCountry.get() != null);
    }

    /** The country picked from the form's country list, as the address editor reports it. */
    private void pickCountry(String code) {
        // Finds the country by its code in a linear scan and reports it on field 0. An unknown
        // code fails the test with an AssertionError instead of leaving the form unchanged.
        for (int i = 0; i < form().countries.size(); i++) {
            if (code.equals(form().countries.get(i).getCode())) {
                form().onItemMatched(field(0), i);
                return;
            }
        }
        throw new AssertionError("no country " + code);
    }

    /**
     * The field at each index depends on the picked country's layout; for Kuwait, 1 is the area
     * and 6 the phone.
     */
    private AddressField field(int index) {
        return form().addressFields.get(index);
    }

    /**
     * Saves through the options menu handler with a RoboMenuItem carrying the save id.
     */
    private void save() {
        screen.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
    }

    private void fillKuwait(String phone) {
        pickCountry("KW");
        // the area list comes from the server when its field is touched, then one is picked
        form().onNoItemsTouched(field(1));
        waitUntil(() -> !form().areas.isEmpty());
        form().onItemMatched(field(1), 0);
        // Field 4 is left empty.
        field(2).setValue("4");
        field(3).setValue("Salem Al Mubarak St");
        field(5).setValue("12");
        field(6).setValue(phone);
    }

    @Test
    public void kuwaitiAddressIsSavedIntoTheProfile() {
        openForm();
        fillKuwait("+96550000000");
        // The first area's id is read before saving so it can be compared with the profile.
        int area = form().areas.get(0).getId();
        save();
        // The host finishing is the sign that the save went through.
        waitUntil(host::isFinishing);
        User saved = component().userLocalDataSource().getUser();
        assertEquals(AddressType.Kuwait, saved.getAddressType());
        assertEquals(area, saved.getAddressKuwait().getAreaId());
        assertEquals("Salem Al Mubarak St", saved.getAddressKuwait().getStreet());
        assertEquals(2, saved.getCountry().getId());
    }

    @Test
    public void phoneWithoutTheCountryPrefixIsRefused() {
        openForm();
        fillKuwait("50000000");
        save();

        // The invalid phone yields the empty-fields error, the form stays open, and the profile
        // keeps address type None.
        assertEquals(host.getString(R.string.alert_address_editor_empty_fields), form().errorText.get());
        assertFalse(field(6).isValid());
        assertFalse(host.isFinishing());
        assertEquals(AddressType.None, component().userLocalDataSource().getUser().getAddressType());
    }

    @Test
    public void mapPointScreenOpensWithoutMapsAndItsAddressFillsTheForm() {
        openForm();
        pickCountry("SA");
        // Saudi Arabia permits the map.
        assertTrue(form().mapAllowed.get());

        form().publishMapAddress();
        Intent map = Screens.awaitStarted(host);
        assertEquals(ShippingOnMapActivity.class.getName(), map.getComponent().getClassName());
        // The map screen is built by hand from its intent and must stay open without maps; it is
        // then torn down.
        ActivityController<ShippingOnMapActivity> mapScreen = Robolectric.buildActivity(ShippingOnMapActivity.class, map).setup();
        assertFalse(mapScreen.get().isFinishing());
        mapScreen.pause().stop().destroy();

        returnFromMap("King Fahd Rd, Al Olaya, Riyadh");
        assertTrue(hasValue("King Fahd Rd"));
        User user = ReflectionHelpers.getField(form(), "currentUser");
        // The private currentUser holds the point's latitude and longitude joined by a comma:
        // 24.71 and 46.67 give "24.71,46.67".
        assertEquals("24.71,46.67", user.getAddressGoogle().getLine3());
    }

    @Test
    public void mapPointWithoutACommaFillsTheStreet() {
        openForm();
        pickCountry("SA");
        // With no comma in the line, the whole line is expected in a field.
        returnFromMap("King Fahd Rd");
        assertTrue(hasValue("King Fahd Rd"));
    }

    /** Hands the form a point picked in Riyadh, as the map screen's result does. */
    private void returnFromMap(String addressLine) {
        Address point = new Address(Locale.ENGLISH);
        point.setAddressLine(0, addressLine);
        point.setLocality("Riyadh");
        point.setLatitude(24.71);
        point.setLongitude(46.67);
        // The point is delivered under "currentAddress", with request code 101 and result code
        // 100.
        screen.onActivityResult(101, 100, new Intent().putExtra("currentAddress", point));
    }

    /**
     * Looks for an exact match in any of the form's fields.
     */
    private boolean hasValue(String value) {
        for (AddressField field : form().addressFields) {
            if (value.equals(field.getValue())) return true;
        }
        return false;
    }
}
