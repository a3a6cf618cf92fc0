package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The chapters of a book the reader owns, and whether the whole book is owned.
 */
@JsonClass(generateAdapter = true)
data class BookSubscriptionModel(
    @Json(name = "chapter_ids") val chapterIds: List<Int> = emptyList(),
    @Json(name = "whole_subscribe") val isWholeSubscribed: Boolean = false,
    /** Whether the user has chapters of this book bought automatically as they come up. */
    @Json(name = "auto_subscribe") val autoSubscribe: Boolean = false
)
