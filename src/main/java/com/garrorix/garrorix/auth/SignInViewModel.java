package com.garrorix.garrorix.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.binding.ViewBindingAdapters;
import com.garrorix.garrorix.ui.util.NamedBundleFactory;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.NetworkHelper;
import com.garrorix.garrorix.validation.EmailValidator;
import com.garrorix.garrorix.validation.FieldValidator;
import com.garrorix.garrorix.validation.PasswordLengthValidator;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.MainLayout;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersion;
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.CatalogRepository;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * View model for the sign-in form. It registers itself as the change callback on the email and
 * password fields so that submitEnabled always follows both validators.
 */
public class SignInViewModel extends Observable.OnPropertyChangedCallback {
    public final ObservableField<String> emailField = new ObservableField<>();
    public final ObservableField<String> passwordField = new ObservableField<>();
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();
    public final ObservableField<Boolean> loading = new ObservableField<>();
    public final ObservableField<String> errorMessage = new ObservableField<>();
    public final ObservableField<Boolean> noConnection = new ObservableField<>();
    public final MutableLiveData<Boolean> policyRequired = new MutableLiveData<>();
    public final FieldValidator emailValidator;
    public final FieldValidator passwordValidator;
    private Navigator navigator;
    private Context context;
    private UserRepository authRepository;
    private FacebookLoginHelper facebookLoginManager;
    private AnalyticsManager analytics;
    private CatalogRepository mainLayoutRepository;
    private Bundle arguments;
    private Subscription policySubscription;
    private Subscription loadUserSubscription;
    private Subscription facebookSubscription;
    private Subscription refreshUserSubscription;
    private Subscription layoutSubscription;
    private PolicyVersionDto policyVersion;
    private LocaleManager deviceInfo;

    public SignInViewModel(final Context context,
                           final AccountRepository authRepository,
                           final FacebookLoginHelper facebookLoginManager,
                           final AnalyticsManager analytics,
                           final CatalogRepository mainLayoutRepository,
                           final LocaleManager deviceInfo,
                           final Bundle arguments) {
        this.context = context;
        this.emailValidator = new EmailValidator(emailField);
        this.passwordValidator = new PasswordLengthValidator(passwordField);
        // Without these two registrations, submitEnabled would never be set, and onSignInClick
        // would never start a login.
        emailField.addOnPropertyChangedCallback(this);
        passwordField.addOnPropertyChangedCallback(this);
        this.authRepository = authRepository;
        this.facebookLoginManager = facebookLoginManager;
        this.analytics = analytics;
        this.mainLayoutRepository = mainLayoutRepository;
        this.arguments = arguments;
        this.deviceInfo = deviceInfo;
    }

    public void onFieldFocusChange(View v) {
        switch (v.getId()) {
            case R.id.et_email:
                ViewBindingAdapters.setHasError(((TextView) v), !emailValidator.isValid());
                break;
            case R.id.et_password:
                ViewBindingAdapters.setHasError(((TextView) v), !passwordValidator.isValid());

                // A password that is still invalid when the field gains focus is cleared, so the
                // user retypes it from empty.
                if (v.hasFocus() && !passwordValidator.isValid()) {
                    passwordField.set("");
                }
                break;
        }
    }

    public void loadLayoutsAndProceed() {
        // The user refresh runs independently of the layout load below. A failure here is only
        // logged and does not stop navigation.
        refreshUserSubscription = authRepository.refreshUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    Timber.e(throwable);
                })
                .subscribe(this::saveUser, throwable -> { });
        loading.set(true);
        // Each step ignores its input and only orders the calls: categories and items, then
        // isLoggedIn, then main layouts. The results are never read.
        layoutSubscription = mainLayoutRepository.loadCategoriesAndItems()
                .concatMap(this::loadCategories)
                .concatMap(this::loadMainLayout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MainLayout>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error still navigates, so a failed layout load never keeps the user on
                    // the sign-in screen.
                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        navigateAfterLogin();
                    }

                    @Override
                    public void onNext(List<MainLayout> mainLayouts) {
                        loading.set(false);
                        navigateAfterLogin();
                    }
                });
    }

    private void logForgotPasswordClick() {
        analytics.trackEvent("forgot_password_clicked", null);
    }

    public void onForgotPasswordClick() {
        logForgotPasswordClick();
        navigator.openScreen(Navigator.Destination.PasswordRecovery);
    }

    public void onSignInClick() {
        // submitEnabled stays null until the first field change, and null counts as disabled.
        if (submitEnabled.get() != null && submitEnabled.get()) {

            loading.set(true);
            // Any earlier login is dropped before the field is reassigned, so only the newest
            // login can reach handleEmailPolicy.
            cancelLogin();
            policySubscription = authRepository.login(emailField.get(), passwordField.get())
            .concatMap(this::validateEmailPolicy)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleEmailPolicy, new ErrorHandlerAction(context) {
                @Override
                public void onError(ApiError message) {
                    loading.set(false);
                    errorMessage.set(message.getMessage());
                }
            });
        }
    }

    public void onFacebookClick() {
        // Without a connection, only the noConnection flag is raised, and the Facebook login is
        // never started.
        if (NetworkHelper.isNetworkConnected(context)) {
            facebookLoginManager.login().subscribe(this::loginWithFacebook);
        } else {
            noConnection.set(true);
        }
    }

    private void loginWithFacebook(AccessToken accessToken) {
        loading.set(true);
        cancelFacebookLogin();
        // The language is sent as its enum ordinal, so reordering that enum changes the number
        // sent. The policy version sent is always V3.
        facebookSubscription = authRepository.loginWithSocial(accessToken.getToken(), deviceInfo.getLanguage().ordinal(), true, PolicyVersion.V3.getValue())
                .concatMap(this::validateFacebookPolicy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFacebookPolicy, new ErrorHandlerAction(context) {
                    @Override
                    public void onError(ApiError message) {
                        loading.set(false);
                        errorMessage.set(message.getMessage());
                    }
                });
    }

    private void cancelLogin() {
        if (policySubscription != null && !policySubscription.isUnsubscribed()) {
            policySubscription.unsubscribe();
        }
    }

    private void cancelUserLoad() {
        if (loadUserSubscription != null && !loadUserSubscription.isUnsubscribed()) {
            loadUserSubscription.unsubscribe();
        }
    }

    private void cancelFacebookLogin() {
        if (facebookSubscription != null && !facebookSubscription.isUnsubscribed()) {
            facebookSubscription.unsubscribe();
        }
    }

    private void navigateAfterLogin() {
        // arguments must be non-null here. The presence of this key sends the user to checkout
        // instead of home.
        if (arguments.containsKey(CartItemsViewModel.class.getSimpleName())) {
            Navigator.Destination checkout = Navigator.Destination.Checkout;
            // Carry the saved state over to checkout once
            if (authRepository.getSavedState() != null) {
                checkout.setExtras(authRepository.getSavedState());
                // Clearing the saved state stops a later sign-in from reusing it.
                authRepository.restoreState(null);
            }
            navigator.openScreen(checkout);
        } else {
            navigator.openScreen(Navigator.Destination.Home);
        }
        // The sign-in task is finished after the next screen opens, in both branches.
        navigator.finishTask();
    }

    /**
     * This must be called before any click handler or callback that navigates.
     */
    public void setNavigator(final Navigator navigator) {
        this.navigator = navigator;
    }

    public void clearFields() {
        emailField.set("");
        passwordField.set("");
    }

    private void updateSubmitEnabled() {
        submitEnabled.set(emailValidator.isValid() && passwordValidator.isValid());
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
        updateSubmitEnabled();
    }

    public void dispose() {
        cancelLogin();
        cancelFacebookLogin();
        cancelUserLoad();
        if (refreshUserSubscription != null) {
            refreshUserSubscription.unsubscribe();
        }
        if (layoutSubscription != null) {
            layoutSubscription.unsubscribe();
        }
    }

    public void clearSession() {
        authRepository.clearUserData();
    }

    private void saveUser(User user) {
        analytics.updateUser(user);
        authRepository.init(context);
    }

    /**
     * The categories argument is ignored. This step exists only so isLoggedIn runs after the
     * categories load.
     */
    private rx.Observable<Boolean> loadCategories(final CategoriesAndItemsContainer categoriesAndItems) {
        return authRepository.isLoggedIn();
    }

    private rx.Observable<List<MainLayout>> loadMainLayout(final Boolean isLoggedIn) {
        return authRepository.getMainLayouts();
    }

    /**
     * Requires policyVersion, which is set only when a policy check came back invalid. A
     * successful result is discarded.
     */
    void acceptUpdatedPolicy() {
        authRepository.updatePolicy(policyVersion.getLatestPolicyVersion())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user ->  {},
                        new ErrorHandlerAction(context) {
                            @Override
                            public void onError(ApiError message) {
                                errorMessage.set(message.getMessage());
                            }
                        });
    }

    void acceptPrivacyPolicy() {
        Bundle extras = new Bundle();
        // Passes the latest policy version to the accept screen under the "epv" key.
        extras.putInt("epv", policyVersion.getLatestPolicyVersion());
        Navigator.Destination destination = Navigator.Destination.AcceptPrivacyPolicy;
        destination.setExtras(extras);
        navigator.openScreen(destination);
    }

    private rx.Observable<PolicyVersionDto> validateEmailPolicy(User user) {
        return authRepository.validatePolicy();
    }

    /**
     * When the policy is valid, the layout load and the profile load start side by side. When it
     * is not, the dto is kept for acceptUpdatedPolicy and acceptPrivacyPolicy.
     */
    private void handleEmailPolicy(PolicyVersionDto dto) {
        loading.set(false);
        if (dto.isValid()) {
            loadLayoutsAndProceed();
            signIn("email");
        } else {
            policyVersion = dto;
            // postValue allows this to be called from any thread. Observers receive the value on
            // the main thread.
            policyRequired.postValue(Boolean.TRUE);
        }
    }

    private void signIn(final String network) {
        // Cancels any earlier profile load so only one sign-in event is tracked per load.
        cancelUserLoad();
        loadUserSubscription = authRepository.getUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    trackSignInSuccess(network, user);
                }, throwable -> Timber.e(throwable));
    }

    private void trackSignInSuccess(final String network, final User user) {
        Map<String, String> additionalProperties = new HashMap<>();
        // The anonymous id is added only to the Amplitude event. The second event below carries
        // only the method and email.
        String amplitudeId = com.amplitude.api.Amplitude.getInstance().getDeviceId();
        additionalProperties.put("anonymousid", amplitudeId);
        HashMap<String, String> uDummy = new HashMap<>();
        uDummy.put("userid", String.valueOf(user.getId()));
        analytics.trackAmplitudeEvent(NamedBundleFactory.create("signin_success", analytics.toBundle(buildEventProperties(network, additionalProperties))));
        analytics.setUserId(String.valueOf(user.getId()));

        analytics.logAnalyticsEvent(analytics.toBundle(buildEventProperties(network, null)), "signin_success");
    }

    private rx.Observable<PolicyVersionDto> validateFacebookPolicy(User user) {
        return authRepository.validatePolicy();
    }

    /**
     * Same flow as handleEmailPolicy, but the sign-in is tracked with the "Facebook" method.
     */
    private void handleFacebookPolicy(PolicyVersionDto dto) {
        loading.set(false);
        if (dto.isValid()) {
            loadLayoutsAndProceed();
            signIn("Facebook");
        } else {
            policyVersion = dto;
            policyRequired.postValue(Boolean.TRUE);
        }
    }

    /**
     * The additional entries are copied first, so "method" and "email" overwrite any matching
     * keys. A null map adds nothing.
     */
    private Map<String, String> buildEventProperties(final String network, final Map<String, String> additional) {
        Map<String, String> eventProperties = new HashMap<>();
        if (additional != null) {
            eventProperties.putAll(additional);
        }
        eventProperties.put("method", network);
        eventProperties.put("email", emailField.get());
        return eventProperties;
    }
}
