/*
 * Activity with a side drawer. On create it sets up a toolbar whose home button opens the drawer,
 * looks up the drawer view and checks Google Play services. If the check passes, it loads the user
 * profile on the io scheduler and, for a signed-in user, subscribes to notifications, ignoring the
 * result. Public drawer methods let hosted code open, close or listen to the drawer. Back closes
 * an open drawer before leaving.
 */
package com.garrorix.garrorix.presentation.main;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.ui.activity.ActivityWithFragment;

import rx.Observable;

import timber.log.Timber;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class SideMenuActivity extends ActivityWithFragment {

    /**
     * Set by SideMenuActivityMembersInjector through initialize; it is package-private so that
     * injector can assign it.
     */
    @Inject
    AccountRepository userRepository;

    private DrawerLayout drawerLayout;


    /**
     * Returns true only when services report SUCCESS. If the error is user-resolvable, a
     * resolution dialog is shown. Otherwise a toast is shown and the activity finishes. Both
     * failure paths return false, so the user observation is skipped.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, 9000)
                               .show();
            } else {
                Toast.makeText(this, R.string.common_device_not_supported, Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }


    private void bindViews() {
        drawerLayout = findViewById(R.id.drawer_layout);

    }

    /**
     * A null user maps to a single false without touching the repository; a signed-in user maps to
     * the notification subscription stream.
     */
    private Observable<Boolean> resolveSideMenuData(User currentUser) {
        if (currentUser == null)
            return Observable.just(false);
        return userRepository.subscribeToNotifications();
    }

    /**
     * Emitted values are dropped, and any error in the chain is logged at debug level instead of
     * crashing.
     */
    private void observeCurrentUser() {
        userRepository.getUserProfile()
                      .flatMap(this::resolveSideMenuData)
                      .subscribeOn(Schedulers.io())
                      .subscribe(b -> {}, Timber::d);
    }


    /**
     * This and the other drawer methods use drawerLayout, so they must not run before bindViews in
     * onCreate.
     */
    public void addDrawerListener(DrawerLayout.DrawerListener listener) {
        drawerLayout.addDrawerListener(listener);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(Gravity.START);
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.START);
    }

    public void removeDrawerListener(DrawerLayout.DrawerListener listener) {
        drawerLayout.removeDrawerListener(listener);
    }

    @Override
    protected void initialize() {
        getComponent()
                .injectSideMenuActivity(this);
    }

    /**
     * The first back press closes an open start drawer; only a press with the drawer closed
     * reaches the default handling.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START))
            closeDrawer();
        else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // Runs after setupToolbar and before any drawer access, so drawerLayout is set by the time
        // the user can tap home or back.
        bindViews();
        if (checkPlayServices()) {
            observeCurrentUser();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the home button is handled here; it opens the drawer because setupToolbar gives it
        // the menu icon. All other items fall through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                openDrawer();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setupToolbar() {
        super.setupToolbar();
        enableHomeAsUp(R.drawable.ic_menu_white_24px);
        // The title is hidden only when getFragmentId returns 0.
        if (getFragmentId() == 0)
            hideTitle();
    }

}
