/*
 * Supplies bindable title, description, retry and cancel texts plus an integer visibility state
 * for a no-connection dialog. The texts stay empty until reset loads them from string resources.
 * Reset also puts visibility back to -1, and showNoConnection and showRetry move it to 1 and 2.
 */
package com.garrorix.garrorix.dialog

import android.content.Context
import androidx.databinding.ObservableField
import com.garrorix.garrorix.R
import javax.inject.Inject

class NoConnectionViewModel @Inject constructor(private val context: Context) {
    val titleText: ObservableField<String> = ObservableField("")
    val descriptionText = ObservableField<String>("")
    val retryText = ObservableField<String>("")
    val cancelText = ObservableField<String>("")
    val visibility = ObservableField<Int>(-1)

    private fun setDefaults() {
        visibility.set(-1)
        cancelText.set(context.getString(R.string.cancel))
        titleText.set(context.getString(R.string.no_connection_ooops))
        descriptionText.set(context.getString(R.string.alert_noInternetConnection_description))
        retryText.set(context.getString(R.string.alert_noInternetConnection_retry))
    }

    fun showRetry() {
        visibility.set(2)
    }

    fun showNoConnection() {
        visibility.set(1)
    }

    fun reset() {
        setDefaults()
    }

    fun stop() {
    }

}
