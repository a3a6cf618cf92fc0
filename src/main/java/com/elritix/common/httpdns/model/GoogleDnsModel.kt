/*
 * Holds a parsed DNS JSON reply: a status code, header flags, question and answer records and a
 * comment, each with a default when its key is absent. Question entries reuse AnswerModel, so a
 * missing TTL or data defaults to 0 or an empty string.
 */
package com.elritix.common.httpdns.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleDnsModel(
        @Json(name = "Status")
        val status: Int = 0,
        @Json(name = "TC")
        val tc: Boolean = false,
        @Json(name = "RD")
        val rd: Boolean = false,
        @Json(name = "RA")
        val ra: Boolean = false,
        @Json(name = "AD")
        val ad: Boolean = false,
        @Json(name = "CD")
        val cd: Boolean = false,
        @Json(name = "Question")
        val question: List<AnswerModel> = emptyList(),
        @Json(name = "Answer")
        val answer: List<AnswerModel> = emptyList(),
        @Json(name = "Comment")
        val comment: String = ""
)
