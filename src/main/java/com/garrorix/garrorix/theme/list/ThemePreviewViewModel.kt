/*
 * ThemeItemViewModel variant bound to R.layout.layout_theme_preview with no listener, so selected
 * is never updated from it and item clicks do nothing.
 */
package com.garrorix.garrorix.theme.list

import com.garrorix.garrorix.R
import com.garrorix.garrorix.common.adapter.HeaderFooterAdapter
import com.garrorix.garrorix.data.model.common.item.themes.ThemeDto
import com.garrorix.garrorix.editor.ThemeItemViewModel

class ThemePreviewViewModel : ThemeItemViewModel(R.layout.layout_theme_preview) {

    override fun copy(): HeaderFooterAdapter.ItemDescriptor<ThemeDto> {
        return ThemePreviewViewModel()
    }

}
