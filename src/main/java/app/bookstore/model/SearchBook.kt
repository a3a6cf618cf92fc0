package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book in search and genre results. status 2 means finished. categoryName is the genre shown
 * next to the title.
 */
data class SearchBook(
    @JvmField val bookId: Int = 0,
    @JvmField val sectionId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val authorName: String = "",
    @JvmField val label: String = "",
    @JvmField val intro: String = "",
    @JvmField val wordCount: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val tags: String = "",
    @JvmField val bookTag: String = "",
    @JvmField val category: String = "",
    @JvmField val subCategory: String = "",
    @JvmField val cover: Image? = null,
    @JvmField val score: Float = 0f,
    @JvmField val totalPv: String = "",
    @JvmField val vipBookLabel: Int = 0,
    @JvmField val sourceTotalPv: Int = 0,
    @JvmField val traceId: String = "",
    /** 5 for an audio book. */
    @JvmField val type: Int = 0
) {
    val id: Int get() = bookId
    val categoryName: String get() = category
    val title: String get() = name
    val desc: String get() = intro
    val author: String get() = authorName
}
