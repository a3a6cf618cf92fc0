package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tasks of the rewards page and its banner.
 */
@JsonClass(generateAdapter = true)
data class BenefitsModel(
    @Json(name = "list") val list: List<BenefitsItemModel> = emptyList(),
    @Json(name = "banner_image") val bannerImage: String = "",
    @Json(name = "banner_link") val bannerLink: String = ""
)
