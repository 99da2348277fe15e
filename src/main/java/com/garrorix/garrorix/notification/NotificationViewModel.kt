/*
 * Loads the user's notifications for display and opens the order that a tapped notification refers
 * to. loadNotifications clears the stored unread count, fetches the list on the io scheduler, and
 * then publishes either the list or the empty flag on the main thread. onClick is the list item
 * callback: it logs an analytics event, fetches the order, and navigates to a tracking web page or
 * to the order details screen. Network errors are only logged, and on the click path the error
 * handler also clears loading.
 */
package com.garrorix.garrorix.notification

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.core.receiver.NotificationCountReceiver
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.manager.OrderManager
import com.garrorix.garrorix.data.model.common.Notification
import com.garrorix.garrorix.data.model.order.Order
import com.garrorix.garrorix.account.repository.AccountRepository
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class NotificationViewModel @Inject
constructor(private val context: Context, private val navigator: Navigator, private val userManager: AccountRepository, private val orderManager: OrderManager, private val eventManager: AnalyticsManager, private val sharedPreferences: SharedPreferences) : ViewModel(), NotificationItemViewModel.OnItemClickListener {

    // This field is only replaced when a non-empty list arrives, so an empty result leaves the
    // previous list in place.
    val notifications = ObservableField<List<Notification>>()
    val loading = ObservableField(true)
    val empty = ObservableField<Boolean>()

    // Removes the count stored under NotificationCountReceiver.COUNT_KEY; apply writes the change
    // asynchronously.
    private fun clearNotificationCount() {
        sharedPreferences.edit().remove(NotificationCountReceiver.COUNT_KEY).apply()
        userManager.notifyLogout()
    }

    fun loadNotifications() {
        clearNotificationCount()
        userManager.getNotifications(10, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { this.showNotifications(it) },
                        object : ErrorHandlerAction(context) {
                            override fun onError(networkError: ApiError) {
                                Timber.d(networkError.message)
                            }
                        })
    }

    private fun showNotifications(notifications: List<Notification>?) {
        if (notifications == null || notifications.isEmpty()) {
            empty.set(true)
        } else {
            empty.set(false)
            this.notifications.set(notifications)
            // notifyChange makes observers refresh even when set received the same list instance,
            // because set alone does not signal when the value is unchanged.
            this.notifications.notifyChange()
        }
    }

    override fun onClick(notification: Notification) {
        // Set before the request so the screen shows progress; it is cleared in openOrder on
        // success or in the error handler on failure.
        loading.set(true)

        trackNotification(notification)

        orderManager.getOrder(notification.orderID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.openOrder(it) }, object : ErrorHandlerAction(context) {
                    override fun onError(networkError: ApiError) {
                        Timber.d(networkError.message)
                        loading.set(false)
                    }
                })
    }

    private fun openOrder(order: Order) {
        loading.set(false)

        // Chooses the screen by trackingCode. A code that is neither null nor empty opens the web
        // page with order.trackingInfo. Otherwise the order details screen receives the whole
        // order as a Parcelable.
        if (order.trackingCode != null && order.trackingCode!!.isNotEmpty()) {
            val destination = Navigator.Destination.WebPage

            val extras = Bundle()
            extras.putString("INTENT_ARGS_KEY", order.trackingInfo)

            destination.extras = extras
            navigator.openScreen(destination)

        } else {
            val destination = Navigator.Destination.OrderDetails

            val extras = Bundle()
            extras.putParcelable("ORDER_KEY", order)

            destination.extras = extras
            navigator.openScreen(destination)
        }
    }

    private fun trackNotification(notification: Notification) {
        val data = HashMap<String, String>()
        // The event type is sent in its toString form under the notification_type key.
        data["notification_type"] = notification.getEventType().toString()
        eventManager.trackEvent("notification_opened", data)
    }

}
