/*
 * Holds a banner's url and image strings, both defaulting to empty when the JSON leaves them out.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BenefitsBannerModel constructor(
    @Json(name = "url")
    val url: String = "",

    @Json(name = "image")
    val image: String = ""
)
