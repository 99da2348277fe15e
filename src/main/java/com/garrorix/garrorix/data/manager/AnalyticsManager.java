/*
 * Fans app events out to Adjust, Facebook, Firebase, MoEngage and Amplitude from a single
 * parameter map. trackEvent is the main path: it turns the map into a Bundle and hands it in turn
 * to Amplitude, Facebook, MoEngage and Firebase. The Firebase step first resolves either the
 * logged-in user or an anonymous Firebase user before logging. Purchases take a separate route
 * through trackCheckoutCompleted and trackPurchase, which also reach Adjust. The preferences field
 * is set only after construction, and every MoEngage call passes through isMoEngageEnabled, which
 * reads the session settings anew each time.
 */
package com.garrorix.garrorix.data.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.amplitude.api.Amplitude;
import com.amplitude.api.Identify;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.moe.pushlibrary.MoEHelper;
import com.garrorix.garrorix.data.manager.country.LocaleManager;
import com.garrorix.garrorix.account.api.ProductRepository;
import com.garrorix.garrorix.account.repository.AccountRepository;
import com.garrorix.garrorix.account.repository.ProductRepositoryImpl;
import com.garrorix.garrorix.ui.util.NamedBundle;
import com.garrorix.garrorix.ui.util.NamedBundleFactory;
import com.garrorix.garrorix.util.AddressFormatter;
import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.Settings;
import com.garrorix.garrorix.data.model.common.User;
import com.garrorix.garrorix.data.model.order.Order;

import rx.Subscriber;

import timber.log.Timber;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.schedulers.Schedulers;

/**
 * Sends app events to Adjust, Facebook, Firebase, MoEngage and Amplitude. Each backend has its own key
 * filtering and enable rules.
 */
public class AnalyticsManager {

    /**
     * Key kept out of Amplitude payloads: trackAmplitudeEvent removes it from the bundle, and
     * bundleToJson and mapToJson skip it. addUserBundleAndLog still writes it into Firebase
     * bundles.
     */
    private static String USER_ID_KEY = "userid";

    private AppEventsLogger facebookLogger;
    private AccountRepository userSession;
    private ProductRepository savedItemsRepository;
    private Context context;
    private static String LANGUAGE_EVENT_KEY = "LANGUAGE_EVENT_KEY";
    private static String THEMES_OPENED_KEY = "IS_THEMES_FIRST_OPENED_KEY";
    /**
     * Stays null if FirebaseAnalytics.getInstance throws in the constructor; the Firebase calls
     * below either check for null or catch the resulting exception.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Set by AnalyticsManagerMembersInjector after the constructor has run, so it is still null
     * inside the constructor; only syncLanguageSelection checks it for null.
     */
    @Inject
    public SharedPreferences preferences;
    private LocaleManager localeManager;


    @Inject
    public AnalyticsManager(Context context, AccountRepository userSession, ProductRepositoryImpl savedItemsRepository,
                            LocaleManager localeManager) {
        this.context = context;
        this.userSession = userSession;
        this.savedItemsRepository = savedItemsRepository;
        this.localeManager = localeManager;
        // A failure here is only logged, leaving firebaseAnalytics null instead of failing
        // construction.
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        } catch (Exception e) {
            Timber.e(e);
        }
        facebookLogger = AppEventsLogger.newLogger(context);
    }


    public void trackPurchaseAttempt() {
        // Adds 1 to the Amplitude user property purchase_attempts on each call, so it is a running
        // count rather than a set value.
        Amplitude.getInstance().identify(new Identify().add("purchase_attempts", 1));
    }

    /**
     * Each value is stored as a String under its own key; a null map yields an empty Bundle, which
     * lets trackEvent accept null params.
     */
    public Bundle toBundle(Map<String, String> eventData) {
        Bundle bundle = new Bundle();
        if (eventData != null)
            for (String key : eventData.keySet()) {
                bundle.putString(key, eventData.get(key));
            }

        return bundle;
    }

    /**
     * Stored here and reported later by syncLanguageSelection, which sends it once and then
     * deletes the key; preferences must already be injected.
     */
    public void saveLanguage(String language) {
        preferences.edit().putString(AnalyticsManager.LANGUAGE_EVENT_KEY, language).apply();
    }

    // Maps an event name to its Adjust event token; unknown events get an empty token.
    private String mapEventToAdjustToken(String event) {
        String token = "";
        switch (event) {
            case "product_viewed":
                token = "ja9rde";
                break;
            case "design_finalized":
                token = "fevhia";
                break;
            case "cart_viewed":
                token = "etyk5o";
                break;
            case "checkout_initiation":
                token = "swiz0o";
                break;
            case "checkout_completed":
                token = "cbr5ee";
                break;
        }

        return token;
    }

    public void trackAdjustEvent(String event, Map<String, String> params) {

        // An event with no mapping still produces an AdjustEvent, built with the empty token.
        // params must be non-null, since its keySet is read without a check.
        String adjustEventToken = mapEventToAdjustToken(event);
        AdjustEvent adjustEvent = new AdjustEvent(adjustEventToken);
        for (String key: params.keySet()) {
            adjustEvent.addCallbackParameter(key, params.get(key));
        }
        Adjust.trackEvent(adjustEvent);

    }


    public void trackEvent(String name, Map<String, String> params) {

        NamedBundle nBundle = NamedBundleFactory.create(name, toBundle(params));

        // Amplitude goes first and deletes the userid key from nBundle's Bundle in place, not from
        // a copy.
        trackAmplitudeEvent(nBundle);
        logFacebookEvent(nBundle);
        sendMoEngageEvent(name, params);
        // Firebase logging may finish later on another thread: logged-in users go through an Rx
        // chain on the io scheduler, and anonymous ones may wait for a sign-in.
        logAnalyticsEvent(nBundle.getBundle(), nBundle.getName());

        // The user id is cleared only after the sign-out event has been sent, so that event still
        // carries the previous identity. A failed Firebase sign-out does not stop the Amplitude call.
        if (name.equals("signout_success")) {
            setUserId(null);
            try {
                signOutFirebase();
            } catch (Exception e) {
                Timber.d(e);
            }
            // After sign-out Amplitude gets a fresh device id, so later events are not tied to the
            // previous one.
            Amplitude.getInstance().regenerateDeviceId();
        }
    }

    public static String getAppLanguage() {
        return Amplitude.getInstance().getDeviceId();
    }

    public static String getAdid() {
        return Adjust.getAdid();
    }

    /**
     * False whenever the repository, its session or the session settings is null, so MoEngage
     * stays off until a session with settings exists.
     */
    private boolean isMoEngageEnabled() {
        return userSession != null && userSession.getSession() != null
                && userSession.getSession().getSettings() != null
                && userSession.getSession().getSettings().isMoengageEnable();
    }

    public void syncLanguageSelection() {
        // Runs only when saveLanguage has stored a language and preferences has been injected;
        // otherwise nothing is sent.
        if (preferences != null && preferences.contains(AnalyticsManager.LANGUAGE_EVENT_KEY)) {
            String eventLanguage = preferences.getString(AnalyticsManager.LANGUAGE_EVENT_KEY, LocaleUtils.getSupportedLanguage());
            HashMap<String, String> eventParams = new HashMap<>();
            eventParams.put("language", eventLanguage);
            // With MoEngage on, the language reaches MoEngage twice: once inside trackEvent as
            // language_selected and once more below as a language event.
            trackEvent("language_selected", eventParams);
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty("user_language", eventLanguage);
            }

            sendMoEngageSingleEvent("language", eventLanguage);

            // Removing the key last makes the report one-shot: a second call sends nothing until
            // saveLanguage runs again.
            preferences.edit().remove(AnalyticsManager.LANGUAGE_EVENT_KEY).apply();
        }

    }

    public void trackCheckoutCompleted(Map<String, String> params, Order order, Settings settings) {
        // Items price multiplied by the exchange rate for the order's currency; e.g. a price of 20
        // with a rate of 0.5 gives 10, which is reported as both payment_amount and revenue with
        // currency fixed to USD.
        BigDecimal rate = new BigDecimal(order.getItemsPrice() * settings.getRates().getExchangeRate(
                order.getCurrency()));
        // trackPurchase writes currency and price into params, so the caller's map must be mutable
        // and will hold those keys afterwards.
        trackPurchase(params, rate, order.getId());
        //MoEngage events
        HashMap<String, String> moEngageParams = new HashMap<>();
        moEngageParams.put("discount",String.valueOf(order.getDiscount()));
        moEngageParams.put("payment_method", order.getPaymentType().toString());
        moEngageParams.put("order_id", String.valueOf(order.getId()));
        moEngageParams.put("payment_amount",String.valueOf(rate));
        moEngageParams.put("revenue",String.valueOf(rate));
        moEngageParams.put("currency","USD");
        sendMoEngageEvent("checkout_completed", moEngageParams);
    }

    /**
     * Amplitude, Facebook and Adjust receive the params plus currency and price, and Facebook also
     * gets price as the event's value to sum. Firebase gets the same data as ecommerce_purchase
     * with transaction_id added.
     */
    public void trackPurchase(Map<String, String> eventData, BigDecimal price, int orderId) {

        eventData.put("currency", "USD");
        eventData.put("price", String.valueOf(price));

        Bundle normalBundle = toBundle(eventData);
        // Copy of normalBundle; transaction_id is later added to normalBundle only, after the
        // Amplitude, Facebook and Adjust calls.
        Bundle facebookBundle = new Bundle();
        facebookBundle.putAll(normalBundle);
        Amplitude.getInstance().logEvent("checkout_completed", bundleToJson(facebookBundle));
        facebookLogger.logEvent("checkout_completed", price.doubleValue(), facebookBundle);

        AdjustEvent adjustEvent = new AdjustEvent(mapEventToAdjustToken("checkout_completed"));
        for (String key: eventData.keySet()) {
            adjustEvent.addCallbackParameter(key, eventData.get(key));
        }
        Adjust.trackEvent(adjustEvent);

        // Added after the other backends, so only the Firebase event carries the order id, stored
        // as an int.
        normalBundle.putInt("transaction_id", orderId);

        logAnalyticsEvent(normalBundle, "ecommerce_purchase");
    }

    public void setUserId(String id) {
        // null clears the Amplitude user id, which trackEvent does on signout_success.
        Amplitude.getInstance().setUserId(id);
    }


    public boolean isThemesFirstOpened() {
        // False until markThemesOpened has stored true; preferences must already be injected.
        return preferences.getBoolean(THEMES_OPENED_KEY, false);
    }

    @SuppressLint("ApplySharedPref")
    public void markThemesOpened() {
        // commit writes synchronously, so the flag is on disk before the method returns; the lint
        // suppression covers that blocking call.
        preferences.edit().putBoolean(THEMES_OPENED_KEY, true).commit();
    }

    public void updateMoEngageUserAttributes(Map<String, Object> userAttribs) {
        // Does nothing unless isMoEngageEnabled; this check also applies when onSavedItemsCount
        // calls in asynchronously.
        if (!isMoEngageEnabled())
            return;
        MoEHelper mHelper = MoEHelper.f(context);
        Timber.d("updateMoEngageUserAttributes attrs: %s", userAttribs);
        mHelper.F(userAttribs);
    }

    public void trackAmplitudeEvent(NamedBundle nBundle) {
        Bundle bundle = nBundle.getBundle();
        String eventName = nBundle.getName();

        // A null Bundle still logs the event, just with no properties.
        if (bundle != null) {

            if (bundle.containsKey(USER_ID_KEY)) {
                bundle.remove(USER_ID_KEY);
            }

            Amplitude.getInstance().logEvent(eventName, bundleToJson(bundle));
        } else {
            Amplitude.getInstance().logEvent(eventName);
        }
    }

    /**
     * Firebase events for logged-in users carry userid and email, unlike the Amplitude payloads.
     * The user is returned unchanged so the method can pass it along a stream.
     */
    private User addUserBundleAndLog(Bundle bundle, String event, User user) {
        bundle.putString("userid", String.valueOf(user.getId()));
        bundle.putString("email", user.getEmail());
        logFirebaseEvent(NamedBundleFactory.create(event, bundle));
        return user;
    }

    private JSONObject bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals(USER_ID_KEY)) {
                continue;
            }
            try {
                // On API 19 and up, JSONObject.wrap turns collections, arrays and maps into JSON
                // types; older versions store the raw value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } else {
                    json.put(key, bundle.get(key));
                }
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return json;
    }

    /**
     * Same conversion as bundleToJson but for a Map, with userid skipped as well.
     */
    private <T> JSONObject mapToJson(Map<String, T> attributes) {
        JSONObject json = new JSONObject();
        Set<String> keys = attributes.keySet();
        for (String key : keys) {
            if (key.equals(USER_ID_KEY)) {
                continue;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json.put(key, JSONObject.wrap(attributes.get(key)));
                } else {
                    json.put(key, attributes.get(key));
                }
            } catch (JSONException e) {
                Timber.e(e);
            }
        }
        return json;
    }

    // Logged-in users get their id attached; otherwise an anonymous Firebase id is used.
    public void logAnalyticsEvent(Bundle bundle, String event) {
        if (userSession.isLoggedIn()) {
            userSession.getCurrentUser()
                    .map(new UserBundleAction(this, bundle, event))
                    .subscribeOn(Schedulers.io())
                    // the null user of a sign-out ends this stream here, not in the sign-out
                    .subscribe(user -> { }, Timber::e);
        } else {
            // With no signed-in Firebase user, sign in anonymously first and log only in
            // onAuthResult. The event is then sent asynchronously or, if sign-in fails, not at
            // all.
            try {
                if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                    try {
                        FirebaseAuth.getInstance().signInAnonymously().addOnCompleteListener(task -> {
                            onAuthResult(bundle, event, task);
                        });
                    } catch (Exception e) {
                        Timber.d(e);
                    }


                } else {
                    // Any existing Firebase user supplies its uid as anonymousid.
                    bundle.putString("anonymousid", String.valueOf(FirebaseAuth.getInstance().getUid()));
                    logFirebaseEvent(NamedBundleFactory.create(event, bundle));
                }
            } catch (Exception e) {
                Timber.d(e);
            }

        }
    }

    private void onAuthResult(Bundle bundle, String event, com.google.android.gms.tasks.Task<AuthResult> task) {
        try {
            // getResult is read only after isSuccessful, so a failed sign-in drops the event
            // without touching the result.
            if (task.isSuccessful() && task.getResult() != null && task.getResult().getUser() != null) {
                bundle.putString("anonymousid", task.getResult().getUser().getUid());
                logFirebaseEvent(NamedBundleFactory.create(event, bundle));
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    private void signOutFirebase() {
        try {
            FirebaseAuth.getInstance().signOut();
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    public void setUserProperties(Map<String, String> userProps) {
        // userid is skipped through mapToJson, as in event payloads.
        Amplitude.getInstance().setUserProperties(mapToJson(userProps));
    }

    public void setFirebaseUserProperties(Map<String, String> userProps) {
        try {
            // The try wraps the whole loop, so one failing entry, or a null firebaseAnalytics,
            // stops the remaining properties from being set.
            for(Map.Entry<String, String> entry : userProps.entrySet()) {
                firebaseAnalytics.setUserProperty(entry.getKey(), entry.getValue());
            }
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    public void sendMoEngageEvent(String moEngageEvent, Map<String, String> eventParams) {
        if (!isMoEngageEnabled())
            return;
        com.moe.pushlibrary.a moeProperties = new com.moe.pushlibrary.a();
        // A null map sends the event with no properties.
        if (eventParams != null) {
            for (String key : eventParams.keySet()) {
                moeProperties.j(key, eventParams.get(key));
            }
        }
        MoEHelper mHelper = MoEHelper.f(context);
        mHelper.I(moEngageEvent, moeProperties.a());
    }

    private void sendMoEngageSingleEvent(String eventKey, String eventValue) {
        // The key serves as both event name and attribute name: ("language", "en") sends event
        // language with language=en.
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put(eventKey, eventValue);
        sendMoEngageEvent(eventKey, eventParams);
    }

    public void updateUser(final User updatedUser) {
        // With MoEngage on and a non-null user, the update runs on the io scheduler, and onError
        // still calls updateMoEngageUser with the original user. Otherwise it runs on the calling
        // thread, where updateMoEngageUser either returns at once or, for a null user, takes its
        // else branch.
        if (isMoEngageEnabled() && updatedUser != null)
            rx.Observable.just(updatedUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e);
                            updateMoEngageUser(updatedUser);
                        }

                        @Override
                        public void onNext(User user) {
                            updateMoEngageUser(user);
                        }
                    });
        else {
            updateMoEngageUser(updatedUser);
        }
    }

    private void updateMoEngageUser(User user) {
        if (!isMoEngageEnabled())
            return;
        if (user != null) {
            // Lower-cased country code, or null when LocaleManager has no country; commons-lang
            // lowerCase passes null through.
            String country = null;
            Country countryObj = localeManager.getCountry();
            if (countryObj != null) {
                country = org.apache.commons.lang3.StringUtils.lowerCase(countryObj.getCode());
            }
            Timber.d("updateMoEngageUser country = %s", country);
            String address = null;
            // A NullPointerException while formatting is logged, and the address attribute is then
            // sent as null.
            try {
                address = AddressFormatter.formatUserAddress(user, context);
            } catch (NullPointerException e) {
                Timber.w(e);
            }
            MoEHelper mHelper = MoEHelper.f(context);
            mHelper.x(user.getId());
            mHelper.u(user.getName());
            mHelper.t(user.getEmail());
            mHelper.C("app version", "2.6.1");
            User.Gender gender = User.Gender.Undefined;
            // Only gender values below 3 index User.Gender.values(); e.g. 4 leaves Undefined.
            if (user.getGender() < 3)
                gender = User.Gender.values()[user.getGender()];
            mHelper.v(gender.name());
            mHelper.w(address);
            mHelper.E("email subscription status", user.isSubscribed());
            mHelper.E("push accessibility", true);
            mHelper.C("sign up source", "android");
            mHelper.E("android app", true);
            mHelper.C("country", country);
            mHelper.C("birthday", user.getBirthDate());
            mHelper.C("language", LocaleUtils.getSupportedLanguage());
            mHelper.E("shipping address added", user.hasAddress());
        } else {
            MoEHelper mHelper = MoEHelper.f(context);
            mHelper.j();
        }
        // Runs after both branches: the saved-product count is fetched on the io scheduler and
        // sent later through onSavedItemsCount, with a null list counted as 0.
        savedItemsRepository.getProducts()
                .map(items -> items != null ? items.size() : 0)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onSavedItemsCount, Timber::e);
    }

    /**
     * Goes through updateMoEngageUserAttributes, which checks isMoEngageEnabled again when the
     * count arrives.
     */
    private void onSavedItemsCount(Integer savedItemsCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("saved items number", savedItemsCount);
        updateMoEngageUserAttributes(params);
    }

    public void trackOrdersCount() {
        // Adds 1 to the Amplitude user property Orders count on each call.
        Amplitude.getInstance().identify(new Identify().add("Orders count", 1));
    }

    /**
     * 0, 1 and 2 map to order type names; any other value returns an empty string.
     */
    public String getOrderType(int selectedOrderType) {
        String orderType = "";
        switch (selectedOrderType) {
            case (0):
                orderType = "normal";
                break;
            case (1):
                orderType = "best_seller";
                break;
            case (2):
                orderType = "special_sale";
                break;
        }
        return orderType;
    }

    private void logFacebookEvent(NamedBundle nBundle) {
        Bundle bundle = nBundle.getBundle();
        String eventName = nBundle.getName();

        // A null Bundle logs the bare event name.
        if (bundle != null) {
            facebookLogger.logEvent(eventName, bundle);
        } else {
            facebookLogger.logEvent(eventName);
        }
    }

    private void logFirebaseEvent(NamedBundle nBundle) {
        // Any exception, including one from a null firebaseAnalytics, is logged at debug level and
        // the event is dropped.
        try {
            firebaseAnalytics.logEvent(nBundle.getName(), nBundle.getBundle());
        } catch (Exception e) {
            Timber.d(e);
        }
    }

    /**
     * Public entry to addUserBundleAndLog: adds userid and email to bundle, logs it to Firebase
     * and returns the same user.
     */
    public User trackUserDetails(Bundle bundle, String event, User user) {
        addUserBundleAndLog(bundle, event, user);
        return user;
    }
}
