/*
 * Chapter state for a book's cover position, which never has a previous chapter; equality and
 * hashing use bookId, chapterId and nextChapterId only.
 */
package app.chapter.state

class ChapterCover(
    val bookId: String,
    override val chapterId: Int,
    override val nextChapterId: Int?,
) : ChapterItem(chapterId, null, nextChapterId, null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterCover) return false
        return bookId == other.bookId &&
                chapterId == other.chapterId &&
                nextChapterId == other.nextChapterId
    }

    /**
     * Follows the same 31-multiplier layout as ChapterError and ChapterLoading; a null
     * nextChapterId contributes 0.
     */
    override fun hashCode(): Int {
        var result = bookId.hashCode()
        result = result * 31 + chapterId
        // The previous chapter is always null and hashes as 0
        result = result * 31
        result = result * 31 + nextChapterId.hashCode()
        return result
    }

    override fun toString(): String =
        "ChapterCover(bookId=$bookId, chapterId=$chapterId, preChapterId=null, nextChapterId=$nextChapterId)"
}
