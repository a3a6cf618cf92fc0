package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A search result in short: id, name, cover, genre and status.
 */
data class SimpleBookItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: Image? = null,
    @JvmField val authorName: String = "",
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val status: Int = 0,
    @JvmField val wordCount: Int = 0,
    @JvmField val score: Float = 0f,
    @JvmField val traceId: String = ""
)
