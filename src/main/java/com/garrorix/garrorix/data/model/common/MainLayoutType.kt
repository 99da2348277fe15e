/*
 * Names the section kinds that a MainLayout's Type value can take.
 */
package com.garrorix.garrorix.data.model.common

enum class MainLayoutType {
    HeroBanners,
    ComputedTagCategories,
    FeaturedHeroBanners,
    Categories,
    ShopByOccasion
}
