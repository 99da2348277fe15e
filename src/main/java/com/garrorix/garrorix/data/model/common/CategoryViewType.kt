/*
 * Lists the layout variants a category section can be shown with.
 */
package com.garrorix.garrorix.data.model.common

enum class CategoryViewType {
    ItemsScroll,
    SelfHalf,
    SelfFull,
    OccasionTags,
    SelfTile
}
