package com.elritix.domain.model

/**
 * What unlocking a chapter costs. type tells the unlock mode; dedicatedPremium is premium reserved for this book.
 */
data class ChapterUnlockHint(
    @JvmField val type: Int = 0,
    @JvmField val realPrice: Int = 0,
    @JvmField val originalPrice: Int = 0,
    @JvmField val dedicatedPremium: Int = 0,
    @JvmField val discount: Float = 0f,
    @JvmField val discountText: String = "",
    @JvmField val readTips: String = "",
    @JvmField val isNewBook: Boolean = false
)
