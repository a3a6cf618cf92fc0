package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The shelf as pushed to the server: its books and folders.
 */
@JsonClass(generateAdapter = true)
data class RequestBookShelfListModel(
    @Json(name = "books") val books: List<CloudBookShelfModel> = emptyList(),
    @Json(name = "folders") val folders: List<CloudBookShelfFolderModel> = emptyList()
)
