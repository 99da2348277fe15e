/*
 * Fills OrdersFragment's injected fields. injectMembers gets a view model, a formatter and a
 * navigator from their providers, in that order, and writes each through a static setter that can
 * also take a value directly.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class OrdersFragmentInjector implements MembersInjector<OrdersFragment> {

    private final Provider<OrdersViewModel> viewModelProvider;
    private final Provider<PriceFormatter> formatterProvider;
    private final Provider<Navigator> navigatorProvider;

    public OrdersFragmentInjector(Provider<OrdersViewModel> viewModelProvider, Provider<PriceFormatter> formatterProvider, Provider<Navigator> navigatorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.formatterProvider = formatterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(OrdersFragment instance) {
        // The view model and formatter must be in place before onCreateView, because the row
        // template and scroll listener are built from them there.
        injectViewModel(instance, viewModelProvider.get());
        injectFormatter(instance, formatterProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectFormatter(OrdersFragment instance, PriceFormatter formatter) {
        instance.formatter = formatter;
    }

    public static void injectNavigator(OrdersFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModel(OrdersFragment instance, OrdersViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
