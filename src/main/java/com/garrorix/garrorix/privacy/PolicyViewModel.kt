/*
 * Backs the policy screen. loadPolicyText maps the account settings to the localized policy text.
 * acceptPolicy sends the policy version to the account repository and keeps the updating flag true
 * while the request runs. policyChanged and userUpdated hold no value and serve only as events
 * fired through notifyChange. Both requests run on the IO scheduler and report on the main thread.
 */
package com.garrorix.garrorix.privacy

import android.content.Context
import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.navigation.Navigator
import com.garrorix.garrorix.data.model.policy.PolicyVersion
import com.garrorix.garrorix.network.error.ApiError
import com.garrorix.garrorix.network.error.ErrorHandlerAction
import com.garrorix.garrorix.account.repository.AccountRepository
import rx.Subscriber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers

class PolicyViewModel(
    private val context: Context,
    private val userManager: AccountRepository,
    private val navigator: Navigator,
    private val args: Bundle
) : ViewModel() {

    val policyText: ObservableField<String> = ObservableField()

    val agreed: ObservableField<Boolean> = ObservableField()
    val updating: ObservableField<Boolean> = ObservableField()

    val policyChanged: ObservableField<*> = ObservableField<Any>()
    val userUpdated: ObservableField<*> = ObservableField<Any>()

    fun onCancel() {
        navigator.finishActivity()
    }

    fun onDismiss() {
        navigator.finishActivity()
    }

    fun acceptPolicy() {
        updating.set(true)

        // The version comes from the "epv" argument and falls back to PolicyVersion.V2's value
        // when that key is absent.
        val version = args.getInt("epv", PolicyVersion.V2.value)

        val policyUpdate = userManager.updatePolicy(version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Success and error both reset updating, so the progress state ends either way. Only
        // success fires userUpdated.
        policyUpdate.subscribe({
            updating.set(false)
            userUpdated.notifyChange()
        },
            object : ErrorHandlerAction(context) {
                override fun onError(networkError: ApiError) {
                    updating.set(false)
                }
            })
    }

    fun refreshPolicyView() {
        policyChanged.notifyChange()
    }

    fun loadPolicyText() {
        val policy = userManager.getSettings()
            .map { setting ->
                setting.getPolicy().getLocalizedText()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // Errors and completion are ignored, so policyText keeps its previous value if loading the
        // settings fails.
        policy.subscribe(object : Subscriber<String>() {
            override fun onNext(t: String) {
                policyText.set(t)
            }

            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

}
