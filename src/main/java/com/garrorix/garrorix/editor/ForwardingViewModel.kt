/*
 * Relays preview and edit state requests to whichever EditorTabCallbacks listener is currently
 * set, and drops them while none is set. Subclasses can override onReset and onLoad, which do
 * nothing here.
 */
package com.garrorix.garrorix.editor

import android.os.Bundle
import androidx.lifecycle.ViewModel

open class ForwardingViewModel : ViewModel(), EditorTabCallbacks {

    private var listener: EditorTabCallbacks? = null

    fun setListener(listener: EditorTabCallbacks?) {
        this.listener = listener
    }

    override fun setPreviewState(extras: Bundle?) {
        listener?.setPreviewState(extras)
    }

    override fun setEditState(extras: Bundle?) {
        listener?.setEditState(extras)
    }

    open fun onReset() {
        // do nothing
    }

    open fun onLoad(extras: Bundle?) {
        // do nothing
    }
}
