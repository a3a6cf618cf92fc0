package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A newer app version with its download.
 */
@JsonClass(generateAdapter = true)
data class AppVersionNewModel(
    @Json(name = "content") val content: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "version_code") val versionCode: Int = 0,
    @Json(name = "version_name") val versionName: String = "",
    @Json(name = "download_url") val downloadUrl: String = "",
    @Json(name = "file_size") val fileSize: Long = 0,
    @Json(name = "md5") val md5: String = "",
    @Json(name = "update_type") val updateType: Int = 0,
    @Json(name = "is_force") val isForce: Boolean = false
)
