package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book of the reader's cloud shelf.
 */
data class CloudShelfContent(
    @JvmField val bookId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val author: String = "",
    @JvmField val intro: String = "",
    @JvmField val statusId: Int = 0,
    @JvmField val totalWords: Int = 0,
    @JvmField val cover: Image? = null,
    @JvmField val isPinned: Boolean = false,
    @JvmField val updateTime: Long = 0L,
    @JvmField val lastChapter: String = ""
)
