/*
 * Hosts the orders list. After injection supplies a navigator, onCreate puts a new OrdersFragment
 * into the fragment container, and the toolbar's up button leaves this screen for Home.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import com.garrorix.garrorix.R;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import javax.inject.Inject;

public class OrderListActivity extends ActivityWithFragment {

    @Inject
    Navigator navigator;

    @Override
    protected void initialize() {
        getComponent().injectOrderListActivity(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The replace runs on every onCreate, including one with saved state, so the container
        // always gets a newly built fragment.
        if (getSupportFragmentManager() != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new OrdersFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigator.finishActivity();
            navigator.openScreen(Navigator.Destination.Home);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
