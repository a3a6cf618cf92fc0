package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book as the store, detail and reader screens show it. status 2 means finished. name and
 * intro are the main fields; title, image, description, desc and authorName read the same values
 * under the names some screens use.
 */
data class Book2(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: Image? = null,
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val subCategory: String = "",
    @JvmField val tags: String = "",
    @JvmField val author: String = "",
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val chapterCount: Int = 0,
    @JvmField val lastChapterId: Int = 0,
    @JvmField val lastChapterTitle: String = "",
    @JvmField val firstChapterId: Int = 0,
    @JvmField val updateTime: Long = 0L,
    @JvmField val score: Float = 0f,
    @JvmField val vip: Boolean = false,
    @JvmField val type: Int = 0,
    @JvmField val sectionId: Int = 0,
    @JvmField val badge: String = "",
    @JvmField val remark: String = "",
    @JvmField val addOnText: String = "",
    @JvmField val traceId: String = "",
    @JvmField val sourceTag: String = "",
    @JvmField val totalChapterCount: Int = 0,
    @JvmField val lockedChapterCount: Int = 0,
    @JvmField val isSubscribed: Boolean = false,
    @JvmField val chapterNum: Int = 0
) {
    @JvmField val title: String = name
    @JvmField val image: Image? = cover
    @JvmField val description: String = intro
    @JvmField val desc: String = intro
    @JvmField val authorName: String = author
    @JvmField val bookId: Int = id

    /** The title of the newest chapter, as the reading log compares it. */
    @JvmField val lastChapter: String = lastChapterTitle

    /** Still being written (not finished). */
    val isSerial: Boolean get() = status != 2
}
