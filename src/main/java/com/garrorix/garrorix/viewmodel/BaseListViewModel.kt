/*
 * Base ViewModel that keeps an observable list of selected items plus loading and message fields
 * for data binding. The list-changing methods here each end by calling the subclass hook
 * onItemsChanged.
 */
package com.garrorix.garrorix.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

abstract class BaseListViewModel<T> : ViewModel() {

    private val loading = ObservableField(false)
    private val items: ObservableList<T> = ObservableArrayList<T>()
    private val message = ObservableField<String>()

    abstract fun onItemsChanged()
    protected abstract fun onItemsRemoved(removedItems: List<T>)

    fun getMessage(): ObservableField<String> {
        return message
    }

    fun getItems(): ObservableList<T> {
        return items
    }

    fun getLoading(): ObservableField<Boolean> {
        return loading
    }

    /**
     * Selecting adds the item only if it is absent, so this path adds no duplicates. Deselecting
     * removes one matching instance. onItemsChanged runs even when nothing changed.
     */
    fun setItemSelected(item: T, isSelected: Boolean) {
        if (isSelected && !items.contains(item)) {
            items.add(item)
        } else if (!isSelected) {
            items.remove(item)
        }
        onItemsChanged()
    }

    fun resetItems() {
        // The live list is passed before clear, so a subclass must copy it if it needs the items
        // afterwards.
        onItemsRemoved(items)
        items.clear()
        onItemsChanged()
    }

    /**
     * Unlike resetItems, this does not call onItemsRemoved.
     */
    fun clearItems() {
        items.clear()
        onItemsChanged()
    }

    fun setLoading(loading: Boolean) {
        this.loading.set(loading)
        // ObservableField.set notifies only when the value differs, so notifyChange forces a
        // notification even when the value is the same.
        this.loading.notifyChange()
    }
}
