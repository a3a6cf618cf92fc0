package app.bookstore.model

/**
 * A typo report the reader sent, and its state.
 */
data class ProofreadInfo(
    @JvmField val id: Int = 0,
    @JvmField val bookId: Int = 0,
    @JvmField val chapterId: Int = 0,
    @JvmField val content: String = "",
    @JvmField val status: Int = 0,
    @JvmField val createTime: Long = 0L,
    @JvmField val type: Int = 0,
    @JvmField val userId: Int = 0,
    @JvmField val reason: String = ""
)
