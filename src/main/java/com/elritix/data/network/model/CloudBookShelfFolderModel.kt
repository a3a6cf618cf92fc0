package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A folder of the cloud shelf with its books.
 */
@JsonClass(generateAdapter = true)
data class CloudBookShelfFolderModel(
    @Json(name = "folder_name") val folder_name: String = "",
    @Json(name = "order_num") val order_num: Long = 0,
    @Json(name = "last_use") val last_use: Long = 0,
    @Json(name = "books") val books: List<CloudBookShelfModel> = emptyList()
)
