/*
 * Error state for one chapter of a book, holding its book id and neighbour ids but passing no
 * chapter detail to ChapterItem. The hand-written equals compares all four fields, and hashCode
 * combines the same fields with multiplier 31, a null neighbour counting as 0, so equal states
 * hash alike.
 */
package app.chapter.state

class ChapterError(
    override val chapterId: Int,
    override val preChapterId: Int?,
    val bookId: String,
    override val nextChapterId: Int?,
) : ChapterItem(chapterId, preChapterId, nextChapterId, null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterError) return false
        return bookId == other.bookId &&
                chapterId == other.chapterId &&
                preChapterId == other.preChapterId &&
                nextChapterId == other.nextChapterId
    }

    override fun hashCode(): Int {
        var result = bookId.hashCode()
        result = result * 31 + chapterId
        result = result * 31 + (preChapterId?.hashCode() ?: 0)
        result = result * 31 + (nextChapterId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ChapterError(bookId=$bookId, chapterId=$chapterId, preChapterId=$preChapterId, nextChapterId=$nextChapterId)"
}
