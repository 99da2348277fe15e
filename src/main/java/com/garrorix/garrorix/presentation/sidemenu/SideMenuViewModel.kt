/*
 * Backs the side navigation menu with data-binding observables for the user greeting, avatar,
 * country and a list of menu entries. subscribeStreams connects the user, logout and country
 * streams, which deliver on the main thread into applyUser, rebuildMenu and setCountry. applyUser
 * sets loggedIn and then rebuilds the list, so the account, notifications and orders entries lead
 * to their screens only for a non-anonymous user and to sign-up otherwise. setNavigator must be
 * called before any click handler runs, and onCleared unsubscribes whatever subscribeStreams
 * stored.
 */
package com.garrorix.garrorix.presentation.sidemenu

import android.content.Context
import android.content.SharedPreferences
import android.util.SparseArray
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver
import com.garrorix.garrorix.data.manager.CartManager
import com.garrorix.garrorix.data.manager.country.LocaleManager
import com.garrorix.garrorix.data.model.address.Country
import com.garrorix.garrorix.data.model.common.User
import com.garrorix.garrorix.account.api.UserRepository
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.presentation.sidemenu.model.SideMenuItem
import rx.schedulers.Schedulers
import javax.inject.Inject
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class SideMenuViewModel @Inject constructor(
    private val context: Context,
    private val cartManager: CartManager,
    userRepository: AccountRepository,
    private val localeManager: LocaleManager,
    private val sharedPreferences: SharedPreferences
) : ViewModel(), MenuItemViewModel.OnItemClickListener {

    /**
     * Keeps the injected AccountRepository under the UserRepository type, which the assignment
     * requires it to be; every stream in subscribeStreams is read through this field.
     */
    private val userRepository: UserRepository = userRepository

    /**
     * rebuildMenu reads this with !!, so it must never hold null; applyUser only ever sets it to
     * true or false.
     */
    val loggedIn = ObservableField<Boolean>()
    val greeting = ObservableField<String>()
    private val lastName = ObservableField<String>()
    val avatarUrl = ObservableField<String>()
    val menuItems: ObservableList<SideMenuItem>
    /**
     * Maps a clicked view's id to a destination; onMenuViewClicked does nothing when the map or
     * the entry is absent.
     */
    private var menuActions: SparseArray<Navigator.Destination>? = null
    private var navigator: Navigator? = null

    val countryName = ObservableField<String>()
    val countryCode = ObservableField<String>()
    val menuEnabled = ObservableBoolean(true)

    private var userSubscription: Subscription? = null
    private var loginSubscription: Subscription? = null
    private var countrySubscription: Subscription? = null
    private var settingsSubscription: Subscription? = null

    /**
     * loggedIn is set before rebuildMenu because an ObservableField starts out null and
     * rebuildMenu would throw on its !! read.
     */
    init {
        loggedIn.set(false)
        menuItems = ObservableArrayList()
        rebuildMenu()
    }

    private fun rebuildMenu() {
        // Clearing first makes each rebuild replace the list, so it always holds six entries
        // instead of piling up duplicates.
        menuItems.clear()

        // For example, while logged out the account, notifications and orders entries all point to
        // SignUp.
        menuItems.add(
            SideMenuItem(
                titleResId = R.string.side_menu_account,
                action = if (loggedIn.get()!!) Navigator.Destination.Profile else Navigator.Destination.SignUp
            )
        )

        // This entry must stay second, because the unread count below is written to menuItems[1].
        menuItems.add(
            SideMenuItem(
                titleResId = R.string.side_menu_notifications,
                action = if (loggedIn.get()!!) Navigator.Destination.NotificationPage else Navigator.Destination.SignUp
            )
        )

        menuItems.add(
            SideMenuItem(
                titleResId = R.string.side_menu_orders,
                action = if (loggedIn.get()!!) Navigator.Destination.Orders else Navigator.Destination.SignUp
            )
        )


        // Saved items, about and contact keep the same destination whatever the login state.
        menuItems.add(
            SideMenuItem(
                titleResId = R.string.side_menu_saved_items,
                action = Navigator.Destination.SavedItems
            )
        )

        menuItems.add(
            SideMenuItem(
                titleResId = R.string.side_menu_about_us,
                action = Navigator.Destination.About
            )
        )
        menuItems.add(
            SideMenuItem(
                titleResId = R.string.side_menu_contact_us,
                action = Navigator.Destination.ContactUs
            )
        )
        // The notifications entry shows the stored unread count for logged-in users only
        menuItems[1].setCount(if (loggedIn.get()!!) sharedPreferences.getInt(NotificationCountReceiver.COUNT_KEY, 0) else 0)
    }

    /**
     * Turns an anonymous user into null, so an anonymous session is shown the same way as having
     * no user at all.
     */
    private fun nonAnonymousUser(user: User?): User? {
        return if (user == null || user.isAnon) {
            null
        } else {
            user
        }
    }

    private fun onUserLoaded(user: User?) {
        applyUser(user)
    }

    private fun logUserError(e: Throwable) {
        Timber.d(e)
    }

    private fun onUserUpdated(user: User?) {
        applyUser(user)
    }

    private fun logProfileError(e: Throwable?) {
        Timber.d(e)
    }

    /**
     * The emitted value is ignored; each emission only rebuilds the menu, which also re-reads the
     * stored notification count.
     */
    private fun onCartChanged(v: Void?) {
        refreshMenu()
    }

    private fun logCartError(e: Throwable) {
        Timber.d(e)
    }

    private fun onCountryChanged(country: Country?) {

        setCountry(country)
    }

    private fun logCountryError(e: Throwable) {
        Timber.d(e)
    }

    /**
     * Navigates only when menuActions exists and has a destination for the clicked view's id; a
     * missing navigator is silently skipped.
     */
    fun onMenuViewClicked(menuItemView: View) {
        if (menuActions?.get(menuItemView.id) != null) {
            navigator?.openScreen(menuActions!!.get(menuItemView.id)!!)
        }
    }

    /**
     * A user with a first name gets side_menu_hello_name formatted with that name; a null user
     * gets side_menu_hello, empty last name and avatar, and loggedIn false.
     */
    private fun applyUser(user: User?) {
        loggedIn.set(user != null)
        greeting.set(if (user != null && user.firstName != null) context.getString(R.string.side_menu_hello_name, user.firstName) else context.getString(R.string.side_menu_hello))
        lastName.set(if (user == null) "" else user.lastName)
        avatarUrl.set(if (user != null) user.avatarUrl else "")
        rebuildMenu()
    }

    fun onLocaleClicked() {
        // Throws if setNavigator has not been called with a navigator.
        navigator!!.openScreen(Navigator.Destination.Locale)
    }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    override fun onItemClick(item: SideMenuItem) {
        // Throws if no navigator is set or the item has no action.
        navigator!!.openScreen(item.action!!)
    }

    /**
     * Each call replaces the four stored subscriptions, so onCleared only reaches the most recent
     * set.
     */
    fun subscribeStreams() {

        // Results arrive on the main thread because applyUser rebuilds menuItems, a list the bound
        // views observe.
        userSubscription = userRepository.getCurrentUser()
            .map { nonAnonymousUser(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUserLoaded(it) }, { logUserError(it) })

        loginSubscription = userRepository.refreshUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUserUpdated(it) }, { logProfileError(it) })

        // Each logout emission rebuilds the menu through onCartChanged; errors are only logged.
        settingsSubscription = userRepository.observeLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCartChanged(it) }, { logCartError(it) })

        // The current country is applied synchronously so the fields are filled before any change
        // is emitted.
        setCountry(localeManager.getCurrentCountry())
        countrySubscription = localeManager.countryChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCountryChanged(it) }, { logCountryError(it) })
    }

    /**
     * A null country leaves the previous values in place; a country without a name throws.
     */
    private fun setCountry(country: Country?) {
        if (country != null) {
            countryName.set(country.name!!.localizedText)
            countryCode.set(country.code)
        }
    }

    fun refreshMenu() {
        rebuildMenu()
    }

    /**
     * Safe-call unsubscribes skip subscriptions that were never created because subscribeStreams
     * was not called.
     */
    override fun onCleared() {
        super.onCleared()
        userSubscription?.unsubscribe()
        loginSubscription?.unsubscribe()
        countrySubscription?.unsubscribe()
        settingsSubscription?.unsubscribe()
    }

    fun release() {
    }
}
