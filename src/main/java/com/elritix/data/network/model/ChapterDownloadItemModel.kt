package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** One download offer: count chapters from chapter_id, their price before and after discount. */
@JsonClass(generateAdapter = true)
data class ChapterDownloadItemModel(
    @Json(name = "chapter_num") val chapterNum: Int = 0,
    @Json(name = "chapter_title") val chapterTitle: String = "",
    @Json(name = "chapter_code_desc") val chapterCodeDesc: String = "",
    @Json(name = "count") val count: Int = 0,
    @Json(name = "discount") val discount: Float = 0f,
    @Json(name = "discount_relief") val discountRelief: String = "",
    @Json(name = "if_discount_price") val ifDiscountPrice: Int = 0,
    @Json(name = "origin_price") val originPrice: Int = 0,
    @Json(name = "real_price") val realPrice: Int = 0,
    @Json(name = "discount_relief_zh") val discountReliefZH: String = "",
    @Json(name = "chapter_id") val chapterId: Int = 0
)
