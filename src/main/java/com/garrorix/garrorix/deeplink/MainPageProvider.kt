/*
 * Supplies the ordered rows that make up the main page.
 */
package com.garrorix.garrorix.deeplink

import com.garrorix.garrorix.data.model.common.MainPageDto

interface MainPageProvider {
    fun getMainPageDto(): List<MainPageDto>
}
