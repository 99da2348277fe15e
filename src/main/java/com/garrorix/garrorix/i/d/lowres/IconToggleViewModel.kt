/*
 * Keeps a visible or hidden flag and publishes the matching eye or hidden drawable id through
 * icon. The flag starts as visible, and icon stays null until refresh or toggle is first called.
 */
package com.garrorix.garrorix.i.d.lowres

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.R
import javax.inject.Inject

class IconToggleViewModel @Inject constructor(private val context: Context) : ViewModel() {

    val icon = ObservableField<Int>()

    private var visible = true

    private fun updateIcon() {
        if (visible) {
            icon.set(R.drawable.ic_eye)
        } else {
            icon.set(R.drawable.ic_hidden)
        }
    }

    fun toggle() {
        visible = !visible
        updateIcon()
    }

    fun refresh() {
        updateIcon()
    }
}
