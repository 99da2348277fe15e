/*
 * Holds the user's language and country choices. The language code lives in LocalePreferences and
 * reaches Android resources through the static setLocale, while the country comes from
 * UserLocalDataSource, where a custom pick overrides the detected one. Changing the country resets
 * the stored order key when it differs, switches the price formatter's currency, reloads the
 * catalog in the background and then emits on countrySubject. The preferences field is filled
 * after construction by LocaleManagerMembersInjector, so anything touching the order key must not
 * run from the constructor.
 */
package com.garrorix.garrorix.data.manager.country;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.garrorix.garrorix.util.LocaleUtils;
import com.garrorix.garrorix.util.PriceFormatter;
import com.garrorix.garrorix.data.model.address.Country;
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer;
import com.garrorix.garrorix.data.model.common.CurrencyType;
import com.garrorix.garrorix.account.session.UserLocalDataSource;
import com.garrorix.garrorix.account.repository.CatalogRepository;

import rx.subjects.BehaviorSubject;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.schedulers.Schedulers;

public class LocaleManager {

    private UserLocalDataSource userSource;
    private CatalogRepository catalogRepository;
    private PriceFormatter priceFormatter;
    private LocalePreferences localePreferences;

    @Inject
    public SharedPreferences preferences;

    // use BehaviorSubject to get the newly-updated or current selected
    private BehaviorSubject<Language> languageSubject;
    /**
     * Created without an initial value, so a subscriber receives nothing until setCountry or
     * setUserCountry emits; getCountry reads storage instead of this subject.
     */
    private BehaviorSubject<Country> countrySubject;

    @Inject
    public LocaleManager(Context context, UserLocalDataSource userSource, CatalogRepository catalogRepository, PriceFormatter priceFormatter) {
        this.userSource = userSource;
        this.catalogRepository = catalogRepository;
        this.priceFormatter = priceFormatter;
        this.localePreferences = new LocalePreferences(context);

        this.countrySubject = BehaviorSubject.create();
        this.languageSubject = BehaviorSubject.create();
    }

    /**
     * Static and builds its own LocalePreferences, so it needs no LocaleManager instance; with no
     * stored code the given context is returned unchanged.
     */
    public static Context setLocale(Context context) {
        LocalePreferences preferences = new LocalePreferences(context);
        String languageCode = preferences.getLanguage();

        if (StringUtils.isNotEmpty(languageCode)) {
            return updateResources(context, languageCode);
        }

        return context;
    }

    private void resetOrderKey() {
        // Writes 0 under ORDER_KEY with apply(), which returns before the disk write finishes.
        preferences.edit().putInt("ORDER_KEY", 0).apply();
    }

    private void resetOrderIfCountryChanged(Country newCountry) {
        // A null current country counts as a change, so when no country is known yet, the first
        // country set resets the order key.
        if (getCountry() == null || !getCountry().equals(newCountry)) {
            resetOrderKey();
        }
    }

    private void setCurrency(CurrencyType currencyType) {
        priceFormatter.setCurrency(currencyType);
    }

    /**
     * Sets the JVM default locale, updates the given resources in place and also returns a context
     * built from a copy of the configuration with only the locale changed.
     */
    private static Context updateResources(Context context, String languageCode) {
        Timber.i("updateResources set language %s", languageCode);
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());

        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());

        return context.createConfigurationContext(config);
    }

    public Language getLanguage() {
        String languageCode = localePreferences.getLanguage();

        // An empty stored code falls back to the device language; any code without a case below
        // resolves to ENGLISH, so a device language of "pt" yields ENGLISH.
        if (StringUtils.isEmpty(languageCode)) {
            languageCode = LocaleUtils.getDeviceLanguage();
        }

        switch (languageCode) {
            case "ar":
                return Language.ARABIC;
            case "en":
                return Language.ENGLISH;
            case "uk":
                return Language.UKRAINIAN;
            case "ru":
                return Language.RUSSIAN;
            case "de":
                return Language.GERMAN;
            case "es":
                return Language.SPANISH;
            case "fr":
                return Language.FRENCH;
            case "it":
                return Language.ITALIAN;
            default:
                return Language.ENGLISH;
        }
    }

    public Language getCurrentLanguage() {
        return getLanguage();
    }

    @Nullable
    public Country getCurrentCountry() {
        return getCountry();
    }

    public BehaviorSubject<Country> countryChanges() {
        return observeCountry();
    }

    @Nullable
    public Country getCountry() {
        // The custom country stored by setCountry takes precedence; the detected one is used only
        // while no custom country is stored.
        return userSource.getCustomCountry() != null ? userSource.getCustomCountry() : userSource.getDetectedCountry();
    }

    public int getCountryId () {
        // Returns 0 when neither a custom nor a detected country is stored.
        return (getCountry() != null) ? getCountry().getId() : 0;
    }

    public BehaviorSubject<Language> observeLanguage () {
        return languageSubject;
    }

    // use BehaviorSubject to get the newly-updated or current selected
    public BehaviorSubject<Country> observeCountry () {
        return countrySubject;
    }

    public boolean hasNoCustomCountry() {
        return userSource.getCustomCountry() == null;
    }

    public void clearCountry () {
        // Clearing the custom pick lets getCountry fall back to the detected country; the order
        // key is reset regardless, and nothing is emitted on countrySubject.
        userSource.setCustomCountry(null);
        resetOrderKey();
    }

    public void setLanguage(Language language) {

        // Subscribers see the new language before it is persisted; a null language stores null,
        // which removes the key, so getLanguage then falls back to the device language.
        languageSubject.onNext(language);

        String nextLanguageCode = language != null ? language.getCode() : null;
        localePreferences.setLanguage(nextLanguageCode);
    }

    public void setCountry(Country newCountry) {
        // Must run before the custom country is stored, because it compares the new country with
        // the current getCountry result.
        resetOrderIfCountryChanged(newCountry);

        userSource.setCustomCountry(newCountry);
        // newCountry must be non-null, since its currency is read here.
        setCurrency(newCountry.getCurrency());
        reloadCatalog();

        countrySubject.onNext(newCountry);
    }

    public void setUserCountry(Country newCountry) {

        // Detected countries take effect only while the user has no custom country, so a manual
        // pick is never overwritten; otherwise the call does nothing.
        if (hasNoCustomCountry()) {
            resetOrderIfCountryChanged(newCountry);

            userSource.setDetectedCountry(newCountry);

            reloadCatalog();
            priceFormatter.setCurrency(newCountry.getCurrency());

            countrySubject.onNext(newCountry);
        }
    }

    /**
     * Stores the detected country without resetting the order key, switching currency, reloading
     * the catalog or emitting.
     */
    public void setDetectedCountry(Country country) {
        userSource.setDetectedCountry(country);
    }

    public void reloadCatalog() {
        // The load runs on an io thread and its result is discarded; errors are only logged, and
        // the subscription isn't kept, so a reload cannot be cancelled.
        catalogRepository.loadCategoriesAndItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (CategoriesAndItemsContainer categoriesAndItems) -> {
                        },
                        Timber::e
                );
    }

    /**
     * Only an anonymous user picks the region; a signed-in user's comes with the profile.
     */
    public boolean canChangeRegion() {
        // Having no user at all is treated like being anonymous.
        return userSource.getUser() == null || userSource.getUser().isAnon();
    }
}
