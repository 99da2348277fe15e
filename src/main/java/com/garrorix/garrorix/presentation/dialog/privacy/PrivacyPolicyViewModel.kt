/*
 * Tracks which of three screens a privacy policy dialog shows through the state field, using the
 * companion constants, and builds a message that depends on login status. State stays null until
 * one of the show methods runs.
 */
package com.garrorix.garrorix.presentation.dialog.privacy

import android.content.Context
import androidx.databinding.ObservableField
import com.garrorix.garrorix.R

class PrivacyPolicyViewModel(private val context: Context) {

    val state = ObservableField<Int>()
    val message = ObservableField<String>()

    private var loggedIn = false

    fun showAccept() {
        state.set(STATE_ACCEPT)
    }

    fun showContent() {
        state.set(STATE_CONTENT)
    }

    fun showError() {
        state.set(STATE_ERROR)
    }

    fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    /**
     * Reads loggedIn at call time, so setLoggedIn must come first for the message to match.
     */
    fun updateMessage() {
        val message: String = if (loggedIn) {
            context.getString(R.string.privacy_policy_logout)
        } else {
            context.getString(R.string.privacy_policy_decline)
        }
        this.message.set(message)
    }

    fun onResume() {
    }

    companion object {
        val STATE_CONTENT = 0
        val STATE_ACCEPT = 1
        val STATE_ERROR = 2
    }

}
