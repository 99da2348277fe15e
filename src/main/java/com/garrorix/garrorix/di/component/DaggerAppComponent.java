/*
 * Builds and holds the app's dependency graph. Builder.build takes a required AppModule and fills
 * in a default NetworkModule and RepositoryModule. The constructor then runs initialize, which
 * stores each binding as a Provider field in dependency order. Almost every field is wrapped in
 * DoubleCheck, so its object is created on the first get() and reused after that;
 * productRepository and reminderScheduler are the unwrapped exceptions. The AppComponent accessors
 * hand these objects out, and the inject methods set them on receivers, workers and services that
 * the platform creates itself.
 */
package com.garrorix.garrorix.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garrorix.garrorix.GarrorixApplication;
import com.garrorix.garrorix.core.receiver.AlarmReceiver;
import com.garrorix.garrorix.core.receiver.AlarmReceiverMembersInjector;
import com.garrorix.garrorix.core.receiver.BootReceiver;
import com.garrorix.garrorix.core.receiver.BootReceiverMembersInjector;
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver;
import com.garrorix.garrorix.core.receiver.NotificationCountReceiverMembersInjector;
import com.garrorix.garrorix.core.receiver.ResurrectReceiver;
import com.garrorix.garrorix.core.receiver.ResurrectReceiverMembersInjector;
import com.garrorix.garrorix.core.service.CreateCredentialsWorker;
import com.garrorix.garrorix.core.service.CreateCredentialsWorkerInjector;
import com.garrorix.garrorix.core.service.MessagingService;
import com.garrorix.garrorix.core.service.MessagingServiceMembersInjector;
import com.garrorix.garrorix.core.service.ResurrectFilesActionService;
import com.garrorix.garrorix.core.service.ResurrectFilesActionServiceMembersInjector;
import com.garrorix.garrorix.core.service.UploadWorker;
import com.garrorix.garrorix.core.service.UploadWorkerInjector;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.util.PriceFormatterFactory;
import com.garrorix.garrorix.data.dropbox.DropboxRepository;
import com.garrorix.garrorix.data.dropbox.DropboxRepositoryFactory;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelperFactory;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.manager.PhotoFileManagerFactory;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManagerFactory;
import com.garrorix.garrorix.data.manager.OrderManagerFactory;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.data.manager.font.DesignFontLoaderFactory;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.manager.country.LocaleManagerFactory;
import com.garrorix.garrorix.data.manager.ReminderScheduler;
import com.garrorix.garrorix.data.manager.ReminderSchedulerFactory;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.CartManagerFactory;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.AnalyticsManagerFactory;
import com.garrorix.garrorix.data.network.service.AssetsDownloadingService;
import com.garrorix.garrorix.data.network.service.CategoryItemsApiService;
import com.garrorix.garrorix.data.network.service.HeroBannerApiService;
import com.garrorix.garrorix.data.network.service.InstagramApiService;
import com.garrorix.garrorix.data.network.service.InstagramTokenApiService;
import com.garrorix.garrorix.data.network.service.OrderApiService;
import com.garrorix.garrorix.data.network.service.ShippingApiService;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.data.network.service.UserApiService;
import com.garrorix.garrorix.account.session.LocalCatalogRepository;
import com.garrorix.garrorix.account.session.LocalCountryRepository;
import com.garrorix.garrorix.account.session.LocalCountryRepositoryProvider;
import com.garrorix.garrorix.account.session.LocalHeroBannerRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CartRepositoryFactory;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CartLocalDataSourceFactory;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.account.repository.InstagramRepositoryFactory;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.account.repository.ProductRepositoryImplFactory;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImplFactory;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.di.providers.AppModule;
import com.garrorix.garrorix.di.providers.CatalogRepositoryFactory;
import com.garrorix.garrorix.di.providers.HeroBannerApiServiceFactory;
import com.garrorix.garrorix.di.providers.InstagramApiServiceFactory;
import com.garrorix.garrorix.di.providers.InstagramOkHttpClientFactory;
import com.garrorix.garrorix.di.providers.InstagramTokenApiServiceFactory;
import com.garrorix.garrorix.di.providers.LoggingInterceptorFactory;
import com.garrorix.garrorix.di.providers.MainOkHttpClientFactory;
import com.garrorix.garrorix.di.providers.OrderApiServiceFactory;
import com.garrorix.garrorix.di.providers.ContextFactory;
import com.garrorix.garrorix.di.providers.BinaryRetrofitFactory;
import com.garrorix.garrorix.di.providers.SharedPreferencesFactory;
import com.garrorix.garrorix.di.providers.InstagramRetrofitFactory;
import com.garrorix.garrorix.di.providers.InstagramTokenRetrofitFactory;
import com.garrorix.garrorix.di.providers.MainRetrofitFactory;
import com.garrorix.garrorix.di.providers.RepositoryModule;
import com.garrorix.garrorix.di.providers.RetryInterceptorFactory;
import com.garrorix.garrorix.di.providers.ShippingApiServiceFactory;
import com.garrorix.garrorix.di.providers.LocalCatalogRepositoryFactory;
import com.garrorix.garrorix.di.providers.StageApiServiceFactory;
import com.garrorix.garrorix.di.providers.HeroBannerRepositoryFactory;
import com.garrorix.garrorix.di.providers.UserApiServiceFactory;
import com.garrorix.garrorix.di.providers.LocalHeroBannerRepositoryFactory;
import com.garrorix.garrorix.di.providers.UserLocalDataSourceFactory;
import com.garrorix.garrorix.di.providers.AccountRepositoryFactory;
import com.garrorix.garrorix.di.providers.NetworkModule;
import com.garrorix.garrorix.di.providers.AuthInterceptorFactory;
import com.garrorix.garrorix.di.providers.AssetsDownloadingServiceFactory;
import com.garrorix.garrorix.di.providers.BinaryOkHttpClientFactory;
import com.garrorix.garrorix.di.providers.CategoryItemsApiServiceFactory;
import com.garrorix.garrorix.di.providers.CertificatePinnerFactory;
import com.garrorix.garrorix.di.providers.ErrorResponseInterceptorFactory;
import com.garrorix.garrorix.di.providers.GsonFactory;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.editor.template.TemplateProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Object graph for the app, with a single Context, SharedPreferences and set of network clients.
 * Each DoubleCheck-wrapped binding yields one instance per DaggerAppComponent, so building a
 * second component creates a second, separate set of singletons.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: most other bindings take this provider, so initialize must assign it before
   * anything else.
   */
  private Provider<Context> context;

  private Provider<SharedPreferences> sharedPreferences;

  private Provider<Gson> gson;

  private Provider<Interceptor> loggingInterceptor;

  /**
   * Shared by authInterceptor, catalogRepository, localeManager and accountRepository, and
   * returned by userLocalDataSource(). The auth interceptor is therefore given the same instance
   * the rest of the app uses.
   */
  private Provider<UserLocalDataSource> userLocalDataSource;

  private Provider<Interceptor> authInterceptor;

  private Provider<Interceptor> errorResponseInterceptor;

  private Provider<Interceptor> retryInterceptor;

  private Provider<CertificatePinner> certificatePinner;

  /**
   * The fully equipped client, with the logging, auth, error-response and retry interceptors plus
   * the certificate pinner. Only mainRetrofit is built on it.
   */
  private Provider<OkHttpClient> mainOkHttpClient;

  /**
   * Every API service here except the Instagram and asset ones is created from this Retrofit:
   * category items, shipping, hero banner, stage, order and user.
   */
  private Provider<Retrofit> mainRetrofit;

  private Provider<LocalCatalogRepository> localCatalogRepository;

  private Provider<CategoryItemsApiService> categoryItemsApiService;

  /**
   * Not wrapped in DoubleCheck, so this component caches nothing for it. Receiver injection does
   * not use this field and calls createReminderScheduler instead.
   */
  private Provider<ReminderScheduler> reminderScheduler;

  private Provider<CartLocalDataSource> cartLocalDataSource;

  private Provider<PriceFormatter> priceFormatter;

  private Provider<CatalogRepository> catalogRepository;

  private Provider<OkHttpClient> instagramOkHttpClient;

  private Provider<Retrofit> instagramRetrofit;

  private Provider<InstagramApiService> instagramApiService;

  private Provider<Retrofit> instagramTokenRetrofit;

  private Provider<InstagramTokenApiService> instagramTokenApiService;

  private Provider<InstagramRepository> instagramRepository;

  private Provider<ShippingApiService> shippingApiService;

  private Provider<LocalCountryRepository> localCountryRepository;

  private Provider<ShippingRepositoryImpl> shippingRepository;

  private Provider<LocalHeroBannerRepository> localHeroBannerRepository;

  private Provider<HeroBannerApiService> heroBannerApiService;

  private Provider<HeroBannerRepository> heroBannerRepository;

  /**
   * Unlike most fields, this holds the factory's provider directly, with no DoubleCheck around it.
   */
  private Provider<ProductRepositoryImpl> productRepository;

  private Provider<StageApiService> stageApiService;

  private Provider<PhotoFileManager> photoFileManager;

  private Provider<OrderApiService> orderApiService;

  private Provider<LocaleManager> localeManager;

  private Provider<OrderManager> orderManager;

  private Provider<TemplateCatalog> templateCatalog;

  private Provider<FileUploadingManager> fileUploadingManager;

  private Provider<CartRepository> cartRepository;

  private Provider<CartManager> cartManager;

  private Provider<UserApiService> userApiService;

  private Provider<AccountRepository> accountRepository;

  private Provider<FacebookLoginHelper> facebookLoginHelper;

  private Provider<DropboxRepository> dropboxRepository;

  private Provider<AnalyticsManager> analyticsManager;

  private Provider<OkHttpClient> assetsOkHttpClient;

  private Provider<Retrofit> assetsRetrofit;

  private Provider<AssetsDownloadingService> assetsDownloadingService;

  private Provider<DesignFontLoader> designFontLoader;

  /**
   * Reached only through Builder.build, which makes sure all three modules are non-null before
   * initialize runs.
   */
  private DaggerAppComponent(AppModule appModuleParam, NetworkModule networkModuleParam,
      RepositoryModule repositoryModuleParam) {
    initialize(appModuleParam, networkModuleParam, repositoryModuleParam);
  }

  /**
   * Each call returns a fresh Builder, and the component built from it owns its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new ReminderScheduler on every call, unlike the DoubleCheck bindings. The Context
   * passed in is still the single shared one from the context provider.
   */
  private ReminderScheduler createReminderScheduler() {
    return new ReminderScheduler(context.get());
  }

  /**
   * Each create call receives the current value of the Provider fields it is given. A provider
   * must therefore be assigned before any later line passes it on; moving a line above one of its
   * dependencies would give that factory a null field. DoubleCheck calls the wrapped factory at
   * most once and returns the cached object afterwards. It locks, so concurrent first calls still
   * get a single instance.
   */
  private void initialize(final AppModule appModuleParam, final NetworkModule networkModuleParam,
      final RepositoryModule repositoryModuleParam) {
    this.context = DoubleCheck.provider(ContextFactory.create(appModuleParam));
    // Takes the context provider rather than a Context, so no Context is fetched until
    // sharedPreferences is first requested.
    this.sharedPreferences = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, context));
    this.localCatalogRepository = DoubleCheck.provider(LocalCatalogRepositoryFactory.create(repositoryModuleParam));
    this.gson = DoubleCheck.provider(GsonFactory.create(networkModuleParam));
    this.loggingInterceptor = DoubleCheck.provider(LoggingInterceptorFactory.create(networkModuleParam));
    this.userLocalDataSource = DoubleCheck.provider(UserLocalDataSourceFactory.create(repositoryModuleParam, context));
    this.authInterceptor = DoubleCheck.provider(AuthInterceptorFactory.create(networkModuleParam, userLocalDataSource));
    this.errorResponseInterceptor = DoubleCheck.provider(ErrorResponseInterceptorFactory.create(networkModuleParam));
    this.retryInterceptor = DoubleCheck.provider(RetryInterceptorFactory.create(networkModuleParam));
    this.certificatePinner = DoubleCheck.provider(CertificatePinnerFactory.create(networkModuleParam));
    // The five providers created just above are all singletons. The same logging, auth and retry
    // interceptor objects and the same pinner are also passed to assetsOkHttpClient, and the
    // logging interceptor to instagramOkHttpClient.
    this.mainOkHttpClient = DoubleCheck.provider(MainOkHttpClientFactory.create(networkModuleParam, loggingInterceptor, authInterceptor, errorResponseInterceptor, retryInterceptor, certificatePinner));
    this.mainRetrofit = DoubleCheck.provider(MainRetrofitFactory.create(networkModuleParam, gson, mainOkHttpClient));
    this.categoryItemsApiService = DoubleCheck.provider(CategoryItemsApiServiceFactory.create(networkModuleParam, mainRetrofit));
    this.priceFormatter = DoubleCheck.provider(PriceFormatterFactory.create(context));
    // Assigned before cartLocalDataSource because that factory takes it. analyticsManager, near
    // the end, receives this same unwrapped provider.
    this.productRepository = ProductRepositoryImplFactory.create(context);
    // Also unwrapped, and also needed by cartLocalDataSource on the next line.
    this.reminderScheduler = ReminderSchedulerFactory.create(context);
    // Receives providers, not objects, for productRepository and reminderScheduler. Because
    // neither is wrapped, how many of them get made depends on when the CartLocalDataSource
    // factory calls get().
    this.cartLocalDataSource = DoubleCheck.provider(CartLocalDataSourceFactory.create(context, productRepository, reminderScheduler));
    // Needs the module plus six providers, among them cartLocalDataSource and priceFormatter,
    // which is why those are set earlier. catalogRepository must in turn exist before
    // localeManager, orderManager and accountRepository.
    this.catalogRepository = DoubleCheck.provider(CatalogRepositoryFactory.create(repositoryModuleParam, context, localCatalogRepository, categoryItemsApiService, userLocalDataSource, priceFormatter, cartLocalDataSource));
    // This client has only the logging interceptor, with no auth, error or retry interceptor and no
    // certificate pinner. Both Instagram Retrofits use it, so requests to Instagram never go
    // through the app's own auth handling.
    this.instagramOkHttpClient = DoubleCheck.provider(InstagramOkHttpClientFactory.create(networkModuleParam, loggingInterceptor));
    this.instagramRetrofit = DoubleCheck.provider(InstagramRetrofitFactory.create(networkModuleParam, gson, instagramOkHttpClient));
    this.instagramApiService = DoubleCheck.provider(InstagramApiServiceFactory.create(networkModuleParam, instagramRetrofit));
    this.instagramTokenRetrofit = DoubleCheck.provider(InstagramTokenRetrofitFactory.create(networkModuleParam, gson, instagramOkHttpClient));
    this.instagramTokenApiService = DoubleCheck.provider(InstagramTokenApiServiceFactory.create(networkModuleParam, instagramTokenRetrofit));
    // Gets two services built on separate Retrofit instances that share instagramOkHttpClient and gson.
    this.instagramRepository = DoubleCheck.provider(InstagramRepositoryFactory.create(context, instagramApiService, instagramTokenApiService));
    this.shippingApiService = DoubleCheck.provider(ShippingApiServiceFactory.create(networkModuleParam, mainRetrofit));
    // Unlike its neighbours, this provider comes from LocalCountryRepositoryProvider.getInstance()
    // with no module argument. DoubleCheck still caches the first object it returns.
    this.localCountryRepository = DoubleCheck.provider(LocalCountryRepositoryProvider.getInstance());
    this.shippingRepository = DoubleCheck.provider(ShippingRepositoryImplFactory.create(shippingApiService, localCountryRepository));
    this.localHeroBannerRepository = DoubleCheck.provider(LocalHeroBannerRepositoryFactory.create(repositoryModuleParam));
    this.heroBannerApiService = DoubleCheck.provider(HeroBannerApiServiceFactory.create(networkModuleParam, mainRetrofit));
    this.heroBannerRepository = DoubleCheck.provider(HeroBannerRepositoryFactory.create(repositoryModuleParam, localHeroBannerRepository, heroBannerApiService));
    this.stageApiService = DoubleCheck.provider(StageApiServiceFactory.create(networkModuleParam, mainRetrofit));
    this.photoFileManager = DoubleCheck.provider(PhotoFileManagerFactory.create(context));
    this.orderApiService = DoubleCheck.provider(OrderApiServiceFactory.create(networkModuleParam, mainRetrofit));
    // Depends on catalogRepository and priceFormatter, so it must come after both. orderManager,
    // accountRepository and analyticsManager in turn depend on it.
    this.localeManager = DoubleCheck.provider(LocaleManagerFactory.create(context, userLocalDataSource, catalogRepository, priceFormatter, sharedPreferences));
    // Built from TemplateProvider.create() with no dependencies, so its position only matters
    // because orderManager, two lines down, takes it.
    this.templateCatalog = DoubleCheck.provider(TemplateProvider.create());
    // Needs only context. It is shared by orderManager, cartManager, the resurrect receiver and
    // service, and both workers, so all of them see one instance per component.
    this.fileUploadingManager = DoubleCheck.provider(FileUploadingManagerFactory.create(context));
    // Takes seven providers, among them fileUploadingManager, templateCatalog and localeManager,
    // which is why it follows all three. cartManager, accountRepository and MessagingService
    // injection depend on it.
    this.orderManager = DoubleCheck.provider(OrderManagerFactory.create(orderApiService, shippingApiService, fileUploadingManager, sharedPreferences, templateCatalog, catalogRepository, localeManager));
    this.cartRepository = DoubleCheck.provider(CartRepositoryFactory.create(cartLocalDataSource));
    // Takes orderManager as well as cartRepository, so it must stay after both. accountRepository
    // takes cartManager and therefore comes later.
    this.cartManager = DoubleCheck.provider(CartManagerFactory.create(cartRepository, fileUploadingManager, photoFileManager, orderManager));
    this.userApiService = DoubleCheck.provider(UserApiServiceFactory.create(networkModuleParam, mainRetrofit));
    this.facebookLoginHelper = DoubleCheck.provider(FacebookLoginHelperFactory.create(context));
    // The AccountRepository from AccountRepositoryFactory pulls in most of the graph: user, stage,
    // Facebook, Instagram, cart, order, catalog, locale, shipping and hero banner. Its first get()
    // builds all of those singletons.
    this.accountRepository = DoubleCheck.provider(AccountRepositoryFactory.create(repositoryModuleParam, userApiService, userLocalDataSource, stageApiService, priceFormatter, facebookLoginHelper, instagramRepository, cartManager, orderManager, catalogRepository, localeManager, shippingRepository, heroBannerRepository));
    this.dropboxRepository = DoubleCheck.provider(DropboxRepositoryFactory.create(context));
    // Placed after accountRepository and localeManager because its factory takes both providers.
    // It also receives the unwrapped productRepository provider.
    this.analyticsManager = DoubleCheck.provider(AnalyticsManagerFactory.create(context, accountRepository, productRepository, localeManager, sharedPreferences));
    // Shares the logging, auth and retry interceptors and the pinner with the main client, but is
    // not given errorResponseInterceptor.
    this.assetsOkHttpClient = DoubleCheck.provider(BinaryOkHttpClientFactory.create(networkModuleParam, loggingInterceptor, authInterceptor, retryInterceptor, certificatePinner));
    // Uses the shared gson like the other three Retrofits, but sends requests over
    // assetsOkHttpClient.
    this.assetsRetrofit = DoubleCheck.provider(BinaryRetrofitFactory.create(networkModuleParam, gson, assetsOkHttpClient));
    this.assetsDownloadingService = DoubleCheck.provider(AssetsDownloadingServiceFactory.create(networkModuleParam, assetsRetrofit));
    // Last in the chain: context plus the asset service built on assetsRetrofit on the two lines
    // above.
    this.designFontLoader = DoubleCheck.provider(DesignFontLoaderFactory.create(context, assetsDownloadingService));
  }

  /**
   * The injected ReminderScheduler comes from createReminderScheduler, so it is new for each receiver
   * instance.
   */
  private AlarmReceiver injectAlarmReceiver2(AlarmReceiver instance) {
    AlarmReceiverMembersInjector.injectReminderScheduler(instance, createReminderScheduler());
    return instance;
  }

  private BootReceiver injectBootReceiver2(BootReceiver instance) {
    // The receiver gets the shared AccountRepository singleton, the same one
    // accountRepository() returns.
    BootReceiverMembersInjector.injectRepository(instance, accountRepository.get());
    return instance;
  }

  /**
   * Both values are singletons, so this receiver holds the same SharedPreferences object that
   * sharedPreferences() returns.
   */
  private NotificationCountReceiver injectNotificationCountReceiver2(
      NotificationCountReceiver instance) {
    NotificationCountReceiverMembersInjector.injectPreferences(instance, sharedPreferences.get());
    NotificationCountReceiverMembersInjector.injectRepository(instance, accountRepository.get());
    return instance;
  }

  /**
   * Gets the shared FileUploadingManager, the same one the workers and orderManager use.
   */
  private ResurrectReceiver injectResurrectReceiver2(ResurrectReceiver instance) {
    ResurrectReceiverMembersInjector.injectFileUploadingManager(instance, fileUploadingManager.get());
    return instance;
  }

  /**
   * Injection only sets members on an instance the caller already created, then returns that same
   * instance. Both workers receive the same StageApiService and FileUploadingManager singletons.
   */
  private CreateCredentialsWorker injectCreateCredentialsWorker2(CreateCredentialsWorker instance) {
    CreateCredentialsWorkerInjector.injectStageApiService(instance, stageApiService.get());
    CreateCredentialsWorkerInjector.injectFileUploadingManager(instance, fileUploadingManager.get());
    return instance;
  }

  private UploadWorker injectUploadWorker2(UploadWorker instance) {
    UploadWorkerInjector.injectStageApiService(instance, stageApiService.get());
    UploadWorkerInjector.injectFileUploadingManager(instance, fileUploadingManager.get());
    return instance;
  }

  /**
   * On a fresh component this injection builds a large part of the graph, including the full
   * AccountRepository chain by the third call at the latest.
   */
  private MessagingService injectMessagingService2(MessagingService instance) {
    MessagingServiceMembersInjector.injectOrderManager(instance, orderManager.get());
    MessagingServiceMembersInjector.injectAnalyticsManager(instance, analyticsManager.get());
    MessagingServiceMembersInjector.injectUserRepository(instance, accountRepository.get());
    return instance;
  }

  /**
   * Performs no member injection, so the application object is left as it is.
   */
  @Override
  public void injectGarrorixApplication(GarrorixApplication garrorixApplication) {
  }

  @Override
  public void injectAlarmReceiver(AlarmReceiver receiver) {
    // Delegates to the private helper and drops its return value, because the receiver is changed
    // in place.
    injectAlarmReceiver2(receiver);
  }

  @Override
  public void injectBootReceiver(BootReceiver receiver) {
    injectBootReceiver2(receiver);
  }

  @Override
  public void injectNotificationCountReceiver(NotificationCountReceiver receiver) {
    injectNotificationCountReceiver2(receiver);
  }

  @Override
  public void injectResurrectReceiver(ResurrectReceiver receiver) {
    injectResurrectReceiver2(receiver);
  }

  @Override
  public void injectCreateCredentialsWorker(CreateCredentialsWorker worker) {
    injectCreateCredentialsWorker2(worker);
  }

  @Override
  public void injectUploadWorker(UploadWorker worker) {
    injectUploadWorker2(worker);
  }

  @Override
  public void injectMessagingService(MessagingService service) {
    injectMessagingService2(service);
  }

  /**
   * Makes the same two injections as the workers, written inline instead of through a private
   * helper.
   */
  @Override
  public void injectResurrectFilesActionService(ResurrectFilesActionService service) {
    ResurrectFilesActionServiceMembersInjector.injectStageApiService(service, stageApiService.get());
    ResurrectFilesActionServiceMembersInjector.injectFileUploadingManager(service, fileUploadingManager.get());
  }

  @Override
  public AccountRepository accountRepository() {
    // Returns the same object that BootReceiver, NotificationCountReceiver and MessagingService
    // receive.
    return accountRepository.get();
  }

  @Override
  public DropboxRepository dropboxRepository() {
    return dropboxRepository.get();
  }

  @Override
  public FacebookLoginHelper facebookLoginHelper() {
    return facebookLoginHelper.get();
  }

  @Override
  public HeroBannerRepository heroBannerRepository() {
    return heroBannerRepository.get();
  }

  @Override
  public CatalogRepository catalogRepository() {
    return catalogRepository.get();
  }

  @Override
  public InstagramRepository instagramRepository() {
    return instagramRepository.get();
  }

  @Override
  public ShippingRepositoryImpl shippingRepository() {
    return shippingRepository.get();
  }

  @Override
  public CartRepository cartRepository() {
    return cartRepository.get();
  }

  @Override
  public PhotoFileManager photoFileManager() {
    return photoFileManager.get();
  }

  @Override
  public TemplateCatalog templateCatalog() {
    return templateCatalog.get();
  }

  @Override
  public FileUploadingManager fileUploadingManager() {
    return fileUploadingManager.get();
  }

  @Override
  public Context context() {
    // Returns the same Context passed into every context-dependent binding. The Builder's default
    // NetworkModule gets its own through ContextFactory.provideContext rather than through this
    // provider.
    return context.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferences.get();
  }

  @Override
  public OrderManager orderManager() {
    return orderManager.get();
  }

  @Override
  public com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader galleryPhotoLoader() {
    // Not cached: each call constructs a new GalleryPhotoLoader, though every one shares the
    // singleton PhotoFileManager and Context.
    return new com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader(photoFileManager.get(), context.get());
  }

  @Override
  public LocaleManager localeManager() {
    return localeManager.get();
  }

  @Override
  public PriceFormatter priceFormatter() {
    return priceFormatter.get();
  }

  @Override
  public CartManager cartManager() {
    return cartManager.get();
  }

  @Override
  public AnalyticsManager analyticsManager() {
    return analyticsManager.get();
  }

  @Override
  public DesignFontLoader designFontLoader() {
    return designFontLoader.get();
  }

  @Override
  public CartLocalDataSource cartLocalDataSource() {
    return cartLocalDataSource.get();
  }

  @Override
  public UserLocalDataSource userLocalDataSource() {
    return userLocalDataSource.get();
  }

  /**
   * Collects the modules for one component. Only appModule can be set from outside; build fills in
   * networkModule and repositoryModule.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null right away with a NullPointerException instead of waiting for build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule if appModule() was never called.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // The default NetworkModule gets its Context straight from the AppModule via
      // ContextFactory.provideContext, because no component exists yet. The module is stored on
      // the Builder. A second build() on the same Builder reuses it while still creating a new
      // component with new singletons.
      if (networkModule == null) {
        this.networkModule = new NetworkModule(ContextFactory.provideContext(appModule));
      }
      // The same reuse applies here: repeated builds from one Builder share one RepositoryModule
      // object.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerAppComponent(appModule, networkModule, repositoryModule);
    }
  }
}
