/*
 * Moshi model whose list field becomes empty when the JSON omits the list key.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExitReaderRecommendModel(
    @Json(name = "list") val list: List<ExitReaderRecommendBookModel> = emptyList()
)
