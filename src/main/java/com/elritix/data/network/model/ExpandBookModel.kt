/*
 * Moshi model for two expansion items, each defaulting to a fresh ExpandBookItemModel() when its
 * JSON key is missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpandBookModel(
        @Json(name = "chapter2") val chapter2: ExpandBookItemModel = ExpandBookItemModel(),
        @Json(name = "chapter3") val chapter3: ExpandBookItemModel = ExpandBookItemModel()
) {
    /**
     * Aliases: first returns chapter2 and second returns chapter3.
     */
    val first: ExpandBookItemModel get() = chapter2
    val second: ExpandBookItemModel get() = chapter3
}
