package com.garrorix.garrorix.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrorix.garrorix.cart.coupon.CheckoutViewModel
import com.garrorix.garrorix.presentation.splash.SplashViewModel
import dagger.Binds
import dagger.Module

/**
 * Binds MapViewModelFactory as the ViewModelProvider.Factory and exposes the checkout and splash
 * view models as ViewModel bindings.
 */
@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: MapViewModelFactory): ViewModelProvider.Factory

    @Binds
    abstract fun bindMainViewModel(viewModel: CheckoutViewModel): ViewModel

    @Binds
    abstract fun bindSplashViewModel(viewModel: SplashViewModel): ViewModel

}
