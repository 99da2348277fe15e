/*
 * Declares one callback, onDismiss, for implementers to react to a dismissal.
 */
package com.garrorix.garrorix.editor

interface OnDismissListener {
    fun onDismiss()
}
