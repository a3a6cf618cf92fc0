/*
 * Holds the reader chapter settings read from the JSON keys ad_page_num, ad_page, ad_unlock and
 * showScore; any key left out takes the declared default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReaderChapterConfigModel(
    @Json(name = "ad_page_num")
    val adPageNum: Int = 0,
    @Json(name = "ad_page")
    val adPageConfig: AdPageConfigModel = AdPageConfigModel(),
    @Json(name = "ad_unlock")
    val adUnlockConfig: AdUnlockConfigModel = AdUnlockConfigModel(),
    @Json(name = "showScore")
    val showScore: Boolean = false,
)
