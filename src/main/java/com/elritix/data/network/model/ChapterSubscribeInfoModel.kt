package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What unlocking a chapter costs and whether it is unlocked. expireTime is in seconds.
 */
@JsonClass(generateAdapter = true)
data class ChapterSubscribeInfoModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_title") val chapterName: String = "",
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "balance") val balance: Int = 0,
    @Json(name = "status") val status: Int = 0,
    @Json(name = "discount") val discount: Int = 0,
    @Json(name = "subscribe_count") val subscribeCount: Int = 0,
    @Json(name = "is_subscribed") val isSubscribed: Boolean = false,
    @Json(name = "auto_subscribe") val autoSubscribe: Boolean = false,
    @Json(name = "expire_time") val expireTime: Long = 0
)
