package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book of a topic's book list.
 */
data class TopicBook(
    @JvmField val id: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val name: String = "",
    @JvmField val status: Int = 0,
    @JvmField val authorName: String = "",
    @JvmField val shortIntro: String = "",
    @JvmField val sectionId: Int = 0,
    @JvmField val lastChapterId: Int = 0,
    @JvmField val lastChapterTitle: String = "",
    @JvmField val intro: String = "",
    @JvmField val badgeText: String = "",
    @JvmField val totalPv: String = "",
    @JvmField val totalRows: Int = 0,
    @JvmField val cover: Image? = null,
    @JvmField val readNumber: Int = 0,
    @JvmField val posId: Int = 0,
    @JvmField val continueChapterId: Int = 0
)
