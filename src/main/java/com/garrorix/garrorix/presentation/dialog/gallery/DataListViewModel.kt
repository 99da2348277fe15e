/*
 * Holds bindable state for a data list dialog: the Data entries, a query string that starts empty,
 * and a selected index that starts at 0 and that setSelectedIndex overwrites without checking it
 * against the list size.
 */
package com.garrorix.garrorix.presentation.dialog.gallery

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.garrorix.garrorix.data.model.common.Data
import javax.inject.Inject

class DataListViewModel @Inject constructor() : ViewModel() {
    val dataList: ObservableList<Data> = ObservableArrayList()
    val query = ObservableField<String>("")
    val selectedIndex = ObservableInt()

    fun setSelectedIndex(index: Int) {
        selectedIndex.set(index)
    }
}
