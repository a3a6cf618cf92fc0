package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The books hidden from the reader. The field name is a single letter as the updater reads it.
 */
@JsonClass(generateAdapter = true)
data class ShieldListModel(
    @Json(name = "list") val a: List<Int> = emptyList()
)
