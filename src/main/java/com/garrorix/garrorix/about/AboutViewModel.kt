/*
 * Backs the About screen. It opens app destinations through the navigator and fetches settings on
 * an IO thread to show the privacy or terms text in a web view. It also records an analytics event
 * when initialised. A network check guards the Play Market, privacy and terms actions. A missing
 * connection or a failed settings fetch is reported only by setting noInternet to true for the
 * bound view.
 */
package com.garrorix.garrorix.about

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.Settings
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.util.NetworkHelper
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import rx.schedulers.Schedulers

class AboutViewModel @Inject constructor(
    private val context: Context,
    private var navigator: Navigator,
    private val eventManager: AnalyticsManager,
    private val userManager: AccountRepository
) : ViewModel() {

    /**
     * Set to true when there is no connection or a fetch fails; nothing in this class sets it back
     * to false.
     */
    val noInternet = ObservableField<Boolean>()

    /**
     * Empty until init runs; each init call appends the four icons again, so a second call leaves
     * eight entries.
     */
    private val iconIds: ObservableList<Int> = ObservableArrayList<Int>()

    /**
     * Builds a fresh list of the same four drawables, in a fixed order, on every read.
     */
    private val aboutIcons: ArrayList<Int>
        get() {
            val icons = ArrayList<Int>()
            icons.add(R.drawable.ic_about_one)
            icons.add(R.drawable.ic_about_two)
            icons.add(R.drawable.ic_about_three)
            icons.add(R.drawable.ic_about_four)
            return icons
        }

    /**
     * Opens the destination only when a connection exists; otherwise it raises noInternet and does
     * nothing else.
     */
    private fun navigateTo(destination: Navigator.Destination) {
        if (NetworkHelper.isNetworkConnected(context)) {
            navigator.openScreen(destination)
        } else noInternet.set(true)
    }

    /**
     * Puts the title resource and the string into a bundle under TITLE_KEY and WEB_URL_KEY, sets
     * it as the WebView destination's extras, then opens it, with no network check here.
     */
    private fun openWebPage(@StringRes titleRes: Int, url: String) {
        val bundle = Bundle()
        bundle.putInt("TITLE_KEY", titleRes)
        bundle.putString("WEB_URL_KEY", url)
        val destination = Navigator.Destination.WebView

        destination.extras = bundle

        navigator.openScreen(
            destination
        )
    }

    /**
     * Fetches settings off the main thread and maps them to the policy's localized text, then
     * opens that text under the privacy title on the main thread; any error in the fetch or the
     * mapping raises noInternet.
     */
    fun loadPrivacy() {
        if (NetworkHelper.isNetworkConnected(context)) {
            userManager.getSettings().map { getPolicyText(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<String>() {
                    override fun onNext(s: String) {
                        showWebPage(this@AboutViewModel, R.string.about_privacy_title, s)
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        noInternet.set(true)
                    }
                })
        } else {
            noInternet.set(true)
        }
    }

    fun openPlayMarket() {
        navigateTo(Navigator.Destination.PlayMarket)
    }

    /**
     * Opens the share destination without the network check the other actions use.
     */
    fun shareApp() {
        navigator.openScreen(
            Navigator.Destination.ShareApp
        )
    }

    /**
     * Follows the loadPrivacy flow, but maps the settings to the terms text and uses the terms
     * title.
     */
    fun loadTerms() {
        if (NetworkHelper.isNetworkConnected(context)) {
            userManager.getSettings().map { getTermsText(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<String>() {
                    override fun onNext(s: String) {
                        showWebPage(this@AboutViewModel, R.string.about_terms_of_use, s)
                    }

                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        noInternet.set(true)
                    }
                })
        } else {
            noInternet.set(true)
        }
    }

    /**
     * Logs about_us_info with an empty parameter map, then fills iconIds.
     */
    fun init() {
        eventManager.trackEvent("about_us_info", HashMap())
        iconIds.addAll(aboutIcons)
    }

    companion object {

        private fun getPolicyText(settings: Settings): String {
            return settings.policy.localizedText
        }

        private fun getTermsText(settings: Settings): String {
            return settings.terms.localizedText
        }

        fun showWebPage(viewModel: AboutViewModel, @StringRes titleRes: Int, url: String) {
            viewModel.openWebPage(titleRes, url)
        }
    }
}
