/*
 * Root Dagger graph built from AppModule, NetworkModule and RepositoryModule, with no parent
 * component. It injects members into application-level objects created outside Dagger, such as the
 * application class, broadcast receivers, workers and services. It also exports a fixed set of
 * shared types through provision methods. Those provision methods are the only part of this graph
 * ActivityComponent can use, so a type a screen needs must be listed there as well as bound in a
 * module.
 */
package com.garrorix.garrorix.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.core.receiver.AlarmReceiver;
import com.garrorix.garrorix.core.receiver.BootReceiver;
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver;
import com.garrorix.garrorix.core.receiver.ResurrectReceiver;
import com.garrorix.garrorix.core.service.CreateCredentialsWorker;
import com.garrorix.garrorix.core.service.MessagingService;
import com.garrorix.garrorix.core.service.ResurrectFilesActionService;
import com.garrorix.garrorix.core.service.UploadWorker;
import com.garrorix.garrorix.data.dropbox.DropboxRepository;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.di.providers.AppModule;
import com.garrorix.garrorix.di.providers.NetworkModule;
import com.garrorix.garrorix.di.providers.RepositoryModule;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.util.PriceFormatter;

import dagger.Component;

@Component(
        modules = {
                AppModule.class,
                NetworkModule.class,
                RepositoryModule.class
        }
)
public interface AppComponent {

    // Receivers, workers and services are built by the platform rather than by Dagger, so each has
    // to pass itself to its method here before it reads any injected field.
    void injectResurrectReceiver(ResurrectReceiver receiver);

    void injectNotificationCountReceiver(NotificationCountReceiver receiver);

    void injectAlarmReceiver(AlarmReceiver receiver);

    void injectBootReceiver(BootReceiver receiver);

    void injectGarrorixApplication(GarrorixApplication application);

    void injectUploadWorker(UploadWorker worker);

    void injectCreateCredentialsWorker(CreateCredentialsWorker worker);

    void injectMessagingService(MessagingService service);

    void injectResurrectFilesActionService(ResurrectFilesActionService service);

    // From here down, each no-argument method exports one binding. The generated code returns
    // whatever the modules or an @Inject constructor supply for that type, and ActivityComponent
    // calls these methods to satisfy its own requests.
    AccountRepository accountRepository();

    GalleryPhotoLoader galleryPhotoLoader();

    DropboxRepository dropboxRepository();

    PhotoFileManager photoFileManager();

    FileUploadingManager fileUploadingManager();

    UserLocalDataSource userLocalDataSource();

    CartLocalDataSource cartLocalDataSource();

    CartRepository cartRepository();

    InstagramRepository instagramRepository();

    Context context();

    DesignFontLoader designFontLoader();

    AnalyticsManager analyticsManager();

    LocaleManager localeManager();

    PriceFormatter priceFormatter();

    TemplateCatalog templateCatalog();

    CatalogRepository catalogRepository();

    HeroBannerRepository heroBannerRepository();

    OrderManager orderManager();

    CartManager cartManager();

    SharedPreferences sharedPreferences();

    FacebookLoginHelper facebookLoginHelper();

    // Exported under the concrete ShippingRepositoryImpl type, so a screen must ask for that exact
    // class; an interface it may implement is not available through this method.
    ShippingRepositoryImpl shippingRepository();
}
