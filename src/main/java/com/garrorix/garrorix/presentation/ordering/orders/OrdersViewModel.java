package com.garrorix.garrorix.presentation.ordering.orders;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.order.Order;

import rx.subscriptions.CompositeSubscription;

import java.util.List;

import javax.inject.Inject;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Holds the paged orders, the loading flag and error messages for OrdersFragment. A clicked row
 * opens order details.
 */
public class OrdersViewModel extends ViewModel implements BaseOrderItemViewModel.ItemClickListener<Order> {

    public final ObservableList<Order> orders = new ObservableArrayList<>();

    public final ObservableField<Boolean> loading = new ObservableField<>();

    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableField<String> unauthorizedMessage = new ObservableField<>();

    /**
     * Used only as a signal. A page that comes back empty calls notifyChange, and no value is ever
     * set here.
     */
    public final ObservableField emptyState = new ObservableField();

    private final CompositeSubscription subscriptions;

    private final Navigator navigator;

    private final OrderManager orderManager;

    private final AccountRepository accountRepository;

    private final AnalyticsManager analytics;

    private final Context context;

    @Inject
    public OrdersViewModel(Context context, Navigator navigator, OrderManager orderManager, AccountRepository accountRepository, AnalyticsManager analytics) {
        this.context = context;
        this.navigator = navigator;
        this.orderManager = orderManager;
        this.accountRepository = accountRepository;
        this.analytics = analytics;

        this.subscriptions = new CompositeSubscription();
    }

    /**
     * A missing user or an empty token opens sign-up. Otherwise loading is set and page 1 is
     * fetched. This runs for every user emitted by either stream in subscribeUser.
     */
    private void handleUser(User user) {
        if (user == null || TextUtils.isEmpty(user.getToken())) {
            navigator.openScreen(Navigator.Destination.SignUp);
        } else {
            loading.set(true);
            loadOrders(1);
        }
    }

    private void onOrdersLoaded(List<Order> result) {
        // Pages are appended. Only loadOrdersPage, when signed out, and onCleared empty the list.
        orders.addAll(result);
        loading.set(false);

        // An empty page notifies emptyState even if earlier pages already filled the list.
        if (result.isEmpty()) {
            emptyState.notifyChange();
        }
    }

    private void loadOrders(int page) {
        subscriptions.add(orderManager.getOrdersPage(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrdersLoaded, new ErrorHandlerAction(context) {
                    @Override
                    public void onError(ApiError e) {
                        loading.set(false);

                        // loading is reset first in every case. A 401 logs out all accounts and
                        // raises the unauthorized dialog; any other code shows a plain error.
                        if (e.getCode() == 401) {
                            accountRepository.logoutAll();
                            unauthorizedMessage.set(e.getMessage());
                        } else {
                            errorMessage.set(e.getMessage());
                        }
                    }
                }));
    }

    public void goHome() {
        navigator.finishActivity();
        navigator.openScreen(Navigator.Destination.Home);
    }

    /**
     * Called by the scroll listener for later pages. A signed-out session opens sign-up and clears
     * the list instead of loading.
     */
    public void loadOrdersPage(int page) {
        if (accountRepository.isLoggedIn2()) {
            loadOrders(page);
        } else {
            navigator.openScreen(Navigator.Destination.SignUp);
            orders.clear();
        }
    }

    @Override
    public void onItemClicked(final Order item) {
        final Bundle arguments = new Bundle();
        arguments.putParcelable("ORDER_KEY", item);

        // The extras are stored on the shared enum constant, so they stay attached to OrderDetails
        // until the next setExtras call.
        Navigator.Destination screen = Navigator.Destination.OrderDetails;
        screen.setExtras(arguments);

        navigator.openScreen(screen);
    }

    /**
     * Does not reload; it only opens Home.
     */
    public void retry() {
        navigator.openScreen(Navigator.Destination.Home);
    }

    void subscribeUser() {
        subscriptions.add(accountRepository.refreshUser()
                .subscribe(user -> handleUser(user)));

        subscriptions.add(accountRepository.getCurrentUser()
                .subscribe(user -> handleUser(user)));

        // Tracked once per subscribeUser call, which the fragment makes once, on its first view.
        analytics.trackEvent("orders_viewed", null);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // The list is emptied when the view model is discarded.
        orders.clear();
        subscriptions.clear();
    }
}
