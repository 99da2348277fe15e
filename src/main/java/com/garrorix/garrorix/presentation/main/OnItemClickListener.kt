/*
 * Callback for a click on a single item.
 */
package com.garrorix.garrorix.presentation.main

import com.garrorix.garrorix.data.model.common.Item

interface OnItemClickListener {
    fun onItemClick(item: Item)
}
