/*
 * Holds the monthlyCardList and cardList arrays of one response, each defaulting to an empty list
 * when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MonthCardProductModel(
    @Json(name = "monthlyCardList")
    val list: List<MonthlyCardListModel> = listOf(),

    @Json(name = "cardList")
    val cardList: List<CardListModel> = listOf()
)
