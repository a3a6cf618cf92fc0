package com.elritix.domain.model

/**
 * A chapter ready for the reader. vip 1 marks a paid chapter; price is what it cost (set after unlocking).
 */
data class ChapterDetail(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val content: String = "",
    @JvmField val vip: Int = 0,
    @JvmField val chapterCode: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val bought: Boolean = false,
    @JvmField val prevChapter: Chapter? = null,
    @JvmField val nextChapter: Chapter? = null
) {
    @JvmField var price: Int = 0
    val title: String get() = name
}
