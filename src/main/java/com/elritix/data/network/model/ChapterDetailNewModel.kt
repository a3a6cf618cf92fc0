package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a chapter request: status 1 when the chapter could be read or unlocked, else code and message tell why; balance is the reader's balance after paying.
 */
@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    @Json(name = "status") val status: Int = 0,
    @Json(name = "code") val code: Int = 0,
    @Json(name = "desc") val message: String = "",
    @Json(name = "price") val price: Int = 0,
    @Json(name = "chapter") val detail: ChapterDetailModel = ChapterDetailModel(),
    @Json(name = "balance") val balance: BalanceModel? = null,
    @Json(name = "unlock_hint") val hint: ChapterUnlockHintModel? = null
) {
    val content: ChapterDetailModel get() = detail
}
