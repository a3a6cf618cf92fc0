/*
 * Carries month-ticket values from JSON. bookMonthTicket arrives as a string and userMonthTicket
 * as an integer, and both have defaults when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteMonTicketModel(
    @Json(name = "book_month_ticket") val bookMonthTicket: String = "",
    @Json(name = "user_month_ticket") val userMonthTicket: Int = 0
)
