/*
 * Holds two hero banner lists and a featured flag, mapped by Gson from the keys named in each
 * SerializedName.
 */
package com.garrorix.garrorix.data.model.common

import com.google.gson.annotations.SerializedName

data class HeroBannerDto(
    @SerializedName("HeroBanners")
    val heroBanners: List<HeroBanner>,

    @SerializedName("FeaturedHeroBanners")
    val featuredHeroBanners: List<HeroBanner>,

    @SerializedName("IsFeatured")
    val isFeatured: Boolean = false
)
