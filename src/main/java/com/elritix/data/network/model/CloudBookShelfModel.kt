package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book of the cloud shelf. Times are in seconds; is_subscribed 1 means automatic unlocking is on.
 */
@JsonClass(generateAdapter = true)
data class CloudBookShelfModel(
    @Json(name = "book_id") val book_id: String = "",
    @Json(name = "book_name") val book_name: String = "",
    @Json(name = "author") val author: String = "",
    @Json(name = "book_cover") val book_cover: ImageModel? = null,
    @Json(name = "category") val category: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "chapter_count") val chapter_count: Int = 0,
    @Json(name = "word_count") val word_count: Int = 0,
    @Json(name = "update_time") val update_time: Long = 0,
    @Json(name = "last_chapter_id") val last_chapter_id: Int = 0,
    @Json(name = "read_chapter_id") val read_chapter_id: Int = 0,
    @Json(name = "last_chapter_title") val last_chapter_title: String = "",
    @Json(name = "serial_status") val serial_status: Int = 0,
    @Json(name = "read_progress") val read_progress: String = "",
    @Json(name = "order_num") val order_num: Long = 0,
    @Json(name = "last_use") val last_use: Long = 0,
    @Json(name = "is_subscribed") val is_subscribed: Int = 0,
    @Json(name = "tag") val tag: String = "",
    @Json(name = "is_publish") val is_publish: Boolean = false
)
