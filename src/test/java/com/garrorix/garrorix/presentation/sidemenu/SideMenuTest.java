/*
 * Opens home as an anonymous shopper, finds the side menu fragment, and checks two things. Its two
 * touch areas must cover the flag and the country name. Clicking either must start the Locale
 * destination.
 */
package com.garrorix.garrorix.presentation.sidemenu;

import static com.garrorix.garrorix.testing.AppScreens.covers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrorix.garrorix.databinding.FragmentSideMenuBinding;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.testing.AppScreens;
import com.garrorix.garrorix.testing.Screens;
import com.garrorix.garrorix.testing.Shopper;
import com.haipq.android.flagkit.FlagImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The side menu's two touch areas over its country block (flag, name) open region and language settings. */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {

    @Test
    public void countryBlockOfTheSideMenuOpensRegionAndLanguageSettings() {
        Shopper.anonymous();
        Activity home = AppScreens.open(Navigator.Destination.Home, AppScreens.extras());
        Fragment menu = null;
        // Keeps the last SideMenuFragment found; if there is none, menu stays null and the next
        // line fails.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SideMenuFragment) menu = fragment;
        }
        FragmentSideMenuBinding binding = DataBindingUtil.getBinding(menu.getView());
        // a finger on the flag or on the country's name lands on a touch area
        assertTrue(covers(binding.topDivider, Screens.find(menu.requireView(), FlagImageView.class)));
        assertTrue(covers(binding.vDivider, binding.subtitleText));

        AppScreens.click(binding.topDivider);
        // The started intent carries the destination's ordinal plus one, so an ordinal of 5 would
        // be sent as 6.
        assertEquals(Navigator.Destination.Locale.ordinal() + 1, shadowOf(home).getNextStartedActivity().getIntExtra(Navigator.FRAGMENT_ID_KEY, 0));
        AppScreens.click(binding.vDivider);
        assertEquals(Navigator.Destination.Locale.ordinal() + 1, shadowOf(home).getNextStartedActivity().getIntExtra(Navigator.FRAGMENT_ID_KEY, 0));
    }
}
