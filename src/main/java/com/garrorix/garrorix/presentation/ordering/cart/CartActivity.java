/*
 * Hosts the cart screen. On creation it puts a CartItemsFragment, built from the intent's
 * "INTENT_ARGS_KEY" bundle, into the fragment container. The toolbar's up button finishes this
 * activity and opens the Home destination through the injected Navigator.
 */
package com.garrorix.garrorix.presentation.ordering.cart;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import javax.inject.Inject;

public class CartActivity extends ActivityWithFragment {

    @Inject Navigator navigator;

    @Override protected void initialize() {
        // Fills navigator from the activity component. onOptionsItemSelected depends on it.
        getComponent().injectCartActivity(this);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportFragmentManager() != null) {
            // Replaces the container on every onCreate, including recreation. The fragment gets a
            // null bundle when the intent has no such extra.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, CartItemsFragment.newInstance(getIntent().getBundleExtra("INTENT_ARGS_KEY")))
                    .commit();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigator.finishActivity();
            navigator.openScreen(Navigator.Destination.Home);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
