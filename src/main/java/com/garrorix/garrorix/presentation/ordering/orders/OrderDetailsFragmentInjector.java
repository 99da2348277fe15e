/*
 * Fills an OrderDetailsFragment's injected fields from two providers. injectMembers fetches a view
 * model and then a formatter and writes them through the static setters, which can also be called
 * directly with ready-made values.
 */
package com.garrorix.garrorix.presentation.ordering.orders;

import com.garrorix.garrorix.util.PriceFormatter;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Sets OrderDetailsFragment's package-private viewModel and formatter fields, so this class must stay
 * in the same package.
 */
public final class OrderDetailsFragmentInjector implements MembersInjector<OrderDetailsFragment> {

    private final Provider<OrderDetailsViewModel> viewModelProvider;
    private final Provider<PriceFormatter> formatterProvider;

    public OrderDetailsFragmentInjector(Provider<OrderDetailsViewModel> viewModelProvider, Provider<PriceFormatter> formatterProvider) {
        this.viewModelProvider = viewModelProvider;
        this.formatterProvider = formatterProvider;
    }

    @Override
    public void injectMembers(OrderDetailsFragment instance) {
        // Every injectMembers call does a fresh get() on both providers; whether instances are
        // shared across fragments is up to the providers.
        injectViewModel(instance, viewModelProvider.get());
        injectFormatter(instance, formatterProvider.get());
    }

    public static void injectFormatter(OrderDetailsFragment instance, PriceFormatter formatter) {
        instance.formatter = formatter;
    }

    public static void injectViewModel(OrderDetailsFragment instance, OrderDetailsViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
