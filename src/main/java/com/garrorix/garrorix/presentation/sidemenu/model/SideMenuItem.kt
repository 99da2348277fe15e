package com.garrorix.garrorix.presentation.sidemenu.model

import androidx.annotation.StringRes
import com.garrorix.garrorix.navigation.Navigator

/**
 * One side menu entry: its title and the screen it opens, with a count shown beside it when
 * above 0 (unread notifications).
 */
class SideMenuItem(@StringRes val titleResId: Int, val action: Navigator.Destination?) {

    private var itemCount = 0

    fun getCount(): Int = itemCount

    fun setCount(count: Int) {
        itemCount = count
    }
}
