package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One exchange of a feedback thread.
 */
@JsonClass(generateAdapter = true)
data class FeedDetailModel(
    @Json(name = "reply") val reply: FeedDetailReplyModel? = null,
    @Json(name = "user_feed") val userFeed: UserFeedModel? = null
)
