package com.garrorix.garrorix.di.component;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.common.ui.ErrorHandler;
import com.garrorix.garrorix.common.ui.ListDecoration;
import com.garrorix.garrorix.common.ui.ListLayoutProvider;
import com.garrorix.garrorix.core.data.order.OrderRepository;
import com.garrorix.garrorix.core.data.repository.AddressRepository;
import com.garrorix.garrorix.core.data.repository.CategoryRepository;
import com.garrorix.garrorix.account.api.CountryRepository;
import com.garrorix.garrorix.core.data.repository.EditorRepository;
import com.garrorix.garrorix.account.repository.InstagramRepository;
import com.garrorix.garrorix.account.api.ProductRepository;
import com.garrorix.garrorix.core.data.repository.StorageRepository;
import com.garrorix.garrorix.core.data.repository.StorageRepository_Factory;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.data.dropbox.DropboxActivity;
import com.garrorix.garrorix.data.dropbox.DropboxActivity_MembersInjector;
import com.garrorix.garrorix.data.dropbox.DropboxManager;
import com.garrorix.garrorix.data.facebook.FacebookActivity;
import com.garrorix.garrorix.data.facebook.FacebookActivity_MembersInjector;
import com.garrorix.garrorix.data.facebook.FacebookManager;
import com.garrorix.garrorix.data.instagram.InstagramActivity;
import com.garrorix.garrorix.data.instagram.InstagramActivity_MembersInjector;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.GalleryManager;
import com.garrorix.garrorix.data.manager.GalleryManager_Factory;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.PhotoFileManager;
import com.garrorix.garrorix.data.manager.ServiceScheduler;
import com.garrorix.garrorix.data.manager.ServiceScheduler_Factory;
import com.garrorix.garrorix.data.manager.cache.ImageCacheManager;
import com.garrorix.garrorix.data.manager.fileuploading.FileUploadingManager;
import com.garrorix.garrorix.data.manager.session.SessionManager;
import com.garrorix.garrorix.di.app.ViewModelFactory;
import com.garrorix.garrorix.di.app.ViewModelFactory_Factory;
import com.garrorix.garrorix.di.app.module.ActivityModule;
import com.garrorix.garrorix.di.app.module.ActivityModule_ProvideBundleFactory;
import com.garrorix.garrorix.di.app.module.ActivityModule_ProvideGalleryClientFactory;
import com.garrorix.garrorix.di.app.module.ActivityModule_ProvideNavigatorFactory;
import com.garrorix.garrorix.di.app.module.ActivityModule_ProvidePermissionsFactory;
import com.garrorix.garrorix.di.app.module.MainScreenModule;
import com.garrorix.garrorix.di.app.module.MainScreenModule_ProvideListDecorationFactory;
import com.garrorix.garrorix.di.app.module.MainScreenModule_ProvideListLayoutProviderFactory;
import com.garrorix.garrorix.di.providers.PresenterModule;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideAccountPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideAddressPickerPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideAddressesPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideEditAddressPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideEditProfilePresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideForgotPasswordPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideLoginPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideOrderDetailsPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideProfilePresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideResetPasswordPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideSettingsPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideSignUpPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideSupportPresenterFactory;
import com.garrorix.garrorix.di.app.module.PresenterModule_ProvideWebViewPresenterFactory;
import com.garrorix.garrorix.feature.account.AccountFragment;
import com.garrorix.garrorix.feature.account.AccountFragment_MembersInjector;
import com.garrorix.garrorix.feature.account.AccountPresenter;
import com.garrorix.garrorix.feature.addresses.AddressesFragment;
import com.garrorix.garrorix.feature.addresses.AddressesFragment_MembersInjector;
import com.garrorix.garrorix.feature.addresses.AddressesPresenter;
import com.garrorix.garrorix.feature.addresses.edit.EditAddressFragment;
import com.garrorix.garrorix.feature.addresses.edit.EditAddressFragment_MembersInjector;
import com.garrorix.garrorix.feature.addresses.edit.EditAddressPresenter;
import com.garrorix.garrorix.feature.addresses.picker.AddressPickerFragment;
import com.garrorix.garrorix.feature.addresses.picker.AddressPickerFragment_MembersInjector;
import com.garrorix.garrorix.feature.addresses.picker.AddressPickerPresenter;
import com.garrorix.garrorix.auth.ForgotPasswordFragment;
import com.garrorix.garrorix.feature.auth.ForgotPasswordFragment_MembersInjector;
import com.garrorix.garrorix.auth.ForgotPasswordPresenter;
import com.garrorix.garrorix.feature.auth.LoginFragment;
import com.garrorix.garrorix.feature.auth.LoginFragment_MembersInjector;
import com.garrorix.garrorix.feature.auth.LoginPresenter;
import com.garrorix.garrorix.feature.auth.ResetPasswordFragment;
import com.garrorix.garrorix.feature.auth.ResetPasswordFragment_MembersInjector;
import com.garrorix.garrorix.feature.auth.ResetPasswordPresenter;
import com.garrorix.garrorix.auth.SignUpFragment;
import com.garrorix.garrorix.feature.auth.SignUpFragment_MembersInjector;
import com.garrorix.garrorix.feature.auth.SignUpPresenter;
import com.garrorix.garrorix.feature.catalog.CatalogFragment;
import com.garrorix.garrorix.feature.catalog.CatalogFragment_MembersInjector;
import com.garrorix.garrorix.feature.catalog.CatalogPresenter;
import com.garrorix.garrorix.feature.catalog.CatalogPresenter_Factory;
import com.garrorix.garrorix.feature.checkout.delivery.DeliveryFragment;
import com.garrorix.garrorix.feature.checkout.delivery.DeliveryFragment_MembersInjector;
import com.garrorix.garrorix.feature.checkout.delivery.DeliveryPresenter;
import com.garrorix.garrorix.feature.checkout.delivery.DeliveryPresenter_Factory;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment_MembersInjector;
import com.garrorix.garrorix.cart.coupon.CheckoutViewModel;
import com.garrorix.garrorix.feature.checkout.summary.CheckoutViewModel_Factory;
import com.garrorix.garrorix.feature.checkout.upload.UploadFragment;
import com.garrorix.garrorix.feature.checkout.upload.UploadFragment_MembersInjector;
import com.garrorix.garrorix.feature.checkout.upload.UploadPresenter;
import com.garrorix.garrorix.feature.checkout.upload.UploadPresenter_Factory;
import com.garrorix.garrorix.feature.editor.EditorFragment_MembersInjector;
import com.garrorix.garrorix.feature.editor.PagesTabFragment_MembersInjector;
import com.garrorix.garrorix.feature.editor.PreviewTabFragment_MembersInjector;
import com.garrorix.garrorix.feature.editor.book.BookEditorFragment;
import com.garrorix.garrorix.feature.editor.book.BookEditorPresenter;
import com.garrorix.garrorix.feature.editor.book.BookEditorPresenter_Factory;
import com.garrorix.garrorix.feature.editor.book.BookPagesFragment;
import com.garrorix.garrorix.feature.editor.book.BookPagesPresenter;
import com.garrorix.garrorix.feature.editor.book.BookPagesPresenter_Factory;
import com.garrorix.garrorix.feature.editor.book.BookPreviewFragment;
import com.garrorix.garrorix.feature.editor.book.BookPreviewPresenter;
import com.garrorix.garrorix.feature.editor.book.BookPreviewPresenter_Factory;
import com.garrorix.garrorix.feature.editor.book.layout.BookLayouts;
import com.garrorix.garrorix.feature.editor.book.layout.BookLayouts_Factory;
import com.garrorix.garrorix.feature.editor.calendar.CalendarEditorFragment;
import com.garrorix.garrorix.feature.editor.calendar.CalendarEditorPresenter;
import com.garrorix.garrorix.feature.editor.calendar.CalendarEditorPresenter_Factory;
import com.garrorix.garrorix.feature.editor.calendar.CalendarPagesFragment;
import com.garrorix.garrorix.feature.editor.calendar.CalendarPagesPresenter;
import com.garrorix.garrorix.feature.editor.calendar.CalendarPagesPresenter_Factory;
import com.garrorix.garrorix.feature.editor.calendar.CalendarPreviewFragment;
import com.garrorix.garrorix.feature.editor.calendar.CalendarPreviewPresenter;
import com.garrorix.garrorix.feature.editor.calendar.CalendarPreviewPresenter_Factory;
import com.garrorix.garrorix.feature.editor.card.CardEditorFragment;
import com.garrorix.garrorix.feature.editor.card.CardEditorPresenter;
import com.garrorix.garrorix.feature.editor.card.CardEditorPresenter_Factory;
import com.garrorix.garrorix.feature.editor.card.CardPagesFragment;
import com.garrorix.garrorix.feature.editor.card.CardPagesPresenter;
import com.garrorix.garrorix.feature.editor.card.CardPagesPresenter_Factory;
import com.garrorix.garrorix.feature.editor.card.CardPreviewFragment;
import com.garrorix.garrorix.feature.editor.card.CardPreviewPresenter;
import com.garrorix.garrorix.feature.editor.card.CardPreviewPresenter_Factory;
import com.garrorix.garrorix.feature.editor.card.layout.CardLayouts;
import com.garrorix.garrorix.feature.editor.card.layout.CardLayouts_Factory;
import com.garrorix.garrorix.feature.editor.intro.IntroFragment;
import com.garrorix.garrorix.feature.editor.intro.IntroFragment_MembersInjector;
import com.garrorix.garrorix.feature.editor.intro.IntroPresenter;
import com.garrorix.garrorix.feature.editor.intro.IntroPresenter_Factory;
import com.garrorix.garrorix.feature.gallery.albums.AlbumsFragment;
import com.garrorix.garrorix.feature.gallery.albums.AlbumsPresenter;
import com.garrorix.garrorix.feature.gallery.albums.AlbumsPresenter_Factory;
import com.garrorix.garrorix.feature.gallery.photos.BasePhotosFragment_MembersInjector;
import com.garrorix.garrorix.feature.gallery.photos.PhotoRequirements;
import com.garrorix.garrorix.feature.gallery.photos.PhotoRequirements_Factory;
import com.garrorix.garrorix.feature.gallery.photos.PhotosFragment;
import com.garrorix.garrorix.feature.gallery.photos.PhotosPresenter;
import com.garrorix.garrorix.feature.gallery.photos.PhotosPresenter_Factory;
import com.garrorix.garrorix.feature.gallery.photos.dropbox.DropboxPhotosFragment;
import com.garrorix.garrorix.feature.gallery.photos.dropbox.DropboxPhotosFragment_MembersInjector;
import com.garrorix.garrorix.feature.gallery.photos.dropbox.DropboxPhotosPresenter;
import com.garrorix.garrorix.feature.gallery.photos.dropbox.DropboxPhotosPresenter_Factory;
import com.garrorix.garrorix.feature.gallery.photos.facebook.FacebookPhotosFragment;
import com.garrorix.garrorix.feature.gallery.photos.facebook.FacebookPhotosFragment_MembersInjector;
import com.garrorix.garrorix.feature.gallery.photos.facebook.FacebookPhotosPresenter;
import com.garrorix.garrorix.feature.gallery.photos.facebook.FacebookPhotosPresenter_Factory;
import com.garrorix.garrorix.feature.gallery.photos.instagram.InstagramPhotosFragment;
import com.garrorix.garrorix.feature.gallery.photos.instagram.InstagramPhotosFragment_MembersInjector;
import com.garrorix.garrorix.feature.gallery.photos.instagram.InstagramPhotosPresenter;
import com.garrorix.garrorix.feature.gallery.photos.instagram.InstagramPhotosPresenter_Factory;
import com.garrorix.garrorix.feature.gallery.selection.SelectedPhotos;
import com.garrorix.garrorix.feature.gallery.selection.SelectionFragment;
import com.garrorix.garrorix.feature.gallery.selection.SelectionFragment_MembersInjector;
import com.garrorix.garrorix.feature.gallery.selection.SelectionPresenter;
import com.garrorix.garrorix.feature.gallery.selection.SelectionPresenter_Factory;
import com.garrorix.garrorix.notification.NotificationsFragment;
import com.garrorix.garrorix.feature.notifications.NotificationsFragment_MembersInjector;
import com.garrorix.garrorix.feature.notifications.NotificationsPresenter;
import com.garrorix.garrorix.feature.notifications.NotificationsPresenter_Factory;
import com.garrorix.garrorix.feature.orderdetails.OrderDetailsFragment;
import com.garrorix.garrorix.feature.orderdetails.OrderDetailsFragment_MembersInjector;
import com.garrorix.garrorix.feature.orderdetails.OrderDetailsPresenter;
import com.garrorix.garrorix.feature.product.ProductDetailsFragment;
import com.garrorix.garrorix.feature.product.ProductDetailsFragment_MembersInjector;
import com.garrorix.garrorix.feature.product.ProductDetailsPresenter;
import com.garrorix.garrorix.main.EditProfileFragment;
import com.garrorix.garrorix.main.EditProfileFragment_MembersInjector;
import com.garrorix.garrorix.feature.profile.EditProfilePresenter;
import com.garrorix.garrorix.presentation.bindings.ProfileFragment;
import com.garrorix.garrorix.presentation.bindings.ProfileFragment_MembersInjector;
import com.garrorix.garrorix.feature.profile.ProfilePresenter;
import com.garrorix.garrorix.feature.review.ReviewFragment;
import com.garrorix.garrorix.feature.review.ReviewFragment_MembersInjector;
import com.garrorix.garrorix.feature.review.ReviewPresenter;
import com.garrorix.garrorix.feature.review.ReviewPresenter_Factory;
import com.garrorix.garrorix.feature.settings.SettingsFragment;
import com.garrorix.garrorix.feature.settings.SettingsFragment_MembersInjector;
import com.garrorix.garrorix.feature.settings.SettingsPresenter;
import com.garrorix.garrorix.feature.support.SupportFragment;
import com.garrorix.garrorix.feature.support.SupportFragment_MembersInjector;
import com.garrorix.garrorix.feature.support.SupportPresenter;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditorFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditorPresenter;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditorPresenter_Factory;
import com.garrorix.garrorix.album.pager.AlbumPagesFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumPagesPresenter;
import com.garrorix.garrorix.presentation.editor.album.AlbumPagesPresenter_Factory;
import com.garrorix.garrorix.presentation.editor.album.AlbumPreviewPresenter;
import com.garrorix.garrorix.presentation.editor.album.AlbumPreviewPresenter_Factory;
import com.garrorix.garrorix.presentation.editor.album.AlbumPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.album.cover.CoverFragment;
import com.garrorix.garrorix.presentation.editor.album.cover.CoverFragment_MembersInjector;
import com.garrorix.garrorix.presentation.editor.album.cover.CoverPresenter;
import com.garrorix.garrorix.presentation.editor.album.cover.CoverPresenter_Factory;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumTemplateModel;
import com.garrorix.garrorix.presentation.editor.album.model.AlbumTemplateModel_Factory;
import com.garrorix.garrorix.presentation.editor.album.page.PagePickerFragment;
import com.garrorix.garrorix.presentation.editor.album.page.PagePickerFragment_MembersInjector;
import com.garrorix.garrorix.presentation.editor.album.page.PagePickerPresenter;
import com.garrorix.garrorix.presentation.editor.album.page.PagePickerPresenter_Factory;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorPresenter;
import com.garrorix.garrorix.presentation.editor.prints.PrintsEditorPresenter_Factory;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewPresenter;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewPresenter_Factory;
import com.garrorix.garrorix.di.component.TemplateProvider;
import com.garrorix.garrorix.presentation.items.BaseListFragment_MembersInjector;
import com.garrorix.garrorix.presentation.items.ItemListActivity;
import com.garrorix.garrorix.presentation.items.ItemListActivity_MembersInjector;
import com.garrorix.garrorix.presentation.items.ItemListFragment;
import com.garrorix.garrorix.presentation.items.ItemListFragment_MembersInjector;
import com.garrorix.garrorix.presentation.items.ItemListPresenter;
import com.garrorix.garrorix.presentation.items.ItemListPresenter_Factory;
import com.garrorix.garrorix.presentation.main.MainFragment;
import com.garrorix.garrorix.presentation.main.MainFragment_MembersInjector;
import com.garrorix.garrorix.presentation.main.MainPresenter;
import com.garrorix.garrorix.presentation.main.MainPresenter_Factory;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.main.SideMenuActivity_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartFooterFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemPresenter;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemPresenter_Factory;
import com.garrorix.garrorix.presentation.ordering.cart.CartPresenter;
import com.garrorix.garrorix.presentation.ordering.cart.CartPresenter_Factory;
import com.garrorix.garrorix.payment.checkout.PaymentFragment;
import com.garrorix.garrorix.payment.checkout.PaymentFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentPresenter;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentPresenter_Factory;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentResultFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentResultFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentResultPresenter;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentResultPresenter_Factory;
import com.garrorix.garrorix.presentation.ordering.orders.OrderFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListPresenter;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListPresenter_Factory;
import com.garrorix.garrorix.presentation.ordering.orders.OrderPresenter;
import com.garrorix.garrorix.presentation.ordering.orders.OrderPresenter_Factory;
import com.garrorix.garrorix.presentation.ordering.orders.OrderTrackingFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderTrackingFragment_MembersInjector;
import com.garrorix.garrorix.presentation.ordering.orders.OrderTrackingPresenter;
import com.garrorix.garrorix.presentation.ordering.orders.OrderTrackingPresenter_Factory;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.DeviceGalleryPresenter;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.DeviceGalleryPresenter_Factory;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment_MembersInjector;
import com.garrorix.garrorix.presentation.shipping.ShippingFragment;
import com.garrorix.garrorix.presentation.shipping.ShippingFragment_MembersInjector;
import com.garrorix.garrorix.presentation.shipping.ShippingPresenter;
import com.garrorix.garrorix.presentation.shipping.ShippingPresenter_Factory;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuFragment;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuFragment_MembersInjector;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuPresenter;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuPresenter_Factory;
import com.garrorix.garrorix.presentation.splash.SplashActivity;
import com.garrorix.garrorix.presentation.splash.SplashActivity_MembersInjector;
import com.garrorix.garrorix.presentation.splash.SplashViewModel;
import com.garrorix.garrorix.presentation.splash.SplashViewModel_Factory;
import com.garrorix.garrorix.presentation.webview.WebViewActivity;
import com.garrorix.garrorix.presentation.webview.WebViewActivity_MembersInjector;
import com.garrorix.garrorix.presentation.webview.WebViewPresenter;
import com.garrorix.garrorix.widget.dialog.InfoDialog;
import com.garrorix.garrorix.widget.dialog.ShareDialog;
import com.garrorix.garrorix.widget.dialog.ShareDialog_MembersInjector;
import com.garrorix.garrorix.widget.dialog.SharePresenter;
import com.garrorix.garrorix.widget.dialog.SharePresenter_Factory;
import com.garrorix.garrorix.widget.dialog.coupon.CouponDialog;
import com.garrorix.garrorix.widget.dialog.coupon.CouponDialog_MembersInjector;
import com.garrorix.garrorix.widget.dialog.coupon.CouponPresenter;
import com.garrorix.garrorix.widget.dialog.coupon.CouponPresenter_Factory;
import com.garrorix.garrorix.widget.dialog.rating.RatingDialog;
import com.garrorix.garrorix.widget.dialog.rating.RatingDialog_MembersInjector;
import com.garrorix.garrorix.widget.dialog.rating.RatingPresenter;
import com.garrorix.garrorix.widget.dialog.rating.RatingPresenter_Factory;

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
public final class DaggerAppComponent implements ActivityComponent {
    /**
     * Assigned only in initialize, which runs from the constructor, and never reassigned
     * afterwards. They cannot be final because a separate method sets them.
     */
    private Provider<ListDecoration> listDecorationProvider;
    private Provider<OrderPresenter> orderPresenterProvider;
    private Provider<ListLayoutProvider> listLayoutProviderProvider;
    private Provider<DeliveryPresenter> deliveryPresenterProvider;
    private Provider<CatalogPresenter> catalogPresenterProvider;
    private Provider<OrderRepository> orderRepositoryProvider;
    private Provider<PhotoRequirements> photoRequirementsProvider;
    private Provider<OrderTrackingPresenter> orderTrackingPresenterProvider;
    private Provider<FacebookManager> facebookManagerProvider;
    private Provider<UploadPresenter> uploadPresenterProvider;
    private Provider<LoginPresenter> loginPresenterProvider;
    private Provider<RatingPresenter> ratingPresenterProvider;
    private Provider<SignUpPresenter> signUpPresenterProvider;
    private Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;
    private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;
    private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;
    private Provider<ProfilePresenter> profilePresenterProvider;
    private Provider<SettingsPresenter> settingsPresenterProvider;
    private Provider<app.picker.UriResolver> galleryClientProvider;
    private Provider<AccountPresenter> accountPresenterProvider;
    private Provider<GalleryManager> galleryManagerProvider;
    private Provider<SupportPresenter> supportPresenterProvider;
    private Provider<com.tbruyelle.rxpermissions2.RxPermissions> permissionsProvider;
    private Provider<AddressesPresenter> addressesPresenterProvider;
    private Provider<EditProfilePresenter> editProfilePresenterProvider;
    private Provider<EditAddressPresenter> editAddressPresenterProvider;
    private Provider<ShippingPresenter> shippingPresenterProvider;
    private Provider<AddressPickerPresenter> addressPickerPresenterProvider;
    private Provider<PhotosPresenter> photosPresenterProvider;
    private Provider<IntroPresenter> introPresenterProvider;
    private Provider<SelectedPhotos> selectedPhotosProvider;
    private Provider<NotificationsPresenter> notificationsPresenterProvider;
    private Provider<TemplateProvider> templateProviderProvider;
    private Provider<CouponPresenter> couponPresenterProvider;
    private Provider<AlbumTemplateModel> albumTemplateModelProvider;
    private Provider<SharePresenter> sharePresenterProvider;
    private Provider<ImageCacheManager> imageCacheManagerProvider;
    private Provider<PaymentResultPresenter> paymentResultPresenterProvider;
    private Provider<AlbumPagesPresenter> albumPagesPresenterProvider;
    private Provider<EditorRepository> editorRepositoryProvider;
    private Provider<PhotoFileManager> photoFileManagerProvider;
    private Provider<AlbumPreviewPresenter> albumPreviewPresenterProvider;
    private Provider<AlbumEditorPresenter> albumEditorPresenterProvider;
    private Provider<DeviceGalleryPresenter> deviceGalleryPresenterProvider;
    private Provider<FacebookPhotosPresenter> facebookPhotosPresenterProvider;
    private Provider<InstagramRepository> instagramRepositoryProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<InstagramPhotosPresenter> instagramPhotosPresenterProvider;
    private Provider<FileUploadingManager> fileUploadingManagerProvider;
    private Provider<DropboxManager> dropboxManagerProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<DropboxPhotosPresenter> dropboxPhotosPresenterProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private Provider<CoverPresenter> coverPresenterProvider;
    private Provider<CartManager> cartManagerProvider;
    private Provider<AlbumsPresenter> albumsPresenterProvider;
    private Provider<OrderManager> orderManagerProvider;
    private Provider<BookLayouts> bookLayoutsProvider;
    private Provider<Navigator> navigatorProvider;
    private Provider<BookPagesPresenter> bookPagesPresenterProvider;
    private Provider<Context> contextProvider;
    private Provider<BookPreviewPresenter> bookPreviewPresenterProvider;
    private Provider<ErrorHandler> errorHandlerProvider;
    private Provider<BookEditorPresenter> bookEditorPresenterProvider;
    private Provider<AnalyticsManager> analyticsManagerProvider;
    private Provider<PagePickerPresenter> pagePickerPresenterProvider;
    private Provider<Bundle> bundleProvider;
    private Provider<ReviewPresenter> reviewPresenterProvider;
    private Provider<CheckoutViewModel> checkoutViewModelProvider;
    private Provider<PrintsPreviewPresenter> printsPreviewPresenterProvider;
    private Provider<ServiceScheduler> serviceSchedulerProvider;
    private Provider<PrintsEditorPresenter> printsEditorPresenterProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<CardLayouts> cardLayoutsProvider;
    private Provider<SplashViewModel> splashViewModelProvider;
    private Provider<CardPreviewPresenter> cardPreviewPresenterProvider;
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;
    private Provider<CalendarPreviewPresenter> calendarPreviewPresenterProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<CardPagesPresenter> cardPagesPresenterProvider;
    private Provider<WebViewPresenter> webViewPresenterProvider;
    private Provider<CardEditorPresenter> cardEditorPresenterProvider;
    private Provider<StorageRepository> storageRepositoryProvider;
    private Provider<CalendarPagesPresenter> calendarPagesPresenterProvider;
    private Provider<CategoryRepository> categoryRepositoryProvider;
    private Provider<CalendarEditorPresenter> calendarEditorPresenterProvider;
    private Provider<ItemListPresenter> itemListPresenterProvider;
    private Provider<CartPresenter> cartPresenterProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private Provider<CartItemPresenter> cartItemPresenterProvider;
    private Provider<SideMenuPresenter> sideMenuPresenterProvider;
    private Provider<PaymentPresenter> paymentPresenterProvider;
    private Provider<CountryRepository> countryRepositoryProvider;
    private Provider<SelectionPresenter> selectionPresenterProvider;
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<OrderListPresenter> orderListPresenterProvider;
    /**
     * Kept so the inject methods and productDetailsPresenter can call it directly. Those direct
     * calls reach the app component on every injection instead of going through a cached provider.
     */
    private final AppComponent component;

    /**
     * Each private inject method sets fields through the matching _MembersInjector. Presenters
     * come from cached providers, so injecting a fragment again with the same component gives it
     * the same presenter instance.
     */
    private BookPagesFragment injectBookPagesFragment(BookPagesFragment fragment) {
        PagesTabFragment_MembersInjector.injectPresenter(fragment, bookPagesPresenterProvider.get());
        return fragment;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment fragment) {
        SignUpFragment_MembersInjector.injectPresenter(fragment, signUpPresenterProvider.get());
        return fragment;
    }

    private BookPreviewFragment injectBookPreviewFragment(BookPreviewFragment fragment) {
        PreviewTabFragment_MembersInjector.injectPresenter(fragment, bookPreviewPresenterProvider.get());
        return fragment;
    }

    private LoginFragment injectLoginFragment(LoginFragment fragment) {
        LoginFragment_MembersInjector.injectPresenter(fragment, loginPresenterProvider.get());
        return fragment;
    }

    private CartActivity injectCartActivity(CartActivity activity) {
        // CartActivity receives only the Navigator. It is the same cached instance that the
        // presenters of this component hold.
        CartActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
        return activity;
    }

    private SplashActivity injectSplashActivity(SplashActivity activity) {
        // SplashActivity receives the factory rather than a view model. Which SplashViewModel it
        // gets depends on how ViewModelFactory uses the map.
        SplashActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        return activity;
    }

    private CartFragment injectCartFragment(CartFragment fragment) {
        CartFragment_MembersInjector.injectPresenter(fragment, cartPresenterProvider.get());
        // The error handler is read straight from the app component on each injection, not through
        // errorHandlerProvider. checkNotNullFromComponent throws NullPointerException if the app
        // component returns null.
        CartFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        return fragment;
    }

    private CatalogFragment injectCatalogFragment(CatalogFragment fragment) {
        // BaseListFragment's error handler is set before CatalogFragment's own fields, so
        // superclass members are injected first. Keep this order when adding fields.
        BaseListFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        CatalogFragment_MembersInjector.injectPresenter(fragment, catalogPresenterProvider.get());
        return fragment;
    }

    private CartItemFragment injectCartItemFragment(CartItemFragment fragment) {
        CartItemFragment_MembersInjector.injectPresenter(fragment, cartItemPresenterProvider.get());
        CartItemFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        return fragment;
    }

    /**
     * ProductDetailsFragment is the one screen whose presenter is not cached. Every injection,
     * including a repeat injection of the same fragment, builds a new ProductDetailsPresenter.
     */
    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment fragment) {
        ProductDetailsFragment_MembersInjector.injectPresenter(fragment, productDetailsPresenter());
        ProductDetailsFragment_MembersInjector.injectPhotoRequirements(fragment, photoRequirementsProvider.get());
        ProductDetailsFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        // The product repository is read from the app component on each injection. The same
        // repository also reaches the presenter through productDetailsPresenter, so whether both
        // receive one object depends on the app component.
        ProductDetailsFragment_MembersInjector.injectProductRepository(fragment,
                Preconditions.checkNotNullFromComponent(component.productRepository()));
        return fragment;
    }

    private CalendarEditorFragment injectCalendarEditorFragment(CalendarEditorFragment fragment) {
        // EditorFragment_MembersInjector serves the calendar, card, prints, album and book editor
        // fragments, each with its own presenter provider.
        EditorFragment_MembersInjector.injectPresenter(fragment, calendarEditorPresenterProvider.get());
        return fragment;
    }

    private UploadFragment injectUploadFragment(UploadFragment fragment) {
        UploadFragment_MembersInjector.injectPresenter(fragment, uploadPresenterProvider.get());
        return fragment;
    }

    private CalendarPagesFragment injectCalendarPagesFragment(CalendarPagesFragment fragment) {
        // PagesTabFragment_MembersInjector is shared by the calendar, card, book and album pages
        // fragments, each fed from its own provider.
        PagesTabFragment_MembersInjector.injectPresenter(fragment, calendarPagesPresenterProvider.get());
        return fragment;
    }

    private RatingDialog injectRatingDialog(RatingDialog dialog) {
        RatingDialog_MembersInjector.injectPresenter(dialog, ratingPresenterProvider.get());
        return dialog;
    }

    private CalendarPreviewFragment injectCalendarPreviewFragment(CalendarPreviewFragment fragment) {
        // PreviewTabFragment_MembersInjector is shared by the calendar, card, book, prints and
        // album preview fragments, each fed from its own provider.
        PreviewTabFragment_MembersInjector.injectPresenter(fragment, calendarPreviewPresenterProvider.get());
        return fragment;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity activity) {
        WebViewActivity_MembersInjector.injectPresenter(activity, webViewPresenterProvider.get());
        return activity;
    }

    private MainFragment injectMainFragment(MainFragment fragment) {
        // As with CatalogFragment, the BaseListFragment member is injected before MainFragment's
        // presenter, decoration and layout provider.
        BaseListFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        MainFragment_MembersInjector.injectPresenter(fragment, mainPresenterProvider.get());
        // The list decoration and layout provider are both scoped here. Every MainFragment
        // injected by one component shares them.
        MainFragment_MembersInjector.injectListDecoration(fragment, listDecorationProvider.get());
        MainFragment_MembersInjector.injectListLayoutProvider(fragment, listLayoutProviderProvider.get());
        return fragment;
    }

    /**
     * Builds a new StorageRepository from the app context on every call. Only
     * productDetailsPresenter uses it, so each product details presenter gets its own.
     */
    private StorageRepository storageRepository() {
        return new StorageRepository(Preconditions.checkNotNullFromComponent(component.context()));
    }

    private CheckoutFragment injectCheckoutFragment(CheckoutFragment fragment) {
        // CheckoutFragment also receives the factory. Through the map, its CheckoutViewModel is
        // the single cached instance of this component.
        CheckoutFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        CheckoutFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        return fragment;
    }

    /**
     * Not scoped: each call builds a new ProductDetailsPresenter. It uses the dependencies the app
     * component returns at that moment, the cached Navigator and a fresh StorageRepository. A null
     * from any app component method throws NullPointerException before the constructor runs.
     */
    private ProductDetailsPresenter productDetailsPresenter() {
        return new ProductDetailsPresenter(Preconditions.checkNotNullFromComponent(component.context()),
                navigatorProvider.get(), storageRepository(),
                Preconditions.checkNotNullFromComponent(component.categoryRepository()),
                Preconditions.checkNotNullFromComponent(component.errorHandler()),
                Preconditions.checkNotNullFromComponent(component.productRepository()),
                Preconditions.checkNotNullFromComponent(component.analyticsManager()),
                Preconditions.checkNotNullFromComponent(component.userRepository()));
    }

    private AccountFragment injectAccountFragment(AccountFragment fragment) {
        AccountFragment_MembersInjector.injectPresenter(fragment, accountPresenterProvider.get());
        return fragment;
    }

    private DropboxActivity injectDropboxActivity(DropboxActivity activity) {
        // The Dropbox manager comes straight from the app component on each injection.
        DropboxActivity_MembersInjector.injectDropboxManager(activity,
                Preconditions.checkNotNullFromComponent(component.dropboxManager()));
        return activity;
    }

    private DropboxPhotosFragment injectDropboxPhotosFragment(DropboxPhotosFragment fragment) {
        DropboxPhotosFragment_MembersInjector.injectPresenter(fragment, dropboxPhotosPresenterProvider.get());
        return fragment;
    }

    private EditProfileFragment injectEditProfileFragment(EditProfileFragment fragment) {
        EditProfileFragment_MembersInjector.injectPresenter(fragment, editProfilePresenterProvider.get());
        return fragment;
    }

    private FacebookActivity injectFacebookActivity(FacebookActivity activity) {
        // Read from the app component directly. The same object type reaches
        // FacebookPhotosPresenter through facebookManagerProvider.
        FacebookActivity_MembersInjector.injectFacebookManager(activity,
                Preconditions.checkNotNullFromComponent(component.facebookManager()));
        return activity;
    }

    private FacebookPhotosFragment injectFacebookPhotosFragment(FacebookPhotosFragment fragment) {
        FacebookPhotosFragment_MembersInjector.injectPresenter(fragment, facebookPhotosPresenterProvider.get());
        // Analytics is read from the app component on each injection, in addition to the instance
        // the presenter already holds.
        FacebookPhotosFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private PhotosFragment injectPhotosFragment(PhotosFragment fragment) {
        // BasePhotosFragment's presenter slot is filled per subclass: PhotosPresenter here,
        // AlbumsPresenter in injectAlbumsFragment.
        BasePhotosFragment_MembersInjector.injectPresenter(fragment, photosPresenterProvider.get());
        return fragment;
    }

    private GalleryTabFragment injectGalleryTabFragment(GalleryTabFragment fragment) {
        GalleryTabFragment_MembersInjector.injectPresenter(fragment, deviceGalleryPresenterProvider.get());
        GalleryTabFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private ShareDialog injectShareDialog(ShareDialog dialog) {
        ShareDialog_MembersInjector.injectPresenter(dialog, sharePresenterProvider.get());
        return dialog;
    }

    private CardEditorFragment injectCardEditorFragment(CardEditorFragment fragment) {
        EditorFragment_MembersInjector.injectPresenter(fragment, cardEditorPresenterProvider.get());
        return fragment;
    }

    private CardPagesFragment injectCardPagesFragment(CardPagesFragment fragment) {
        PagesTabFragment_MembersInjector.injectPresenter(fragment, cardPagesPresenterProvider.get());
        return fragment;
    }

    private CardPreviewFragment injectCardPreviewFragment(CardPreviewFragment fragment) {
        PreviewTabFragment_MembersInjector.injectPresenter(fragment, cardPreviewPresenterProvider.get());
        return fragment;
    }

    private CouponDialog injectCouponDialog(CouponDialog dialog) {
        CouponDialog_MembersInjector.injectPresenter(dialog, couponPresenterProvider.get());
        return dialog;
    }

    private InstagramActivity injectInstagramActivity(InstagramActivity activity) {
        // Read from the app component on each injection, not through instagramRepositoryProvider.
        InstagramActivity_MembersInjector.injectInstagramRepository(activity,
                Preconditions.checkNotNullFromComponent(component.instagramRepository()));
        return activity;
    }

    private InstagramPhotosFragment injectInstagramPhotosFragment(InstagramPhotosFragment fragment) {
        InstagramPhotosFragment_MembersInjector.injectPresenter(fragment, instagramPhotosPresenterProvider.get());
        InstagramPhotosFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private ItemListActivity injectItemListActivity(ItemListActivity activity) {
        ItemListActivity_MembersInjector.injectPresenter(activity, itemListPresenterProvider.get());
        return activity;
    }

    private ItemListFragment injectItemListFragment(ItemListFragment fragment) {
        // BaseListFragment members come first here too, before the ItemListFragment fields.
        BaseListFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        // Same scoped presenter that injectItemListActivity hands to ItemListActivity.
        ItemListFragment_MembersInjector.injectPresenter(fragment, itemListPresenterProvider.get());
        ItemListFragment_MembersInjector.injectPhotoRequirements(fragment, photoRequirementsProvider.get());
        ItemListFragment_MembersInjector.injectProductRepository(fragment,
                Preconditions.checkNotNullFromComponent(component.productRepository()));
        return fragment;
    }

    private AddressPickerFragment injectAddressPickerFragment(AddressPickerFragment fragment) {
        AddressPickerFragment_MembersInjector.injectPresenter(fragment, addressPickerPresenterProvider.get());
        return fragment;
    }

    private AddressesFragment injectAddressesFragment(AddressesFragment fragment) {
        AddressesFragment_MembersInjector.injectPresenter(fragment, addressesPresenterProvider.get());
        return fragment;
    }

    private IntroFragment injectIntroFragment(IntroFragment fragment) {
        IntroFragment_MembersInjector.injectPresenter(fragment, introPresenterProvider.get());
        return fragment;
    }

    private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
        NotificationsFragment_MembersInjector.injectPresenter(fragment, notificationsPresenterProvider.get());
        return fragment;
    }

    private OrderFragment injectOrderFragment(OrderFragment fragment) {
        OrderFragment_MembersInjector.injectPresenter(fragment, orderPresenterProvider.get());
        OrderFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        return fragment;
    }

    private OrderListActivity injectOrderListActivity(OrderListActivity activity) {
        OrderListActivity_MembersInjector.injectNavigator(activity, navigatorProvider.get());
        return activity;
    }

    private OrderListFragment injectOrderListFragment(OrderListFragment fragment) {
        OrderListFragment_MembersInjector.injectPresenter(fragment, orderListPresenterProvider.get());
        OrderListFragment_MembersInjector.injectErrorHandler(fragment,
                Preconditions.checkNotNullFromComponent(component.errorHandler()));
        // The Navigator given here is the same cached one OrderListPresenter receives.
        OrderListFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private OrderTrackingFragment injectOrderTrackingFragment(OrderTrackingFragment fragment) {
        OrderTrackingFragment_MembersInjector.injectPresenter(fragment, orderTrackingPresenterProvider.get());
        return fragment;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment fragment) {
        ForgotPasswordFragment_MembersInjector.injectPresenter(fragment, forgotPasswordPresenterProvider.get());
        // The fragment and its presenter are wired separately. Only the fragment gets the
        // Navigator from this method.
        ForgotPasswordFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment fragment) {
        ResetPasswordFragment_MembersInjector.injectPresenter(fragment, resetPasswordPresenterProvider.get());
        ResetPasswordFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private DeliveryFragment injectDeliveryFragment(DeliveryFragment fragment) {
        DeliveryFragment_MembersInjector.injectPresenter(fragment, deliveryPresenterProvider.get());
        return fragment;
    }

    private PaymentResultFragment injectPaymentResultFragment(PaymentResultFragment fragment) {
        PaymentResultFragment_MembersInjector.injectPresenter(fragment, paymentResultPresenterProvider.get());
        return fragment;
    }

    private PaymentFragment injectPaymentFragment(PaymentFragment fragment) {
        PaymentFragment_MembersInjector.injectPresenter(fragment, paymentPresenterProvider.get());
        return fragment;
    }

    private AlbumsFragment injectAlbumsFragment(AlbumsFragment fragment) {
        // AlbumsFragment uses the BasePhotosFragment injector but receives AlbumsPresenter, not
        // the PhotosPresenter shared by the gallery presenters.
        BasePhotosFragment_MembersInjector.injectPresenter(fragment, albumsPresenterProvider.get());
        return fragment;
    }

    private SelectionFragment injectSelectionFragment(SelectionFragment fragment) {
        SelectionFragment_MembersInjector.injectPresenter(fragment, selectionPresenterProvider.get());
        return fragment;
    }

    private PrintsEditorFragment injectPrintsEditorFragment(PrintsEditorFragment fragment) {
        EditorFragment_MembersInjector.injectPresenter(fragment, printsEditorPresenterProvider.get());
        return fragment;
    }

    /**
     * Returns a new Builder on every call. Builders share no state, so each one configures an
     * independent component.
     */
    public static Builder builder() {
        return new Builder();
    }

    private PrintsPreviewFragment injectPrintsPreviewFragment(PrintsPreviewFragment fragment) {
        PreviewTabFragment_MembersInjector.injectPresenter(fragment, printsPreviewPresenterProvider.get());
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
    private void initialize(PresenterModule presenterModule, MainScreenModule mainScreenModule,
            ActivityModule activityModule, AppComponent appComponent) {
        // The FromComponent providers keep no value of their own. Each get() calls back into the
        // app component, so whether these dependencies are shared is decided there, not here. A
        // null from the app component surfaces as a NullPointerException at get() time, not during
        // initialize.
        productRepositoryProvider = new ProductRepositoryFromComponent(appComponent);
        fileUploadingManagerProvider = new FileUploadingManagerFromComponent(appComponent);
        userRepositoryProvider = new UserRepositoryFromComponent(appComponent);
        addressRepositoryProvider = new AddressRepositoryFromComponent(appComponent);
        cartManagerProvider = new CartManagerFromComponent(appComponent);
        orderManagerProvider = new OrderManagerFromComponent(appComponent);
        // DoubleCheck.provider creates the value on the first get() and returns that cached value
        // afterwards, with thread-safe lazy creation. Every screen and presenter of one component
        // therefore shares a single Navigator. A component built from another ActivityModule gets
        // its own.
        navigatorProvider = DoubleCheck.provider(ActivityModule_ProvideNavigatorFactory.create(activityModule));
        contextProvider = new ContextFromComponent(appComponent);
        errorHandlerProvider = new ErrorHandlerFromComponent(appComponent);
        analyticsManagerProvider = new AnalyticsManagerFromComponent(appComponent);
        // The Bundle is cached the same way. Every presenter below that takes bundleProvider sees
        // the one Bundle instance the module returned on the first request.
        bundleProvider = DoubleCheck.provider(ActivityModule_ProvideBundleFactory.create(activityModule));
        // CheckoutViewModel is wrapped in DoubleCheck, so its map entry returns the same instance
        // on every lookup for the life of this component. SplashViewModel is not wrapped, so each
        // of its lookups constructs a new one.
        checkoutViewModelProvider = DoubleCheck.provider(CheckoutViewModel_Factory.create(productRepositoryProvider,
                fileUploadingManagerProvider, userRepositoryProvider, addressRepositoryProvider, cartManagerProvider,
                orderManagerProvider, navigatorProvider, contextProvider, errorHandlerProvider,
                analyticsManagerProvider, bundleProvider));
        // ServiceScheduler is not scoped, and here only SplashViewModel takes it. Because
        // SplashViewModel is also unscoped, a new scheduler comes with every new view model.
        serviceSchedulerProvider = ServiceScheduler_Factory.create(contextProvider);
        sessionManagerProvider = new SessionManagerFromComponent(appComponent);
        // Not scoped: every get(), including each lookup through the view-model map, builds a
        // fresh SplashViewModel with a fresh ServiceScheduler. Keeping one instance across lookups
        // has to happen outside this component.
        splashViewModelProvider = SplashViewModel_Factory.create(contextProvider, productRepositoryProvider,
                navigatorProvider, serviceSchedulerProvider, userRepositoryProvider, analyticsManagerProvider,
                cartManagerProvider, sessionManagerProvider);
        // The map holds providers, not view models, so nothing in it is created until
        // ViewModelFactory asks for a class. builder(2) is the expected entry count and matches
        // the two put calls below; a new view model needs its own put entry here. The raw Provider
        // casts are needed because Java generics do not treat a Provider<CheckoutViewModel> as a
        // Provider<ViewModel>. A class with no entry gets no provider from this map.
        viewModelMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
                .put(CheckoutViewModel.class, (Provider) checkoutViewModelProvider)
                .put(SplashViewModel.class, (Provider) splashViewModelProvider).build();
        // Scoped, so SplashActivity and CheckoutFragment injected by this component share one
        // ViewModelFactory and the map above.
        viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
        webViewPresenterProvider = DoubleCheck.provider(
                PresenterModule_ProvideWebViewPresenterFactory.create(presenterModule, bundleProvider));
        // StorageRepository is not scoped. Each presenter built with this provider gets its own
        // StorageRepository, created from the app context.
        storageRepositoryProvider = StorageRepository_Factory.create(contextProvider);
        categoryRepositoryProvider = new CategoryRepositoryFromComponent(appComponent);
        // ItemListPresenter is scoped, and both ItemListActivity and ItemListFragment inject it
        // from this provider. A single component gives the activity and the fragment the same
        // presenter.
        itemListPresenterProvider = DoubleCheck.provider(ItemListPresenter_Factory.create(contextProvider,
                navigatorProvider, storageRepositoryProvider, productRepositoryProvider, categoryRepositoryProvider,
                errorHandlerProvider, analyticsManagerProvider, userRepositoryProvider));
        sharedPreferencesProvider = new SharedPreferencesFromComponent(appComponent);
        sideMenuPresenterProvider = DoubleCheck.provider(SideMenuPresenter_Factory.create(contextProvider,
                cartManagerProvider, userRepositoryProvider, sessionManagerProvider, sharedPreferencesProvider));
        countryRepositoryProvider = new CountryRepositoryFromComponent(appComponent);
        mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(contextProvider, navigatorProvider,
                storageRepositoryProvider, productRepositoryProvider, countryRepositoryProvider,
                categoryRepositoryProvider, errorHandlerProvider, analyticsManagerProvider, userRepositoryProvider,
                sessionManagerProvider));
        listDecorationProvider = DoubleCheck.provider(
                MainScreenModule_ProvideListDecorationFactory.create(mainScreenModule, contextProvider));
        listLayoutProviderProvider = DoubleCheck.provider(
                MainScreenModule_ProvideListLayoutProviderFactory.create(mainScreenModule, contextProvider));
        catalogPresenterProvider = DoubleCheck.provider(CatalogPresenter_Factory.create(contextProvider,
                navigatorProvider, storageRepositoryProvider, productRepositoryProvider, categoryRepositoryProvider,
                errorHandlerProvider, analyticsManagerProvider, userRepositoryProvider));
        // Scoped. ProductDetailsFragment, ItemListFragment and the photo, album and gallery
        // presenters below all receive this one PhotoRequirements.
        photoRequirementsProvider = DoubleCheck.provider(PhotoRequirements_Factory.create(productRepositoryProvider));
        facebookManagerProvider = new FacebookManagerFromComponent(appComponent);
        loginPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideLoginPresenterFactory.create(
                presenterModule, contextProvider, userRepositoryProvider, facebookManagerProvider,
                analyticsManagerProvider, sessionManagerProvider, bundleProvider));
        signUpPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSignUpPresenterFactory.create(
                presenterModule, contextProvider, userRepositoryProvider, facebookManagerProvider,
                analyticsManagerProvider, productRepositoryProvider, sessionManagerProvider, bundleProvider));
        forgotPasswordPresenterProvider = DoubleCheck.provider(
                PresenterModule_ProvideForgotPasswordPresenterFactory.create(presenterModule, contextProvider,
                        userRepositoryProvider, analyticsManagerProvider));
        profilePresenterProvider = DoubleCheck.provider(PresenterModule_ProvideProfilePresenterFactory.create(
                presenterModule, contextProvider, userRepositoryProvider, analyticsManagerProvider,
                cartManagerProvider));
        // Scoped per component. galleryManagerProvider below is scoped as well, so the single
        // GalleryManager is always built with the first value from this provider.
        galleryClientProvider = DoubleCheck.provider(ActivityModule_ProvideGalleryClientFactory.create(activityModule));
        galleryManagerProvider = DoubleCheck.provider(GalleryManager_Factory.create(contextProvider,
                galleryClientProvider));
        // Scoped. Every presenter below that takes permissionsProvider receives the same instance
        // within one component.
        permissionsProvider = DoubleCheck.provider(ActivityModule_ProvidePermissionsFactory.create(activityModule));
        editProfilePresenterProvider = DoubleCheck.provider(PresenterModule_ProvideEditProfilePresenterFactory.create(
                presenterModule, contextProvider, userRepositoryProvider, galleryManagerProvider,
                permissionsProvider, navigatorProvider, analyticsManagerProvider));
        shippingPresenterProvider = DoubleCheck.provider(ShippingPresenter_Factory.create(contextProvider,
                userRepositoryProvider, addressRepositoryProvider, navigatorProvider, analyticsManagerProvider,
                bundleProvider, countryRepositoryProvider));
        // PhotosPresenter is scoped and is also passed into the device gallery, Facebook,
        // Instagram and Dropbox photo presenters below. Within one component, all of them and
        // PhotosFragment work with the same PhotosPresenter instance. This line must stay above
        // those four assignments.
        photosPresenterProvider = DoubleCheck.provider(PhotosPresenter_Factory.create(contextProvider,
                photoRequirementsProvider, analyticsManagerProvider, bundleProvider, userRepositoryProvider));
        selectedPhotosProvider = new SelectedPhotosFromComponent(appComponent);
        templateProviderProvider = new TemplateProviderFromComponent(appComponent);
        // AlbumTemplateModel is scoped, so the album pages, preview and editor presenters all work
        // on one model instance.
        albumTemplateModelProvider = DoubleCheck.provider(AlbumTemplateModel_Factory.create(templateProviderProvider));
        imageCacheManagerProvider = new ImageCacheManagerFromComponent(appComponent);
        // Must be assigned before albumEditorPresenterProvider, which takes this provider. Because
        // it is scoped, the presenter held by AlbumEditorPresenter is the same one injected into
        // AlbumPagesFragment.
        albumPagesPresenterProvider = DoubleCheck.provider(AlbumPagesPresenter_Factory.create(navigatorProvider,
                albumTemplateModelProvider, bundleProvider, productRepositoryProvider, storageRepositoryProvider,
                galleryManagerProvider, contextProvider, selectedPhotosProvider, analyticsManagerProvider,
                fileUploadingManagerProvider, imageCacheManagerProvider));
        editorRepositoryProvider = new EditorRepositoryFromComponent(appComponent);
        photoFileManagerProvider = new PhotoFileManagerFromComponent(appComponent);
        // As with the pages presenter, AlbumPreviewTabFragment and AlbumEditorPresenter receive
        // one shared AlbumPreviewPresenter. This line must stay above the album editor assignment.
        albumPreviewPresenterProvider = DoubleCheck.provider(AlbumPreviewPresenter_Factory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, productRepositoryProvider,
                albumTemplateModelProvider, galleryManagerProvider, editorRepositoryProvider,
                storageRepositoryProvider, photoFileManagerProvider, errorHandlerProvider, analyticsManagerProvider));
        // Takes the pages and preview presenter providers rather than instances. It gets the same
        // cached objects the tab fragments get, whichever of them is requested first.
        albumEditorPresenterProvider = DoubleCheck.provider(AlbumEditorPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, selectedPhotosProvider,
                albumPagesPresenterProvider, albumPreviewPresenterProvider, albumTemplateModelProvider,
                storageRepositoryProvider, analyticsManagerProvider));
        deviceGalleryPresenterProvider = DoubleCheck.provider(DeviceGalleryPresenter_Factory.create(contextProvider,
                photosPresenterProvider, galleryManagerProvider, permissionsProvider, photoRequirementsProvider,
                analyticsManagerProvider, bundleProvider));
        facebookPhotosPresenterProvider = DoubleCheck.provider(FacebookPhotosPresenter_Factory.create(contextProvider,
                photosPresenterProvider, facebookManagerProvider, galleryManagerProvider, photoRequirementsProvider,
                analyticsManagerProvider, bundleProvider));
        instagramRepositoryProvider = new InstagramRepositoryFromComponent(appComponent);
        instagramPhotosPresenterProvider = DoubleCheck.provider(InstagramPhotosPresenter_Factory.create(
                photosPresenterProvider, instagramRepositoryProvider, contextProvider, photoRequirementsProvider,
                analyticsManagerProvider, bundleProvider));
        dropboxManagerProvider = new DropboxManagerFromComponent(appComponent);
        dropboxPhotosPresenterProvider = DoubleCheck.provider(DropboxPhotosPresenter_Factory.create(contextProvider,
                photosPresenterProvider, photoRequirementsProvider, analyticsManagerProvider, dropboxManagerProvider,
                bundleProvider));
        coverPresenterProvider = DoubleCheck.provider(CoverPresenter_Factory.create(contextProvider, bundleProvider,
                navigatorProvider, productRepositoryProvider));
        albumsPresenterProvider = DoubleCheck.provider(AlbumsPresenter_Factory.create(contextProvider,
                permissionsProvider, navigatorProvider, photoRequirementsProvider, galleryManagerProvider,
                analyticsManagerProvider, bundleProvider, userRepositoryProvider));
        // BookLayouts is scoped. It is shared by the book pages, book preview and book editor
        // presenters, and also by the prints preview and prints editor presenters further down.
        bookLayoutsProvider = DoubleCheck.provider(BookLayouts_Factory.create(templateProviderProvider));
        // This single scoped BookPagesPresenter goes to BookPagesFragment and is also passed to
        // both BookEditorPresenter and PrintsEditorPresenter. Within one component, all three
        // therefore hold the same pages presenter.
        bookPagesPresenterProvider = DoubleCheck.provider(BookPagesPresenter_Factory.create(navigatorProvider,
                bundleProvider, productRepositoryProvider, selectedPhotosProvider, bookLayoutsProvider,
                galleryManagerProvider, analyticsManagerProvider, fileUploadingManagerProvider,
                imageCacheManagerProvider));
        bookPreviewPresenterProvider = DoubleCheck.provider(BookPreviewPresenter_Factory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, productRepositoryProvider, bookLayoutsProvider,
                editorRepositoryProvider, storageRepositoryProvider, photoFileManagerProvider, errorHandlerProvider,
                analyticsManagerProvider));
        bookEditorPresenterProvider = DoubleCheck.provider(BookEditorPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, selectedPhotosProvider,
                bookPagesPresenterProvider, bookPreviewPresenterProvider, bookLayoutsProvider,
                storageRepositoryProvider, analyticsManagerProvider));
        pagePickerPresenterProvider = DoubleCheck.provider(PagePickerPresenter_Factory.create(bundleProvider));
        reviewPresenterProvider = DoubleCheck.provider(ReviewPresenter_Factory.create(storageRepositoryProvider,
                selectedPhotosProvider, productRepositoryProvider, analyticsManagerProvider, navigatorProvider,
                contextProvider));
        // The prints preview presenter takes bookLayoutsProvider, so it uses the same BookLayouts
        // instance as the book presenters.
        printsPreviewPresenterProvider = DoubleCheck.provider(PrintsPreviewPresenter_Factory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, productRepositoryProvider, bookLayoutsProvider,
                editorRepositoryProvider, storageRepositoryProvider, photoFileManagerProvider, errorHandlerProvider,
                analyticsManagerProvider));
        // Takes bookPagesPresenterProvider, the same one BookEditorPresenter takes, alongside its
        // own prints preview presenter.
        printsEditorPresenterProvider = DoubleCheck.provider(PrintsEditorPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, selectedPhotosProvider,
                bookPagesPresenterProvider, printsPreviewPresenterProvider, bookLayoutsProvider,
                storageRepositoryProvider, analyticsManagerProvider));
        // CardLayouts is scoped and shared by both the card presenters and the calendar preview,
        // pages and editor presenters below, which all take cardLayoutsProvider.
        cardLayoutsProvider = DoubleCheck.provider(CardLayouts_Factory.create(templateProviderProvider));
        cardPreviewPresenterProvider = DoubleCheck.provider(CardPreviewPresenter_Factory.create(contextProvider,
                permissionsProvider, navigatorProvider, bundleProvider, productRepositoryProvider, cardLayoutsProvider,
                editorRepositoryProvider, storageRepositoryProvider, photoFileManagerProvider, errorHandlerProvider,
                analyticsManagerProvider));
        calendarPreviewPresenterProvider = DoubleCheck.provider(CalendarPreviewPresenter_Factory.create(
                contextProvider, permissionsProvider, navigatorProvider, bundleProvider, productRepositoryProvider,
                cardLayoutsProvider, editorRepositoryProvider, storageRepositoryProvider, photoFileManagerProvider,
                errorHandlerProvider, analyticsManagerProvider));
        cardPagesPresenterProvider = DoubleCheck.provider(CardPagesPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, cardLayoutsProvider,
                galleryManagerProvider, selectedPhotosProvider, analyticsManagerProvider,
                fileUploadingManagerProvider, imageCacheManagerProvider));
        // cardPagesPresenterProvider and cardPreviewPresenterProvider must already be assigned.
        // The editor holds the same cached instances that CardPagesFragment and
        // CardPreviewFragment receive.
        cardEditorPresenterProvider = DoubleCheck.provider(CardEditorPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, selectedPhotosProvider,
                cardPagesPresenterProvider, cardPreviewPresenterProvider, cardLayoutsProvider,
                storageRepositoryProvider, analyticsManagerProvider));
        calendarPagesPresenterProvider = DoubleCheck.provider(CalendarPagesPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, cardLayoutsProvider,
                galleryManagerProvider, selectedPhotosProvider, analyticsManagerProvider,
                fileUploadingManagerProvider, imageCacheManagerProvider));
        // Same pattern as the card editor. The calendar pages and preview presenter providers must
        // be assigned above this line, and the editor shares their instances with
        // CalendarPagesFragment and CalendarPreviewFragment.
        calendarEditorPresenterProvider = DoubleCheck.provider(CalendarEditorPresenter_Factory.create(contextProvider,
                navigatorProvider, bundleProvider, productRepositoryProvider, selectedPhotosProvider,
                calendarPagesPresenterProvider, calendarPreviewPresenterProvider, cardLayoutsProvider,
                storageRepositoryProvider, analyticsManagerProvider));
        cartPresenterProvider = DoubleCheck.provider(CartPresenter_Factory.create(navigatorProvider,
                productRepositoryProvider, cartManagerProvider, userRepositoryProvider, contextProvider,
                errorHandlerProvider, analyticsManagerProvider, sessionManagerProvider));
        cartItemPresenterProvider = DoubleCheck.provider(CartItemPresenter_Factory.create(navigatorProvider,
                productRepositoryProvider, cartManagerProvider, userRepositoryProvider, contextProvider,
                bundleProvider, errorHandlerProvider, analyticsManagerProvider, sessionManagerProvider));
        paymentPresenterProvider = DoubleCheck.provider(PaymentPresenter_Factory.create(bundleProvider,
                contextProvider, errorHandlerProvider));
        selectionPresenterProvider = DoubleCheck.provider(SelectionPresenter_Factory.create(selectedPhotosProvider,
                contextProvider));
        orderListPresenterProvider = DoubleCheck.provider(OrderListPresenter_Factory.create(contextProvider,
                navigatorProvider, orderManagerProvider, userRepositoryProvider, analyticsManagerProvider));
        orderPresenterProvider = DoubleCheck.provider(OrderPresenter_Factory.create(bundleProvider, contextProvider,
                errorHandlerProvider, productRepositoryProvider, analyticsManagerProvider, navigatorProvider));
        deliveryPresenterProvider = DoubleCheck.provider(DeliveryPresenter_Factory.create(bundleProvider,
                orderManagerProvider, navigatorProvider, contextProvider, cartManagerProvider,
                userRepositoryProvider));
        orderRepositoryProvider = new OrderRepositoryFromComponent(appComponent);
        orderTrackingPresenterProvider = DoubleCheck.provider(OrderTrackingPresenter_Factory.create(bundleProvider,
                contextProvider, errorHandlerProvider, navigatorProvider, orderRepositoryProvider,
                analyticsManagerProvider, productRepositoryProvider, userRepositoryProvider));
        uploadPresenterProvider = DoubleCheck.provider(UploadPresenter_Factory.create(contextProvider,
                fileUploadingManagerProvider, orderManagerProvider, cartManagerProvider, productRepositoryProvider,
                analyticsManagerProvider));
        // RatingPresenter has no dependencies here but is still scoped, so every RatingDialog
        // injected by one component gets the same presenter.
        ratingPresenterProvider = DoubleCheck.provider(RatingPresenter_Factory.create());
        orderDetailsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideOrderDetailsPresenterFactory.create(
                presenterModule, contextProvider, navigatorProvider, storageRepositoryProvider,
                productRepositoryProvider, errorHandlerProvider, bundleProvider, orderRepositoryProvider,
                analyticsManagerProvider));
        resetPasswordPresenterProvider = DoubleCheck.provider(
                PresenterModule_ProvideResetPasswordPresenterFactory.create(presenterModule, contextProvider,
                        analyticsManagerProvider, bundleProvider));
        settingsPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSettingsPresenterFactory.create(
                presenterModule, contextProvider, navigatorProvider, analyticsManagerProvider,
                userRepositoryProvider));
        accountPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideAccountPresenterFactory.create(
                presenterModule, userRepositoryProvider, analyticsManagerProvider, navigatorProvider));
        supportPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideSupportPresenterFactory.create(
                presenterModule, contextProvider, userRepositoryProvider, navigatorProvider, bundleProvider));
        addressesPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideAddressesPresenterFactory.create(
                presenterModule, contextProvider, navigatorProvider, sessionManagerProvider));
        editAddressPresenterProvider = DoubleCheck.provider(PresenterModule_ProvideEditAddressPresenterFactory.create(
                presenterModule, contextProvider, navigatorProvider, addressRepositoryProvider,
                userRepositoryProvider, sessionManagerProvider, analyticsManagerProvider, countryRepositoryProvider,
                productRepositoryProvider));
        addressPickerPresenterProvider = DoubleCheck.provider(
                PresenterModule_ProvideAddressPickerPresenterFactory.create(presenterModule, contextProvider,
                        navigatorProvider, sessionManagerProvider, analyticsManagerProvider));
        introPresenterProvider = DoubleCheck.provider(IntroPresenter_Factory.create(contextProvider));
        notificationsPresenterProvider = DoubleCheck.provider(NotificationsPresenter_Factory.create(contextProvider,
                navigatorProvider, userRepositoryProvider, orderManagerProvider, analyticsManagerProvider,
                sharedPreferencesProvider));
        // Depends only on the order repository. That repository is fetched from the app component
        // when the presenter is first created.
        couponPresenterProvider = DoubleCheck.provider(CouponPresenter_Factory.create(orderRepositoryProvider));
        sharePresenterProvider = DoubleCheck.provider(SharePresenter_Factory.create(contextProvider));
        paymentResultPresenterProvider = DoubleCheck.provider(PaymentResultPresenter_Factory.create(bundleProvider,
                contextProvider, errorHandlerProvider));
    }

    private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment fragment) {
        OrderDetailsFragment_MembersInjector.injectPresenter(fragment, orderDetailsPresenterProvider.get());
        return fragment;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        SettingsFragment_MembersInjector.injectPresenter(fragment, settingsPresenterProvider.get());
        SettingsFragment_MembersInjector.injectAnalyticsManager(fragment,
                Preconditions.checkNotNullFromComponent(component.analyticsManager()));
        return fragment;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
        ProfileFragment_MembersInjector.injectPresenter(fragment, profilePresenterProvider.get());
        return fragment;
    }

    private SupportFragment injectSupportFragment(SupportFragment fragment) {
        SupportFragment_MembersInjector.injectPresenter(fragment, supportPresenterProvider.get());
        return fragment;
    }

    private PagePickerFragment injectPagePickerFragment(PagePickerFragment fragment) {
        PagePickerFragment_MembersInjector.injectPresenter(fragment, pagePickerPresenterProvider.get());
        return fragment;
    }

    private AlbumEditorFragment injectAlbumEditorFragment(AlbumEditorFragment fragment) {
        EditorFragment_MembersInjector.injectPresenter(fragment, albumEditorPresenterProvider.get());
        return fragment;
    }

    private EditAddressFragment injectEditAddressFragment(EditAddressFragment fragment) {
        EditAddressFragment_MembersInjector.injectPresenter(fragment, editAddressPresenterProvider.get());
        return fragment;
    }

    private AlbumPagesFragment injectAlbumPagesFragment(AlbumPagesFragment fragment) {
        PagesTabFragment_MembersInjector.injectPresenter(fragment, albumPagesPresenterProvider.get());
        return fragment;
    }

    private ReviewFragment injectReviewFragment(ReviewFragment fragment) {
        ReviewFragment_MembersInjector.injectPresenter(fragment, reviewPresenterProvider.get());
        // The Navigator here is the same cached instance already held by ReviewPresenter.
        ReviewFragment_MembersInjector.injectNavigator(fragment, navigatorProvider.get());
        return fragment;
    }

    private AlbumPreviewTabFragment injectAlbumPreviewTabFragment(AlbumPreviewTabFragment fragment) {
        PreviewTabFragment_MembersInjector.injectPresenter(fragment, albumPreviewPresenterProvider.get());
        return fragment;
    }

    private ShippingFragment injectShippingFragment(ShippingFragment fragment) {
        ShippingFragment_MembersInjector.injectPresenter(fragment, shippingPresenterProvider.get());
        return fragment;
    }

    private CoverFragment injectCoverFragment(CoverFragment fragment) {
        CoverFragment_MembersInjector.injectPresenter(fragment, coverPresenterProvider.get());
        return fragment;
    }

    private SideMenuActivity injectSideMenuActivity(SideMenuActivity activity) {
        // Read directly from the app component. userRepositoryProvider also calls the app
        // component, so the result matches what the presenters would receive.
        SideMenuActivity_MembersInjector.injectUserRepository(activity,
                Preconditions.checkNotNullFromComponent(component.userRepository()));
        return activity;
    }

    private BookEditorFragment injectBookEditorFragment(BookEditorFragment fragment) {
        EditorFragment_MembersInjector.injectPresenter(fragment, bookEditorPresenterProvider.get());
        return fragment;
    }

    private SideMenuFragment injectSideMenuFragment(SideMenuFragment fragment) {
        SideMenuFragment_MembersInjector.injectPresenter(fragment, sideMenuPresenterProvider.get());
        return fragment;
    }

    /**
     * These public overloads are chosen by the argument's static type. An object passed as a
     * supertype is injected only with that supertype's members, or not at all if no overload
     * matches.
     */
    @Override
    public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
    }

    @Override
    public void inject(BookPreviewFragment fragment) {
        injectBookPreviewFragment(fragment);
    }

    @Override
    public void inject(OrderDetailsFragment fragment) {
        injectOrderDetailsFragment(fragment);
    }

    @Override
    public void inject(CheckoutFragment fragment) {
        injectCheckoutFragment(fragment);
    }

    @Override
    public void inject(CalendarPreviewFragment fragment) {
        injectCalendarPreviewFragment(fragment);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
    }

    @Override
    public void inject(CoverFragment fragment) {
        injectCoverFragment(fragment);
    }

    @Override
    public void inject(AlbumEditorFragment fragment) {
        injectAlbumEditorFragment(fragment);
    }

    @Override
    public void inject(SignUpFragment fragment) {
        injectSignUpFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
    }

    @Override
    public void inject(AccountFragment fragment) {
        injectAccountFragment(fragment);
    }

    @Override
    public void inject(BookEditorFragment fragment) {
        injectBookEditorFragment(fragment);
    }

    @Override
    public void inject(BookPagesFragment fragment) {
        injectBookPagesFragment(fragment);
    }

    @Override
    public void inject(SplashActivity activity) {
        injectSplashActivity(activity);
    }

    @Override
    public void inject(PagePickerFragment fragment) {
        injectPagePickerFragment(fragment);
    }

    @Override
    public void inject(ShippingFragment fragment) {
        injectShippingFragment(fragment);
    }

    @Override
    public void inject(IntroFragment fragment) {
        injectIntroFragment(fragment);
    }

    @Override
    public void inject(PhotosFragment fragment) {
        injectPhotosFragment(fragment);
    }

    @Override
    public void inject(FacebookActivity activity) {
        injectFacebookActivity(activity);
    }

    @Override
    public void inject(OrderFragment fragment) {
        injectOrderFragment(fragment);
    }

    @Override
    public void inject(SupportFragment fragment) {
        injectSupportFragment(fragment);
    }

    @Override
    public void inject(DropboxPhotosFragment fragment) {
        injectDropboxPhotosFragment(fragment);
    }

    @Override
    public void inject(MainFragment fragment) {
        injectMainFragment(fragment);
    }

    @Override
    public void inject(PrintsPreviewFragment fragment) {
        injectPrintsPreviewFragment(fragment);
    }

    @Override
    public void inject(ProductDetailsFragment fragment) {
        injectProductDetailsFragment(fragment);
    }

    @Override
    public void inject(DropboxActivity activity) {
        injectDropboxActivity(activity);
    }

    @Override
    public void inject(AlbumPreviewTabFragment fragment) {
        injectAlbumPreviewTabFragment(fragment);
    }

    @Override
    public void inject(CartFragment fragment) {
        injectCartFragment(fragment);
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
        injectResetPasswordFragment(fragment);
    }

    @Override
    public void inject(SideMenuFragment fragment) {
        injectSideMenuFragment(fragment);
    }

    @Override
    public void inject(AlbumPagesFragment fragment) {
        injectAlbumPagesFragment(fragment);
    }

    @Override
    public void inject(CardEditorFragment fragment) {
        injectCardEditorFragment(fragment);
    }

    @Override
    public void inject(ItemListActivity activity) {
        injectItemListActivity(activity);
    }

    @Override
    public void inject(CalendarEditorFragment fragment) {
        injectCalendarEditorFragment(fragment);
    }

    @Override
    public void inject(CardPagesFragment fragment) {
        injectCardPagesFragment(fragment);
    }

    @Override
    public void inject(CartItemFragment fragment) {
        injectCartItemFragment(fragment);
    }

    @Override
    public void inject(AlbumsFragment fragment) {
        injectAlbumsFragment(fragment);
    }

    @Override
    public void inject(EditProfileFragment fragment) {
        injectEditProfileFragment(fragment);
    }

    @Override
    public void inject(AddressesFragment fragment) {
        injectAddressesFragment(fragment);
    }

    @Override
    public void inject(CouponDialog dialog) {
        injectCouponDialog(dialog);
    }

    @Override
    public void inject(ItemListFragment fragment) {
        injectItemListFragment(fragment);
    }

    @Override
    public void inject(OrderListActivity activity) {
        injectOrderListActivity(activity);
    }

    @Override
    public void inject(EditAddressFragment fragment) {
        injectEditAddressFragment(fragment);
    }

    @Override
    public void inject(GalleryTabFragment fragment) {
        injectGalleryTabFragment(fragment);
    }

    @Override
    public void inject(CatalogFragment fragment) {
        injectCatalogFragment(fragment);
    }

    @Override
    public void inject(CardPreviewFragment fragment) {
        injectCardPreviewFragment(fragment);
    }

    @Override
    public void inject(NotificationsFragment fragment) {
        injectNotificationsFragment(fragment);
    }

    @Override
    public void inject(SelectionFragment fragment) {
        injectSelectionFragment(fragment);
    }

    @Override
    public void inject(PrintsEditorFragment fragment) {
        injectPrintsEditorFragment(fragment);
    }

    @Override
    public void inject(UploadFragment fragment) {
        injectUploadFragment(fragment);
    }

    @Override
    public void inject(ReviewFragment fragment) {
        injectReviewFragment(fragment);
    }

    @Override
    public void inject(RatingDialog dialog) {
        injectRatingDialog(dialog);
    }

    @Override
    public void inject(OrderListFragment fragment) {
        injectOrderListFragment(fragment);
    }

    @Override
    public void inject(ForgotPasswordFragment fragment) {
        injectForgotPasswordFragment(fragment);
    }

    @Override
    public void inject(AddressPickerFragment fragment) {
        injectAddressPickerFragment(fragment);
    }

    @Override
    public void inject(InstagramActivity activity) {
        injectInstagramActivity(activity);
    }

    @Override
    public void inject(CartActivity activity) {
        injectCartActivity(activity);
    }

    @Override
    public void inject(OrderTrackingFragment fragment) {
        injectOrderTrackingFragment(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
    }

    @Override
    public void inject(SideMenuActivity activity) {
        injectSideMenuActivity(activity);
    }

    @Override
    public void inject(CalendarPagesFragment fragment) {
        injectCalendarPagesFragment(fragment);
    }

    @Override
    public void inject(ShareDialog dialog) {
        injectShareDialog(dialog);
    }

    @Override
    public void inject(FacebookPhotosFragment fragment) {
        injectFacebookPhotosFragment(fragment);
    }

    @Override
    public void inject(PaymentResultFragment fragment) {
        injectPaymentResultFragment(fragment);
    }

    @Override
    public void inject(WebViewActivity activity) {
        injectWebViewActivity(activity);
    }

    @Override
    public void inject(InstagramPhotosFragment fragment) {
        injectInstagramPhotosFragment(fragment);
    }

    @Override
    public void inject(DeliveryFragment fragment) {
        injectDeliveryFragment(fragment);
    }

    /**
     * Private, so instances come only from Builder.build. The app component is stored before
     * initialize runs because the inject methods and productDetailsPresenter read it directly.
     */
    private DaggerAppComponent(PresenterModule presenterModule, MainScreenModule mainScreenModule,
            ActivityModule activityModule, AppComponent component) {
        this.component = component;
        // initialize receives the same app component that was just stored. Each FromComponent
        // provider keeps its own reference to it.
        initialize(presenterModule, mainScreenModule, activityModule, component);
    }

    /**
     * InfoDialog has no members to inject from this component, so the call leaves the dialog
     * unchanged.
     */
    @Override
    public void inject(InfoDialog dialog) {}

    /**
     * CartFooterFragment has no members to inject from this component, so the call leaves it
     * unchanged.
     */
    @Override
    public void inject(CartFooterFragment fragment) {}

    /**
     * Only activityModule and appComponent have setters. presenterModule and mainScreenModule can
     * only be default-constructed inside build.
     */
    public static final class Builder {
        private PresenterModule presenterModule;
        private MainScreenModule mainScreenModule;
        private ActivityModule activityModule;
        private AppComponent appComponent;

        /**
         * A null argument throws NullPointerException here, at the setter, rather than later in
         * build.
         */
        public Builder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        /**
         * Same null rule as activityModule: rejected at the setter with NullPointerException.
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
            // later build calls pass the same PresenterModule and MainScreenModule objects.
            if (presenterModule == null) {
                presenterModule = new PresenterModule();
            }
            if (mainScreenModule == null) {
                mainScreenModule = new MainScreenModule();
            }
            // Throws IllegalStateException naming the module class if activityModule or
            // appComponent was never set. These are the only two required inputs.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // The appComponent given here becomes both the stored component and the source of
            // every FromComponent provider.
            return new DaggerAppComponent(presenterModule, mainScreenModule, activityModule, appComponent);
        }

        /**
         * Private, so the only way to get a builder is DaggerAppComponent.builder().
         */
        private Builder() {}
    }

    // Each of the following exposes one dependency of the app component as a provider.
    private static final class ProductRepositoryFromComponent implements Provider<ProductRepository> {
        private final AppComponent component;

        ProductRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        /**
         * Re-reads the app component on every call. A null result throws NullPointerException
         * here, at the point of use.
         */
        @Override
        public ProductRepository get() {
            return Preconditions.checkNotNullFromComponent(component.productRepository());
        }
    }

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

    private static final class UserRepositoryFromComponent implements Provider<UserRepository> {
        private final AppComponent component;

        UserRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNullFromComponent(component.userRepository());
        }
    }

    private static final class AddressRepositoryFromComponent implements Provider<AddressRepository> {
        private final AppComponent component;

        AddressRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public AddressRepository get() {
            return Preconditions.checkNotNullFromComponent(component.addressRepository());
        }
    }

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

    private static final class ErrorHandlerFromComponent implements Provider<ErrorHandler> {
        private final AppComponent component;

        ErrorHandlerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public ErrorHandler get() {
            return Preconditions.checkNotNullFromComponent(component.errorHandler());
        }
    }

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

    private static final class SessionManagerFromComponent implements Provider<SessionManager> {
        private final AppComponent component;

        SessionManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public SessionManager get() {
            return Preconditions.checkNotNullFromComponent(component.sessionManager());
        }
    }

    private static final class CategoryRepositoryFromComponent implements Provider<CategoryRepository> {
        private final AppComponent component;

        CategoryRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public CategoryRepository get() {
            return Preconditions.checkNotNullFromComponent(component.categoryRepository());
        }
    }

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

    private static final class CountryRepositoryFromComponent implements Provider<CountryRepository> {
        private final AppComponent component;

        CountryRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public CountryRepository get() {
            return Preconditions.checkNotNullFromComponent(component.countryRepository());
        }
    }

    private static final class FacebookManagerFromComponent implements Provider<FacebookManager> {
        private final AppComponent component;

        FacebookManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public FacebookManager get() {
            return Preconditions.checkNotNullFromComponent(component.facebookManager());
        }
    }

    private static final class SelectedPhotosFromComponent implements Provider<SelectedPhotos> {
        private final AppComponent component;

        SelectedPhotosFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public SelectedPhotos get() {
            return Preconditions.checkNotNullFromComponent(component.selectedPhotos());
        }
    }

    private static final class TemplateProviderFromComponent implements Provider<TemplateProvider> {
        private final AppComponent component;

        TemplateProviderFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public TemplateProvider get() {
            return Preconditions.checkNotNullFromComponent(component.templateProvider());
        }
    }

    private static final class ImageCacheManagerFromComponent implements Provider<ImageCacheManager> {
        private final AppComponent component;

        ImageCacheManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageCacheManager get() {
            return Preconditions.checkNotNullFromComponent(component.imageCacheManager());
        }
    }

    private static final class EditorRepositoryFromComponent implements Provider<EditorRepository> {
        private final AppComponent component;

        EditorRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public EditorRepository get() {
            return Preconditions.checkNotNullFromComponent(component.editorRepository());
        }
    }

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

    private static final class DropboxManagerFromComponent implements Provider<DropboxManager> {
        private final AppComponent component;

        DropboxManagerFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public DropboxManager get() {
            return Preconditions.checkNotNullFromComponent(component.dropboxManager());
        }
    }

    private static final class OrderRepositoryFromComponent implements Provider<OrderRepository> {
        private final AppComponent component;

        OrderRepositoryFromComponent(AppComponent component) {
            this.component = component;
        }

        @Override
        public OrderRepository get() {
            return Preconditions.checkNotNullFromComponent(component.orderRepository());
        }
    }
}
