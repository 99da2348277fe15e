/*
 * Builds the view models for each screen, plus ForgotPasswordPresenter, from collaborators that
 * other bindings supply: Context, Navigator, AnalyticsManager, repositories, managers and, for
 * several screens, a Bundle. Each method only forwards its parameters to a constructor. Changes
 * therefore come down to keeping every parameter type bound somewhere in the graph and keeping the
 * argument order matched to each constructor.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;
import android.os.Bundle;

import com.garrorix.garrorix.about.AboutViewModel;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.auth.ForgotPasswordPresenter;
import com.garrorix.garrorix.auth.ForgotPasswordViewModel;
import com.garrorix.garrorix.auth.SignInViewModel;
import com.garrorix.garrorix.auth.SignUpViewModel;
import com.garrorix.garrorix.countryregion.LocaleViewModel;
import com.garrorix.garrorix.countryregion.country.CountryViewModel;
import com.garrorix.garrorix.countryregion.language.LanguageViewModel;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.main.EditProfileViewModel;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel;
import com.garrorix.garrorix.presentation.webview.WebViewModel;
import com.garrorix.garrorix.privacy.PolicyViewModel;
import com.garrorix.garrorix.support.SupportViewModel;
import com.garrorix.garrorix.util.PriceFormatter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger keys each binding by return type, so method names such as provideCountryViewModel play no
 * part in lookup, and only one method per return type may exist. Every view model here is created
 * with new and has no scope, so two injections of the same type give two separate objects.
 */
@Module
public class PresenterModule {

    /**
     * Bundle is requested as an ordinary binding, so the component that installs this module must
     * supply one. The same holds for PolicyViewModel, ProductEditorViewModel, SignInViewModel,
     * SignUpViewModel and WebViewModel.
     */
    @Provides
    ForgotPasswordViewModel provideForgotPasswordViewModel(Context context, AnalyticsManager analyticsManager, Bundle bundle) {
        return new ForgotPasswordViewModel(context, analyticsManager, bundle);
    }

    @Provides
    AboutViewModel provideAboutViewModel(Context context, Navigator navigator, AnalyticsManager analyticsManager, AccountRepository userRepository) {
        return new AboutViewModel(context, navigator, analyticsManager, userRepository);
    }

    @Provides
    PolicyViewModel providePolicyViewModel(Context context, AccountRepository userRepository, Navigator navigator, Bundle bundle) {
        return new PolicyViewModel(context, userRepository, navigator, bundle);
    }

    @Provides
    SupportViewModel provideSupportViewModel(AccountRepository userRepository, AnalyticsManager analyticsManager, Navigator navigator) {
        return new SupportViewModel(userRepository, analyticsManager, navigator);
    }

    /**
     * This is the only provider here that takes RxPermissions and GalleryManager. It passes its
     * six arguments in the order they are declared.
     */
    @Provides
    EditProfileViewModel provideEditProfileViewModel(Context context, AccountRepository userRepository, GalleryManager galleryManager, RxPermissions permissionsRequester, Navigator navigator, AnalyticsManager analyticsManager) {
        return new EditProfileViewModel(context, userRepository, galleryManager, permissionsRequester, navigator, analyticsManager);
    }

    @Provides
    LanguageViewModel provideLanguageViewModel(Context context, Navigator navigator, LocaleManager localeManager, AnalyticsManager analyticsManager) {
        return new LanguageViewModel(context, navigator, localeManager, analyticsManager);
    }

    @Provides
    LocaleViewModel provideLocaleViewModel(Context context, Navigator navigator, LocaleManager localeManager) {
        return new LocaleViewModel(context, navigator, localeManager);
    }

    /**
     * The presenter is a separate binding from ForgotPasswordViewModel and has different inputs:
     * it gets AccountRepository but no Bundle, while the view model gets a Bundle but no
     * repository.
     */
    @Provides
    ForgotPasswordPresenter provideForgotPasswordPresenter(Context context, AccountRepository userRepository, AnalyticsManager analyticsManager) {
        return new ForgotPasswordPresenter(context, userRepository, analyticsManager);
    }

    /**
     * ProductRepositoryImpl is requested by its concrete type, so the graph must bind or be able
     * to build exactly that class. A binding for another type does not satisfy this key. The
     * parameter categoryRepository is the CatalogRepository.
     */
    @Provides
    ProductEditorViewModel provideProductEditorViewModel(Context context, Navigator navigator, ProductRepositoryImpl productRepository, CatalogRepository categoryRepository, PriceFormatter priceFormatter, Bundle bundle, UserLocalDataSource userLocalDataSource, AnalyticsManager analyticsManager) {
        return new ProductEditorViewModel(context, navigator, productRepository, categoryRepository, priceFormatter, bundle, userLocalDataSource, analyticsManager);
    }

    /**
     * This is the only binding in this module that receives CartManager.
     */
    @Provides
    AccountViewModel provideAccountViewModel(Context context, AccountRepository userRepository, AnalyticsManager analyticsManager, CartManager cartManager) {
        return new AccountViewModel(context, userRepository, analyticsManager, cartManager);
    }

    /**
     * The constructor takes its arguments in a different order from this method's parameters.
     * userRepository is passed seventh, after localeManager, analyticsManager and
     * heroBannerRepository, and catalogRepository comes last. Keep this mapping when editing
     * either signature. HeroBannerRepository is unscoped in RepositoryModule, so this instance is
     * not the one held by AccountRepository.
     */
    @Provides
    CountryViewModel provideCountryViewModel(Context context, Navigator navigator, ShippingRepositoryImpl shippingRepository, AccountRepository userRepository, LocaleManager localeManager, AnalyticsManager analyticsManager, HeroBannerRepository heroBannerRepository, CatalogRepository catalogRepository) {
        return new CountryViewModel(context, navigator, shippingRepository, localeManager, analyticsManager, heroBannerRepository, userRepository, catalogRepository);
    }

    /**
     * SignInViewModel takes CatalogRepository as well as LocaleManager. SignUpViewModel below
     * takes the same inputs without CatalogRepository.
     */
    @Provides
    SignInViewModel provideSignInViewModel(Context context, AccountRepository userRepository, FacebookLoginHelper facebookLoginHelper, AnalyticsManager analyticsManager, CatalogRepository catalogRepository, LocaleManager localeManager, Bundle bundle) {
        return new SignInViewModel(context, userRepository, facebookLoginHelper, analyticsManager, catalogRepository, localeManager, bundle);
    }

    @Provides
    SignUpViewModel provideSignUpViewModel(Context context, AccountRepository userRepository, FacebookLoginHelper facebookLoginHelper, AnalyticsManager analyticsManager, LocaleManager localeManager, Bundle bundle) {
        return new SignUpViewModel(context, userRepository, facebookLoginHelper, analyticsManager, localeManager, bundle);
    }

    /**
     * Its only input is the Bundle binding, so this module gives the web view model no repository,
     * Context or Navigator.
     */
    @Provides
    WebViewModel provideWebViewModel(Bundle bundle) {
        return new WebViewModel(bundle);
    }

}
