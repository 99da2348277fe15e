package com.garrorix.garrorix.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.facebook.AccessToken;
import com.garrorix.garrorix.R;
import com.garrorix.garrorix.network.error.ApiError;
import com.garrorix.garrorix.network.error.ErrorHandlerAction;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.ui.util.NamedBundleFactory;
import com.garrorix.garrorix.navigation.Navigator;
import com.garrorix.garrorix.util.DateUtils;
import com.garrorix.garrorix.util.NetworkHelper;
import com.garrorix.garrorix.validation.BooleanFieldObserver;
import com.garrorix.garrorix.validation.DateOfBirthValidator;
import com.garrorix.garrorix.validation.EmailValidator;
import com.garrorix.garrorix.validation.FieldValidator;
import com.garrorix.garrorix.validation.PasswordLengthValidator;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.AnalyticsManager;
import com.garrorix.garrorix.data.manager.country.Language;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersion;
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto;
import com.garrorix.garrorix.presentation.ordering.cart.CartItemsViewModel;

import rx.Subscriber;
import rx.Subscription;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Form state for sign-up by email or by Facebook. It registers itself as the change callback on
 * the input fields, so submitEnabled is recomputed after every edit to one of them.
 */
public class SignUpViewModel extends Observable.OnPropertyChangedCallback {

	public final ObservableField<String> firstName = new ObservableField<>();
	public final ObservableField<String> lastName = new ObservableField<>();
	public final ObservableField<String> email = new ObservableField<>();
	public final ObservableField<String> password = new ObservableField<>();
	public final ObservableField<String> birthDate = new ObservableField<>();
	public final ObservableField<Boolean> consentNotRequired = new ObservableField<>();
	public final ObservableField<Boolean> marketingOptIn = new ObservableField<>();
	public final ObservableField<Boolean> submitEnabled = new ObservableField<>();
	public final ObservableField<Boolean> loading = new ObservableField<>();
	public final ObservableField<Boolean> networkError = new ObservableField<>();
	public final ObservableField<String> errorMessage = new ObservableField<>();

	public final FieldValidator firstNameValidator;
	public final FieldValidator lastNameValidator;
	public final FieldValidator emailValidator;
	public final FieldValidator passwordValidator;
	public final DateOfBirthValidator birthDateValidator;
	private BooleanFieldObserver consentValidator;

	private AccountRepository authService;
	private Subscription signUpSubscription;
	private FacebookLoginHelper facebookLoginManager;
	private Subscription facebookSignUpSubscription;
	private Subscription policySubscription;
	private AnalyticsManager analytics;
	private LocaleManager localeSettings;
	private Context context;
	public MutableLiveData<Boolean> showPolicyDialog = new MutableLiveData<>();
	private Subscription emailSignUpSubscription;
	private Navigator navigator;
	private Date selectedBirthDate;
	private Country country;
	private PolicyVersionDto pendingPolicy;
	private Bundle arguments;

	public SignUpViewModel(
		Context context,
		AccountRepository authService,
		FacebookLoginHelper facebookLoginManager,
		AnalyticsManager analytics,
		LocaleManager localeSettings,
		Bundle arguments
	) {
		this.context = context;
		this.authService = authService;

		firstNameValidator = new FieldValidator(firstName);
		lastNameValidator = new FieldValidator(lastName);
		emailValidator = new EmailValidator(email);
		passwordValidator = new PasswordLengthValidator(password);
		birthDateValidator = new DateOfBirthValidator(birthDate);
		// consentNotRequired feeds this check. reset() sets it to true only for countries that are
		// not GDPR, so in a GDPR country it starts false.
		consentValidator = new BooleanFieldObserver(consentNotRequired);

		// A field left out of this list would not refresh submitEnabled when edited.
		// marketingOptIn is not registered because it does not gate submission.
		firstName.addOnPropertyChangedCallback(this);
		lastName.addOnPropertyChangedCallback(this);
		email.addOnPropertyChangedCallback(this);
		password.addOnPropertyChangedCallback(this);
		birthDate.addOnPropertyChangedCallback(this);
		consentNotRequired.addOnPropertyChangedCallback(this);

		this.facebookLoginManager = facebookLoginManager;
		this.analytics = analytics;
		this.localeSettings = localeSettings;
		this.arguments = arguments;
	}

	/**
	 * navigator must have been set through setNavigator before this or any other screen change
	 * runs.
	 */
	private void openWebPage(@StringRes int title, String url) {
		Bundle bundle = new Bundle();
		bundle.putInt("TITLE_KEY", title);
		bundle.putString("WEB_URL_KEY", url);
		Navigator.Destination webPage = Navigator.Destination.WebView;
		webPage.setExtras(bundle);

		navigator.openScreen(webPage);
	}

	// Loads the signed-up user's profile and reports the success to analytics.
	private void signUp(String type) {
		unsubscribeEmailSignUp();
		emailSignUpSubscription = authService.getUserProfile()
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				user -> trackSignUpSuccess(type, user),
				error -> { }
			);
	}

	/**
	 * The flow is reported as "checkout" when arguments contain a key named after CartItemsViewModel,
	 * otherwise as "common". arguments must not be null here.
	 */
	private void trackSignUp(boolean facebook) {
		Map<String, Object> eventProps = new HashMap<>();
		eventProps.put("sign up type", facebook ? "facebook" : "general");
		eventProps.put(
				"sign up flow",
				arguments.containsKey(CartItemsViewModel.class.getSimpleName()) ? "checkout" : "common"
		);
		analytics.updateMoEngageUserAttributes(eventProps);
	}

	/**
	 * The social login is followed by a policy check for the returned user. onPolicyChecked then
	 * either completes sign-up or asks for the policy dialog. loading is cleared on both the
	 * result and an API error.
	 */
	private void signUpWithFacebook(AccessToken token) {
		loading.set(true);
		unsubscribeFacebookSignUp();

		// The language is sent as its enum ordinal, so reordering the Language constants changes
		// the value the server receives.
		facebookSignUpSubscription = authService.loginWithSocial(
				token.getToken(),
				localeSettings.getLanguage().ordinal(),
				true,
				PolicyVersion.V3.getValue()
		)
			.concatMap(this::fetchPolicyStatus)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
					this::onPolicyChecked,
					new ErrorHandlerAction(context) {
						@Override
						public void onError(ApiError error) {
							loading.set(false);
							errorMessage.set(error.getMessage());
						}
					});
	}

	/**
	 * Each unsubscribe helper cancels a still-running request of its kind before the field is
	 * replaced or disposed, so at most one request of each kind is held.
	 */
	private void unsubscribeEmailSignUp() {
		if (emailSignUpSubscription != null && !emailSignUpSubscription.isUnsubscribed()) {
			emailSignUpSubscription.unsubscribe();
		}
	}

	private void unsubscribeFacebookSignUp() {
		if (facebookSignUpSubscription != null && !facebookSignUpSubscription.isUnsubscribed()) {
			facebookSignUpSubscription.unsubscribe();
		}
	}

	private void unsubscribeSignUp() {
		if (signUpSubscription != null && !signUpSubscription.isUnsubscribed()) {
			signUpSubscription.unsubscribe();
		}
	}

	private void unsubscribePolicy() {
		if (policySubscription != null && !policySubscription.isUnsubscribed()) {
			policySubscription.unsubscribe();
		}
	}

	private void updateSubmitEnabled() {
		submitEnabled.set(firstNameValidator.isValid() &&
				lastNameValidator.isValid() && emailValidator.isValid() &&
				passwordValidator.isValid() && birthDateValidator.isValid() && consentValidator.getValue());
	}

	/**
	 * Email sign-up success. The analytics user is updated and the account initialised before the
	 * screen closes. The profile is loaded last, for the signup_success events.
	 */
	private void onSignUpSuccess(User user) {
		analytics.updateUser(user);
		trackSignUp(false);
		authService.init(context);
		loading.set(false);
		navigator.finishActivity();

		authService.isLoggedIn()
				.subscribeOn(Schedulers.io())
				.subscribe();

		signUp("email");
	}

	/**
	 * The first event is built before the names are added to eventProps. It carries only
	 * anonymousid, method and email. The user properties and the later event also get the first
	 * name, last name and email.
	 */
	private void trackSignUpSuccess(String type, User user) {
		Map<String, String> eventProps = new HashMap<>();
		String anonymousId = com.amplitude.api.Amplitude.getInstance().getDeviceId();
		eventProps.put("anonymousid", anonymousId);

		Map<String, String> userProps = new HashMap<>();
		userProps.put("userid", String.valueOf(user.getId()));

		analytics.trackAmplitudeEvent(
			NamedBundleFactory.create(
				"signup_success",
				analytics.toBundle(buildEventProps(type, eventProps))
			)
		);
		analytics.setUserId(String.valueOf(user.getId()));
		eventProps.put("lastname", lastName.get());
		eventProps.put("firstname", firstName.get());
		eventProps.put("email", email.get());

		analytics.setUserProperties(eventProps);
		analytics.sendMoEngageEvent("signup_success", eventProps);
		analytics.logAnalyticsEvent(
			analytics.toBundle(buildEventProps(type, null)),
			"signup_success"
		);

		userProps.put("lastname", lastName.get());
		userProps.put("firstname", firstName.get());
		userProps.put("email", email.get());
		// A null localeSettings falls back to English for user_language.
		Language language = localeSettings == null ? Language.ENGLISH : localeSettings.getLanguage();
		userProps.put("user_language", language.getCode());

		analytics.setFirebaseUserProperties(userProps);
	}

	private rx.Observable<PolicyVersionDto> fetchPolicyStatus(User user) {
		return authService.validatePolicy();
	}

	/**
	 * A valid policy finishes sign-up at once. Otherwise the DTO is kept for acceptPolicyUpdate
	 * and openAcceptPolicy, and postValue requests the dialog from whatever thread this runs on.
	 */
	private void onPolicyChecked(PolicyVersionDto policyVersionDto) {
		loading.set(false);

		if (policyVersionDto.isValid()) {
			completeSignUp();
		} else {
			pendingPolicy = policyVersionDto;
			showPolicyDialog.postValue(true);
		}
	}

	/**
	 * eventProps may be null. method and email are written after the copy, so they override any
	 * values passed in. For example, buildEventProps("email", null) gives {method=email,
	 * email=<current email field>}.
	 */
	private Map<String, String> buildEventProps(String method, Map<String, String> eventProps) {
		Map<String, String> finalEventProps = new HashMap<>();
		if (eventProps != null) {
			finalEventProps.putAll(eventProps);
		}
		finalEventProps.put("method", method);
		finalEventProps.put("email", email.get());
		return finalEventProps;
	}

	public void onLoginClick(View view) {
	}

	/**
	 * The Date is kept for submission. birthDate holds only the display text, e.g. "March 05,
	 * 1990".
	 */
	public void onBirthDateSelected(View view, Date date) {
		this.selectedBirthDate = date;
		this.birthDate.set(DateUtils.formatDate(date, "MMMM dd, yyyy"));
	}

	public void setNavigator(Navigator navigator) {
		this.navigator = navigator;
	}

	/**
	 * Without a country, the consent and marketing flags keep their previous values and the
	 * minimum age is left unchanged.
	 */
	public void reset() {
		analytics.trackEvent("signup_started", new HashMap<>());
		firstName.set("");
		lastName.set("");
		email.set("");
		password.set("");
		birthDate.set("");

		country = localeSettings.getCountry();
		if (country != null) {
			consentNotRequired.set(!country.isGdpr());
			marketingOptIn.set(!country.isGdpr());
			birthDateValidator.setMinAge(country.getMinAge());
		}
	}

	/**
	 * Cancels every subscription this class holds.
	 */
	public void dispose() {
		unsubscribeSignUp();
		unsubscribeFacebookSignUp();
		unsubscribeEmailSignUp();
		unsubscribePolicy();
	}

	/**
	 * pendingPolicy is set only in onPolicyChecked when the policy was not valid, so call this
	 * only after that dialog was requested.
	 */
	void acceptPolicyUpdate() {
		authService.updatePolicy(pendingPolicy.getLatestPolicyVersion())
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
					userTraitsDto -> {

					},
					new ErrorHandlerAction(context) {
						@Override
						public void onError(ApiError error) {
							errorMessage.set(error.getMessage());
						}
					});

	}

	void openAcceptPolicy() {
		Bundle bundle = new Bundle();
		bundle.putInt("epv", pendingPolicy.getLatestPolicyVersion());
		Navigator.Destination privacyPage = Navigator.Destination.AcceptPrivacyPolicy;
		privacyPage.setExtras(bundle);
		navigator.openScreen(privacyPage);
	}

	@Override
	public void onPropertyChanged(Observable sender, int propertyId) {
		updateSubmitEnabled();
	}

	public void goBack() {
		authService.clearUserData();
	}

	/**
	 * Closes this screen. Analytics are then tracked as a Facebook sign-up and the profile is
	 * loaded with type "Facebook".
	 */
	public void completeSignUp() {
		authService.isLoggedIn()
			.subscribeOn(Schedulers.io())
			.subscribe();

		navigator.finishActivity();

		// Sign-up started from the cart goes on to checkout with the saved state.
		if (arguments.containsKey(CartItemsViewModel.class.getSimpleName())) {
			Navigator.Destination checkout = Navigator.Destination.Checkout;
			// A missing saved state gives checkout an empty Bundle rather than null.
			// restoreState(null) then drops the saved state.
			checkout.setExtras(authService.getSavedState() != null ?
					authService.getSavedState() : new Bundle());
			authService.restoreState(null);
			navigator.openScreen(checkout);
		}
		trackSignUp(true);

		signUp("Facebook");
	}

	/**
	 * When offline, only networkError is set. A failed settings request opens no page.
	 */
	public void openPrivacyPolicy() {
		if (NetworkHelper.isNetworkConnected(context)) {
				authService.getSettings()
					.map(settings -> settings.getPolicy().getLocalizedText())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<String>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(String localizedText) {
							openWebPage(R.string.about_privacy_title, localizedText);
						}
					});
		} else {
			networkError.set(true);
		}
	}

	public void openSignIn() {
		Navigator.Destination signIn = Navigator.Destination.SignIn;
		// Forwards this screen's arguments unchanged, including any CartItemsViewModel key.
		signIn.setExtras(arguments);
		navigator.openScreen(signIn);
	}

	public void submitSignUp() {
		loading.set(true);
		unsubscribeSignUp();
		// The birth date uses Locale.US so its digits do not follow the device locale, e.g. 5
		// March 1990 gives "1990-03-05". It is null when no date was picked. The language is sent
		// as its enum ordinal.
		signUpSubscription = authService.signUp(
			firstName.get(),
			lastName.get(),
			selectedBirthDate != null ?
				DateUtils.formatDateInLocale(selectedBirthDate, "yyyy-MM-dd", Locale.US) :
				null,
			email.get(),
			password.get(),
			password.get(),
			localeSettings.getLanguage().ordinal(),
                marketingOptIn.get(),
                PolicyVersion.V3.getValue()
		)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
					user -> onSignUpSuccess(user),
					new ErrorHandlerAction(context) {
						@Override
						public void onError(ApiError error) {
							loading.set(false);
							errorMessage.set(error.getMessage());
						}
					});
	}

	/**
	 * When offline, only networkError is set and no login is started.
	 */
	public void signUpWithFacebookClick() {
		if (NetworkHelper.isNetworkConnected(context)) {
			facebookLoginManager.login()
					.subscribe(this::signUpWithFacebook);
		} else {
            networkError.set(true);
		}
	}

	public void openTermsOfUse() {
		if (NetworkHelper.isNetworkConnected(context)) {
				authService.getSettings()
					.map(settings -> settings.getTerms().getLocalizedText())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<String>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {

						}

						@Override
						public void onNext(String localizedText) {
							openWebPage(R.string.about_terms_of_use, localizedText);
						}
					});
		} else {
            networkError.set(true);
		}
	}
}
