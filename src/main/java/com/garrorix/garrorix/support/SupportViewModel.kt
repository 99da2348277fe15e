/*
 * Gives the support screen the user's Zendesk department and opens an email to the user's back
 * office address. Both actions read userProfile on the io scheduler and handle the result on the
 * main thread, and failures are only logged. The department subscription is kept in subscriptions
 * so that onCleared can unsubscribe it.
 */
package com.garrorix.garrorix.support

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.data.manager.AnalyticsManager
import com.garrorix.garrorix.data.model.common.User
import com.garrorix.garrorix.account.repository.AccountRepository
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class SupportViewModel(private val mUserManager: AccountRepository, private val mEventManager: AnalyticsManager, private val navigator: Navigator) : ViewModel() {
    val zendeskDepartment = ObservableField<String>()
    private val subscriptions = CompositeSubscription()

    fun requestSupportEmail() {
        mUserManager.userProfile
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ this.sendSupportEmail(it) }) { this.logError(it) }
    }

    /**
     * A null user ends here silently: no event is tracked and no screen opens.
     */
    private fun sendSupportEmail(user: User?) {
        if (user != null) {
            mEventManager.trackEvent("support_email_sent", null)

            val destination = Navigator.Destination.SendEmail

            val extras = Bundle()
            extras.putString("email", user.backOfficeEmail)

            destination.extras = extras

            navigator.openScreen(destination)
        }
    }

    private fun logError(error: Throwable) {
        Timber.d(error)
    }

    /**
     * Tracks support_menu_opened right away, without waiting for the profile to load.
     */
    fun loadDepartment() {
        // map runs on the main thread because it comes after observeOn, and it turns a null user
        // into a null department.
        subscriptions.add(
                mUserManager.userProfile
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { departmentOf(it) }
                        .subscribe({ showDepartment(it) }) { logError(it) })
        mEventManager.trackEvent("support_menu_opened", null)
    }

    private fun showDepartment(department: String?) {
        Timber.d("Zendesk Department: %s", department)
        zendeskDepartment.set(department)
    }

    override fun onCleared() {
        super.onCleared()
        // Unsubscribing once the model is cleared stops showDepartment from updating fields of a
        // discarded model.
        subscriptions.unsubscribe()
    }

    companion object {

        private fun departmentOf(user: User?): String? {
            return user?.zendeskDepartment
        }
    }
}
