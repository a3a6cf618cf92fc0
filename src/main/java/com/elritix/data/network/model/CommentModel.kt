/*
 * Describes one comment from the network layer, mapping snake_case JSON keys onto properties that
 * all have defaults. A comment can carry the ChapterModel it refers to and a list of nested
 * CommentModel replies, so the structure is recursive and replies can themselves hold replies.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so the constructor accepts any subset of arguments. chapter and
 * replies stay null unless given.
 */
@JsonClass(generateAdapter = true)
class CommentModel constructor(
    @Json(name = "comment_id") val commentId: Int = 0,
    @Json(name = "comment_type") val type: Int = 0,
    @Json(name = "comment_target") val target: Int = 0,
    @Json(name = "comment_top") val top: Int = 0,
    @Json(name = "comment_good") val good: Int = 0,
    @Json(name = "parent_id") val parentId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    @Json(name = "comment_title") val commentTitle: String = "",
    @Json(name = "comment_content") val commentContent: String = "",
    @Json(name = "comment_time") val commentTime: String = "",
    @Json(name = "comment_sender") val sender: Int = 0,
    @Json(name = "vote_num") val voteNum: Int = 0,
    @Json(name = "user_nick") val userNick: String = "",
    @Json(name = "user_avatar") val userAvatar: String = "",
    @Json(name = "is_vip") val vip: Boolean = false,
    @Json(name = "is_author") val author: Boolean = false,
    @Json(name = "chapter") val chapter: ChapterModel? = null,
    @Json(name = "reply") val replies: List<CommentModel>? = null
)
