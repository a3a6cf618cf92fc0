package app.bookstore.model

import app.audio.ChapterAudioInfo
import com.elritix.domain.model.Balance

/**
 * What unlocking a chapter takes or took: the chapter, its text, the prices and discount shown in
 * the unlock dialog, and once paid the balance left (and, for audio, where to play it).
 */
data class ChapterUnlockResult(
    @JvmField val chapterId: Int = 0,
    @JvmField val chapterName: String = "",
    @JvmField val price: Int = 0,
    @JvmField val content: String = "",
    @JvmField val readTips: String = "",
    @JvmField val type: Int = 0,
    @JvmField val isNewBook: Boolean = false,
    @JvmField val originalPrice: Int = 0,
    @JvmField val realPrice: Int = 0,
    @JvmField val dedicatedPremium: Int = 0,
    @JvmField val discount: Float = 0f,
    @JvmField val discountText: String = "",
    @JvmField val balance: Balance? = null,
    @JvmField val audioInfo: ChapterAudioInfo? = null,
    @JvmField val success: Boolean = false,
    @JvmField val code: Int = 0,
    @JvmField val message: String = ""
)
