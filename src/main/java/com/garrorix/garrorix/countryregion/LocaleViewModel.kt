/*
 * Exposes the current country name and code and the current language label as observable fields
 * for data binding, and opens the language or region screen through the Navigator. observeLocale
 * first fills the fields from the LocaleManager's current values, then subscribes to its country
 * and language streams and applies each emission on the main thread. Both subscriptions stay live
 * until onCleared releases them.
 */
package com.garrorix.garrorix.countryregion

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.data.manager.country.Language
import com.garrorix.garrorix.data.manager.country.LocaleManager
import com.garrorix.garrorix.data.model.address.Country
import com.garrorix.garrorix.navigation.Navigator
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class LocaleViewModel(
    private val context: Context, private val navigator: Navigator,
    private val localeManager: LocaleManager
): ViewModel() {

    val countryName = ObservableField<String>()
    val countryCode = ObservableField<String>()
    val languageName = ObservableField<String>()
    private var languageSubscription: Subscription? = null
    private var regionSubscription: Subscription? = null

    fun openLanguageSettings() {
        navigator.openScreen(Navigator.Destination.ChangeLanguage)
    }

    fun openRegionSettings() {
        // The region screen opens only when the LocaleManager allows a region change; otherwise
        // the call does nothing.
        if (localeManager.canChangeRegion()) {
            navigator.openScreen(Navigator.Destination.ChangeRegion)
        }
    }

    fun observeLocale() {
        updateCountry(localeManager.currentCountry)
        // Dropping earlier subscriptions first keeps repeated observeLocale calls from stacking
        // duplicate listeners.
        languageSubscription?.unsubscribe()
        regionSubscription?.unsubscribe()
        languageSubscription = localeManager.observeCountry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { country -> updateCountry(country)
        }
        updateLanguageName(localeManager.currentLanguage)
        // This field holds the language stream's subscription, and onCleared releases it.
        this.regionSubscription = localeManager.observeLanguage()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                    language -> updateLanguageName(language)
        }
    }

    private fun updateLanguageName(language: Language?) {
        // A null language leaves the previous label in place.
        if (language != null) {
            languageName.set(context.getString(language.labelRes))
        }
    }

    private fun updateCountry(country: Country?) {
        if (country != null) {
            countryName.set(country.name.localizedText)
            countryCode.set(country.code)
        }
    }

    override fun onCleared() {
        super.onCleared()
        languageSubscription?.unsubscribe()
        regionSubscription?.unsubscribe()
    }
}
