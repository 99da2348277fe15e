/*
 * Publishes whether the device is online as LiveData, listening only while it has active
 * observers. Activation posts a fresh reading, then subscribes to default-network callbacks on
 * Android N and later or to the connectivity broadcast before that. Deactivation undoes whichever
 * branch the same SDK check picks.
 */
package com.garrorix.garrorix.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import androidx.lifecycle.LiveData
import com.garrorix.garrorix.util.NetworkHelper

class ConnectivityLiveData(private val context: Context) : LiveData<Boolean>() {

    private var connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateStatus()
        }
    }

    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback {
        // Stored in the field so onInactive unregisters this exact instance; a new callback is
        // created on each activation.
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // postValue works from any thread and delivers the value on the main thread.
                postValue(true)
            }

            override fun onLost(network: Network) {
                postValue(false)
            }
        }
        return networkCallback
    }

    private fun updateStatus() {
        postValue(NetworkHelper.isNetworkConnected(context))
    }

    override fun onActive() {
        super.onActive()
        // Gives new observers a current reading without waiting for a callback or broadcast.
        updateStatus()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(createNetworkCallback())
        } else {
            val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(broadcastReceiver, filter)
        }
    }

    override fun onInactive() {
        super.onInactive()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } else {
            context.unregisterReceiver(broadcastReceiver)
        }
    }
}
