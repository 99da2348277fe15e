/*
 * Builds the data layer: the local stores, the user data source, and the repositories that combine
 * them with the network API services. No method has a scope annotation, so each request builds
 * fresh objects all the way down. For example, one AccountRepository request creates a new
 * CatalogRepository with its own LocalCatalogRepository and a new HeroBannerRepository with its
 * own LocalHeroBannerRepository. HeroBannerRepositoryFactory calls provideHeroBannerRepository on
 * an instance of this module, so changing that method's name or parameters also affects that
 * factory.
 */
package com.garrorix.garrorix.di.providers;

import android.content.Context;

import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.account.session.LocalCatalogRepository;
import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.network.service.CategoryItemsApiService;
import com.garrorix.garrorix.data.network.service.HeroBannerApiService;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.data.network.service.UserApiService;
import com.garrorix.garrorix.util.PriceFormatter;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    /**
     * This method takes no input and keeps no reference, so each CatalogRepository built below
     * gets its own LocalCatalogRepository.
     */
    @Provides
    LocalCatalogRepository provideLocalCatalogRepository() {
        return new LocalCatalogRepository();
    }

    @Provides
    LocalHeroBannerRepository provideLocalHeroBannerRepository() {
        return new LocalHeroBannerRepository();
    }

    /**
     * This is the only local source here that needs a Context. CatalogRepository and
     * AccountRepository both request it by type, and each request gets its own instance.
     */
    @Provides
    UserLocalDataSource provideUserLocalDataSource(Context context) {
        return new UserLocalDataSource(context);
    }

    /**
     * The constructor receives the twelve parameters in the order declared here.
     */
    @Provides
    AccountRepository provideAccountRepository(UserApiService userApiService,
                                            UserLocalDataSource userLocalDataSource, StageApiService stageApiService,
                                            PriceFormatter priceFormatter,
                                            FacebookLoginHelper facebookLoginHelper,
                                            InstagramRepository instagramRepository,
                                            CartManager cartManager, OrderManager orderManager,
                                            CatalogRepository catalogRepository,
                                            LocaleManager localeManager,
                                            ShippingRepositoryImpl shippingRepository,
                                            HeroBannerRepository heroBannerRepository) {
        // Building this repository first builds CatalogRepository, HeroBannerRepository and
        // ShippingRepositoryImpl. None of the bindings in this module depends back on
        // AccountRepository, so there is no cycle here.
        return new AccountRepository(userApiService, userLocalDataSource, stageApiService, priceFormatter,
                facebookLoginHelper, instagramRepository, cartManager, orderManager, catalogRepository,
                localeManager, shippingRepository, heroBannerRepository);
    }

    @Provides
    CatalogRepository provideCatalogRepository(Context context,
                                                LocalCatalogRepository localCatalogRepository,
                                                CategoryItemsApiService categoryItemsApiService,
                                                UserLocalDataSource userLocalDataSource,
                                                PriceFormatter priceFormatter,
                                                CartLocalDataSource cartLocalDataSource) {
        // CartLocalDataSource and CategoryItemsApiService are not provided in this module, so
        // another binding must supply them before a CatalogRepository can be built.
        return new CatalogRepository(context, localCatalogRepository, categoryItemsApiService, userLocalDataSource,
                priceFormatter, cartLocalDataSource);
    }

    @Provides
    HeroBannerRepository provideHeroBannerRepository(LocalHeroBannerRepository dataSource,
                                                     HeroBannerApiService apiService) {
        // Dagger's graph reaches this method, and so does HeroBannerRepositoryFactory.get()
        // directly, which rejects a null return.
        return new HeroBannerRepository(dataSource, apiService);
    }

}
