/*
 * Holds two observable theme lists, one with all themes and one with featured themes, and forwards
 * the more action to a listener.
 */
package com.garrorix.garrorix.theme.list

import androidx.databinding.ObservableArrayList
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto

class ThemeListViewModel(private val clickListener: Listener) {
    val themes = ObservableArrayList<ThemeDto>()
    val featuredThemes = ObservableArrayList<ThemeDto>()

    /**
     * Both lists are cleared first, so a null argument leaves that list empty instead of keeping
     * its old items.
     */
    fun setThemes(themes: List<ThemeDto>?, featured: List<ThemeDto>?) {
        this.themes.clear()
        this.featuredThemes.clear()
        if (themes != null) {
            this.themes.addAll(themes)
        }
        if (featured != null) {
            this.featuredThemes.addAll(featured)
        }
    }

    fun onMoreClicked() {
        clickListener.onMore()
    }

    interface Listener {
        fun onMore()
    }

}
