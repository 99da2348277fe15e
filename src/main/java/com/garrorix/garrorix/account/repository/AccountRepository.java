/*
 * Manages the app's current user, whether registered or anonymous. It calls the user and upload
 * APIs, saves the results in the local session, and publishes the user through a PublishSubject
 * and a LiveData. Sign-in, sign-up and profile calls are zipped with country detection, and
 * UserCountryCombiner then copies the country's currency onto the user before publishing it. A
 * country change reloads hero banners, the catalog and the main layouts, which reach observers
 * through their own stream. The logout paths unsubscribe from push notifications, clear local
 * state and start a new anonymous session.
 */
package com.garrorix.garrorix.account.repository;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.facebook.FacebookLoginHelper;
import com.garrorix.garrorix.data.manager.OrderManager;
import com.garrorix.garrorix.data.manager.CartManager;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.data.model.address.CountriesResponse;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.AvatarStage;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.CurrencyInfo;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.data.model.common.HeroBannerDto;
import com.garrorix.garrorix.data.model.common.MainLayout;
import com.garrorix.garrorix.data.model.common.Notification;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto;
import com.garrorix.garrorix.data.network.request.SignUpViaFbRequest;
import com.garrorix.garrorix.data.network.service.StageApiService;
import com.garrorix.garrorix.data.network.service.UserApiService;
import com.garrorix.garrorix.account.api.UserRepository;
import com.garrorix.garrorix.account.session.UserLocalDataSource;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.schedulers.Schedulers;

public class AccountRepository implements UserRepository {
    private FacebookLoginHelper facebookSession;
    private InstagramRepository instagramRepository;
    private UserApiService userApi;
    private ShippingRepositoryImpl countryRepository;
    private StageApiService stageApi;
    private UserLocalDataSource session;
    /**
     * Keeps the latest published user, so observers that attach later still see it. postValue lets
     * background threads update it.
     */
    private MutableLiveData<User> userLiveData;
    /**
     * Emits only to current subscribers and replays nothing, so callers of getCurrentUser miss
     * users published before they subscribed.
     */
    private rx.subjects.PublishSubject<User> userSubject;
    /**
     * Receives every layout list built by mainLayoutsFrom and is exposed through
     * getMainLayoutsStream.
     */
    private rx.subjects.PublishSubject<List<MainLayout>> mainLayoutsSubject;
    /**
     * In this class only notifyLogout emits here; neither logoutAll nor clearUserData does.
     */
    private rx.subjects.PublishSubject<Void> logoutSubject;
    /**
     * Every zipWith in this class shares this combiner, so each sign-in, sign-up and profile
     * result gets the detected country's currency and is published.
     */
    private Func2<User, Country, User> userCountryCombiner;
    private PriceFormatter priceFormatter;
    private CartManager cartManager;
    private OrderManager orderManager;
    private HeroBannerRepository heroBannerManager;
    private CatalogRepository catalogRepository;
    private LocaleManager countryManager;

    public AccountRepository(UserApiService userApi, UserLocalDataSource session,
                             StageApiService stageApi, PriceFormatter priceFormatter, FacebookLoginHelper facebookSession,
                             InstagramRepository instagramRepository, CartManager cartManager,
                             OrderManager orderManager, CatalogRepository catalogRepository, LocaleManager countryManager, ShippingRepositoryImpl countryRepository, HeroBannerRepository heroBannerManager) {
        this.userApi = userApi;
        this.session = session;
        this.stageApi = stageApi;
        this.priceFormatter = priceFormatter;
        this.userSubject = rx.subjects.PublishSubject.create();
        this.logoutSubject = rx.subjects.PublishSubject.create();
        this.userLiveData = new MutableLiveData<>();
        this.userCountryCombiner = new UserCountryCombiner();
        this.mainLayoutsSubject = rx.subjects.PublishSubject.create();
        this.facebookSession = facebookSession;
        this.instagramRepository = instagramRepository;
        this.cartManager = cartManager;
        this.orderManager = orderManager;
        this.heroBannerManager = heroBannerManager;
        this.catalogRepository = catalogRepository;
        this.countryManager = countryManager;
        this.countryRepository = countryRepository;
    }

    /**
     * Runs detection in the background only for the side effects in applyCountryChange. Any
     * failure from either call ends the stream as a plain completion, and nothing is retried.
     */
    public void fetchCountryOnce() {
        detectCountry()
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .subscribe(country -> {}, Timber::e);
    }

    /**
     * Pairs the detected country with the country list and emits once both have arrived. The
     * resolved country is stored through applyCountryChange before subscribers receive it.
     */
    private Observable<Country> detectCountry() {
        return Observable.zip(userApi.detectCountry(), countryRepository.getCountries(), (country, countriesResponse) -> resolveCountry(country, countriesResponse))
                .subscribeOn(Schedulers.io())
                .doOnNext(country -> applyCountryChange(country));
    }

    /**
     * Replaces the detected country with the entry in the available list that has the same id. The
     * default is the entry with code US, or the first entry if none has that code. For example,
     * detected id 7 with list ids 3 and 7 returns the list's id-7 entry, while detected id 9
     * returns the default. An empty list makes findCountryByCode throw IndexOutOfBoundsException,
     * which reaches subscribers as an error.
     */
    private Country resolveCountry(Country country, CountriesResponse countriesResponse) {
        dropUnknownSelectedCountry(countriesResponse.getCountries());
        Country resolved = findCountryByCode(countriesResponse.getCountries(), "US");
        for (Country candidate : countriesResponse.getCountries()) {
            if (country.getId() == candidate.getId()) {
                resolved = candidate;
                break;
            }
        }
        return resolved;
    }

    // Falls back to the first country when no country has the given code
    private Country findCountryByCode(List<Country> countries, String code) {
        for (Country country : countries) {
            if (country.getCode() != null && country.getCode().equals(code)) {
                return country;
            }
        }
        return countries.get(0);
    }

    // Clears the selected country when it is no longer in the available list
    private void dropUnknownSelectedCountry(List<Country> countries) {
        // Does nothing when no country is selected or the selected country has no code. Codes are
        // compared with equals, so they must match exactly, including case.
        if (countryManager.getCountry() != null && countryManager.getCountry().getCode() != null) {
            for (Country country : countries) {
                if (countryManager.getCountry().getCode().equals(country.getCode())) {
                    return;
                }
            }
            countryManager.clearCountry();
        }
    }

    /**
     * The sign-in, sign-up and Facebook persist methods all do the same two steps: store the
     * returned user, then clear the country manager's country.
     */
    private void persistSignedInUser(User user) {
        session.saveUser(user);
        countryManager.clearCountry();
    }

    private void persistSignedUpUser(User user) {
        session.saveUser(user);
        countryManager.clearCountry();
    }

    /**
     * The user argument is ignored; both wrappers only request a notification subscription.
     */
    private Observable<Boolean> subscribeAfterSignIn(User user) { return subscribeToNotifications();
    }

    private Observable<Boolean> subscribeAfterSignUp(User user) { return subscribeToNotifications();
    }

    private void persistFacebookUser(User user) {
        session.saveUser(user);
        countryManager.clearCountry();
    }

    /**
     * Copies the token from the stored session user onto the returned user, so a null session user
     * throws NullPointerException. The user is published without country detection, so its
     * currency info is not refreshed here.
     */
    private void applyUpdatedEmail(User user) {
        user.setToken(session.getUser().getToken());
        saveSessionUser(user);
        userSubject.onNext(user);
        userLiveData.postValue(user);
    }

    /**
     * Builds the upload body from the file at avatarPath, typed by its extension; guessMimeType
     * supplies the fallback type.
     */
    private RequestBody buildAvatarBody(String avatarPath) {
        File file = new File(avatarPath);
        String mime = guessMimeType(file.getAbsolutePath());
        return RequestBody.create(MediaType.parse(mime), file);
    }

    /**
     * Unlike storeUpdatedProfile, this also records the user's own country and calls applyCountry,
     * which reloads banners, catalog and layouts. It then publishes the user on both channels.
     */
    private void applyUpdatedProfile(User user) {
        user.setToken(session.getUser().getToken());
        session.saveUser(user);
        countryManager.setUserCountry(user.getCountry());
        applyCountry(user.getCountry());
        userSubject.onNext(user);
        userLiveData.postValue(user);
    }

    /**
     * Sets the country, then starts two loads. One is refreshHeroBanner. The other loads the
     * bottom heroes again, and for each banner fetches the catalog and then runs getMainLayouts,
     * which pushes layouts into mainLayoutsSubject. concatMap keeps these per-banner steps in
     * order. Errors are logged at debug level and otherwise ignored.
     */
    public void applyCountry(Country country) {
        countryManager.setCountry(country);
        refreshHeroBanner();
        heroBannerManager.loadBottomHeroes(countryManager.getCountryId())
                .concatMap(heroBanner -> loadHeroBannerSession(heroBanner))
                .concatMap(categoryAndItemsContainer -> loadCategoriesAndItems(categoryAndItemsContainer))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(Timber::d)
                .subscribe(layouts -> {}, throwable -> {});
    }

    /**
     * Keeps the stored session token on the returned user. updateMyProfile uses this and publishes
     * the user later, through the country zip.
     */
    private void storeUpdatedProfile(User user) {
        user.setToken(session.getUser().getToken());
        session.saveUser(user);
    }

    /**
     * A detected country with id 0 gets USD currency. The country is then stored as the detected
     * country, and the hero banner is reloaded for the manager's country id.
     */
    private void applyCountryChange(Country country) {
        if (country.getId() == 0) country.setCurrency(CurrencyType.USD);
        countryManager.setDetectedCountry(country);
        refreshHeroBanner();
    }

    /**
     * Zip combiner that copies the country's currency info onto the user and publishes the user on
     * both channels while combining. It returns the same user object it was given.
     */
    private class UserCountryCombiner implements Func2<User, Country, User> {
        @Override
        public User call(User user, Country country) {
            user.setCurrencyInfo(country.getCurrencyInfo());
            userSubject.onNext(user);
            userLiveData.postValue(user);
            return user;
        }
    }

    /**
     * Returns an untyped Observable whose item updateUser ignores. When not deleting, it sets the
     * user's avatar URL to the stage's absolute URL before the upload starts, then sends the file
     * to the stage's upload URL with its ACL. When deleting, avatarPath and the stage are not
     * used.
     */
    private Observable uploadAvatar(boolean deleted, User user, String avatarPath, AvatarStage avatarStage) {
        if (!deleted) {
            user.setAvatarUrl(avatarStage.getAbsoluteUrl());
            RequestBody file = buildAvatarBody(avatarPath);
            return stageApi.uploadImage(avatarStage.getUploadUrl(), file, avatarStage.getACL());
        } else {
            return userApi.deleteAvatar();
        }
    }

    private Observable updateProfileAfterAvatar(User user, Object o) {
        return updateMyProfile(user);
    }

    /**
     * Fetches an avatar stage even for a deletion, then uploads or deletes the avatar. Each
     * emission is delayed by two seconds before updateMyProfile sends the user object, including
     * the avatar URL that uploadAvatar set on it.
     */
    @Override
    public Observable<User> updateUser(User user, String avatarPath, boolean deleted) {
        return stageApi.getAvatarStage()
                .flatMap(avatarStage -> uploadAvatar(deleted, user, avatarPath, avatarStage))
                .delay(2, TimeUnit.SECONDS)
                .flatMap(o -> updateProfileAfterAvatar(user, o));
    }

    private void storeSettings(Settings settings) {
        session.setSettings(settings);
    }

    /**
     * Stores the new anonymous user, then pairs it with country detection so it is published with
     * currency info. It emits only when both calls produce a value.
     */
    public Observable<User> signUpAnonymously() {
        return userApi.signUpAnon()
                .doOnNext(user -> storeUser(user))
                .zipWith(detectCountry(), userCountryCombiner);
    }

    /**
     * Returns the anon id only when a stored user exists and is anonymous, otherwise null. The
     * value is passed to sign-in, sign-up and Facebook sign-up.
     */
    private String anonymousId() {
        User user = session.getUser();
        Timber.d("getAnonId for user %s", user);
        return user == null || !user.isAnon() ? null : user.getAnonId();
    }

    private void storeUser(User user) {
        session.saveUser(user);
    }

    /**
     * Sends the stored anonymous id along with the form fields, saves the returned user and zips
     * it with detection, in the same way as login.
     */
    @Override
    public Observable<User> signUp(String firstName, String lastName, String birthDate, String email, String password, String confirmPassword, int language, Boolean newsletter, int policyVersion) {
        return userApi.signUp(firstName, lastName, birthDate, email, password, confirmPassword, language, anonymousId(), newsletter, policyVersion)
                .doOnNext(user -> persistSignedUpUser(user))
                .zipWith(detectCountry(), userCountryCombiner);
    }

    /**
     * Runs the network call on io and the side effects on the main thread. The result is zipped
     * with a new country detection, so the user is published with that country's currency.
     */
    @Override
    public Observable<User> updateMyProfile(User user) {
        return userApi.updateMyProfile(user)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(user1 -> storeUpdatedProfile(user1))
                .zipWith(detectCountry(), userCountryCombiner);
    }

    @Override
    public Country getDetectedCountry() {
        return countryManager.getCountry();
    }

    private void storeFetchedSettings(Settings settings) {
        session.setSettings(settings);
    }

    /**
     * Sets the given token on the fetched user before saving it. This path publishes the user on
     * neither channel.
     */
    public Observable<User> fetchUserWithToken(int id, String token) {
        return userApi
                .getUser(id)
                .doOnNext(user -> applyTokenToUser(token, user));
    }

    private void applyTokenToUser(String token, User user) {
        user.setToken(token);
        session.saveUser(user);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        session.setBundle(savedInstanceState);
    }

    /**
     * Clears the currency and the published user at once, then unsubscribes from notifications in
     * the background. unsubscribeNotifications turns errors into FALSE, so refreshAfterLogout
     * still runs after a failed request. Unlike clearUserData, this keeps the cart and the
     * selected country.
     */
    public void logoutAll() {
        priceFormatter.setCurrency(null);
        userSubject.onNext(null);
        userLiveData.postValue(null);
        orderManager.clearOrderId();
        facebookSession.logOut();
        instagramRepository.logout();
        unsubscribeNotifications()
                .subscribeOn(Schedulers.io())
                .subscribe(loggedOut -> refreshAfterLogout(loggedOut), Timber::e);

    }

    @Override
    public Observable<User> login(String email, String password) {
        return userApi
                .signIn(email, password, this.anonymousId())
                .doOnNext(user -> persistSignedInUser(user))
                .zipWith(detectCountry(), userCountryCombiner);
    }

    /**
     * Publishes the returned user through applyUpdatedEmail, with no country detection.
     */
    @Override
    public Observable<User> updateMyEmail(String email) {
        return userApi
                .updateMyEmail(email)
                .doOnNext(user -> applyUpdatedEmail(user));
    }

    /**
     * Sends the Facebook token, language, newsletter flag, policy version and stored anonymous id
     * in one request. The result is saved and zipped with detection, in the same way as login.
     */
    @Override
    public Observable<User> loginWithSocial(String fbToken, int language, Boolean newsletter, int policyVersion) {
        return userApi
                .signUpFb(new SignUpViaFbRequest(fbToken, language, this.anonymousId(), newsletter, policyVersion))
                .doOnNext(user -> persistFacebookUser(user))
                .zipWith(detectCountry(), userCountryCombiner);
    }

    /**
     * Works like getUserProfile, except that anonymous or missing users come out as null, so
     * subscribers see only registered users.
     */
    @Override
    public Observable<User> refreshUser() {
        return getUserProfile()
                .flatMap(user -> Observable.just(user == null || user.isAnon() ? null : user));
    }

    /**
     * Reads the session synchronously when subscribed. If a country with currency info is set, it
     * also switches priceFormatter's currency and stamps that info onto the user. It emits exactly
     * one value, which may be null, and then completes.
     */
    @Override
    public Observable<User> getUserProfile() {
        return Observable.unsafeCreate(subscriber -> {
            User user = session.getUser();
            if (user != null) {
                Country country = countryManager.getCountry();
                if (country != null) {
                    CurrencyInfo currencyInfo = country.getCurrencyInfo();
                    if (currencyInfo != null) {
                        priceFormatter.setCurrency(currencyInfo.getCurrencyType());
                        user.setCurrencyInfo(currencyInfo);
                    }
                }
            }
            subscriber.onNext(user);
            subscriber.onCompleted();
        });
    }

    /**
     * Posts only registered users to the LiveData and leaves userSubject untouched.
     */
    private void publishRegisteredUser(User user) {
        userLiveData.postValue(user == null || user.isAnon() ? null : user);
    }

    /**
     * getUserProfile sets no scheduler, so this runs on the calling thread.
     */
    @Override
    public void syncUser() {
        getUserProfile().doOnNext(user -> publishRegisteredUser(user)).subscribe();
    }

    @Override
    public Observable<Boolean> subscribeToNotifications() {
        // With no FCM token it reports FALSE without any request.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();

        Timber.d("subscribeToNotifications: has token : %s", !TextUtils.isEmpty(fcmToken));
        // A failed subscribe request also yields FALSE, so callers never receive an error from
        // this method.
        return TextUtils.isEmpty(fcmToken)
                ? Observable.just(Boolean.FALSE)
                : userApi.subscribe(fcmToken, 3)
                .onErrorResumeNext(Observable.just(Boolean.FALSE))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<User> updatePolicy(int policyId) {
        return userApi.updatePolicy(policyId);
    }

    @Override
    public Observable<PolicyVersionDto> validatePolicy() {
        return userApi
                .validatePolicy();
    }

    @Override
    public Observable<Void> recoverPassword(String email) {
        return userApi
                .recoverPassword(email);
    }

    @Override
    public Observable<Void> observeLogout() {
        return this.logoutSubject;
    }

    @Override
    public LiveData<User> getUserLiveData() {
        return userLiveData;
    }

    /**
     * Resets only the LiveData; the session and userSubject keep their state.
     */
    @Override
    public void resetSession() {
        userLiveData.postValue(null);
    }

    /**
     * As resetSession: whoever observes the user next starts from a fresh emission.
     */
    @Override
    public void clearPolicy() {
        resetSession();
    }

    /**
     * Clears the currency, the stored user and the published user.
     */
    private void clearUserState(Boolean loggedOut) {
        // loggedOut is ignored, so this runs for every unsubscribe result, FALSE included.
        priceFormatter.setCurrency(null);
        saveSessionUser(null);
        userSubject.onNext(null);
        userLiveData.postValue(null);
    }

    /**
     * Signs up anonymously again and subscribes to notifications.
     */
    private Observable<Boolean> reloadUserAndSubscribe(Boolean loggedOut) {
        return reloadUser();
    }

    /**
     * The incoming Boolean is ignored; this step and loadCategoriesAfterSettings only order the
     * catalog fetch and the layout load after the new anonymous session exists.
     */
    private Observable<CategoriesAndItemsContainer> loadSessionCache(Boolean user) {
        return catalogRepository.fetchCategoriesAndItems();
    }

    private Observable<List<MainLayout>> loadCategoriesAfterSettings(CategoriesAndItemsContainer container){
        return getMainLayouts();
    }

    /**
     * Clears the stored user and restores an anonymous session.
     */
    private void refreshAfterLogout(Boolean loggedOut) {
        session.clearUser();
        restoreAnonymousSession();
    }

    /**
     * Runs without waiting for a result. signUpAnonymously saves and publishes the anonymous user,
     * a notification subscription follows, and errors are logged.
     */
    private void restoreAnonymousSession() {
        signUpAnonymously()
                .flatMap(user -> subscribeAfterSignIn(user))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscribed -> {}, Timber::e);
    }

    /**
     * The local state is cleared immediately, and the cart deletion runs on its own in the
     * background. In the chain below, concatMap makes each stage wait for the one before it, so
     * layouts load only after the new anonymous user exists. An error at a later stage stops the
     * chain and is logged.
     */
    @Override
    public void clearUserData() {
        Timber.d("logout()");
        cartManager.deleteAllItems().subscribeOn(Schedulers.io()).subscribe(_v -> {}, Timber::e);

        orderManager.clearOrderId();
        facebookSession.logOut();
        instagramRepository.logout();

        countryManager.clearCountry();
        // Passing null to saveUserUuid replaces the stored anonymous uuid.
        storeAnonToken(null);

        // After unsubscribing, reset the local user, sign up anonymously and reload catalog and layouts
        unsubscribeNotifications()
                .onErrorResumeNext(unsubResult -> Observable.just(Boolean.FALSE))
                .doOnNext(this::clearUserState)
                .concatMap(this::reloadUserAndSubscribe)
                .concatMap(this::loadSessionCache)
                .concatMap(this::loadCategoriesAfterSettings)
                .subscribeOn(Schedulers.io())
                .subscribe(_result -> Timber.d("logout() categories and items are updated"),
                        Timber::e);
    }

    /**
     * A subscriber here sees only users published after it subscribes; getUserLiveData or
     * getUserProfile give the current value.
     */
    @Override
    public Observable<User> getCurrentUser() {
        return this.userSubject;
    }

    /**
     * Unlike updateMyProfile, this runs no country detection: applyUpdatedProfile makes the user's
     * own country the current country.
     */
    @Override
    public Observable<User> updateLocalUser(User user) {
        return userApi.updateMyProfile(user)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(user1 -> applyUpdatedProfile(user1));
    }

    /**
     * Emits a null item, the only value an Observable<Void> can carry.
     */
    public void notifyLogout() {
        this.logoutSubject.onNext(null);
    }

    /**
     * Sets no scheduler, so the caller picks the thread. It emits FALSE when there is no token or
     * the request fails.
     */
    public Observable<Boolean> unsubscribeNotifications() {
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        return TextUtils.isEmpty(fcmToken)
                ? Observable.just(Boolean.FALSE)
                : userApi.unsubscribe(fcmToken).onErrorResumeNext(Observable.just(Boolean.FALSE));
    }


    /**
     * Both the advertising id lookup and the update run on io, which Play services needs because
     * getAdvertisingIdInfo must not be called on the main thread. Failures are only logged.
     */
    @Override
    public void init(Context context) {
        fetchAdvertisingId(context)
                .concatMap(this::updateAdvertisingId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }

                    @Override
                    public void onNext(User user) {}
                });
    }

    /**
     * Loads the bottom heroes for the current country id on io and discards the list. Errors go to
     * debug logging.
     */
    public void refreshHeroBanner() {
        heroBannerManager.loadBottomHeroes(countryManager.getCountryId())
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(heroBannerList -> {}, Timber::d);
    }

    private Observable<Boolean> reloadUser() {
        return signUpAnonymously().flatMap(user -> subscribeAfterSignUp(user));
    }

    private Observable<CategoriesAndItemsContainer> loadHeroBannerSession(HeroBannerDto heroBanner) {
        return catalogRepository.fetchCategoriesAndItems();
    }

    private Observable<List<MainLayout>> loadCategoriesAndItems(CategoriesAndItemsContainer container) {
        return getMainLayouts();
    }

    public rx.subjects.PublishSubject<List<MainLayout>> getMainLayoutsStream() {
        return mainLayoutsSubject;
    }

    /**
     * Always fetches settings from the network and stores them, then copies the layout list and
     * publishes it to mainLayoutsSubject before emitting it.
     */
    @Override
    public Observable<List<MainLayout>> getMainLayouts() {
        return fetchSettingsAndLayouts()
                .concatMap(settings -> mainLayoutsFrom(settings))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }


    /**
     * Works like getMainLayouts but goes through getSettings, with its session fallback, and sets
     * no schedulers itself.
     */
    public Observable<List<MainLayout>>
    loadSettingsLayouts() {
        return getSettings().flatMap(settings-> mainLayoutsFrom(settings));
    }

    /**
     * The copy is shallow: the list is new, but its MainLayout objects are shared with the
     * settings.
     */
    private Observable<List<MainLayout>> mainLayoutsFrom(Settings settings) {
        return Observable
                .just(settings.getMainLayoutList())
                .map(mainLayouts -> copyLayouts(mainLayouts))
                //publish the main layouts through a stream
                .doOnNext(list -> publishMainLayouts(list));
    }

    public Observable<Settings> fetchSettingsAndLayouts() {
        return userApi.getSettings()
                .doOnNext(settings -> storeSettings(settings))
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void publishMainLayouts(List<MainLayout> list) {
        mainLayoutsSubject.onNext(list);
    }

    private List<MainLayout> copyLayouts(List<MainLayout> mainLayouts) {
        return new ArrayList<>(mainLayouts);
    }


    /**
     * Tries the network first. concat subscribes to the session's settings only if the network
     * call completes without emitting, and first() takes one value. A network error ends the
     * stream with that error, and if neither source emits, first() fails with
     * NoSuchElementException.
     */
    @Override
    public Observable<Settings> getSettings() {
        return Observable
                .concat(userApi.getSettings()
                                .doOnNext(settings -> storeFetchedSettings(settings)),
                        session.observeSettings())
                .first();
    }

    public Observable<List<Notification>> getNotifications(int take, Integer skip){
        return userApi.getUserNotifications(take, skip);
    }

    public UserLocalDataSource getSession(){
        return session;
    }

    public void saveSessionUser(User user){
        session.saveUser(user);
    }

    private Observable updateAdvertisingId(String advertisingId) {
        return userApi.updateAdv(advertisingId);
    }

    /**
     * Emits the device advertising id, or null when the lookup returns no info. If the lookup
     * throws, the exception is sent through onError and nothing else is emitted.
     */
    private Observable<String>
    fetchAdvertisingId(Context context) {
        return Observable
                .unsafeCreate(advertisingIdSubscriber -> {
                    String advertisingId = null;
                    AdvertisingIdClient.Info advertisingInfo = null;

                    try {
                        advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    } catch (Exception exception) {
                        advertisingIdSubscriber.onError(exception);
                        return;
                    }

                    if (advertisingInfo != null) {
                        advertisingId = advertisingInfo.getId();
                    }

                    advertisingIdSubscriber.onNext(advertisingId);
                    advertisingIdSubscriber
                            .onCompleted();
                });
    }

    private void storeAnonToken(String anonToken){
        session.saveUserUuid(anonToken);

    }

    /**
     * Picks the MIME type from the path's extension. It falls back to image/jpeg when there is no
     * extension or the extension is not recognised. For example, photo.png gives image/png and
     * scan.xyz gives image/jpeg.
     */
    private static String guessMimeType(String img) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(img);
        String mimeType = null;
        if (extension != null)
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        else
            mimeType = "image/jpeg";
        if (TextUtils.isEmpty(mimeType)) {
            mimeType = "image/jpeg";
        }

        return mimeType;
    }

    @Override
    public Bundle getSavedState(){
        return session.getBundle();
    }

    /**
     * Blocks the calling thread, only briefly because getUserProfile reads the session
     * synchronously. Returns true only for a registered user with a non-empty token.
     */
    public boolean isLoggedIn(){
       User user = refreshUser().toBlocking().first();
       return user != null && !TextUtils.isEmpty(user.getToken());
    }
}
