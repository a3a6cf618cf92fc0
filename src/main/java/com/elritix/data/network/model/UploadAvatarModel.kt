package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to an avatar upload.
 */
@JsonClass(generateAdapter = true)
data class UploadAvatarModel(
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val desc: String = "",
    @Json(name = "data") val data: UploadAvatarDataModel? = null
)
