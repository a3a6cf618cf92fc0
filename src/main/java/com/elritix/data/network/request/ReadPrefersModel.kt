/*
 * Request body carrying a list of class ids, sent as the JSON key class_ids and defaulting to an
 * empty array.
 */
package com.elritix.data.network.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReadPrefersModel(@Json(name = "class_ids") val classIds: IntArray = IntArray(0))
