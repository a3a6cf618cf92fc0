package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * An entry of the reader's cloud reading history.
 */
data class ReadLogItem(
    @JvmField val id: Int = 0,
    @JvmField val bookName: String = "",
    @JvmField val bookId: Int = 0,
    @JvmField val chapterName: String = "",
    @JvmField val chapterId: Int = 0,
    @JvmField val pageCount: Int = 0,
    @JvmField val time: Long = 0L,
    @JvmField val cover: String = "",
    @JvmField val score: Float = 0f,
    @JvmField val lastTime: Long = 0L,
    @JvmField val status: Int = 0,
    @JvmField val note: String = "",
    @JvmField val extra: String = "",
    @JvmField val imageInfo: Image? = null
)
