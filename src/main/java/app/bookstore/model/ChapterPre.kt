package app.bookstore.model

/**
 * The chapter previews of a personalized book.
 */
data class ChapterPre(
    @JvmField val firstChapter: ChapterPreItem = ChapterPreItem(),
    @JvmField val secondChapter: ChapterPreItem = ChapterPreItem(),
    @JvmField val updatedChapter: ChapterPreItem = ChapterPreItem(),
    @JvmField val recentUpdatedChapter: ChapterPreItem = ChapterPreItem()
)
