package com.elritix.domain.model

/**
 * Per-book flags kept beside the book: vip book, automatic unlocking and the shelf state.
 */
data class BookExtension(
    @JvmField val bookId: Int = 0,
    @JvmField val isVip: Boolean = false,
    @JvmField val autoSubscribe: Boolean = false,
    @JvmField val inLibrary: Boolean = false,
    @JvmField val favorite: Int = 0
)
