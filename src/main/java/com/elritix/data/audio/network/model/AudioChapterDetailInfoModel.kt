package com.elritix.data.audio.network.model

import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.ChapterUnlockHintModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to an audio chapter request: status 1 when unlocked, with the chapter, the cost and the balance.
 */
@JsonClass(generateAdapter = true)
data class AudioChapterDetailInfoModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val message: String = "",
    @Json(name = "chapter") val detail: AudioChapterDetailModel = AudioChapterDetailModel(),
    @Json(name = "unlock_hint") val hint: ChapterUnlockHintModel? = null,
    @Json(name = "balance") val balance: BalanceModel? = null,
    @Json(name = "price") val price: Int = 0
)
