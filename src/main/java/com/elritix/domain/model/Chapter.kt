package com.elritix.domain.model

/**
 * One chapter of a book's catalog. vip 1 means a paid chapter; price is in coins; pubTime is in
 * seconds.
 */
data class Chapter(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val vip: Int = 0,
    @JvmField val code: Int = 0,
    @JvmField val sequence: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val pubTime: Int = 0,
    @JvmField val price: Int = 0
) {
    val name: String get() = title
}
