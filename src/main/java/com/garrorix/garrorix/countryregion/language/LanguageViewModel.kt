/*
 * Drives a language picker: load fills languages from Languages.supported(), shows them through
 * filterLanguages, records the current language code and then starts listening to searchQuery.
 * Each query change reruns filterLanguages, which cancels an unfinished filter through the shared
 * subscription field and replaces the contents of filteredLanguages. Picking a language saves it
 * in LocaleManager and in analytics, then relaunches StartActivity and ends the process. onCleared
 * expects load to have run, because it removes the callback that load creates.
 */
package com.garrorix.garrorix.countryregion.language

import android.content.Context
import android.content.Intent
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.country.Language
import com.garrorix.garrorix.data.manager.country.Languages
import com.garrorix.garrorix.data.manager.country.LocaleManager
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.presentation.splash.StartActivity
import org.apache.commons.lang3.StringUtils
import rx.Observable as RxObservable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers as MainThreadScheduler
import rx.schedulers.Schedulers

class LanguageViewModel(
        private val context: Context,
        private val navigator: Navigator,
        private val localeManager: LocaleManager,
        private val eventManager: AnalyticsManager
) : ViewModel(), LanguageItem.LanguageSelectListener {

    private val languages: ObservableList<Language> = ObservableArrayList<Language>()
    val filteredLanguages: ObservableList<Language> = ObservableArrayList<Language>()

    /**
     * Despite its name, load stores the language code here, not a display name.
     */
    val currentLanguageName: ObservableField<String> = ObservableField<String>()
    val searchQuery: ObservableField<String> = ObservableField<String>()

    /**
     * Latest filter run, kept so the next query change can cancel it before starting another.
     */
    private var subscription: Subscription? = null
    private var callback: SearchCallback? = null

    inner class SearchCallback: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            filterLanguages()
        }
    }

    private fun filterLanguages() {
        // Drop any search still running before starting a new one
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
        val query = searchQuery.get()

        // When StringUtils.isBlank holds for the query, the full list is copied straight in. Otherwise
        // matching runs on the io scheduler, and the matches replace the shown list on the main
        // thread.
        if (StringUtils.isBlank(query)) {
            filteredLanguages.clear()
            filteredLanguages.addAll(languages)
        } else {
            // Example: the query "SPA" keeps a language named "Spanish", because
            // containsIgnoreCase ignores case and matches anywhere in the name.
            subscription = RxObservable.from(languages)
                    .filter { lang ->
                        val name = lang.name
                        // A language with a null name never matches a non-blank query.
                        name != null && StringUtils.containsIgnoreCase(name, query)
                    }
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.mainThread())
                    .subscribe({ result ->
                        filteredLanguages.clear()
                        filteredLanguages.addAll(result)
                    })
        }
    }

    fun load() {
        languages.clear()
        val list: List<Language> = Languages.supported()
        languages.addAll(list)
        // Filters once right away, so any query already set applies before the callback is
        // attached for later changes.
        filterLanguages()
        val currentLanguage = localeManager.getCurrentLanguage()

        if (currentLanguage != null) {
            // Only a non-null current language sets this field. Otherwise it keeps its previous
            // value.
            currentLanguageName.set(currentLanguage.code)
        }
        callback = SearchCallback()
        searchQuery.addOnPropertyChangedCallback( callback!!)
    }

    override fun onLanguageSelected(language: Language) {
        // The screen is closed first, and then the choice is stored and reported before the
        // restart.
        navigator.finishActivity()
        localeManager.setLanguage(language)
        eventManager.saveLanguage(language.code)

        // Restart from the start screen in a fresh task and end the current process
        val intent = Intent(context, StartActivity::class.java)
        // NEW_TASK allows starting from a context that is not an Activity, and CLEAR_TASK removes
        // the existing back stack, so StartActivity becomes the root of the new task.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Ends the process right after the start is queued, which discards all in-memory state,
        // this ViewModel included.
        System.exit(0)
    }

    override fun onCleared() {
        super.onCleared()
        // Throws if load was never called, because callback is still null then.
        searchQuery.removeOnPropertyChangedCallback( callback!!)
    }
}
