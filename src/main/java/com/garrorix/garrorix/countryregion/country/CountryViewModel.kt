/*
 * Drives a country picker: load fetches the country list on the io scheduler, stores it in
 * countries and copies a filtered view into filteredCountries, which the bound list shows. Each
 * change to searchQuery fires SearchCallback, which reruns filterCountries and cancels any filter
 * still in flight through the shared subscription field. Picking a country while online stores it
 * in LocaleManager, starts a reload of banners, categories and layouts, logs an analytics event
 * and closes the screen. Offline, it posts a message to errorMessage instead. load must run before
 * onCleared, because onCleared removes the callback that load creates.
 */
package com.garrorix.garrorix.countryregion.country

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.HeroBannerRepository
import com.garrorix.garrorix.account.repository.ShippingRepositoryImpl
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.country.LocaleManager
import com.garrorix.garrorix.data.model.address.CountriesResponse
import com.garrorix.garrorix.data.model.address.Country
import com.garrorix.garrorix.data.model.common.HeroBannerDto
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.util.NetworkHelper
import org.apache.commons.lang3.StringUtils
import rx.Observable as RxObservable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers as MainThreadScheduler
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class CountryViewModel(
        private val context: Context,
        private val navigator: Navigator,
        private val shippingManager: ShippingRepositoryImpl,
        private val localeManager: LocaleManager,
        private val eventManager: AnalyticsManager,
        private val heroBannerManager: HeroBannerRepository,
        private val userManager: AccountRepository,
        private val categoryManager: CatalogRepository
) : ViewModel(), CountryItem.CountrySelectListener {

    /**
     * Full list from the last successful fetch, used only as the source for each filter pass.
     */
    private val countries: ObservableList<Country> = ObservableArrayList<Country>()
    /**
     * What the view shows: either a copy of countries or the subset whose localized name contains
     * the query, ignoring case.
     */
    val filteredCountries: ObservableList<Country> = ObservableArrayList<Country>()
    val searchQuery: ObservableField<String> = ObservableField<String>()
    private val isLoading: ObservableField<Boolean> = ObservableField<Boolean>()
    /**
     * Code of the country LocaleManager held when load ran, so the view can mark it.
     */
    val selectedCountryCode: ObservableField<String> = ObservableField<String>()

    /**
     * Set only when a country is picked offline, and then holds the localized network error text.
     */
    val errorMessage: MutableLiveData<String> = MutableLiveData<String>()
    /**
     * Holds the country fetch so that onCleared can cancel it.
     */
    private val subscriptions = CompositeSubscription()

    private var searchCallback: SearchCallback? = null
    /**
     * Latest filter run, kept so the next query change can cancel it and an older result is not
     * delivered after a newer query.
     */
    private var subscription: Subscription? = null

    /**
     * Links data binding to Rx: any property change on searchQuery, whatever its id, starts a new
     * filter pass.
     */
    inner class SearchCallback : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            filterCountries()
        }
    }

    private fun filterCountries() {
        // Drop any search still running before starting a new one
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        val query = searchQuery.get()

        // When StringUtils.isBlank holds for the query, the full list is copied straight in. Otherwise
        // matching runs on the io scheduler, and results land on the main thread.
        if (StringUtils.isBlank(query)) {
            filteredCountries.clear()
            filteredCountries.addAll(countries)
        } else {
            // Example: the query "ger" keeps "Germany" and "Algeria" but drops "Greece", since the
            // match is a case-insensitive substring anywhere in the localized text.
            subscription = RxObservable.from(countries)
                    .filter({ country ->
                        val localizedText = country.name.localizedText
                        // A country with no localized text never matches a non-blank query, but it
                        // still shows when the query is blank.
                        localizedText != null && StringUtils.containsIgnoreCase(localizedText, query)
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe({ result ->
                        filteredCountries.clear()
                        filteredCountries.addAll(result)
                    })
        }
    }

    fun goBack() {
        navigator.finishActivity()
    }

    /**
     * The fetch result refills countries and then calls filterCountries, so the shown list honours
     * any query typed while loading.
     */
    fun load() {
        val countriesSource = shippingManager.countries
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .map { obj: CountriesResponse -> obj.countries }

        subscriptions.add(countriesSource
                .subscribe({ result ->
                    countries.clear()
                    countries.addAll(result)
                    filterCountries()
                }, object : ErrorHandlerAction(context) {
                    override fun onError(networkError: ApiError) {}
                }))

        searchCallback = SearchCallback()
        searchQuery.addOnPropertyChangedCallback(searchCallback!!)

        // When LocaleManager has no current country, selectedCountryCode stays unset.
        val currentCountry = localeManager.currentCountry

        if (currentCountry != null) {
            selectedCountryCode.set(currentCountry.code)
        }
    }

    override fun onCountrySelected(country: Country) {
        // This is the only check. Offline, the locale is left unchanged and the screen stays open.
        if (NetworkHelper.isNetworkConnected(context)) {
            // The country must be stored first, because the banner loads below read
            // localeManager.countryId.
            localeManager.setCountry(country)
            // Reload hero banners, then categories, then main layouts for the chosen country
            val countryObservable = RxObservable.zip<HeroBannerDto, HeroBannerDto, () -> Unit>(
                    heroBannerManager.loadBottomHeroes(localeManager.countryId),
                    heroBannerManager.loadTopHeroes(localeManager.countryId)
            ) { bottomHeroes, topHeroes -> {} }
                    .flatMap { categoryManager.loadCategoriesAndItems() }
                    .flatMap { userManager.mainLayouts }
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
            // Nothing runs on success, and errors are only logged at debug level.
            countryObservable
                    .subscribe({}, object : ErrorHandlerAction(context) {
                        override fun onError(networkError: ApiError) {
                            Timber.d("onError: message : %s", networkError.message)
                        }
                    })

            // Analytics payload: the English country name under "region", sent as the event
            // "language_chosen".
            val map: MutableMap<String, String> = HashMap<String, String>()
            val en: String = country.name.en
            map["region"] = en
            eventManager.trackEvent("language_chosen", map)
            navigator.finishActivity()
        } else {
            errorMessage.value = context.getString(R.string.common_network_error_occurred)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Throws if load was never called, because searchCallback is still null then.
        searchQuery.removeOnPropertyChangedCallback(searchCallback!!)
        subscriptions.unsubscribe()
    }
}
