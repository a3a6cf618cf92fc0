/*
 * Holds one search tag name, read from the JSON key tag_name.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchTagItemModel(@Json(name = "tag_name") val tagName: String)
