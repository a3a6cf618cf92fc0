package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tags and genres offered on the preference page.
 */
@JsonClass(generateAdapter = true)
data class PersonalTagAndClassListModel(
    @Json(name = "male") val male: Int = 0,
    @Json(name = "suggest_tags") val suggestTags: List<String> = emptyList(),
    @Json(name = "group_class") val groupClass: List<PersonalizedClassModel> = emptyList()
)
