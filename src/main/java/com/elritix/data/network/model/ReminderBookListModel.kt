package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The books with update reminders on.
 */
@JsonClass(generateAdapter = true)
data class ReminderBookListModel(
    @Json(name = "list") val list: List<ReminderBookModel> = emptyList()
)
