/*
 * Backs an account screen: it loads the user, copies profile values into observable fields, totals
 * the cart quantity, and saves the allow-delete-uploads toggle back to the server. Navigation uses
 * navigator with !!, so setNavigator must run before any method or callback that navigates.
 * loadProfile starts a network refresh plus the current-user and cart streams, and every one of
 * these subscriptions goes into one CompositeSubscription that onCleared clears. A property
 * callback on allowDeleteUploads calls saveProfile on each change. updateUserInfo detaches that
 * callback while it writes the server's value, so loading data does not trigger a save.
 */
package com.garrorix.garrorix.main

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import com.garrorix.garrorix.account.api.CartRepository
import com.garrorix.garrorix.account.api.UserRepository
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.CartManager
import com.garrorix.garrorix.data.model.address.AddressType
import com.garrorix.garrorix.data.model.common.User
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.util.AddressFormatter
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import timber.log.Timber

class AccountViewModel(
    private val context: Context,
    private val userRepository: UserRepository,
    private val eventManager: AnalyticsManager,
    cartManager: CartManager
) : ViewModel() {
  private var navigator: Navigator? = null
  private var currentUser: User? = null
  private val cartRepository: CartRepository = cartManager
  private val subscriptions = CompositeSubscription()
  private var subscription: Subscription? = null
  private val listener = AllowDeleteCallback()

  val name = ObservableField<String>()
  val email = ObservableField<String>()
  val avatarUrl = ObservableField<String>()
  val address = ObservableField<String>()
  val hasAddress = ObservableField<Boolean>()
  val loading = ObservableField<Boolean>()
  val errorMessage = ObservableField<String>()
  val cartCount = ObservableField(0)
  val allowDeleteUploads = ObservableField<Boolean>()
  val gccFlag = ObservableField<Boolean>()
  val canEdit = ObservableBoolean(true)
  val logoutMessage = ObservableField<String>()

  fun openShippingAddress() {
      val bundle = Bundle()
      // EXTRA_ACTION is 1 when the fetched user has an address and 0 otherwise. currentUser is set
      // only by a successful fetchUser, so the value is 0 until that completes.
      val performedAction = currentUser != null && currentUser!!.hasAddress()
      bundle.putInt("EXTRA_ACTION", if (performedAction) 1 else 0)
      val destination = Navigator.Destination.ShippingAddress
      destination.setExtras(bundle)
      navigator!!.openScreen(destination)
  }

  fun openCart() {
      navigator!!.openScreen(Navigator.Destination.Cart)
  }

  fun openEditProfile() {
    navigator!!.openScreen(Navigator.Destination.EditProfile)
  }

  /**
   * Sets the logout message depending on whether the cart has items.
   */
  fun observeLogoutMessage() {
    // The message is re-chosen on every cart emission for as long as the screen's subscriptions
    // live.
    subscriptions.add(cartRepository.observeCartItems()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ cartItems ->
          if (cartItems.isNotEmpty()) {
            logoutMessage.set(
                context.getString(R.string.alert_logout_non_empty_cart_message)
            )
          } else {
            logoutMessage.set(
                context.getString(R.string.alert_logout_empty_cart_message)
            )
          }
        }, { error -> Timber.e(error) }))
  }

  fun signOut() {
    performSignOut()
  }

  /**
   * Set the [Navigator] implementation class.
   *
   * @param navigator navigator
   */
  fun setNavigator(navigator: Navigator) {
    this.navigator = navigator
  }

  fun loadProfile() {
    eventManager.trackEvent("profile_info_viewed", null)
    loading.set(true)
    // fetchUser refreshes from the network, while the subscription below reacts to the
    // repository's current user. Both paths end in updateUserInfo.
    fetchUser()
    subscriptions.add(
        userRepository.getCurrentUser()
            .subscribe { user -> updateUserInfo(user) }
    )
    subscriptions.add(
        cartRepository.cartItems
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { cartItems ->
          var count = 0
          // This sums quantities rather than counting rows, so items with quantities 2 and 3 give
          // a cartCount of 5.
          for (item in cartItems) {
            count += item.productQuantity
          }
          cartCount.set(count)
        }
    )
  }

  fun fetchUser() {
    val userUpdate = userRepository.refreshUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    val action = Action1<User?> { user ->
      loading.set(false)
      // Without a token the sign-up screen is opened
      if (user != null && !TextUtils.isEmpty(user.token)) {
        currentUser = user
        updateUserInfo(user)
      } else {
        navigator!!.openScreen(Navigator.Destination.SignUp)
      }
    }
    // On failure, loading is cleared and the error text is shown, while currentUser keeps its
    // earlier value.
    val errorAction: ErrorHandlerAction = object : ErrorHandlerAction(context) {
      override fun onError(networkError: ApiError) {
        loading.set(false)
        setErrorMessage(networkError)
      }
    }
    val fetchSubscription = userUpdate.subscribe(action, errorAction)
    subscriptions.add(fetchSubscription)
  }

  fun updateUserInfo(user: User?) {
      Timber.d("updateUserInfo user = %s", user)
      // A null user closes the screen instead of showing empty fields.
      if (user == null) {
          navigator!!.finishActivity()
          return
      }
      name.set(user.name)
      email.set(user.email)
      avatarUrl.set(user.avatarUrl)
      // Any address type other than AddressType.None counts as having an address.
      hasAddress.set(user.addressType !== AddressType.None)
      address.set(AddressFormatter.formatUserAddress(user, context))
      // gccFlag is true for a country outside GCC. With no country, the flag keeps its previous
      // value.
      if (user.country != null) gccFlag.set(!user.country!!.isGCC())
      // The callback is removed before the set so that loading the stored value does not call
      // saveProfile, and it is re-added afterwards for user changes.
      unobserveAllowDelete()
      allowDeleteUploads.set(user.isAllowDeleteUploads)
      observeAllowDelete()
  }

  private fun performSignOut() {
    trackSignOut()
    userRepository.clearUserData()
  }

  private fun trackSignOut() {
    val params = HashMap<String, String?>()
    // userid is null when no user has been fetched yet.
    params["userid"] = currentUser?.id?.toString()
    params["email"] = email.get()
    eventManager.trackEvent("signout_success", params)
  }

  private fun setErrorMessage(error: ApiError) {
    errorMessage.set(error.message)
  }

  private fun observeAllowDelete() {
    allowDeleteUploads.addOnPropertyChangedCallback(listener)
  }

   private fun unobserveAllowDelete() {
    allowDeleteUploads.removeOnPropertyChangedCallback(listener)
  }

  private fun saveProfile() {
    // Cancelling the previous in-flight update means only the latest toggle state is sent.
    subscription?.let {
        if (!it.isUnsubscribed) it.unsubscribe()
    }
    // Without a fetched user, the toggle change is not sent.
    if (currentUser != null) {
        currentUser!!.isAllowDeleteUploads = allowDeleteUploads.get()!!
        val profileUpdate = userRepository.updateMyProfile(currentUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // A successful update needs no UI change here; only errors update the fields.
        val action = Action1<User?> { user ->
        }
        val errorAction: ErrorHandlerAction = object : ErrorHandlerAction(context) {
            override fun onError(error: ApiError) {
                loading.set(false)
                errorMessage.set(error.message)
            }
        }
        subscription = profileUpdate.subscribe(action, errorAction)
        subscriptions.add(subscription!!)
    }
  }

  override fun onCleared() {
      super.onCleared()
      // This unsubscribes every fetch, stream and profile update started by this model.
      subscriptions.clear()
      unobserveAllowDelete()
  }

  /**
   * As an inner class, it can call saveProfile on the model; any property change on the observed
   * field triggers a save.
   */
  inner class AllowDeleteCallback : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
      saveProfile()
    }
  }
}
