package com.elritix.data.audio.network.model

import com.elritix.data.network.model.BalanceModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An audio chapter answer in the newer form.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val message: String = "",
    @Json(name = "chapter") val detail: AudioChapterDetailModel = AudioChapterDetailModel(),
    @Json(name = "balance") val balance: BalanceModel? = null,
    @Json(name = "price") val price: Int = 0
) {
    val content: AudioChapterDetailModel get() = detail
}
