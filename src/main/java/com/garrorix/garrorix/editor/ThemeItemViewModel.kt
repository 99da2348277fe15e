/*
 * Binds one theme entry to a list item layout and exposes its icon URL, selection flag and
 * editable flag as observable fields. The adapter fills each item through setValue, which asks the
 * listener whether the theme is selected. Taps are reported back to the same listener.
 */
package com.garrorix.garrorix.editor

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto

open class ThemeItemViewModel(itemLayout: Int) : HeaderFooterAdapter.ItemDescriptor<ThemeDto>(itemLayout) {

    private val themeItem = ObservableField<ThemeDto>()

    val iconUrl = ObservableField<String>()
    val selected = ObservableField(false)
    private val editable = ObservableBoolean(false)

    private var listener: Listener? = null

    constructor(listener: Listener?) : this(R.layout.layout_theme) {
        this.listener = listener
    }

    /**
     * A copy keeps the listener but always uses R.layout.layout_theme, because the secondary
     * constructor fixes that layout.
     */
    override fun copy(): HeaderFooterAdapter.ItemDescriptor<ThemeDto> {
        return ThemeItemViewModel(listener)
    }

    override fun setValue(value: ThemeDto?) {
        super.setValue(value)
        themeItem.set(value)

        iconUrl.set(value?.icon?.image?.url)
        editable.set(value?.isEditable!!)

        // Without a listener, selected keeps its previous value.
        if (listener != null) {
            selected.set(listener!!.isThemeSelected(value))
        }
    }

    fun onItemClick() {
        listener?.onThemeClicked(value, true)
    }

    interface Listener {
        fun isThemeSelected(themeDto: ThemeDto?): Boolean
        fun onThemeClicked(themeDto: ThemeDto, select: Boolean)
    }

}
