package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the check-in and top-up result dialogs show: the result, a banner, recommended books or an event.
 */
@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    @Json(name = "result") val result: DialogRecommendResultModel? = null,
    @Json(name = "banner") val banner: DialogRecommendBannerModel? = null,
    @Json(name = "recommends") val recommends: DialogRecommendBooksModel? = null,
    @Json(name = "event") val event: DialogRecommendEventModel? = null,
    @Json(name = "sign_tips") val signTips: String = ""
)
