/*
 * Declares the injection entry points for the app's activities, fragments and dialogs, and Dagger
 * generates the implementation at compile time. Each entry point fills the @Inject members of a
 * screen the framework has already created. It resolves them from the four listed modules and from
 * the provision methods of AppComponent. A built AppComponent must therefore be handed to the
 * generated builder before build(), which otherwise throws. A screen type must be listed here
 * before it can be injected, and any member it asks for with no binding fails the build rather
 * than the running app.
 */
package com.garrorix.garrorix.di.component;

import com.garrorix.garrorix.dialog.NoConnectionDialogFragment;
import com.garrorix.garrorix.dialog.ContextMenuDialogFragment;
import com.garrorix.garrorix.presentation.dialog.highlights.ItemDialog;
import com.garrorix.garrorix.presentation.dialog.gallery.VariationListDialog;
import com.garrorix.garrorix.data.dropbox.DropboxActivity;
import com.garrorix.garrorix.data.facebook.FacebookActivity;
import com.garrorix.garrorix.data.instagram.InstagramActivity;
import com.garrorix.garrorix.di.viewmodel.ViewModelModule;
import com.garrorix.garrorix.di.providers.PresenterModule;
import com.garrorix.garrorix.di.providers.ScreenModule;
import com.garrorix.garrorix.di.providers.StorageModule;
import com.garrorix.garrorix.about.AboutFragment;
import com.garrorix.garrorix.main.AccountFragment;
import com.garrorix.garrorix.main.EditProfileFragment;
import com.garrorix.garrorix.auth.ForgotPasswordFragment;
import com.garrorix.garrorix.auth.PasswordRecoveryFragment;
import com.garrorix.garrorix.auth.SignInFragment;
import com.garrorix.garrorix.auth.SignUpFragment;
import com.garrorix.garrorix.category.detail.CategoryFragment;
import com.garrorix.garrorix.cart.coupon.CheckoutFragment;
import com.garrorix.garrorix.payment.checkout.PaymentFragment;
import com.garrorix.garrorix.ui.checkout.upload.UploadDialogFragment;
import com.garrorix.garrorix.countryregion.CountryRegionFragment;
import com.garrorix.garrorix.countryregion.country.CountrySearchFragment;
import com.garrorix.garrorix.countryregion.language.LanguageSearchFragment;
import com.garrorix.garrorix.editor.gallery.CasesPreviewTabFragment;
import com.garrorix.garrorix.editor.gallery.CasesEditFragment;
import com.garrorix.garrorix.editor.gallery.CasesTabsFragment;
import com.garrorix.garrorix.i.d.lowres.LowResolutionFragment;
import com.garrorix.garrorix.album.pager.AlbumPagesFragment;
import com.garrorix.garrorix.album.pager.CanvasTabsFragment;
import com.garrorix.garrorix.album.pager.PageSliderFragment;
import com.garrorix.garrorix.editor.product2.GiftsTabsFragment;
import com.garrorix.garrorix.editor.product2.EditorFragment;
import com.garrorix.garrorix.editor.product2.GiftsPreviewTabFragment;
import com.garrorix.garrorix.gallery.processing.PhotoProcessingDialog;
import com.garrorix.garrorix.gallery.screen.GalleryFragment;
import com.garrorix.garrorix.gallery.DevicePickerFragment;
import com.garrorix.garrorix.presentation.dropbox.gallery.DropboxGalleryFragment;
import com.garrorix.garrorix.gallery.facebook.FacebookGalleryFragment;
import com.garrorix.garrorix.gallery.instagram.InstagramGalleryFragment;
import com.garrorix.garrorix.notification.NotificationsFragment;
import com.garrorix.garrorix.privacy.PrivacyPolicyFragment;
import com.garrorix.garrorix.presentation.bindings.ProductFragment;
import com.garrorix.garrorix.saved.SavedFragment;
import com.garrorix.garrorix.presentation.category.SubCategoryFragment;
import com.garrorix.garrorix.support.ContactUsFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumEditFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.album.AlbumTabsFragment;
import com.garrorix.garrorix.presentation.editor.album.chooser.ChooserFragment;
import com.garrorix.garrorix.presentation.editor.album.loader.RearrangePagesFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsPreviewTabFragment;
import com.garrorix.garrorix.presentation.editor.prints.PrintsTabsFragment;
import com.garrorix.garrorix.presentation.items.CategoryItemsFragment;
import com.garrorix.garrorix.presentation.items.ItemListActivity;
import com.garrorix.garrorix.presentation.main.MainFragment;
import com.garrorix.garrorix.presentation.main.SideMenuActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartActivity;
import com.garrorix.garrorix.presentation.ordering.cart.CartFragment;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsFragment;
import com.garrorix.garrorix.presentation.ordering.cart.GiftWrapDialogFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodDialogFragment;
import com.garrorix.garrorix.presentation.ordering.checkout.payment.PaymentMethodFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrderListActivity;
import com.garrorix.garrorix.presentation.ordering.orders.OrderDetailsFragment;
import com.garrorix.garrorix.presentation.ordering.orders.OrdersFragment;
import com.garrorix.garrorix.presentation.photopicker.gallery.device.GalleryTabFragment;
import com.garrorix.garrorix.presentation.shipping.ShippingAddressFragment;
import com.garrorix.garrorix.presentation.sidemenu.SideMenuFragment;
import com.garrorix.garrorix.presentation.splash.SplashActivity;
import com.garrorix.garrorix.presentation.webview.WebViewActivity;

import dagger.Component;

/**
 * Listing AppComponent under dependencies exposes only its no-argument provision methods, such as
 * cartRepository() or context(), to this graph. Its member-injection methods, and any binding its
 * modules hold without a matching provision method, stay out of reach here. A type that both these
 * modules and AppComponent supply counts as a duplicate binding and fails compilation.
 */
@Component(
        dependencies = AppComponent.class,
        modules = {
                PresenterModule.class,
                StorageModule.class,
                ScreenModule.class,
                ViewModelModule.class
        }
)
public interface ActivityComponent {

    // Dagger treats each single-argument void method as members injection: the generated body sets
    // the @Inject fields and calls the @Inject methods of the instance passed in. Fields read
    // before this call still hold null, so the screen must make the call before it uses any of
    // them.
    void injectMainFragment(MainFragment fragment);

    // The component never constructs SplashActivity or any other screen listed here; the Android
    // framework does, and this call only completes an instance that already exists.
    void injectSplashActivity(SplashActivity activity);

    void injectAccountFragment(AccountFragment fragment);

    void injectCategoryFragment(CategoryFragment fragment);

    void injectSubCategoryFragment(SubCategoryFragment fragment);

    void injectCategoryItemsFragment(CategoryItemsFragment fragment);

    // Injecting an activity does not reach any fragment inside it; every fragment listed here has
    // to call its own method.
    void injectItemListActivity(ItemListActivity activity);

    // Takes NoConnectionDialogFragment; no method here accepts any other chooser dialog type.
    void injectChooserDialogFragment(NoConnectionDialogFragment dialog);

    void injectSignInFragment(SignInFragment fragment);

    void injectForgotPasswordFragment(ForgotPasswordFragment fragment);

    void injectPasswordRecoveryFragment(PasswordRecoveryFragment fragment);

    void injectSignUpFragment(SignUpFragment fragment);

    void injectSavedFragment(SavedFragment fragment);

    void injectCartFragment(CartFragment fragment);

    void injectCartItemsFragment(CartItemsFragment fragment);

    void injectCasesPreviewTabFragment(CasesPreviewTabFragment fragment);

    void injectEditorFragment(EditorFragment fragment);

    void injectGiftsPreviewTabFragment(GiftsPreviewTabFragment fragment);

    // Members injection follows the declared parameter type. A subclass passed here gets only the
    // members declared in GiftsTabsFragment and its supertypes, not its own @Inject fields.
    void injectGiftsTabsFragment(GiftsTabsFragment fragment);

    void injectChooserFragment(ChooserFragment fragment);

    // Dagger matches entry points by parameter type only, so the method name has no effect on what
    // gets injected; LowResolutionFragment is filled like the rest.
    void injectLowResolution(LowResolutionFragment fragment);

    void injectRearrangePagesFragment(RearrangePagesFragment fragment);

    void injectPrintsTabsFragment(PrintsTabsFragment fragment);

    void injectPrintsPreviewTabFragment(PrintsPreviewTabFragment fragment);

    void injectCasesEditFragment(CasesEditFragment fragment);

    void injectCasesTabsFragment(CasesTabsFragment fragment);

    void injectCanvasTabsFragment(CanvasTabsFragment fragment);

    void injectPageSliderFragment(PageSliderFragment fragment);

    void injectAlbumTabsFragment(AlbumTabsFragment albumTabsFragment);

    void injectAlbumPagesFragment(AlbumPagesFragment fragment);

    void injectAlbumEditFragment(AlbumEditFragment fragment);

    void injectOrderFragment(OrderFragment fragment);

    void injectOrdersFragment(OrdersFragment fragment);

    void injectOrderListActivity(OrderListActivity activity);

    void injectOrderDetailsFragment(OrderDetailsFragment fragment);

    // Instagram, Facebook and Dropbox each have an activity entry point and a gallery fragment
    // entry point; both halves must be injected, since neither call fills the other.
    void injectGalleryTabFragment(GalleryTabFragment fragment);

    void injectGalleryFragment(GalleryFragment fragment);

    void injectDevicePickerFragment(DevicePickerFragment fragment);

    void injectInstagramActivity(InstagramActivity activity);

    void injectInstagramGalleryFragment(InstagramGalleryFragment fragment);

    void injectFacebookActivity(FacebookActivity activity);

    void injectFacebookGalleryFragment(FacebookGalleryFragment fragment);

    void injectDropboxGalleryFragment(DropboxGalleryFragment fragment);

    void injectDropboxActivity(DropboxActivity activity);

    // This takes PaymentMethodFragment; the separate PaymentFragment type is injected through
    // injectCheckoutPaymentFragment below.
    void injectPaymentFragment(PaymentMethodFragment fragment);

    void injectPaymentMethodDialogFragment(PaymentMethodDialogFragment fragment);

    void injectCheckoutFragment(CheckoutFragment fragment);

    // Takes PaymentFragment from the checkout package; callers choose a method by the type they
    // hold, not by its name.
    void injectCheckoutPaymentFragment(PaymentFragment fragment);

    void injectShippingAddressFragment(ShippingAddressFragment fragment);

    // Dialog fragments follow the same rule as full screens: the dialog instance being shown must
    // call its own entry point. A dialog recreated after a configuration change needs the call
    // again, since its fields start empty.
    void injectPhotoProcessingDialog(PhotoProcessingDialog fragment);

    void injectUploadDialogFragment(UploadDialogFragment fragment);

    void injectGiftWrapDialogFragment(GiftWrapDialogFragment fragment);

    void injectCartActivity(CartActivity activity);

    void injectContextMenuDialogFragment(ContextMenuDialogFragment fragment);

    void injectProductFragment(ProductFragment fragment);

    void injectEditProfileFragment(EditProfileFragment editProfileFragment);

    void injectAboutFragment(AboutFragment fragment);

    void injectNotificationsFragment(NotificationsFragment fragment);

    void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment);

    // Members injection only fills the fields of an existing ContactUsFragment; it does not
    // add this class to the view-model factory map.
    void injectContactUsFragment(ContactUsFragment fragment);

    // CountryRegionFragment and the two search fragments each declare their own entry point; a
    // member added only to one of these classes is not supplied to the others.
    void injectCountryRegionFragment(CountryRegionFragment fragment);

    void injectLanguageSearchFragment(LanguageSearchFragment fragment);

    void injectCountrySearchFragment(CountrySearchFragment fragment);

    void injectSideMenuFragment(SideMenuFragment sideMenuFragment);

    void injectSideMenuActivity(SideMenuActivity sideMenuActivity);

    void injectAlbumPreviewTabFragment(AlbumPreviewTabFragment albumPreviewTabFragment);

    void injectItemDialog(ItemDialog fragment);

    // The parameter name has no role in injection; only the WebViewActivity type decides which
    // members are filled.
    void injectWebViewActivity(WebViewActivity toString);

    // New screens are added as further methods of this form; Dagger then checks every @Inject
    // member of the new type against the available bindings when the app compiles.
    void injectVariationListDialog(VariationListDialog fragment);

}
