/*
 * Holds an error code and description read from JSON, with message returning the description.
 */
package com.elritix.data.exception

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorModel(
    @Json(name = "code")
    val code: Int = -2,

    @Json(name = "desc")
    val desc: String = ""
) {
    val message: String get() = desc
}
