package app.bookstore.model

import com.elritix.domain.model.Image

/**
 * A book of a ranking list.
 */
data class RankingBook(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val cover: Image? = null,
    @JvmField val intro: String = "",
    @JvmField val category: String = "",
    @JvmField val wordCount: Int = 0,
    @JvmField val status: Int = 0,
    @JvmField val score: Double = 0.0,
    @JvmField val traceId: String = ""
)
