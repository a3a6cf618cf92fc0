package entity

/**
 * A row of the library table: one book a user has read or kept, with the reading position
 * (chapter, position in it, chapter index and title, read time in seconds) and its marks.
 */
data class LibraryEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var chapterIndex: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var uid: Int = 0,
    var favTime: Long = 0L,
    var autoSubscribe: Boolean = false,
    var isGive: Boolean = false,
    var badgeText: String = "",
    var badgeColor: String = "",
    var favorite: Boolean = false
) {
    constructor(
        bookId: Int,
        chapterId: Int,
        chapterPosition: Int,
        chapterIndex: Int,
        chapterTitle: String,
        readTime: Long,
        userId: Int
    ) : this(bookId, chapterId, chapterPosition, chapterIndex, chapterTitle, readTime, uid = userId)
}
