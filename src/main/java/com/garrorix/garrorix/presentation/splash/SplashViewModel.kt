/*
 * Runs app startup from the view model's init: it starts the service scheduler and, except on a
 * rooted release build, chains loading the stored profile, refreshing it or signing up
 * anonymously, syncing the language and loading categories with settings. When that chain emits,
 * checkSession sends a non-anonymous user through policy validation and everyone else straight to
 * loadHome. An outdated policy is kept in pendingPolicy and reported through policyAccepted, after
 * which the screen can call showPolicy or acceptPolicy. loadHome lets DeeplinkParser pick the
 * destination from deepLink and navigates there, and failures are posted to errors.
 */
package com.garrorix.garrorix.presentation.splash

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.scottyab.rootbeer.RootBeer
import com.garrorix.garrorix.DebugFlags
import com.garrorix.garrorix.data.manager.CartManager
import com.garrorix.garrorix.data.manager.ServiceScheduler
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.country.LocaleManager
import com.garrorix.garrorix.data.model.common.CategoriesAndItemsContainer
import com.garrorix.garrorix.data.model.common.Settings
import com.garrorix.garrorix.data.model.common.User
import com.garrorix.garrorix.data.model.policy.PolicyVersionDto
import com.garrorix.garrorix.account.repository.CatalogRepository
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.deeplink.DeeplinkParser
import com.garrorix.garrorix.navigation.Navigator
import rx.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SplashViewModel @Inject constructor(
    private val context: Context,
    val mCategoryManager: CatalogRepository,
    val mNavigator: Navigator,
    private val mFilesResurrectingManager: ServiceScheduler,
    val userManager: AccountRepository,
    private val eventManager: AnalyticsManager,
    val cartManager: CartManager,
    val localeManager: LocaleManager
) : ViewModel() {

    /**
     * These LiveData values are written with postValue, so background threads can set them.
     */
    val loginAllowed = MutableLiveData<Boolean>()
    val policyAccepted = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Throwable>()
    private var subscription: Subscription? = null
    /**
     * Set only when validation reports an outdated policy; acceptPolicy and showPolicy dereference
     * it with !!, so they must only run after that.
     */
    private var pendingPolicy: PolicyVersionDto? = null

    /**
     * Read when loadHome builds the parser, so a value set after that point no longer affects
     * navigation.
     */
    var deepLink: Uri? = null
        private set

    init {
        mFilesResurrectingManager.start()
        userManager.fetchCountryOnce()

        // On a rooted release build the flag is raised instead of starting the normal flow
        if (!DebugFlags.debugEnabled && RootBeer(context).isRooted()) {
            loginAllowed.postValue(true)
        } else {
            // With a stored user the profile is fetched with its id and token, otherwise an
            // anonymous sign-up runs; first() then takes a single container and ends the chain.
            subscription = userManager.getUserProfile()
                .flatMap { fetchUserProfile(it) }
                .flatMap { syncLanguage(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { loadCategoriesAndSettings(it) }
                .first()
                .subscribe({ onCategoriesLoaded(it) }, { onStartupError(it) })
        }

        // Runs on both branches, rooted or not.
        eventManager.syncLanguageSelection()
    }

    private fun fetchUserProfile(user: User?): Observable<User> {
        return if (user != null) {
            userManager.fetchUserWithToken(user.id, user.token)
        } else {
            userManager.signUpAnonymously()
        }
    }

    private fun syncLanguage(user: User): Observable<User> {
        // For example, a logged-in user stored with language ordinal 0 while the current
        // language's ordinal is 1 is set to 1 and saved through updateMyProfile; otherwise the
        // user passes through unchanged.
        return if (userManager.isLoggedIn() && user.language != localeManager.getCurrentLanguage().ordinal) {
            user.language = localeManager.getCurrentLanguage().ordinal
            userManager.updateMyProfile(user)
        } else {
            Observable.just(user)
        }
    }

    /**
     * Any failure becomes an empty stream, so the first() in init signals an error that reaches
     * onStartupError instead of onCategoriesLoaded.
     */
    private fun loadCategoriesAndSettings(u: User?): Observable<CategoriesAndItemsContainer> {
        return Observable.zip(
            mCategoryManager.getCategoriesAndItems(),
            userManager.getSettings()
        ) { container, settings -> mergeSettings(container, settings) }.onErrorResumeNext(Observable.empty())
    }

    private fun onCategoriesLoaded(container: CategoriesAndItemsContainer) {
        // The container is unused; checkSession's blocking profile read runs on the io scheduler
        // chosen in init.
        checkSession()
    }

    private fun onStartupError(throwable: Throwable) {
        errors.postValue(throwable)
    }

    private fun onFetchError(throwable: Throwable) {
        errors.postValue(throwable)
    }

    fun acceptPolicy() {
        // The updated user is passed to onPolicyUpdated, and errors are posted to errors.
        userManager.updatePolicy(pendingPolicy!!.latestPolicyVersion)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPolicyUpdated(it) }, { onFetchError(it) })
    }

    private fun onPolicyUpdated(u: User?) {

    }

    private fun validatePolicy() {
        // Kept in the shared field so onCleared can cancel it.
        subscription = userManager.validatePolicy()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPolicyValidated(it) }, { onPolicyError(it) })
    }

    /**
     * A valid policy goes straight home; otherwise the dto is kept and the logged-in state, not an
     * acceptance flag, is posted to policyAccepted.
     */
    private fun onPolicyValidated(policyVersionDto: PolicyVersionDto) {
        if (policyVersionDto.isValid) {
            loadHome()
        } else {
            pendingPolicy = policyVersionDto
            setPolicyAccepted(userManager.isLoggedIn())
        }
    }

    private fun onPolicyError(throwable: Throwable) {
        errors.postValue(throwable)
    }

    private fun checkSession() {
        // Blocks until the stored profile emits; a null or anonymous user skips policy validation.
        val user = userManager.getUserProfile().toBlocking().first()
        eventManager.updateUser(user)
        userManager.init(context)
        if (user != null && !user.isAnon) {
            validatePolicy()
        } else {
            loadHome()
        }
    }

    fun loadHome() {
        // The subscription is not stored, so onCleared does not cancel it; errors are logged and
        // then posted.
        mCategoryManager.getCategoriesAndItems()
            .subscribeOn(Schedulers.io())
            .flatMap { loadHomeScreen(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { logHomeError(it) }
            .subscribe({ navigateToScreen(it) }, { onFetchError(it) })
    }

    private fun loadHomeScreen(container: CategoriesAndItemsContainer): Observable<Navigator.Destination> {
        return Observable.just(
            DeeplinkParser(
                deepLink,
                container,
                userManager,
                cartManager
            ).destination
        )
    }

    private fun logHomeError(e: Throwable) {
        Timber.d(e)
    }

    /**
     * For example, a deep link resolving to Orders opens Home and then Orders, so going back lands
     * on Home; a Home result is opened once; the splash activity then finishes.
     */
    private fun navigateToScreen(screen: Navigator.Destination) {
        if (screen != Navigator.Destination.Home) {
            mNavigator.openScreen(Navigator.Destination.Home)
        }
        mNavigator.openScreen(screen)

        mNavigator.finishActivity()
    }

    override fun onCleared() {
        super.onCleared()
        if (subscription != null) {
            subscription!!.unsubscribe()
            subscription = null
        }
    }

    fun onSignedOut() {
        // Tracking runs first because it reads the id and email from the stored profile that
        // clearUserData is then asked to clear.
        trackSignOut()
        userManager.clearUserData()
    }

    private fun trackSignOut() {
        val user = userManager.getUserProfile().toBlocking().first()
        val params = HashMap<String, String>()
        // Throws when there is no stored user or the user has no email.
        params["userid"] = user!!.id.toString()
        params["email"] = user.email!!
        eventManager.trackEvent("signout_success", params)
    }

    fun setDeepLinkValue(uri: Uri?) {
        this.deepLink = uri
    }

    private fun setPolicyAccepted(accepted: Boolean) {
        policyAccepted.postValue(accepted)
    }

    fun showPolicy() {
        val bundle = Bundle()
        // Passes the latest policy version under the key epv, attached as extras on the
        // destination value itself.
        bundle.putInt("epv", pendingPolicy!!.latestPolicyVersion)
        val destination = Navigator.Destination.AcceptPrivacyPolicy
        destination.extras = bundle

        mNavigator.openScreen(destination)
    }

    private fun mergeSettings(
        container: CategoriesAndItemsContainer,
        settings: Settings
    ): CategoriesAndItemsContainer {
        // Returns the container as is; the settings only have to arrive for the zip to emit.
        return container
    }
}
