/*
 * Supplies activities, fragments and dialogs with view models, helpers and app-wide services.
 * Callers get a Builder, set a ScreenModule and an AppComponent, and call build; build makes
 * default PresenterModule and StorageModule objects, and the constructor stores the app component
 * before initialize assigns every provider field in dependency order. Each public inject method
 * forwards to a private one, which writes the screen's fields through its members injector, by
 * direct field assignment, or with direct app component calls. Most presenters and several helpers
 * are wrapped in DoubleCheck and so are created on first request, while other values are fetched
 * again from the app component on each use.
 */
package com.garrorix.garrorix.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.about.AboutViewModel;
import com.garrorix.garrorix.about.AboutFragment;
import com.garrorix.garrorix.about.AboutFragmentMembersInjector;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CartLocalDataSource;
import com.garrorix.garrorix.account.repository.CartRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.account.repository.HeroBannerRepository;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.account.repository.ProductRepositoryImplFactory;
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.album.pager.AlbumEditorViewModel;
import com.garrorix.garrorix.album.pager.AlbumEditorViewModelFactory;
import com.garrorix.garrorix.album.pager.AlbumPagesFragment;
import com.garrorix.garrorix.album.pager.AlbumPagesViewModel;
import com.garrorix.garrorix.album.pager.AlbumPagesViewModelFactory;
import com.garrorix.garrorix.album.pager.CanvasTabsFragment;
import com.garrorix.garrorix.album.pager.PageSliderFragment;
import com.garrorix.garrorix.album.pager.ProductEditorViewModel;
import com.garrorix.garrorix.album.pager.ProductEditorViewModelFactory;
import com.garrorix.garrorix.auth.ForgotPasswordFragment;
import com.garrorix.garrorix.auth.PasswordRecoveryFragment;
import com.garrorix.garrorix.auth.ForgotPasswordFragmentMembersInjector;
import com.garrorix.garrorix.auth.PasswordRecoveryFragmentMembersInjector;
import com.garrorix.garrorix.auth.ForgotPasswordPresenter;
import com.garrorix.garrorix.auth.ForgotPasswordViewModel;
import com.garrorix.garrorix.auth.SignInFragment;
import com.garrorix.garrorix.auth.SignInFragmentMembersInjector;
import com.garrorix.garrorix.auth.SignInViewModel;
import com.garrorix.garrorix.auth.SignUpFragment;
import com.garrorix.garrorix.auth.SignUpFragmentMembersInjector;
import com.garrorix.garrorix.auth.SignUpViewModel;
import com.garrorix.garrorix.cart.coupon.CheckoutViewModelFactory;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment_MembersInjector;
import com.garrorix.garrorix.cart.coupon.CheckoutViewModel;
import com.garrorix.garrorix.category.detail.CategoryFragment;
import com.garrorix.garrorix.category.detail.CategoryFragmentMembersInjector;
import com.garrorix.garrorix.category.detail.SubCategoryViewModelFactory;
import com.garrorix.garrorix.category.detail.SubCategoryViewModel;
import com.garrorix.garrorix.countryregion.CountryRegionFragment;
import com.garrorix.garrorix.countryregion.CountryRegionFragmentMembersInjector;
import com.garrorix.garrorix.countryregion.LocaleViewModel;
import com.garrorix.garrorix.countryregion.country.CountrySearchFragment;
import com.garrorix.garrorix.countryregion.country.CountrySearchFragmentMembersInjector;
import com.garrorix.garrorix.countryregion.country.CountryViewModel;
import com.garrorix.garrorix.countryregion.language.LanguageSearchFragment;
import com.garrorix.garrorix.countryregion.language.LanguageSearchFragmentMembersInjector;
import com.garrorix.garrorix.countryregion.language.LanguageViewModel;
import com.garrorix.garrorix.data.dropbox.DropboxActivity;
import com.garrorix.garrorix.data.dropbox.DropboxRepository;
import com.garrorix.garrorix.data.facebook.FacebookActivity;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.instagram.InstagramActivity;
import com.garrorix.garrorix.data.instagram.InstagramActivityMembersInjector;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.GalleryManagerFactory;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.manager.ServiceScheduler;
import com.garrorix.garrorix.data.manager.ServiceSchedulerFactory;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.font.DesignFontLoader;
import com.garrorix.garrorix.di.providers.NavigatorFactory;
import com.garrorix.garrorix.di.providers.BundleFactory;
import com.garrorix.garrorix.di.providers.LanguageViewModelFactory;
import com.garrorix.garrorix.di.providers.AboutViewModelFactory;
import com.garrorix.garrorix.di.providers.SignInViewModelFactory;
import com.garrorix.garrorix.di.providers.LocaleViewModelFactory;
import com.garrorix.garrorix.di.providers.UriResolverFactory;
import com.garrorix.garrorix.di.providers.ForgotPasswordViewModelFactory;
import com.garrorix.garrorix.di.providers.PolicyViewModelFactory;
import com.garrorix.garrorix.di.providers.PresenterModule;
import com.garrorix.garrorix.di.providers.AccountViewModelFactory;
import com.garrorix.garrorix.di.providers.PresenterModule_ProvideProductEditorViewModelFactory;
import com.garrorix.garrorix.di.providers.CountryViewModelFactory;
import com.garrorix.garrorix.di.providers.SupportViewModelFactory;
import com.garrorix.garrorix.di.providers.RxPermissionsFactory;
import com.garrorix.garrorix.di.providers.ForgotPasswordPresenterFactory;
import com.garrorix.garrorix.di.providers.ScreenModule;
import com.garrorix.garrorix.di.providers.SignUpViewModelFactory;
import com.garrorix.garrorix.di.providers.AppContextHolderFactory;
import com.garrorix.garrorix.di.providers.StorageModule;
import com.garrorix.garrorix.di.providers.EditProfileViewModelFactory;
import com.garrorix.garrorix.di.providers.ContextHolderFactory;
import com.garrorix.garrorix.di.providers.WebViewModelFactory;
import com.garrorix.garrorix.di.viewmodel.MapViewModelFactory;
import com.garrorix.garrorix.di.viewmodel.ViewModelFactoryProvider;
import com.garrorix.garrorix.dialog.NoConnectionDialogFragment;
import com.garrorix.garrorix.dialog.NoConnectionDialogFragment_MembersInjector;
import com.garrorix.garrorix.dialog.NoConnectionViewModelFactory;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.dialog.NoConnectionViewModel;
import com.garrorix.garrorix.editor.AlbumEditorFragmentMembersInjector;
import com.garrorix.garrorix.editor.EditorFragmentMembersInjector;
import com.garrorix.garrorix.editor.ViewModelInjector;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenter;
import com.garrorix.garrorix.editor.album.fill.AlbumFillPresenterFactory;
import com.garrorix.garrorix.editor.gallery.AlbumPageEditorViewModel;
import com.garrorix.garrorix.editor.gallery.AlbumPageEditorViewModelFactory;
import com.garrorix.garrorix.editor.gallery.CasesPreviewTabFragment;
import com.garrorix.garrorix.editor.gallery.CasesEditorViewModel;
import com.garrorix.garrorix.editor.gallery.CasesEditorViewModel_Factory;
import com.garrorix.garrorix.editor.gallery.CasesProductViewModel;
import com.garrorix.garrorix.editor.gallery.CasesProductViewModel_Factory;
import com.garrorix.garrorix.editor.gallery.CasesEditFragment;
import com.garrorix.garrorix.editor.gallery.CasesTabsFragment;
import com.garrorix.garrorix.editor.product.ProductEditor;
import com.garrorix.garrorix.editor.product.ProductEditorFactory;
import com.garrorix.garrorix.editor.product2.GiftsTabsFragment;
import com.garrorix.garrorix.editor.product2.EditorFragment;
import com.garrorix.garrorix.editor.product2.GiftsEditorViewModel;
import com.garrorix.garrorix.editor.product2.GiftsEditorViewModelFactory;
import com.garrorix.garrorix.editor.product2.PhotoGalleryViewModel;
import com.garrorix.garrorix.editor.product2.PhotoGalleryViewModelFactory;
import com.garrorix.garrorix.editor.product2.GiftsPreviewTabFragment;
import com.garrorix.garrorix.gallery.DevicePickerFragment;
import com.garrorix.garrorix.gallery.GalleryViewModel;
import com.garrorix.garrorix.gallery.GalleryViewModelFactory;
import com.garrorix.garrorix.gallery.PhotoSelectionManager;
import com.garrorix.garrorix.gallery.PhotoSelectionManagerFactory;
import com.garrorix.garrorix.gallery.PickerFragmentInjector;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment_MembersInjector;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryViewModel;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryViewModel_Factory;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment_MembersInjector;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryViewModel_Factory;
import com.garrorix.garrorix.gallery.processing.GalleryPhotoLoader;
import com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModel;
import com.garrorix.garrorix.gallery.processing.PhotoProcessingDialog;
import com.garrorix.garrorix.gallery.processing.PhotoProcessingDialogInjector;
import com.garrorix.garrorix.gallery.processing.GalleryPhotosViewModelFactory;
import com.garrorix.garrorix.gallery.screen.GalleryFragment;
import com.garrorix.garrorix.i.d.lowres.IconToggleViewModel;
import com.garrorix.garrorix.i.d.lowres.LowResolutionFragment;
import com.garrorix.garrorix.i.d.lowres.LowResolutionFragment_MembersInjector;
import com.garrorix.garrorix.i.d.lowres.IconToggleViewModelFactory;
import com.garrorix.garrorix.main.AccountFragment;
import com.garrorix.garrorix.main.AccountFragmentMembersInjector;
import com.garrorix.garrorix.main.AccountViewModel;
import com.garrorix.garrorix.main.EditProfileFragment;
import com.garrorix.garrorix.main.EditProfileFragment_MembersInjector;
import com.garrorix.garrorix.main.EditProfileViewModel;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.notification.NotificationViewModel;
import com.garrorix.garrorix.notification.NotificationsFragment;
import com.garrorix.garrorix.notification.NotificationsFragmentMembersInjector;
import com.garrorix.garrorix.notification.NotificationsViewModelFactory;
import com.garrorix.garrorix.payment.checkout.PaymentFragment;
import com.garrorix.garrorix.payment.checkout.PaymentFragment_MembersInjector;
import com.garrorix.garrorix.payment.checkout.PaymentViewModel;
import com.garrorix.garrorix.payment.checkout.PaymentViewModelFactory;
import com.garrorix.garrorix.presentation.bindings.ProductFragment;
import com.garrorix.garrorix.presentation.bindings.ProductFragment_MembersInjector;
import com.garrorix.garrorix.presentation.category.CategoryItemsViewModel;
import com.garrorix.garrorix.presentation.category.SubCategoryFragment;
import com.garrorix.garrorix.presentation.category.SubCategoryFragmentMembersInjector;
import com.garrorix.garrorix.presentation.dialog.gallery.DataListViewModel;
import com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialog;
import com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialogMembersInjector;
import com.garrorix.garrorix.presentation.dialog.gallery.DataListViewModelFactory;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDetailViewModel;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDialog;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDialogMembersInjector;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDetailViewModelFactory;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment_MembersInjector;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryViewModel;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryViewModel_Factory;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditorTabsViewModel;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditorTabsViewModelFactory;
import com.garrorix.garrorix.presentation.editor.album.AlbumPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumTabsFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumViewModel;
import com.garrorix.garrorix.presentation.editor.album.AlbumViewModelFactory;
import com.garrorix.garrorix.presentation.editor.album.chooser.ChooserFragment;
import com.garrorix.garrorix.presentation.editor.album.chooser.ChooserFragmentInjector;
import com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModelFactory;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangePagesFragmentMembersInjector;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangePagesFragment;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModel;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangeViewModelFactory;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditor;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumEditorFactory;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsTabsFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorPresenter;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorPresenter_Factory;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorViewModel;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorViewModel_Factory;
import com.garrorix.garrorix.presentation.editor.template.TemplateCatalog;
import com.garrorix.garrorix.presentation.items.CartMenuFragmentMembersInjector;
import com.garrorix.garrorix.presentation.items.CategoryItemsFragment;
import com.garrorix.garrorix.presentation.items.CategoryItemsFragmentMembersInjector;
import com.garrorix.garrorix.presentation.items.ItemListActivity;
import com.garrorix.garrorix.presentation.items.ItemListActivityMembersInjector;
import com.garrorix.garrorix.presentation.items.ItemListViewModel;
import com.garrorix.garrorix.presentation.items.ItemListViewModelFactory;
import com.garrorix.garrorix.presentation.main.MainFragment;
import com.garrorix.garrorix.presentation.main.MainFragmentMembersInjector;
import com.garrorix.garrorix.presentation.main.MainViewModel;
import com.garrorix.garrorix.presentation.main.MainViewModelFactory;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.main.SideMenuActivityMembersInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivityInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartFragmentMembersInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsFragmentInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartViewModel;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModelFactory;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapDialogFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodDialogFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodDialogFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodInitViewModel;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodViewModelFactory;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodViewModel;
import com.garrorix.garrorix.presentation.ordering.orders.OrderFragmentMembersInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModelFactory;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModel;
import com.garrorix.garrorix.presentation.ordering.orders.OrderFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivityInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsFragmentInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsViewModelFactory;
import com.garrorix.garrorix.presentation.ordering.orders.OrderPaymentViewModel;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersFragmentInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersViewModel;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersViewModelFactory;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment_MembersInjector;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryViewModel_Factory;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressFragmentMembersInjector;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModel;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressViewModelFactory;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuFragment;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuViewModel;
import com.garrorix.garrorix.presentation.splash.SplashActivity;
import com.garrorix.garrorix.presentation.splash.SplashViewModel;
import com.garrorix.garrorix.presentation.webview.WebViewActivity;
import com.garrorix.garrorix.presentation.webview.WebViewModel;
import com.garrorix.garrorix.privacy.PolicyViewModel;
import com.garrorix.garrorix.privacy.PrivacyFragmentInjector;
import com.garrorix.garrorix.privacy.PrivacyPolicyFragment;
import com.garrorix.garrorix.saved.SavedFragment;
import com.garrorix.garrorix.saved.SavedFragmentMembersInjector;
import com.garrorix.garrorix.saved.SavedViewModel;
import com.garrorix.garrorix.saved.SavedViewModelFactory;
import com.garrorix.garrorix.support.ContactUsFragmentMembersInjector;
import com.garrorix.garrorix.support.ContactUsFragment;
import com.garrorix.garrorix.support.SupportViewModel;
import com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModel;
import com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment;
import com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment_MembersInjector;
import com.garrorix.garrorix.ui.checkout.upload.CheckoutUploadViewModelFactory;
import com.garrorix.garrorix.util.AppContextHolder;
import com.garrorix.garrorix.util.ContextHolder;
import com.garrorix.garrorix.util.PriceFormatter;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent on top of an AppComponent. App-wide dependencies are read from that
 * component, while presenters, the Navigator, the Bundle and the other bindings of the three
 * modules are created and cached here. Scoped objects live as long as the component instance, so
 * two instances never share a presenter.
 */
public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Assigned only in initialize, which runs from the constructor, and never reassigned
     * afterwards. They cannot be final because a separate method sets them.
     */
    private Provider<ContextHolder> contextHolderProvider;
    /**
     * Each provider field below is one of three kinds, fixed by its line in initialize: a
     * DoubleCheck wrapper that builds one instance on its first get() and returns it afterwards, a
     * FromComponent adapter that asks the app component again on every get(), or a bare factory or
     * method reference that gives a new object on each get(). This one is scoped and is read by
     * OrderDetailsFragment.
     */
    private Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;
    /**
     * Scoped holder that StorageModule builds from the context provider. In this class only
     * injectMainFragment2 reads it, next to contextHolderProvider.
     */
    private Provider<AppContextHolder> appContextHolderProvider;
    /**
     * Scoped PaymentViewModel. It reaches PaymentFragment through the public
     * injectCheckoutPaymentFragment. The public injectPaymentFragment takes a
     * PaymentMethodFragment and uses paymentMethodInitViewModelProvider instead.
     */
    private Provider<PaymentViewModel> paymentViewModelProvider;
    /**
     * Scoped presenter for CategoryFragment. It is a different object from the
     * CategoryItemsViewModel that SubCategoryFragment gets on each injection, even though both
     * classes are built from the same eight kinds of dependency.
     */
    private Provider<SubCategoryViewModel> subCategoryViewModelProvider;
    /**
     * FromComponent adapter. The OrderPaymentViewModel, ItemDetailViewModel and
     * presentation.bindings ProductEditorViewModel factories take it.
     */
    private Provider<UserLocalDataSource> userLocalDataSourceProvider;
    /**
     * Scoped selection manager built only from the catalog repository provider.
     */
    private Provider<PhotoSelectionManager> photoSelectionManagerProvider;
    /**
     * Scoped presenter injected into OrderFragment. It is a different class and object from the
     * OrdersViewModel that OrdersFragment gets.
     */
    private Provider<OrderPaymentViewModel> orderPaymentViewModelProvider;
    /**
     * FromComponent adapter. The sign-up, sign-in and Facebook gallery presenters take it, while
     * FacebookActivity calls facebookLoginHelper() on the app component directly.
     */
    private Provider<FacebookLoginHelper> facebookLoginHelperProvider;
    /**
     * Scoped presenter for UploadDialogFragment. It is built from the file uploading, order and
     * cart managers plus the catalog repository, context and analytics.
     */
    private Provider<CheckoutUploadViewModel> checkoutUploadViewModelProvider;
    private Provider<SignUpViewModel> signUpViewModelProvider;
    /**
     * Scoped even though DataListViewModelFactory.getInstance() takes no arguments. The cached
     * instance lives in this component's DoubleCheck wrapper, so a second component has its own.
     */
    private Provider<DataListViewModel> dataListViewModelProvider;
    private Provider<SignInViewModel> signInViewModelProvider;
    /**
     * The suffix 3 separates this presentation.bindings ProductEditorViewModel from the
     * album.pager one in productEditorViewModelProvider and the editor.product2 one in
     * productEditorViewModelProvider2. Only ProductFragment receives it.
     */
    private Provider<com.garrorix.garrorix.presentation.bindings.ProductEditorViewModel> productEditorViewModelProvider3;
    /**
     * Despite the field name, this ForgotPasswordPresenter goes to PasswordRecoveryFragment.
     * ForgotPasswordFragment receives the value of forgotPasswordViewModelProvider instead.
     */
    private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;
    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<AccountViewModel> accountViewModelProvider;
    private Provider<AboutViewModel> aboutViewModelProvider;
    /**
     * Scoped UriResolver from ScreenModule. Its only reader in this class is
     * GalleryManagerFactory.
     */
    private Provider<app.picker.UriResolver> uriResolverProvider;
    private Provider<SupportViewModel> supportViewModelProvider;
    /**
     * Scoped GalleryManager handed to the profile, album, gallery and editor presenters. One
     * instance serves every presenter of the component.
     */
    private Provider<GalleryManager> galleryManagerProvider;
    private Provider<PolicyViewModel> policyViewModelProvider;
    /**
     * Scoped permissions helper from ScreenModule. The profile, page, preview and picker
     * presenters that take it all share this one object.
     */
    private Provider<com.tbruyelle.rxpermissions2.RxPermissions> permissionsProvider;
    private Provider<LocaleViewModel> localeViewModelProvider;
    private Provider<EditProfileViewModel> editProfileViewModelProvider;
    /**
     * Scoped presenter for CountrySearchFragment. It is built with eight providers after the
     * module, including the shipping and hero banner repositories.
     */
    private Provider<CountryViewModel> countryViewModelProvider;
    private Provider<ShippingAddressViewModel> shippingAddressViewModelProvider;
    private Provider<LanguageViewModel> languageViewModelProvider;
    /**
     * The gallery package GalleryViewModel. Besides DevicePickerFragment, the device, Facebook,
     * Instagram and Dropbox source presenters take this provider, so it is assigned before any of
     * them.
     */
    private Provider<GalleryViewModel> galleryViewModelProvider;
    /**
     * Scoped presenter for LowResolutionFragment. It is reached through the public
     * injectLowResolution method.
     */
    private Provider<IconToggleViewModel> iconToggleViewModelProvider;
    /**
     * FromComponent adapter for the photo loader. The editor and tabs presenters, SavedViewModel
     * and GalleryPhotosViewModel receive it.
     */
    private Provider<GalleryPhotoLoader> galleryPhotoLoaderProvider;
    private Provider<NotificationViewModel> notificationViewModelProvider;
    /**
     * FromComponent adapter that feeds the three scoped editing models: AlbumEditor, ProductEditor
     * and AlbumFillPresenter.
     */
    private Provider<TemplateCatalog> templateCatalogProvider;
    /**
     * Scoped presenter for ItemDialog. It is built only from userLocalDataSourceProvider.
     */
    private Provider<ItemDetailViewModel> itemDetailViewModelProvider;
    /**
     * Scoped AlbumEditor model. Only the presentation.editor.album presenters take it: the editor,
     * the preview and the tabs presenter.
     */
    private Provider<AlbumEditor> albumEditorProvider;
    /**
     * Scoped presenter for NoConnectionDialogFragment. It is reached through the public
     * injectChooserDialogFragment method.
     */
    private Provider<NoConnectionViewModel> noConnectionViewModelProvider;
    /**
     * FromComponent adapter. The four editor presenters that also take
     * fileUploadingManagerProvider read it.
     */
    private Provider<DesignFontLoader> designFontLoaderProvider;
    /**
     * Scoped. It has the same three inputs as paymentMethodViewModelProvider but is a different
     * class, and it is given to PaymentMethodFragment.
     */
    private Provider<PaymentMethodInitViewModel> paymentMethodInitViewModelProvider;
    /**
     * The presentation.editor.album AlbumEditorViewModel, suffixed 2 to set it apart from the
     * album.pager one in albumEditorViewModelProvider. AlbumEditFragment receives it, and
     * AlbumEditorTabsViewModelFactory takes its provider.
     */
    private Provider<com.garrorix.garrorix.presentation.editor.album.AlbumEditorViewModel> albumEditorViewModelProvider2;
    /**
     * FromComponent adapter. It feeds AlbumViewModel, AlbumPagesViewModel, PrintsEditorViewModel
     * and the product2 and Cases product presenters.
     */
    private Provider<CartLocalDataSource> cartLocalDataSourceProvider;
    /**
     * FromComponent adapter. The same five presenters as cartLocalDataSourceProvider use it.
     */
    private Provider<PhotoFileManager> photoFileManagerProvider;
    /**
     * Scoped presentation.editor.album AlbumViewModel. It is given to AlbumPreviewTabFragment, and
     * AlbumEditorTabsViewModelFactory takes its provider.
     */
    private Provider<AlbumViewModel> albumViewModelProvider;
    /**
     * Scoped. AlbumTabsFragment receives it through ViewModelInjector.
     */
    private Provider<AlbumEditorTabsViewModel> albumEditorTabsViewModelProvider;
    /**
     * The photopicker.gallery.device GalleryViewModel, suffixed 2 because two other
     * GalleryViewModel classes are also bound here. Only GalleryTabFragment receives it.
     */
    private Provider<com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryViewModel> galleryViewModelProvider2;
    /**
     * Scoped presenter for FacebookGalleryFragment. Among the four source presenters it is the
     * only one that takes facebookLoginHelperProvider.
     */
    private Provider<FacebookGalleryViewModel> facebookGalleryViewModelProvider;
    /**
     * FromComponent adapter. Only InstagramGalleryViewModel takes it, while InstagramActivity
     * calls instagramRepository() on the app component directly.
     */
    private Provider<InstagramRepository> instagramRepositoryProvider;
    /**
     * FromComponent adapter passed to most presenter factories here. Each get() calls
     * catalogRepository() on the app component again.
     */
    private Provider<CatalogRepository> catalogRepositoryProvider;
    private Provider<InstagramGalleryViewModel> instagramGalleryViewModelProvider;
    /**
     * FromComponent adapter. The checkout and upload presenters and four editor presenters take
     * it.
     */
    private Provider<FileUploadingManager> fileUploadingManagerProvider;
    /**
     * FromComponent adapter. Only DropboxGalleryViewModel takes it, while DropboxActivity reads
     * dropboxRepository() directly.
     */
    private Provider<DropboxRepository> dropboxRepositoryProvider;
    /**
     * FromComponent adapter. SideMenuActivity and categoryItemsViewModel call accountRepository()
     * on the app component directly instead of using it.
     */
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<DropboxGalleryViewModel> dropboxGalleryViewModelProvider;
    /**
     * FromComponent adapter over the app component's shippingRepository() method.
     * CheckoutViewModel, ShippingAddressViewModel and CountryViewModel take it.
     */
    private Provider<ShippingRepositoryImpl> shippingRepositoryImplProvider;
    /**
     * Scoped presenter for ChooserFragment. It is built from context, the Bundle, the Navigator
     * and the catalog repository.
     */
    private Provider<com.garrorix.garrorix.presentation.editor.album.chooser.AlbumTypeSelectorViewModel> albumTypeSelectorViewModelProvider;
    /**
     * FromComponent adapter. The checkout, splash, side menu, account, cart, cart items, payment
     * and upload presenters read it.
     */
    private Provider<CartManager> cartManagerProvider;
    /**
     * The gallery.screen GalleryViewModel, suffixed 3. Only GalleryFragment receives it.
     */
    private Provider<com.garrorix.garrorix.gallery.screen.GalleryViewModel> galleryViewModelProvider3;
    /**
     * FromComponent adapter. The checkout, orders, payment, upload and notifications presenters
     * take it.
     */
    private Provider<OrderManager> orderManagerProvider;
    /**
     * Scoped ProductEditor model. The album.pager pages, tabs and editor presenters and the two
     * prints presenters take its provider.
     */
    private Provider<ProductEditor> productEditorProvider;
    /**
     * Scoped Navigator. CartActivity, OrderListActivity, OrdersFragment, PasswordRecoveryFragment,
     * ForgotPasswordFragment and SavedFragment receive it directly, and most presenter factories
     * take its provider, so all of them work with one object.
     */
    private Provider<Navigator> navigatorProvider;
    /**
     * The album.pager AlbumEditorViewModel, without a suffix. PageSliderFragment receives it, and
     * the album.pager ProductEditorViewModel and PrintsEditorPresenter factories take its
     * provider.
     */
    private Provider<AlbumEditorViewModel> albumEditorViewModelProvider;
    /**
     * FromComponent adapter over context(). Almost every factory takes it, and the two
     * StorageModule holders are built from it.
     */
    private Provider<Context> contextProvider;
    /**
     * Scoped album.pager AlbumPagesViewModel. It is given to AlbumPagesFragment, and
     * ProductEditorViewModelFactory takes its provider.
     */
    private Provider<AlbumPagesViewModel> albumPagesViewModelProvider;
    /**
     * FromComponent adapter. The inject methods that set a formatter field call priceFormatter()
     * directly instead, so a screen and its presenter each fetch the formatter separately.
     */
    private Provider<PriceFormatter> priceFormatterProvider;
    /**
     * The album.pager ProductEditorViewModel, without a suffix. Only CanvasTabsFragment receives
     * it.
     */
    private Provider<ProductEditorViewModel> productEditorViewModelProvider;
    /**
     * FromComponent adapter. Several inject methods and categoryItemsViewModel also call
     * analyticsManager() directly.
     */
    private Provider<AnalyticsManager> analyticsManagerProvider;
    /**
     * Scoped presenter for RearrangePagesFragment. Its only input is the Bundle.
     */
    private Provider<RearrangeViewModel> rearrangeViewModelProvider;
    /**
     * Scoped Bundle from ScreenModule. The first get() fixes which Bundle every later presenter of
     * this component receives.
     */
    private Provider<Bundle> bundleProvider;
    private Provider<SavedViewModel> savedViewModelProvider;
    /**
     * Scoped CheckoutViewModel. No inject method sets it directly; screens reach it through the
     * view-model map.
     */
    private Provider<CheckoutViewModel> checkoutViewModelProvider;
    /**
     * Scoped prints preview presenter. PrintsPreviewTabFragment receives it, and
     * PrintsEditorPresenter_Factory takes its provider.
     */
    private Provider<PrintsEditorViewModel> printsEditorViewModelProvider;
    /**
     * Not wrapped in DoubleCheck, so no scheduler is cached here. splashViewModel is its only
     * reader.
     */
    private Provider<ServiceScheduler> serviceSchedulerProvider;
    /**
     * Scoped. PrintsTabsFragment receives it through ViewModelInjector.
     */
    private Provider<PrintsEditorPresenter> printsEditorPresenterProvider;
    /**
     * FromComponent adapter. The splash, side menu, main, cart, sign-in, sign-up and
     * locale-related presenters take it.
     */
    private Provider<LocaleManager> localeManagerProvider;
    /**
     * Scoped AlbumFillPresenter built from the template catalog. Six presenters take its provider:
     * the product2 preview, the Cases preview, the photo gallery, the gifts editor, the album page
     * editor and the Cases editor.
     */
    private Provider<AlbumFillPresenter> albumFillPresenterProvider;
    /**
     * A method reference to splashViewModel with no DoubleCheck around it. It is read only through
     * the view-model map.
     */
    private Provider<SplashViewModel> splashViewModelProvider;
    /**
     * The editor.product2 ProductEditorViewModel, suffixed 2. GiftsPreviewTabFragment receives it,
     * and GiftsEditorViewModelFactory takes its provider.
     */
    private Provider<com.garrorix.garrorix.editor.product2.ProductEditorViewModel> productEditorViewModelProvider2;
    /**
     * Not wrapped in DoubleCheck. Only ViewModelFactoryProvider takes it, and that factory is
     * itself scoped.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    private Provider<CasesProductViewModel> casesProductViewModelProvider;
    /**
     * Holds a MapViewModelFactory built by ViewModelFactoryProvider. SplashActivity and
     * CheckoutFragment receive it.
     */
    private Provider<MapViewModelFactory> viewModelFactoryProvider;
    /**
     * Scoped presenter for EditorFragment. GiftsEditorViewModelFactory also takes its provider.
     */
    private Provider<PhotoGalleryViewModel> photoGalleryViewModelProvider;
    /**
     * Scoped. WebViewActivity's field is set from it directly, without an injector class.
     */
    private Provider<WebViewModel> webViewModelProvider;
    private Provider<GiftsEditorViewModel> giftsEditorViewModelProvider;
    /**
     * Not wrapped, so each get() may give a new repository. Most product, editor and listing
     * presenters take this provider.
     */
    private Provider<ProductRepositoryImpl> productRepositoryImplProvider;
    /**
     * Scoped presenter for CasesEditFragment. CasesEditorViewModel_Factory also takes its
     * provider.
     */
    private Provider<AlbumPageEditorViewModel> albumPageEditorViewModelProvider;
    /**
     * FromComponent adapter. The item list, main and sub-category presenters take it, and
     * categoryItemsViewModel calls cartRepository() directly.
     */
    private Provider<CartRepository> cartRepositoryProvider;
    private Provider<CasesEditorViewModel> casesEditorViewModelProvider;
    private Provider<ItemListViewModel> itemListViewModelProvider;
    /**
     * Scoped presenter for CartItemsFragment. It is a different class and object from the
     * CartViewModel that CartFragment gets.
     */
    private Provider<CartItemsViewModel> cartItemsViewModelProvider;
    /**
     * FromComponent adapter. It is read by sideMenuViewModel and by NotificationsViewModelFactory.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Scoped presenter for CartFragment. Unlike the cart items presenter, it also takes the
     * Bundle.
     */
    private Provider<CartViewModel> cartViewModelProvider;
    /**
     * DoubleCheck around the sideMenuViewModel method, so one SideMenuViewModel is built per
     * component, unlike the unscoped splash view model.
     */
    private Provider<SideMenuViewModel> sideMenuViewModelProvider;
    /**
     * Scoped presenter for PaymentMethodDialogFragment.
     */
    private Provider<PaymentMethodViewModel> paymentMethodViewModelProvider;
    /**
     * FromComponent adapter. The main, shipping address and country presenters take it.
     */
    private Provider<HeroBannerRepository> heroBannerRepositoryProvider;
    /**
     * Scoped presenter for PhotoProcessingDialog.
     */
    private Provider<GalleryPhotosViewModel> galleryPhotosViewModelProvider;
    /**
     * Scoped presenter for MainFragment.
     */
    private Provider<MainViewModel> mainViewModelProvider;
    /**
     * Scoped presenter for OrdersFragment.
     */
    private Provider<OrdersViewModel> ordersViewModelProvider;
    /**
     * Kept so the inject methods and categoryItemsViewModel can call it directly. Those direct
     * calls reach the app component on every injection instead of going through a cached provider.
     */
    private final AppComponent component;

    /**
     * Each private inject method sets fields through the matching _MembersInjector. Presenters
     * come from cached providers, so injecting a fragment again with the same component gives it
     * the same presenter instance.
     */
    private PageSliderFragment injectPageSliderFragment2(PageSliderFragment fragment) {
        // If this is the first get() on albumEditorViewModelProvider in this component, the
        // album.pager pages presenter is built here. Later requests from anywhere return the same
        // one.
        EditorFragmentMembersInjector.injectViewModel(fragment, albumEditorViewModelProvider.get());
        return fragment;
    }

    private SignInFragment injectSignInFragment2(SignInFragment fragment) {
        // SignInFragment gets the scoped SignInViewModel. A second SignInFragment injected by this
        // component receives the same presenter.
        SignInFragmentMembersInjector.injectViewModel(fragment, signInViewModelProvider.get());
        return fragment;
    }

    private AlbumPagesFragment injectAlbumPagesFragment2(AlbumPagesFragment fragment) {
        // The album.pager AlbumPagesViewModel, set through the AlbumEditorFragmentMembersInjector
        // that the preview fragments also use.
        AlbumEditorFragmentMembersInjector.injectViewModel(fragment, albumPagesViewModelProvider.get());
        return fragment;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment fragment) {
        SignUpFragmentMembersInjector.injectViewModel(fragment, signUpViewModelProvider.get());
        return fragment;
    }

    private CartActivity injectCartActivity2(CartActivity activity) {
        // CartActivity receives only the Navigator. It is the same cached instance that the
        // presenters of this component hold.
        CartActivityInjector.injectNavigator(activity, navigatorProvider.get());
        return activity;
    }

    private SplashActivity injectSplashActivity2(SplashActivity activity) {
        // SplashActivity receives the factory rather than a view model. Which SplashViewModel it
        // gets depends on how MapViewModelFactory uses the map.
        activity.viewModelFactory = viewModelFactoryProvider.get();
        return activity;
    }

    private CartItemsFragment injectCartItemsFragment2(CartItemsFragment fragment) {
        // Scoped presenter. The fragment's formatter is set by the next call, separately from any
        // formatter the presenter holds.
        CartItemsFragmentInjector.injectViewModel(fragment, cartItemsViewModelProvider.get());
        // The price formatter is read straight from the app component on each injection, not through
        // priceFormatterProvider. checkNotNullFromComponent throws NullPointerException if the app
        // component returns null.
        CartItemsFragmentInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        return fragment;
    }

    private CategoryFragment injectCategoryFragment2(CategoryFragment fragment) {
        // CartMenuFragment's price formatter is set before CategoryFragment's own fields, so
        // superclass members are injected first. Keep this order when adding fields.
        CartMenuFragmentMembersInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        // The scoped SubCategoryViewModel, not the per-injection CategoryItemsViewModel that
        // SubCategoryFragment gets.
        CategoryFragmentMembersInjector.injectPresenter(fragment, subCategoryViewModelProvider.get());
        return fragment;
    }

    private CartFragment injectCartFragment2(CartFragment fragment) {
        // CartFragment gets CartViewModel, a different scoped class from the CartItemsViewModel
        // set in injectCartItemsFragment2.
        CartFragmentMembersInjector.injectViewModel(fragment, cartViewModelProvider.get());
        CartFragmentMembersInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        return fragment;
    }

    /**
     * SubCategoryFragment is the one screen whose presenter is not cached. Every injection,
     * including a repeat injection of the same fragment, builds a new CategoryItemsViewModel.
     */
    private SubCategoryFragment injectSubCategoryFragment2(SubCategoryFragment fragment) {
        // Java evaluates categoryItemsViewModel() before the injector runs, so a null from any app
        // component method inside it throws before the fragment's field is set.
        SubCategoryFragmentMembersInjector.injectViewModel(fragment, categoryItemsViewModel());
        // Unlike the presenter, the selection manager is scoped, so repeated injections of
        // SubCategoryFragment share it.
        SubCategoryFragmentMembersInjector.injectSelectionManager(fragment, photoSelectionManagerProvider.get());
        SubCategoryFragmentMembersInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        // The product repository is read from the app component on each injection. The same
        // repository also reaches the presenter through categoryItemsViewModel, so whether both
        // receive one object depends on the app component.
        SubCategoryFragmentMembersInjector.injectCatalogRepository(fragment,
                Preconditions.checkNotNullFromComponent(component.catalogRepository()));
        return fragment;
    }

    private CasesTabsFragment injectCasesTabsFragment2(CasesTabsFragment fragment) {
        // ViewModelInjector serves the calendar, card, prints, album and book editor
        // fragments, each with its own presenter provider.
        ViewModelInjector.injectViewModel(fragment, casesEditorViewModelProvider.get());
        return fragment;
    }

    private UploadDialogFragment injectUploadDialogFragment2(UploadDialogFragment fragment) {
        UploadDialogFragment_MembersInjector.injectPresenter(fragment, checkoutUploadViewModelProvider.get());
        return fragment;
    }

    private CasesEditFragment injectCasesEditFragment2(CasesEditFragment fragment) {
        // EditorFragmentMembersInjector is shared by the calendar, card, book and album pages
        // fragments, each fed from its own provider.
        EditorFragmentMembersInjector.injectViewModel(fragment, albumPageEditorViewModelProvider.get());
        return fragment;
    }

    private VariationListDialog injectVariationListDialog2(VariationListDialog dialog) {
        VariationListDialogMembersInjector.injectViewModel(dialog, dataListViewModelProvider.get());
        return dialog;
    }

    private CasesPreviewTabFragment injectCasesPreviewTabFragment2(CasesPreviewTabFragment fragment) {
        // AlbumEditorFragmentMembersInjector is shared by the calendar, card, book, prints and
        // album preview fragments, each fed from its own provider.
        AlbumEditorFragmentMembersInjector.injectViewModel(fragment, casesProductViewModelProvider.get());
        return fragment;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity activity) {
        // Written straight to the activity's field. No members injector class is used for
        // WebViewActivity.
        activity.webViewModel = webViewModelProvider.get();
        return activity;
    }

    private MainFragment injectMainFragment2(MainFragment fragment) {
        // As with CategoryFragment, the CartMenuFragment member is injected before MainFragment's
        // view model and its two context holders.
        CartMenuFragmentMembersInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        MainFragmentMembersInjector.injectViewModel(fragment, mainViewModelProvider.get());
        // The list decoration and layout provider are both scoped here. Every MainFragment
        // injected by one component shares them.
        MainFragmentMembersInjector.injectContextHolder(fragment, contextHolderProvider.get());
        MainFragmentMembersInjector.injectAppContextHolder(fragment, appContextHolderProvider.get());
        return fragment;
    }

    /**
     * Builds a new ProductRepositoryImpl from the app context on every call. Only
     * categoryItemsViewModel uses it, so each product details presenter gets its own.
     */
    private ProductRepositoryImpl productRepositoryImpl() {
        // checkNotNullFromComponent runs before the constructor, so a null context from the app
        // component throws NullPointerException and no repository is created.
        return new ProductRepositoryImpl(Preconditions.checkNotNullFromComponent(component.context()));
    }

    private CheckoutFragment injectCheckoutFragment2(CheckoutFragment fragment) {
        // CheckoutFragment also receives the factory. Through the map, its CheckoutViewModel is
        // the single cached instance of this component.
        CheckoutFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        CheckoutFragment_MembersInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        return fragment;
    }

    /**
     * Not scoped: each call builds a new CategoryItemsViewModel. It uses the dependencies the app
     * component returns at that moment, the cached Navigator and a fresh ProductRepositoryImpl. A null
     * from any app component method throws NullPointerException before the constructor runs.
     */
    private CategoryItemsViewModel categoryItemsViewModel() {
        // Arguments are evaluated left to right. If cartRepository() returns null, the Navigator
        // has already been fetched and the new ProductRepositoryImpl is built and then discarded
        // before the NullPointerException.
        return new CategoryItemsViewModel(Preconditions.checkNotNullFromComponent(component.context()),
                navigatorProvider.get(), productRepositoryImpl(),
                Preconditions.checkNotNullFromComponent(component.cartRepository()),
                Preconditions.checkNotNullFromComponent(component.priceFormatter()),
                Preconditions.checkNotNullFromComponent(component.catalogRepository()),
                Preconditions.checkNotNullFromComponent(component.analyticsManager()),
                Preconditions.checkNotNullFromComponent(component.accountRepository()));
    }

    /**
     * Not scoped: SplashViewModel has no factory of its own, so each get() of its provider builds
     * one here from the providers above, with a new ServiceScheduler.
     */
    private SplashViewModel splashViewModel() {
        // The Navigator here is the scoped instance; every other argument except the scheduler is
        // re-read from the app component through its FromComponent adapter.
        return new SplashViewModel(contextProvider.get(), catalogRepositoryProvider.get(), navigatorProvider.get(),
                serviceSchedulerProvider.get(), accountRepositoryProvider.get(), analyticsManagerProvider.get(),
                cartManagerProvider.get(), localeManagerProvider.get());
    }

    /**
     * Runs only when sideMenuViewModelProvider has no cached value yet. The five providers are
     * read at that moment, so their assignment order in initialize does not matter for this
     * method.
     */
    private SideMenuViewModel sideMenuViewModel() {
        return new SideMenuViewModel(contextProvider.get(), cartManagerProvider.get(), accountRepositoryProvider.get(),
                localeManagerProvider.get(), sharedPreferencesProvider.get());
    }

    private ContactUsFragment injectContactUsFragment2(ContactUsFragment fragment) {
        // ContactUsFragment's injector method is named injectContactViewModel and receives the
        // scoped SupportViewModel.
        ContactUsFragmentMembersInjector.injectContactViewModel(fragment, supportViewModelProvider.get());
        return fragment;
    }

    private DropboxActivity injectDropboxActivity2(DropboxActivity activity) {
        // The Dropbox repository comes straight from the app component on each injection.
        activity.dropboxRepository =
                Preconditions.checkNotNullFromComponent(component.dropboxRepository());
        return activity;
    }

    private DropboxGalleryFragment injectDropboxGalleryFragment2(DropboxGalleryFragment fragment) {
        // Scoped Dropbox gallery presenter. Its repository came through dropboxRepositoryProvider,
        // while DropboxActivity's came from a direct app component call.
        DropboxGalleryFragment_MembersInjector.injectViewModel(fragment, dropboxGalleryViewModelProvider.get());
        return fragment;
    }

    private EditProfileFragment injectEditProfileFragment2(EditProfileFragment fragment) {
        EditProfileFragment_MembersInjector.injectViewModel(fragment, editProfileViewModelProvider.get());
        return fragment;
    }

    private FacebookActivity injectFacebookActivity2(FacebookActivity activity) {
        // Read from the app component directly. The same object type reaches
        // FacebookGalleryViewModel through facebookLoginHelperProvider.
        activity.facebookLoginHelper =
                Preconditions.checkNotNullFromComponent(component.facebookLoginHelper());
        return activity;
    }

    private FacebookGalleryFragment injectFacebookGalleryFragment2(FacebookGalleryFragment fragment) {
        FacebookGalleryFragment_MembersInjector.injectViewModel(fragment, facebookGalleryViewModelProvider.get());
        // Analytics is read from the app component on each injection, in addition to the instance
        // the presenter already holds.
        FacebookGalleryFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private DevicePickerFragment injectDevicePickerFragment2(DevicePickerFragment fragment) {
        // BasePickerFragment's view model slot is filled per subclass: GalleryViewModel here,
        // the gallery.screen one in injectGalleryFragment2.
        PickerFragmentInjector.injectViewModel(fragment, galleryViewModelProvider.get());
        return fragment;
    }

    private GalleryTabFragment injectGalleryTabFragment2(GalleryTabFragment fragment) {
        // The photopicker device GalleryViewModel, suffixed 2. Its factory also took
        // galleryViewModelProvider as an input.
        GalleryTabFragment_MembersInjector.injectViewModel(fragment, galleryViewModelProvider2.get());
        GalleryTabFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private NoConnectionDialogFragment injectNoConnectionDialogFragment(NoConnectionDialogFragment dialog) {
        // Reached from the public injectChooserDialogFragment. This private method has no 2
        // suffix.
        NoConnectionDialogFragment_MembersInjector.injectViewModel(dialog, noConnectionViewModelProvider.get());
        return dialog;
    }

    private GiftsTabsFragment injectGiftsTabsFragment2(GiftsTabsFragment fragment) {
        // GiftsEditorViewModel, set through ViewModelInjector. Its factory holds the providers of
        // EditorFragment's and GiftsPreviewTabFragment's presenters.
        ViewModelInjector.injectViewModel(fragment, giftsEditorViewModelProvider.get());
        return fragment;
    }

    private EditorFragment injectEditorFragment2(EditorFragment fragment) {
        // The product2 EditorFragment receives PhotoGalleryViewModel through the shared
        // EditorFragmentMembersInjector.
        EditorFragmentMembersInjector.injectViewModel(fragment, photoGalleryViewModelProvider.get());
        return fragment;
    }

    private GiftsPreviewTabFragment injectGiftsPreviewTabFragment2(GiftsPreviewTabFragment fragment) {
        // The editor.product2 ProductEditorViewModel, taken from the provider suffixed 2.
        AlbumEditorFragmentMembersInjector.injectViewModel(fragment, productEditorViewModelProvider2.get());
        return fragment;
    }

    private ItemDialog injectItemDialog2(ItemDialog dialog) {
        ItemDialogMembersInjector.injectViewModel(dialog, itemDetailViewModelProvider.get());
        return dialog;
    }

    private InstagramActivity injectInstagramActivity2(InstagramActivity activity) {
        // Read from the app component on each injection, not through instagramRepositoryProvider.
        InstagramActivityMembersInjector.injectInstagramRepository(activity,
                Preconditions.checkNotNullFromComponent(component.instagramRepository()));
        return activity;
    }

    private InstagramGalleryFragment injectInstagramGalleryFragment2(InstagramGalleryFragment fragment) {
        InstagramGalleryFragment_MembersInjector.injectViewModel(fragment, instagramGalleryViewModelProvider.get());
        InstagramGalleryFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private ItemListActivity injectItemListActivity2(ItemListActivity activity) {
        // ItemListActivity's injector method is named injectPresenter and receives the scoped
        // ItemListViewModel.
        ItemListActivityMembersInjector.injectPresenter(activity, itemListViewModelProvider.get());
        return activity;
    }

    private CategoryItemsFragment injectCategoryItemsFragment2(CategoryItemsFragment fragment) {
        // CartMenuFragment members come first here too, before the CategoryItemsFragment fields.
        CartMenuFragmentMembersInjector.injectPriceFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        // Same scoped presenter that injectItemListActivity hands to ItemListActivity.
        CategoryItemsFragmentMembersInjector.injectViewModel(fragment, itemListViewModelProvider.get());
        // The same scoped selection manager that SubCategoryFragment receives.
        CategoryItemsFragmentMembersInjector.injectSelectionManager(fragment, photoSelectionManagerProvider.get());
        CategoryItemsFragmentMembersInjector.injectRepository(fragment,
                Preconditions.checkNotNullFromComponent(component.catalogRepository()));
        return fragment;
    }

    private LanguageSearchFragment injectLanguageSearchFragment2(LanguageSearchFragment fragment) {
        LanguageSearchFragmentMembersInjector.injectViewModel(fragment, languageViewModelProvider.get());
        return fragment;
    }

    private CountryRegionFragment injectCountryRegionFragment2(CountryRegionFragment fragment) {
        CountryRegionFragmentMembersInjector.injectViewModel(fragment, localeViewModelProvider.get());
        return fragment;
    }

    private LowResolutionFragment injectLowResolutionFragment(LowResolutionFragment fragment) {
        // Reached from the public injectLowResolution. The value is the scoped
        // IconToggleViewModel.
        LowResolutionFragment_MembersInjector.injectPresenter(fragment, iconToggleViewModelProvider.get());
        return fragment;
    }

    private NotificationsFragment injectNotificationsFragment2(NotificationsFragment fragment) {
        NotificationsFragmentMembersInjector.injectViewModel(fragment, notificationViewModelProvider.get());
        return fragment;
    }

    private OrderDetailsFragment injectOrderDetailsFragment2(OrderDetailsFragment fragment) {
        OrderDetailsFragmentInjector.injectViewModel(fragment, orderDetailsViewModelProvider.get());
        OrderDetailsFragmentInjector.injectFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        return fragment;
    }

    private OrderListActivity injectOrderListActivity2(OrderListActivity activity) {
        // OrderListActivity, like CartActivity, receives only the Navigator.
        OrderListActivityInjector.injectNavigator(activity, navigatorProvider.get());
        return activity;
    }

    private OrdersFragment injectOrdersFragment2(OrdersFragment fragment) {
        OrdersFragmentInjector.injectViewModel(fragment, ordersViewModelProvider.get());
        OrdersFragmentInjector.injectFormatter(fragment,
                Preconditions.checkNotNullFromComponent(component.priceFormatter()));
        // The Navigator given here is the same cached one OrdersViewModel receives.
        OrdersFragmentInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private OrderFragment injectOrderFragment2(OrderFragment fragment) {
        // OrderFragment receives OrderPaymentViewModel, not OrdersViewModel. The two are separate
        // scoped objects.
        OrderFragmentMembersInjector.injectViewModel(fragment, orderPaymentViewModelProvider.get());
        return fragment;
    }

    private PasswordRecoveryFragment injectPasswordRecoveryFragment2(PasswordRecoveryFragment fragment) {
        // PasswordRecoveryFragment's view model slot takes the ForgotPasswordPresenter type.
        PasswordRecoveryFragmentMembersInjector.injectViewModel(fragment, forgotPasswordPresenterProvider.get());
        // The fragment and its presenter are wired separately. Only the fragment gets the
        // Navigator from this method.
        PasswordRecoveryFragmentMembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment3(ForgotPasswordFragment fragment) {
        // ForgotPasswordFragment gets ForgotPasswordViewModel and the shared Navigator. The public
        // injectForgotPasswordFragment calls this method, which carries the suffix 3.
        ForgotPasswordFragmentMembersInjector.injectViewModel(fragment, forgotPasswordViewModelProvider.get());
        ForgotPasswordFragmentMembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private PaymentFragment injectPaymentFragment2(PaymentFragment fragment) {
        // Reached from the public injectCheckoutPaymentFragment.
        PaymentFragment_MembersInjector.injectViewModel(fragment, paymentViewModelProvider.get());
        return fragment;
    }

    private PaymentMethodFragment injectPaymentMethodFragment(PaymentMethodFragment fragment) {
        // Reached from the public injectPaymentFragment, which takes a PaymentMethodFragment.
        PaymentMethodFragment_MembersInjector.injectViewModel(fragment, paymentMethodInitViewModelProvider.get());
        return fragment;
    }

    private PaymentMethodDialogFragment injectPaymentMethodDialogFragment2(PaymentMethodDialogFragment fragment) {
        PaymentMethodDialogFragment_MembersInjector.injectViewModel(fragment, paymentMethodViewModelProvider.get());
        return fragment;
    }

    private GalleryFragment injectGalleryFragment2(GalleryFragment fragment) {
        // GalleryFragment uses the BasePickerFragment injector but receives the gallery.screen
        // GalleryViewModel, not the GalleryViewModel shared by the gallery presenters.
        PickerFragmentInjector.injectViewModel(fragment, galleryViewModelProvider3.get());
        return fragment;
    }

    private PhotoProcessingDialog injectPhotoProcessingDialog2(PhotoProcessingDialog fragment) {
        // PhotoProcessingDialog gets GalleryPhotosViewModel, which is built only from the photo
        // loader and context.
        PhotoProcessingDialogInjector.injectViewModel(fragment, galleryPhotosViewModelProvider.get());
        return fragment;
    }

    private PrintsTabsFragment injectPrintsTabsFragment2(PrintsTabsFragment fragment) {
        // PrintsTabsFragment's slot holds PrintsEditorPresenter. Its factory took the providers of
        // PageSliderFragment's and PrintsPreviewTabFragment's presenters.
        ViewModelInjector.injectViewModel(fragment, printsEditorPresenterProvider.get());
        return fragment;
    }

    /**
     * Returns a new Builder on every call. Builders share no state, so each one configures an
     * independent component.
     */
    public static Builder builder() {
        return new Builder();
    }

    private PrintsPreviewTabFragment injectPrintsPreviewTabFragment2(PrintsPreviewTabFragment fragment) {
        AlbumEditorFragmentMembersInjector.injectViewModel(fragment, printsEditorViewModelProvider.get());
        return fragment;
    }

    /**
     * Builds every provider once, while the constructor runs. Each factory's create call keeps the
     * provider objects it is handed at that moment, so a provider field must be assigned before
     * any line that passes it on. For example, moving the navigatorProvider assignment below the
     * CheckoutViewModel line would give that factory a null provider, and the failure would only
     * show on its first get(). Fields that only the inject methods read have no ordering rule
     * beyond being set before the constructor returns. The unchecked and raw-type warnings come
     * from the casts in the view-model map.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize(PresenterModule presenterModule, StorageModule storageModule,
            ScreenModule screenModule, AppComponent appComponent) {
        // The FromComponent providers keep no value of their own. Each get() calls back into the
        // app component, so whether these dependencies are shared is decided there, not here. A
        // null from the app component surfaces as a NullPointerException at get() time, not during
        // initialize.
        catalogRepositoryProvider = new CatalogRepositoryFromComponent(appComponent);
        // FromComponent adapters hold no cached value, so their order among themselves does not
        // matter. They only have to come before the factories that take them.
        fileUploadingManagerProvider = new FileUploadingManagerFromComponent(appComponent);
        accountRepositoryProvider = new AccountRepositoryFromComponent(appComponent);
        shippingRepositoryImplProvider = new ShippingRepositoryImplFromComponent(appComponent);
        cartManagerProvider = new CartManagerFromComponent(appComponent);
        orderManagerProvider = new OrderManagerFromComponent(appComponent);
        // DoubleCheck.provider creates the value on the first get() and returns that cached value
        // afterwards, with thread-safe lazy creation. Every screen and presenter of one component
        // therefore shares a single Navigator. A component built from another ScreenModule gets
        // its own.
        navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(screenModule));
        // contextProvider is assigned after navigatorProvider but before
        // CheckoutViewModelFactory.create, the first line that passes it on.
        contextProvider = new ContextFromComponent(appComponent);
        priceFormatterProvider = new PriceFormatterFromComponent(appComponent);
        analyticsManagerProvider = new AnalyticsManagerFromComponent(appComponent);
        // The Bundle is cached the same way. Every presenter below that takes bundleProvider sees
        // the one Bundle instance the module returned on the first request.
        bundleProvider = DoubleCheck.provider(BundleFactory.create(screenModule));
        // CheckoutViewModel is wrapped in DoubleCheck, so its map entry returns the same instance
        // on every lookup for the life of this component. SplashViewModel is not wrapped, so each
        // of its lookups constructs a new one.
        checkoutViewModelProvider = DoubleCheck.provider(CheckoutViewModelFactory.create(catalogRepositoryProvider,
                fileUploadingManagerProvider, accountRepositoryProvider, shippingRepositoryImplProvider, cartManagerProvider,
                orderManagerProvider, navigatorProvider, contextProvider, priceFormatterProvider,
                analyticsManagerProvider, bundleProvider));
        // ServiceScheduler is not scoped, and here only SplashViewModel takes it. Because
        // SplashViewModel is also unscoped, a new scheduler comes with every new view model.
        serviceSchedulerProvider = ServiceSchedulerFactory.create(contextProvider);
        // splashViewModelProvider is a method reference, so splashViewModel reads
        // localeManagerProvider and its other providers only when a SplashViewModel is requested,
        // not at this point in initialize.
        localeManagerProvider = new LocaleManagerFromComponent(appComponent);
        // Not scoped: every get(), including each lookup through the view-model map, builds a
        // fresh SplashViewModel with a fresh ServiceScheduler. Keeping one instance across lookups
        // has to happen outside this component.
        splashViewModelProvider = this::splashViewModel;
        // The map holds providers, not view models, so nothing in it is created until
        // MapViewModelFactory asks for a class. builder(2) is the expected entry count and matches
        // the two put calls below; a new view model needs its own put entry here. The raw Provider
        // casts are needed because Java generics do not treat a Provider<CheckoutViewModel> as a
        // Provider<ViewModel>. A class with no entry gets no provider from this map.
        viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
                .put(CheckoutViewModel.class, (Provider) checkoutViewModelProvider)
                .put(SplashViewModel.class, (Provider) splashViewModelProvider).build();
        // Scoped, so SplashActivity and CheckoutFragment injected by this component share one
        // MapViewModelFactory and the map above.
        viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider.create(viewModelMapProvider));
        // WebViewModel takes only the module and the Bundle provider, which is already assigned
        // above.
        webViewModelProvider = DoubleCheck.provider(
                WebViewModelFactory.create(presenterModule, bundleProvider));
        // ProductRepositoryImpl is not scoped. Each presenter built with this provider gets its own
        // ProductRepositoryImpl, created from the app context.
        productRepositoryImplProvider = ProductRepositoryImplFactory.create(contextProvider);
        // Must come before ItemListViewModelFactory.create in the next statement, which takes it.
        cartRepositoryProvider = new CartRepositoryFromComponent(appComponent);
        // ItemListViewModel is scoped, and both ItemListActivity and CategoryItemsFragment inject it
        // from this provider. A single component gives the activity and the fragment the same
        // presenter.
        itemListViewModelProvider = DoubleCheck.provider(ItemListViewModelFactory.create(contextProvider,
                navigatorProvider, productRepositoryImplProvider, catalogRepositoryProvider, cartRepositoryProvider,
                priceFormatterProvider, analyticsManagerProvider, accountRepositoryProvider));
        // sideMenuViewModel reads this field only when called, so the next line does not need it
        // here. NotificationsViewModelFactory, further down, does need it set before its create
        // call.
        sharedPreferencesProvider = new SharedPreferencesFromComponent(appComponent);
        // The cast gives the method reference a Provider<SideMenuViewModel> target type for
        // DoubleCheck.provider. Unlike splashViewModelProvider, the result is cached, so one
        // SideMenuViewModel serves the component.
        sideMenuViewModelProvider = DoubleCheck.provider((Provider<SideMenuViewModel>) this::sideMenuViewModel);
        heroBannerRepositoryProvider = new HeroBannerRepositoryFromComponent(appComponent);
        // MainFragment's presenter takes ten providers. Each must already be assigned, which is
        // why localeManagerProvider and heroBannerRepositoryProvider appear above this line.
        mainViewModelProvider = DoubleCheck.provider(MainViewModelFactory.create(contextProvider, navigatorProvider,
                productRepositoryImplProvider, catalogRepositoryProvider, heroBannerRepositoryProvider,
                cartRepositoryProvider, priceFormatterProvider, analyticsManagerProvider, accountRepositoryProvider,
                localeManagerProvider));
        contextHolderProvider = DoubleCheck.provider(
                ContextHolderFactory.create(storageModule, contextProvider));
        appContextHolderProvider = DoubleCheck.provider(
                AppContextHolderFactory.create(storageModule, contextProvider));
        // Same provider arguments, in the same order, as ItemListViewModelFactory above. The two
        // presenters are still separate scoped objects.
        subCategoryViewModelProvider = DoubleCheck.provider(SubCategoryViewModelFactory.create(contextProvider,
                navigatorProvider, productRepositoryImplProvider, catalogRepositoryProvider, cartRepositoryProvider,
                priceFormatterProvider, analyticsManagerProvider, accountRepositoryProvider));
        // Scoped. SubCategoryFragment, CategoryItemsFragment and the photo, album and gallery
        // presenters below all receive this one PhotoSelectionManager.
        photoSelectionManagerProvider = DoubleCheck.provider(PhotoSelectionManagerFactory.create(catalogRepositoryProvider));
        // Assigned before the sign-up and sign-in factories that take it.
        facebookLoginHelperProvider = new FacebookLoginHelperFromComponent(appComponent);
        // Takes the PresenterModule instance first, as the module-backed factories in this method
        // do.
        signUpViewModelProvider = DoubleCheck.provider(SignUpViewModelFactory.create(
                presenterModule, contextProvider, accountRepositoryProvider, facebookLoginHelperProvider,
                analyticsManagerProvider, localeManagerProvider, bundleProvider));
        // Differs from the sign-up inputs only by the added catalogRepositoryProvider.
        signInViewModelProvider = DoubleCheck.provider(SignInViewModelFactory.create(
                presenterModule, contextProvider, accountRepositoryProvider, facebookLoginHelperProvider,
                analyticsManagerProvider, catalogRepositoryProvider, localeManagerProvider, bundleProvider));
        // Goes to PasswordRecoveryFragment. It takes no Bundle and no Navigator; the fragment gets
        // the Navigator itself.
        forgotPasswordPresenterProvider = DoubleCheck.provider(
                ForgotPasswordPresenterFactory.create(presenterModule, contextProvider,
                        accountRepositoryProvider, analyticsManagerProvider));
        // AccountFragment's presenter. The cart manager is among its inputs.
        accountViewModelProvider = DoubleCheck.provider(AccountViewModelFactory.create(
                presenterModule, contextProvider, accountRepositoryProvider, analyticsManagerProvider,
                cartManagerProvider));
        // Scoped per component. galleryManagerProvider below is scoped as well, so the single
        // GalleryManager is always built with the first value from this provider.
        uriResolverProvider = DoubleCheck.provider(UriResolverFactory.create(screenModule));
        // Depends on uriResolverProvider from the line above. Both are scoped, so one
        // GalleryManager is created per component.
        galleryManagerProvider = DoubleCheck.provider(GalleryManagerFactory.create(contextProvider,
                uriResolverProvider));
        // Scoped. Every presenter below that takes permissionsProvider receives the same instance
        // within one component.
        permissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(screenModule));
        // Needs galleryManagerProvider and permissionsProvider, both assigned just above.
        editProfileViewModelProvider = DoubleCheck.provider(EditProfileViewModelFactory.create(
                presenterModule, contextProvider, accountRepositoryProvider, galleryManagerProvider,
                permissionsProvider, navigatorProvider, analyticsManagerProvider));
        // ShippingAddressFragment's presenter. heroBannerRepositoryProvider, assigned much
        // earlier, is its last argument.
        shippingAddressViewModelProvider = DoubleCheck.provider(ShippingAddressViewModelFactory.create(contextProvider,
                accountRepositoryProvider, shippingRepositoryImplProvider, navigatorProvider, analyticsManagerProvider,
                bundleProvider, heroBannerRepositoryProvider));
        // GalleryViewModel is scoped and is also passed into the device gallery, Facebook,
        // Instagram and Dropbox photo presenters below. Within one component, all of them and
        // DevicePickerFragment work with the same GalleryViewModel instance. This line must stay above
        // those four assignments.
        galleryViewModelProvider = DoubleCheck.provider(GalleryViewModelFactory.create(contextProvider,
                photoSelectionManagerProvider, analyticsManagerProvider, bundleProvider, accountRepositoryProvider));
        galleryPhotoLoaderProvider = new GalleryPhotoLoaderFromComponent(appComponent);
        // Assigned before AlbumEditorFactory, ProductEditorFactory and AlbumFillPresenterFactory,
        // the three model factories that take it.
        templateCatalogProvider = new TemplateCatalogFromComponent(appComponent);
        // AlbumEditor is scoped, so the album pages, preview and editor presenters all work
        // on one model instance.
        albumEditorProvider = DoubleCheck.provider(AlbumEditorFactory.create(templateCatalogProvider));
        designFontLoaderProvider = new DesignFontLoaderFromComponent(appComponent);
        // Must be assigned before albumEditorTabsViewModelProvider, which takes this provider. Because
        // it is scoped, the presenter held by AlbumEditorTabsViewModel is the same one injected into
        // AlbumEditFragment.
        albumEditorViewModelProvider2 = DoubleCheck.provider(com.garrorix.garrorix.presentation.editor.album.AlbumEditorViewModelFactory.create(navigatorProvider,
                albumEditorProvider, bundleProvider, catalogRepositoryProvider, productRepositoryImplProvider,
                galleryManagerProvider, contextProvider, galleryPhotoLoaderProvider, analyticsManagerProvider,
                fileUploadingManagerProvider, designFontLoaderProvider));
        // cartLocalDataSourceProvider and photoFileManagerProvider are set here because
        // AlbumViewModelFactory, a few lines down, is their first consumer.
        cartLocalDataSourceProvider = new CartLocalDataSourceFromComponent(appComponent);
        photoFileManagerProvider = new PhotoFileManagerFromComponent(appComponent);
        // As with the pages presenter, AlbumPreviewTabFragment and AlbumEditorTabsViewModel receive
        // one shared AlbumViewModel. This line must stay above the album editor assignment.
        albumViewModelProvider = DoubleCheck.provider(AlbumViewModelFactory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider,
                albumEditorProvider, galleryManagerProvider, cartLocalDataSourceProvider,
                productRepositoryImplProvider, photoFileManagerProvider, priceFormatterProvider, analyticsManagerProvider));
        // Takes the pages and preview presenter providers rather than instances. It gets the same
        // cached objects the tab fragments get, whichever of them is requested first.
        albumEditorTabsViewModelProvider = DoubleCheck.provider(AlbumEditorTabsViewModelFactory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider,
                albumEditorViewModelProvider2, albumViewModelProvider, albumEditorProvider,
                productRepositoryImplProvider, analyticsManagerProvider));
        // The photopicker device GalleryViewModel for GalleryTabFragment. It takes
        // galleryViewModelProvider, so it must follow that assignment.
        galleryViewModelProvider2 = DoubleCheck.provider(GalleryViewModel_Factory.create(contextProvider,
                galleryViewModelProvider, galleryManagerProvider, permissionsProvider, photoSelectionManagerProvider,
                analyticsManagerProvider, bundleProvider));
        // FacebookGalleryFragment's presenter. facebookLoginHelperProvider, assigned much earlier,
        // is among its inputs.
        facebookGalleryViewModelProvider = DoubleCheck.provider(FacebookGalleryViewModel_Factory.create(contextProvider,
                galleryViewModelProvider, facebookLoginHelperProvider, galleryManagerProvider, photoSelectionManagerProvider,
                analyticsManagerProvider, bundleProvider));
        // Assigned right before its only consumer in this method.
        instagramRepositoryProvider = new InstagramRepositoryFromComponent(appComponent);
        // Instagram source presenter. Its first argument is galleryViewModelProvider, not
        // contextProvider.
        instagramGalleryViewModelProvider = DoubleCheck.provider(InstagramGalleryViewModel_Factory.create(
                galleryViewModelProvider, instagramRepositoryProvider, contextProvider, photoSelectionManagerProvider,
                analyticsManagerProvider, bundleProvider));
        // Assigned right before the Dropbox presenter, its only consumer here.
        dropboxRepositoryProvider = new DropboxRepositoryFromComponent(appComponent);
        dropboxGalleryViewModelProvider = DoubleCheck.provider(DropboxGalleryViewModel_Factory.create(contextProvider,
                galleryViewModelProvider, photoSelectionManagerProvider, analyticsManagerProvider, dropboxRepositoryProvider,
                bundleProvider));
        // ChooserFragment's presenter, with four inputs.
        albumTypeSelectorViewModelProvider = DoubleCheck.provider(AlbumTypeSelectorViewModelFactory.create(contextProvider, bundleProvider,
                navigatorProvider, catalogRepositoryProvider));
        // The gallery.screen GalleryViewModel for GalleryFragment. Unlike the source presenters
        // above, it does not take galleryViewModelProvider.
        galleryViewModelProvider3 = DoubleCheck.provider(com.garrorix.garrorix.gallery.screen.GalleryViewModelFactory.create(contextProvider,
                permissionsProvider, navigatorProvider, photoSelectionManagerProvider, galleryManagerProvider,
                analyticsManagerProvider, bundleProvider, accountRepositoryProvider));
        // ProductEditor is scoped. It is shared by the book pages, book preview and book editor
        // presenters, and also by the prints preview and prints editor presenters further down.
        productEditorProvider = DoubleCheck.provider(ProductEditorFactory.create(templateCatalogProvider));
        // This single scoped AlbumEditorViewModel goes to PageSliderFragment and is also passed to
        // both ProductEditorViewModel and PrintsEditorPresenter. Within one component, all three
        // therefore hold the same pages presenter.
        albumEditorViewModelProvider = DoubleCheck.provider(AlbumEditorViewModelFactory.create(navigatorProvider,
                bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider, productEditorProvider,
                galleryManagerProvider, analyticsManagerProvider, fileUploadingManagerProvider,
                designFontLoaderProvider));
        // AlbumPagesFragment's presenter. It is built on productEditorProvider, with the same
        // argument list as PrintsEditorViewModel_Factory further down.
        albumPagesViewModelProvider = DoubleCheck.provider(AlbumPagesViewModelFactory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, productEditorProvider,
                cartLocalDataSourceProvider, productRepositoryImplProvider, photoFileManagerProvider, priceFormatterProvider,
                analyticsManagerProvider));
        // CanvasTabsFragment's presenter. albumEditorViewModelProvider and
        // albumPagesViewModelProvider must both be assigned before this call.
        productEditorViewModelProvider = DoubleCheck.provider(ProductEditorViewModelFactory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider,
                albumEditorViewModelProvider, albumPagesViewModelProvider, productEditorProvider,
                productRepositoryImplProvider, analyticsManagerProvider));
        // RearrangePagesFragment's presenter depends only on the Bundle.
        rearrangeViewModelProvider = DoubleCheck.provider(RearrangeViewModelFactory.create(bundleProvider));
        // SavedFragment's presenter. The fragment also receives the Navigator directly.
        savedViewModelProvider = DoubleCheck.provider(SavedViewModelFactory.create(productRepositoryImplProvider,
                galleryPhotoLoaderProvider, catalogRepositoryProvider, analyticsManagerProvider, navigatorProvider,
                contextProvider));
        // The prints preview presenter takes productEditorProvider, so it uses the same ProductEditor
        // instance as the book presenters.
        printsEditorViewModelProvider = DoubleCheck.provider(PrintsEditorViewModel_Factory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, productEditorProvider,
                cartLocalDataSourceProvider, productRepositoryImplProvider, photoFileManagerProvider, priceFormatterProvider,
                analyticsManagerProvider));
        // Takes albumEditorViewModelProvider, the same one ProductEditorViewModel takes, alongside its
        // own prints preview presenter.
        printsEditorPresenterProvider = DoubleCheck.provider(PrintsEditorPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider,
                albumEditorViewModelProvider, printsEditorViewModelProvider, productEditorProvider,
                productRepositoryImplProvider, analyticsManagerProvider));
        // AlbumFillPresenter is scoped and shared by both the card presenters and the calendar preview,
        // pages and editor presenters below, which all take albumFillPresenterProvider.
        albumFillPresenterProvider = DoubleCheck.provider(AlbumFillPresenterFactory.create(templateCatalogProvider));
        // Same argument list as AlbumPagesViewModelFactory, except albumFillPresenterProvider in
        // place of productEditorProvider.
        productEditorViewModelProvider2 = DoubleCheck.provider(com.garrorix.garrorix.editor.product2.ProductEditorViewModelFactory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider, albumFillPresenterProvider,
                cartLocalDataSourceProvider, productRepositoryImplProvider, photoFileManagerProvider, priceFormatterProvider,
                analyticsManagerProvider));
        // Same inputs as the product2 presenter above, so the Cases and Gifts preview presenters
        // take the same AlbumFillPresenter provider.
        casesProductViewModelProvider = DoubleCheck.provider(CasesProductViewModel_Factory.create(
                contextProvider, permissionsProvider, navigatorProvider, bundleProvider, catalogRepositoryProvider,
                albumFillPresenterProvider, cartLocalDataSourceProvider, productRepositoryImplProvider, photoFileManagerProvider,
                priceFormatterProvider, analyticsManagerProvider));
        // EditorFragment's presenter. It takes the same ten inputs as
        // AlbumPageEditorViewModelFactory below.
        photoGalleryViewModelProvider = DoubleCheck.provider(PhotoGalleryViewModelFactory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, albumFillPresenterProvider,
                galleryManagerProvider, galleryPhotoLoaderProvider, analyticsManagerProvider,
                fileUploadingManagerProvider, designFontLoaderProvider));
        // photoGalleryViewModelProvider and productEditorViewModelProvider2 must already be assigned.
        // The editor holds the same cached instances that EditorFragment and
        // GiftsPreviewTabFragment receive.
        giftsEditorViewModelProvider = DoubleCheck.provider(GiftsEditorViewModelFactory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider,
                photoGalleryViewModelProvider, productEditorViewModelProvider2, albumFillPresenterProvider,
                productRepositoryImplProvider, analyticsManagerProvider));
        // CasesEditFragment's presenter.
        albumPageEditorViewModelProvider = DoubleCheck.provider(AlbumPageEditorViewModelFactory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, albumFillPresenterProvider,
                galleryManagerProvider, galleryPhotoLoaderProvider, analyticsManagerProvider,
                fileUploadingManagerProvider, designFontLoaderProvider));
        // Same pattern as the card editor. The calendar pages and preview presenter providers must
        // be assigned above this line, and the editor shares their instances with
        // CasesEditFragment and CasesPreviewTabFragment.
        casesEditorViewModelProvider = DoubleCheck.provider(CasesEditorViewModel_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, catalogRepositoryProvider, galleryPhotoLoaderProvider,
                albumPageEditorViewModelProvider, casesProductViewModelProvider, albumFillPresenterProvider,
                productRepositoryImplProvider, analyticsManagerProvider));
        // CartItemsFragment's presenter. It takes the same inputs as CartViewModel except the
        // Bundle.
        cartItemsViewModelProvider = DoubleCheck.provider(CartItemsViewModelFactory.create(navigatorProvider,
                catalogRepositoryProvider, cartManagerProvider, accountRepositoryProvider, contextProvider,
                priceFormatterProvider, analyticsManagerProvider, localeManagerProvider));
        cartViewModelProvider = DoubleCheck.provider(com.garrorix.garrorix.presentation.ordering.cart.CartViewModelFactory.create(navigatorProvider,
                catalogRepositoryProvider, cartManagerProvider, accountRepositoryProvider, contextProvider,
                bundleProvider, priceFormatterProvider, analyticsManagerProvider, localeManagerProvider));
        // PaymentMethodDialogFragment's presenter. PaymentMethodInitViewModelFactory, at the end
        // of this method, takes the same three providers.
        paymentMethodViewModelProvider = DoubleCheck.provider(PaymentMethodViewModelFactory.create(bundleProvider,
                contextProvider, priceFormatterProvider));
        // PhotoProcessingDialog's presenter.
        galleryPhotosViewModelProvider = DoubleCheck.provider(GalleryPhotosViewModelFactory.create(galleryPhotoLoaderProvider,
                contextProvider));
        // OrdersFragment's presenter takes no formatter; the fragment receives one directly from
        // the app component.
        ordersViewModelProvider = DoubleCheck.provider(OrdersViewModelFactory.create(contextProvider,
                navigatorProvider, orderManagerProvider, accountRepositoryProvider, analyticsManagerProvider));
        // OrderDetailsFragment's presenter.
        orderDetailsViewModelProvider = DoubleCheck.provider(OrderDetailsViewModelFactory.create(bundleProvider, contextProvider,
                priceFormatterProvider, catalogRepositoryProvider, analyticsManagerProvider, navigatorProvider));
        // PaymentFragment's presenter.
        paymentViewModelProvider = DoubleCheck.provider(PaymentViewModelFactory.create(bundleProvider,
                orderManagerProvider, navigatorProvider, contextProvider, cartManagerProvider,
                accountRepositoryProvider));
        // Assigned before the three factories that take it: OrderPaymentViewModel, the
        // presentation.bindings ProductEditorViewModel and ItemDetailViewModel.
        userLocalDataSourceProvider = new UserLocalDataSourceFromComponent(appComponent);
        orderPaymentViewModelProvider = DoubleCheck.provider(OrderPaymentViewModelFactory.create(bundleProvider,
                contextProvider, priceFormatterProvider, navigatorProvider, userLocalDataSourceProvider,
                analyticsManagerProvider, catalogRepositoryProvider, accountRepositoryProvider));
        // UploadDialogFragment's presenter.
        checkoutUploadViewModelProvider = DoubleCheck.provider(CheckoutUploadViewModelFactory.create(contextProvider,
                fileUploadingManagerProvider, orderManagerProvider, cartManagerProvider, catalogRepositoryProvider,
                analyticsManagerProvider));
        // DataListViewModel has no dependencies here but is still scoped, so every VariationListDialog
        // injected by one component gets the same presenter.
        dataListViewModelProvider = DoubleCheck.provider(DataListViewModelFactory.getInstance());
        // A provide method on PresenterModule, so the module instance comes first, followed by
        // eight providers.
        productEditorViewModelProvider3 = DoubleCheck.provider(PresenterModule_ProvideProductEditorViewModelFactory.create(
                presenterModule, contextProvider, navigatorProvider, productRepositoryImplProvider,
                catalogRepositoryProvider, priceFormatterProvider, bundleProvider, userLocalDataSourceProvider,
                analyticsManagerProvider));
        // ForgotPasswordFragment's presenter. Unlike ForgotPasswordPresenter, it takes the Bundle
        // but no account repository.
        forgotPasswordViewModelProvider = DoubleCheck.provider(
                ForgotPasswordViewModelFactory.create(presenterModule, contextProvider,
                        analyticsManagerProvider, bundleProvider));
        // AboutFragment's presenter.
        aboutViewModelProvider = DoubleCheck.provider(AboutViewModelFactory.create(
                presenterModule, contextProvider, navigatorProvider, analyticsManagerProvider,
                accountRepositoryProvider));
        // ContactUsFragment's presenter takes no contextProvider.
        supportViewModelProvider = DoubleCheck.provider(SupportViewModelFactory.create(
                presenterModule, accountRepositoryProvider, analyticsManagerProvider, navigatorProvider));
        // PrivacyPolicyFragment's presenter.
        policyViewModelProvider = DoubleCheck.provider(PolicyViewModelFactory.create(
                presenterModule, contextProvider, accountRepositoryProvider, navigatorProvider, bundleProvider));
        // CountryRegionFragment's presenter.
        localeViewModelProvider = DoubleCheck.provider(LocaleViewModelFactory.create(
                presenterModule, contextProvider, navigatorProvider, localeManagerProvider));
        // CountrySearchFragment's presenter takes eight providers after the module.
        countryViewModelProvider = DoubleCheck.provider(CountryViewModelFactory.create(
                presenterModule, contextProvider, navigatorProvider, shippingRepositoryImplProvider,
                accountRepositoryProvider, localeManagerProvider, analyticsManagerProvider, heroBannerRepositoryProvider,
                catalogRepositoryProvider));
        // LanguageSearchFragment's presenter.
        languageViewModelProvider = DoubleCheck.provider(
                LanguageViewModelFactory.create(presenterModule, contextProvider,
                        navigatorProvider, localeManagerProvider, analyticsManagerProvider));
        // LowResolutionFragment's presenter, built from context only.
        iconToggleViewModelProvider = DoubleCheck.provider(IconToggleViewModelFactory.create(contextProvider));
        // NotificationsFragment's presenter. It needs sharedPreferencesProvider, which was
        // assigned earlier.
        notificationViewModelProvider = DoubleCheck.provider(NotificationsViewModelFactory.create(contextProvider,
                navigatorProvider, accountRepositoryProvider, orderManagerProvider, analyticsManagerProvider,
                sharedPreferencesProvider));
        // Depends only on the order repository. That repository is fetched from the app component
        // when the presenter is first created.
        itemDetailViewModelProvider = DoubleCheck.provider(ItemDetailViewModelFactory.create(userLocalDataSourceProvider));
        // NoConnectionDialogFragment's presenter, built from context only.
        noConnectionViewModelProvider = DoubleCheck.provider(NoConnectionViewModelFactory.create(contextProvider));
        // PaymentMethodFragment's presenter.
        paymentMethodInitViewModelProvider = DoubleCheck.provider(com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodInitViewModelFactory.create(bundleProvider,
                contextProvider, priceFormatterProvider));
    }

    private ProductFragment injectProductFragment2(ProductFragment fragment) {
        // The presentation.bindings ProductEditorViewModel, taken from the provider suffixed 3.
        ProductFragment_MembersInjector.injectViewModel(fragment, productEditorViewModelProvider3.get());
        return fragment;
    }

    private AboutFragment injectAboutFragment2(AboutFragment fragment) {
        AboutFragmentMembersInjector.injectViewModel(fragment, aboutViewModelProvider.get());
        // Analytics is read directly from the app component, separately from the instance
        // AboutViewModel got through analyticsManagerProvider.
        AboutFragmentMembersInjector.injectAnalytics(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private AccountFragment injectAccountFragment2(AccountFragment fragment) {
        AccountFragmentMembersInjector.injectViewModel(fragment, accountViewModelProvider.get());
        return fragment;
    }

    private PrivacyPolicyFragment injectPrivacyPolicyFragment2(PrivacyPolicyFragment fragment) {
        // PrivacyPolicyFragment uses PrivacyFragmentInjector with the scoped PolicyViewModel.
        PrivacyFragmentInjector.injectViewModel(fragment, policyViewModelProvider.get());
        return fragment;
    }

    private RearrangePagesFragment injectRearrangePagesFragment2(RearrangePagesFragment fragment) {
        RearrangePagesFragmentMembersInjector.injectViewModel(fragment, rearrangeViewModelProvider.get());
        return fragment;
    }

    private AlbumTabsFragment injectAlbumTabsFragment2(AlbumTabsFragment fragment) {
        // AlbumEditorTabsViewModel. Its factory took the providers of AlbumEditFragment's and
        // AlbumPreviewTabFragment's presenters.
        ViewModelInjector.injectViewModel(fragment, albumEditorTabsViewModelProvider.get());
        return fragment;
    }

    private CountrySearchFragment injectCountrySearchFragment2(CountrySearchFragment fragment) {
        CountrySearchFragmentMembersInjector.injectViewModel(fragment, countryViewModelProvider.get());
        return fragment;
    }

    private AlbumEditFragment injectAlbumEditFragment2(AlbumEditFragment fragment) {
        // The presentation.editor.album AlbumEditorViewModel (suffix 2), a different class from
        // the album.pager one that PageSliderFragment gets.
        EditorFragmentMembersInjector.injectViewModel(fragment, albumEditorViewModelProvider2.get());
        return fragment;
    }

    private SavedFragment injectSavedFragment2(SavedFragment fragment) {
        SavedFragmentMembersInjector.injectViewModel(fragment, savedViewModelProvider.get());
        // The Navigator here is the same cached instance already held by SavedViewModel.
        SavedFragmentMembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private AlbumPreviewTabFragment injectAlbumPreviewTabFragment2(AlbumPreviewTabFragment fragment) {
        AlbumEditorFragmentMembersInjector.injectViewModel(fragment, albumViewModelProvider.get());
        return fragment;
    }

    private ShippingAddressFragment injectShippingAddressFragment2(ShippingAddressFragment fragment) {
        ShippingAddressFragmentMembersInjector.injectViewModel(fragment, shippingAddressViewModelProvider.get());
        return fragment;
    }

    private ChooserFragment injectChooserFragment2(ChooserFragment fragment) {
        ChooserFragmentInjector.injectPresenter(fragment, albumTypeSelectorViewModelProvider.get());
        return fragment;
    }

    private SideMenuActivity injectSideMenuActivity2(SideMenuActivity activity) {
        // Read directly from the app component. accountRepositoryProvider also calls the app
        // component, so the result matches what the presenters would receive.
        SideMenuActivityMembersInjector.injectUserRepository(activity,
                Preconditions.checkNotNullFromComponent(component.accountRepository()));
        return activity;
    }

    private CanvasTabsFragment injectCanvasTabsFragment2(CanvasTabsFragment fragment) {
        // CanvasTabsFragment gets the album.pager ProductEditorViewModel from the provider without
        // a suffix.
        ViewModelInjector.injectViewModel(fragment, productEditorViewModelProvider.get());
        return fragment;
    }

    private SideMenuFragment injectSideMenuFragment2(SideMenuFragment fragment) {
        // A plain field write with no injector class. DoubleCheck calls sideMenuViewModel on the
        // first get(), and later injections reuse that result.
        fragment.viewModel = sideMenuViewModelProvider.get();
        return fragment;
    }

    /**
     * These public methods implement ActivityComponent, one per screen type. An object passed as a
     * supertype is injected only with that supertype's members.
     */
    @Override
    public void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment fragment) {
        injectPaymentMethodDialogFragment2(fragment);
    }

    @Override
    public void injectAlbumPagesFragment(AlbumPagesFragment fragment) {
        injectAlbumPagesFragment2(fragment);
    }

    @Override
    public void injectProductFragment(ProductFragment fragment) {
        injectProductFragment2(fragment);
    }

    /**
     * Sets the view-model factory and the formatter. CheckoutViewModel itself is obtained later
     * through the map.
     */
    @Override
    public void injectCheckoutFragment(CheckoutFragment fragment) {
        injectCheckoutFragment2(fragment);
    }

    @Override
    public void injectCasesPreviewTabFragment(CasesPreviewTabFragment fragment) {
        injectCasesPreviewTabFragment2(fragment);
    }

    @Override
    public void injectAboutFragment(AboutFragment fragment) {
        injectAboutFragment2(fragment);
    }

    @Override
    public void injectChooserFragment(ChooserFragment fragment) {
        injectChooserFragment2(fragment);
    }

    @Override
    public void injectAlbumTabsFragment(AlbumTabsFragment fragment) {
        injectAlbumTabsFragment2(fragment);
    }

    @Override
    public void injectSignInFragment(SignInFragment fragment) {
        injectSignInFragment2(fragment);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment fragment) {
        injectSignUpFragment2(fragment);
    }

    @Override
    public void injectContactUsFragment(ContactUsFragment fragment) {
        injectContactUsFragment2(fragment);
    }

    @Override
    public void injectCanvasTabsFragment(CanvasTabsFragment fragment) {
        injectCanvasTabsFragment2(fragment);
    }

    @Override
    public void injectPageSliderFragment(PageSliderFragment fragment) {
        injectPageSliderFragment2(fragment);
    }

    /**
     * Sets the view-model factory, not a view model.
     */
    @Override
    public void injectSplashActivity(SplashActivity activity) {
        injectSplashActivity2(activity);
    }

    @Override
    public void injectRearrangePagesFragment(RearrangePagesFragment fragment) {
        injectRearrangePagesFragment2(fragment);
    }

    @Override
    public void injectShippingAddressFragment(ShippingAddressFragment fragment) {
        injectShippingAddressFragment2(fragment);
    }

    /**
     * The public name drops the word Fragment, and the private target has no 2 suffix. Both take a
     * LowResolutionFragment.
     */
    @Override
    public void injectLowResolution(LowResolutionFragment fragment) {
        injectLowResolutionFragment(fragment);
    }

    @Override
    public void injectDevicePickerFragment(DevicePickerFragment fragment) {
        injectDevicePickerFragment2(fragment);
    }

    @Override
    public void injectFacebookActivity(FacebookActivity activity) {
        injectFacebookActivity2(activity);
    }

    @Override
    public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment2(fragment);
    }

    @Override
    public void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment) {
        injectPrivacyPolicyFragment2(fragment);
    }

    @Override
    public void injectDropboxGalleryFragment(DropboxGalleryFragment fragment) {
        injectDropboxGalleryFragment2(fragment);
    }

    @Override
    public void injectMainFragment(MainFragment fragment) {
        injectMainFragment2(fragment);
    }

    @Override
    public void injectPrintsPreviewTabFragment(PrintsPreviewTabFragment fragment) {
        injectPrintsPreviewTabFragment2(fragment);
    }

    /**
     * The public method whose presenter is built afresh on each call.
     */
    @Override
    public void injectSubCategoryFragment(SubCategoryFragment fragment) {
        injectSubCategoryFragment2(fragment);
    }

    @Override
    public void injectDropboxActivity(DropboxActivity activity) {
        injectDropboxActivity2(activity);
    }

    @Override
    public void injectAlbumPreviewTabFragment(AlbumPreviewTabFragment fragment) {
        injectAlbumPreviewTabFragment2(fragment);
    }

    @Override
    public void injectCartItemsFragment(CartItemsFragment fragment) {
        injectCartItemsFragment2(fragment);
    }

    /**
     * Forwards to the private method with suffix 3.
     */
    @Override
    public void injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment3(fragment);
    }

    /**
     * Forwards to a method that assigns the fragment's viewModel field directly.
     */
    @Override
    public void injectSideMenuFragment(SideMenuFragment fragment) {
        injectSideMenuFragment2(fragment);
    }

    @Override
    public void injectAlbumEditFragment(AlbumEditFragment fragment) {
        injectAlbumEditFragment2(fragment);
    }

    @Override
    public void injectGiftsTabsFragment(GiftsTabsFragment fragment) {
        injectGiftsTabsFragment2(fragment);
    }

    @Override
    public void injectItemListActivity(ItemListActivity activity) {
        injectItemListActivity2(activity);
    }

    @Override
    public void injectCasesTabsFragment(CasesTabsFragment fragment) {
        injectCasesTabsFragment2(fragment);
    }

    @Override
    public void injectEditorFragment(EditorFragment fragment) {
        injectEditorFragment2(fragment);
    }

    @Override
    public void injectCartFragment(CartFragment fragment) {
        injectCartFragment2(fragment);
    }

    @Override
    public void injectGalleryFragment(GalleryFragment fragment) {
        injectGalleryFragment2(fragment);
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment fragment) {
        injectEditProfileFragment2(fragment);
    }

    @Override
    public void injectCountryRegionFragment(CountryRegionFragment fragment) {
        injectCountryRegionFragment2(fragment);
    }

    @Override
    public void injectItemDialog(ItemDialog dialog) {
        injectItemDialog2(dialog);
    }

    @Override
    public void injectCategoryItemsFragment(CategoryItemsFragment fragment) {
        injectCategoryItemsFragment2(fragment);
    }

    @Override
    public void injectOrderListActivity(OrderListActivity activity) {
        injectOrderListActivity2(activity);
    }

    @Override
    public void injectCountrySearchFragment(CountrySearchFragment fragment) {
        injectCountrySearchFragment2(fragment);
    }

    @Override
    public void injectGalleryTabFragment(GalleryTabFragment fragment) {
        injectGalleryTabFragment2(fragment);
    }

    @Override
    public void injectCategoryFragment(CategoryFragment fragment) {
        injectCategoryFragment2(fragment);
    }

    @Override
    public void injectGiftsPreviewTabFragment(GiftsPreviewTabFragment fragment) {
        injectGiftsPreviewTabFragment2(fragment);
    }

    @Override
    public void injectNotificationsFragment(NotificationsFragment fragment) {
        injectNotificationsFragment2(fragment);
    }

    @Override
    public void injectPhotoProcessingDialog(PhotoProcessingDialog fragment) {
        injectPhotoProcessingDialog2(fragment);
    }

    @Override
    public void injectPrintsTabsFragment(PrintsTabsFragment fragment) {
        injectPrintsTabsFragment2(fragment);
    }

    @Override
    public void injectUploadDialogFragment(UploadDialogFragment fragment) {
        injectUploadDialogFragment2(fragment);
    }

    @Override
    public void injectSavedFragment(SavedFragment fragment) {
        injectSavedFragment2(fragment);
    }

    @Override
    public void injectVariationListDialog(VariationListDialog dialog) {
        injectVariationListDialog2(dialog);
    }

    @Override
    public void injectOrdersFragment(OrdersFragment fragment) {
        injectOrdersFragment2(fragment);
    }

    @Override
    public void injectPasswordRecoveryFragment(PasswordRecoveryFragment fragment) {
        injectPasswordRecoveryFragment2(fragment);
    }

    @Override
    public void injectLanguageSearchFragment(LanguageSearchFragment fragment) {
        injectLanguageSearchFragment2(fragment);
    }

    @Override
    public void injectInstagramActivity(InstagramActivity activity) {
        injectInstagramActivity2(activity);
    }

    @Override
    public void injectCartActivity(CartActivity activity) {
        injectCartActivity2(activity);
    }

    @Override
    public void injectOrderFragment(OrderFragment fragment) {
        injectOrderFragment2(fragment);
    }

    @Override
    public void injectAccountFragment(AccountFragment fragment) {
        injectAccountFragment2(fragment);
    }

    @Override
    public void injectSideMenuActivity(SideMenuActivity activity) {
        injectSideMenuActivity2(activity);
    }

    @Override
    public void injectCasesEditFragment(CasesEditFragment fragment) {
        injectCasesEditFragment2(fragment);
    }

    /**
     * Despite its Chooser name, this method takes a NoConnectionDialogFragment and sets its
     * NoConnectionViewModel.
     */
    @Override
    public void injectChooserDialogFragment(NoConnectionDialogFragment dialog) {
        injectNoConnectionDialogFragment(dialog);
    }

    @Override
    public void injectFacebookGalleryFragment(FacebookGalleryFragment fragment) {
        injectFacebookGalleryFragment2(fragment);
    }

    /**
     * Takes a PaymentMethodFragment, not a PaymentFragment, and sets PaymentMethodInitViewModel.
     */
    @Override
    public void injectPaymentFragment(PaymentMethodFragment fragment) {
        injectPaymentMethodFragment(fragment);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity activity) {
        injectWebViewActivity2(activity);
    }

    @Override
    public void injectInstagramGalleryFragment(InstagramGalleryFragment fragment) {
        injectInstagramGalleryFragment2(fragment);
    }

    /**
     * Takes a PaymentFragment and sets PaymentViewModel.
     */
    @Override
    public void injectCheckoutPaymentFragment(PaymentFragment fragment) {
        injectPaymentFragment2(fragment);
    }

    /**
     * Private, so instances come only from Builder.build. The app component is stored before
     * initialize runs because the inject methods and categoryItemsViewModel read it directly.
     */
    private DaggerActivityComponent(PresenterModule presenterModule, StorageModule storageModule,
            ScreenModule screenModule, AppComponent component) {
        this.component = component;
        // initialize receives the same app component that was just stored. Each FromComponent
        // provider keeps its own reference to it.
        initialize(presenterModule, storageModule, screenModule, component);
    }

    /**
     * ContextMenuDialogFragment has no members to inject from this component, so the call leaves the dialog
     * unchanged.
     */
    @Override
    public void injectContextMenuDialogFragment(ContextMenuDialogFragment dialog) {}

    /**
     * GiftWrapDialogFragment has no members to inject from this component, so the call leaves it
     * unchanged.
     */
    @Override
    public void injectGiftWrapDialogFragment(GiftWrapDialogFragment fragment) {}

    /**
     * Only screenModule and appComponent have setters. presenterModule and storageModule can
     * only be default-constructed inside build.
     */
    public static final class Builder {
        /**
         * Null until build fills it with a default; the builder has no setter for it.
         */
        private PresenterModule presenterModule;
        /**
         * Null until build fills it with a default; the builder has no setter for it.
         */
        private StorageModule storageModule;
        /**
         * Required. It is set only through screenModule(), which rejects null.
         */
        private ScreenModule screenModule;
        /**
         * Required. It is set only through appComponent(), which rejects null.
         */
        private AppComponent appComponent;

        /**
         * A null argument throws NullPointerException here, at the setter, rather than later in
         * build.
         */
        public Builder screenModule(ScreenModule screenModule) {
            this.screenModule = Preconditions.checkNotNull(screenModule);
            return this;
        }

        /**
         * Same null rule as screenModule: rejected at the setter with NullPointerException.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * build can be called more than once. Each call creates a separate component with its own
         * cached presenters, Navigator and Bundle, but reuses the same module objects held by this
         * builder.
         */
        public ActivityComponent build() {
            // Defaults are created on the first build and then kept in the builder fields, so
            // later build calls pass the same PresenterModule and StorageModule objects.
            if (presenterModule == null) {
                // PresenterModule has a no-argument constructor. The web view, account, sign-in,
                // sign-up, password, profile, about, support, policy, locale, country, language
                // and bindings product presenters take it.
                presenterModule = new PresenterModule();
            }
            if (storageModule == null) {
                // StorageModule feeds only the two context holder providers.
                storageModule = new StorageModule();
            }
            // Throws IllegalStateException naming the module class if screenModule or
            // appComponent was never set. These are the only two required inputs.
            Preconditions.checkBuilderRequirement(screenModule, ScreenModule.class);
            // Checked after screenModule, so when both are unset the error names ScreenModule.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The appComponent given here becomes both the stored component and the source of
            // every FromComponent provider.
            return new DaggerActivityComponent(presenterModule, storageModule, screenModule, appComponent);
        }

        /**
         * Private, so the only way to get a builder is DaggerActivityComponent.builder().
         */
        private Builder() {}
    }

    // Each of the following exposes one dependency of the app component as a provider.
    private static final class CatalogRepositoryFromComponent implements Provider<CatalogRepository> {
        /**
         * Kept for the adapter's lifetime, which is the component's lifetime.
         */
        private final AppComponent component;

        CatalogRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        /**
         * Re-reads the app component on every call. A null result throws NullPointerException
         * here, at the point of use.
         */
        @Override
        public CatalogRepository get() {
            return Preconditions.checkNotNullFromComponent(component.catalogRepository());
        }
    }

    /**
     * Same pattern as CatalogRepositoryFromComponent. The app component method is
     * fileUploadingManager().
     */
    private static final class FileUploadingManagerFromComponent implements Provider<FileUploadingManager> {
        private final AppComponent component;

        FileUploadingManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public FileUploadingManager get() {
            return Preconditions.checkNotNullFromComponent(component.fileUploadingManager());
        }
    }

    /**
     * Same pattern. Its get() calls accountRepository(), the same method that several inject
     * methods call directly.
     */
    private static final class AccountRepositoryFromComponent implements Provider<AccountRepository> {
        private final AppComponent component;

        AccountRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public AccountRepository get() {
            return Preconditions.checkNotNullFromComponent(component.accountRepository());
        }
    }

    /**
     * The app component method here is shippingRepository(), and its result type is
     * ShippingRepositoryImpl.
     */
    private static final class ShippingRepositoryImplFromComponent implements Provider<ShippingRepositoryImpl> {
        private final AppComponent component;

        ShippingRepositoryImplFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public ShippingRepositoryImpl get() {
            return Preconditions.checkNotNullFromComponent(component.shippingRepository());
        }
    }

    /**
     * Same pattern over cartManager().
     */
    private static final class CartManagerFromComponent implements Provider<CartManager> {
        private final AppComponent component;

        CartManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public CartManager get() {
            return Preconditions.checkNotNullFromComponent(component.cartManager());
        }
    }

    /**
     * Same pattern over orderManager().
     */
    private static final class OrderManagerFromComponent implements Provider<OrderManager> {
        private final AppComponent component;

        OrderManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public OrderManager get() {
            return Preconditions.checkNotNullFromComponent(component.orderManager());
        }
    }

    /**
     * Each get() returns whatever context() returns at that call. The Context itself is not cached
     * here.
     */
    private static final class ContextFromComponent implements Provider<Context> {
        private final AppComponent component;

        ContextFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNullFromComponent(component.context());
        }
    }

    /**
     * Same pattern over priceFormatter(), the method many inject methods also call directly.
     */
    private static final class PriceFormatterFromComponent implements Provider<PriceFormatter> {
        private final AppComponent component;

        PriceFormatterFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public PriceFormatter get() {
            return Preconditions.checkNotNullFromComponent(component.priceFormatter());
        }
    }

    /**
     * Same pattern over analyticsManager().
     */
    private static final class AnalyticsManagerFromComponent implements Provider<AnalyticsManager> {
        private final AppComponent component;

        AnalyticsManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public AnalyticsManager get() {
            return Preconditions.checkNotNullFromComponent(component.analyticsManager());
        }
    }

    /**
     * Same pattern over localeManager().
     */
    private static final class LocaleManagerFromComponent implements Provider<LocaleManager> {
        private final AppComponent component;

        LocaleManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public LocaleManager get() {
            return Preconditions.checkNotNullFromComponent(component.localeManager());
        }
    }

    /**
     * Same pattern over cartRepository().
     */
    private static final class CartRepositoryFromComponent implements Provider<CartRepository> {
        private final AppComponent component;

        CartRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public CartRepository get() {
            return Preconditions.checkNotNullFromComponent(component.cartRepository());
        }
    }

    /**
     * Same pattern over sharedPreferences().
     */
    private static final class SharedPreferencesFromComponent implements Provider<SharedPreferences> {
        private final AppComponent component;

        SharedPreferencesFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public SharedPreferences get() {
            return Preconditions.checkNotNullFromComponent(component.sharedPreferences());
        }
    }

    /**
     * Same pattern over heroBannerRepository().
     */
    private static final class HeroBannerRepositoryFromComponent implements Provider<HeroBannerRepository> {
        private final AppComponent component;

        HeroBannerRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public HeroBannerRepository get() {
            return Preconditions.checkNotNullFromComponent(component.heroBannerRepository());
        }
    }

    /**
     * Calls the same facebookLoginHelper() method that injectFacebookActivity2 calls directly.
     */
    private static final class FacebookLoginHelperFromComponent implements Provider<FacebookLoginHelper> {
        private final AppComponent component;

        FacebookLoginHelperFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public FacebookLoginHelper get() {
            return Preconditions.checkNotNullFromComponent(component.facebookLoginHelper());
        }
    }

    /**
     * Same pattern over galleryPhotoLoader().
     */
    private static final class GalleryPhotoLoaderFromComponent implements Provider<GalleryPhotoLoader> {
        private final AppComponent component;

        GalleryPhotoLoaderFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public GalleryPhotoLoader get() {
            return Preconditions.checkNotNullFromComponent(component.galleryPhotoLoader());
        }
    }

    /**
     * Same pattern over templateCatalog().
     */
    private static final class TemplateCatalogFromComponent implements Provider<TemplateCatalog> {
        private final AppComponent component;

        TemplateCatalogFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public TemplateCatalog get() {
            return Preconditions.checkNotNullFromComponent(component.templateCatalog());
        }
    }

    /**
     * Same pattern over designFontLoader().
     */
    private static final class DesignFontLoaderFromComponent implements Provider<DesignFontLoader> {
        private final AppComponent component;

        DesignFontLoaderFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public DesignFontLoader get() {
            return Preconditions.checkNotNullFromComponent(component.designFontLoader());
        }
    }

    /**
     * Same pattern over cartLocalDataSource().
     */
    private static final class CartLocalDataSourceFromComponent implements Provider<CartLocalDataSource> {
        private final AppComponent component;

        CartLocalDataSourceFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public CartLocalDataSource get() {
            return Preconditions.checkNotNullFromComponent(component.cartLocalDataSource());
        }
    }

    /**
     * Same pattern over photoFileManager().
     */
    private static final class PhotoFileManagerFromComponent implements Provider<PhotoFileManager> {
        private final AppComponent component;

        PhotoFileManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public PhotoFileManager get() {
            return Preconditions.checkNotNullFromComponent(component.photoFileManager());
        }
    }

    /**
     * Calls the same instagramRepository() method that injectInstagramActivity2 calls directly.
     */
    private static final class InstagramRepositoryFromComponent implements Provider<InstagramRepository> {
        private final AppComponent component;

        InstagramRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public InstagramRepository get() {
            return Preconditions.checkNotNullFromComponent(component.instagramRepository());
        }
    }

    /**
     * Calls the same dropboxRepository() method that injectDropboxActivity2 calls directly.
     */
    private static final class DropboxRepositoryFromComponent implements Provider<DropboxRepository> {
        private final AppComponent component;

        DropboxRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public DropboxRepository get() {
            return Preconditions.checkNotNullFromComponent(component.dropboxRepository());
        }
    }

    /**
     * Same pattern over userLocalDataSource().
     */
    private static final class UserLocalDataSourceFromComponent implements Provider<UserLocalDataSource> {
        private final AppComponent component;

        UserLocalDataSourceFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserLocalDataSource get() {
            // A null result throws NullPointerException here, when a presenter that takes this
            // provider reads it.
            return Preconditions.checkNotNullFromComponent(component.userLocalDataSource());
        }
    }
}
