package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A book as the server sends it (book detail, lists, shelf and history sync). Field names follow the server's keys.
 */
@JsonClass(generateAdapter = true)
data class BookModel(
    @Json(name = "book_id") val id: Int = 0,
    @Json(name = "book_name") val book_name: String = "",
    @Json(name = "author") val author: AuthorModel? = null,
    /** The author as list answers name it (the detail sends [author]). */
    @Json(name = "author_name") val author_name: String = "",
    @Json(name = "description") val description: String = "",
    @Json(name = "book_cover") val book_cover: ImageModel? = null,
    @Json(name = "category") val category: String = "",
    @Json(name = "sub_category") val sub_category: String = "",
    @Json(name = "tag") val tag: String = "",
    @Json(name = "sub_tag") val sub_tag: String = "",
    @Json(name = "book_name_sort") val book_name_sort: String = "",
    @Json(name = "word_count") val word_count: Int = 0,
    @Json(name = "chapter_count") val chapter_count: Int = 0,
    @Json(name = "last_chapter_id") val last_chapter_id: Int = 0,
    @Json(name = "last_chapter_title") val last_chapter_title: String = "",
    @Json(name = "update_time") val update_time: Long = 0,
    @Json(name = "serial_status") val serial_status: Int = 0,
    @Json(name = "vip") val vip: Int = 0,
    @Json(name = "price") val price: Int = 0,
    @Json(name = "is_free") val is_free: Boolean = false,
    @Json(name = "genue_free") val genue_free: Int = 0,
    @Json(name = "genue_free_cover") val genue_free_cover: String = "",
    @Json(name = "free_type") val free_type: Int = 0,
    @Json(name = "girl_rate") val girl_rate: Int = 0,
    @Json(name = "boy_rate") val boy_rate: Int = 0,
    @Json(name = "badge") val badge: String = "",
    @Json(name = "score") val score: Float = 0f,
    @Json(name = "score_text") val score_text: String = "",
    @Json(name = "update_status_time") val update_status_time: Long = 0,
    @Json(name = "author_tag") val author_tag: String = "",
    @Json(name = "card_market_status") val card_market_status: Int = 0,
    @Json(name = "has_book_sections") val has_book_sections: Int = 0,
    @Json(name = "ext_book_status") val ext_book_status: Int = 0,
    @Json(name = "has_bonus") val has_bonus: Int = 0,
    @Json(name = "subscribe_status") val subscribe_status: Int = 0,
    @Json(name = "section_id") val section_id: Int = 0,
    @Json(name = "trace_id") val trace_id: String = "",
    @Json(name = "source_tag") val source_tag: String = "",
    @Json(name = "add_on_text") val add_on_text: String = "",
    @Json(name = "remark") val remark: String = ""
) {
    @Json(name = "first_chapter_id") var first_chapter_id: Int = 0
}
