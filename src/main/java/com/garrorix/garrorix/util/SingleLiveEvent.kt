/*
 * Turns LiveData into a one-shot event: setValue marks the value pending, and observe wraps each
 * observer so it only receives a value it can claim.
 */
package com.garrorix.garrorix.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T>: MutableLiveData<T>() {
    
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // Deliver a value only once, while it is still pending
        super.observe(owner, Observer {
            // Only the first wrapper to run after a setValue clears the flag and delivers.
            // Re-observing later finds nothing pending.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    @MainThread
    public override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
