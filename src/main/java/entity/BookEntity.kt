package entity

/** A row of the book table: the last known state of one book. Times are in seconds. */
data class BookEntity(
    var bookId: Int = 0,
    var name: String = "",
    var cover: String = "",
    var sectionId: Int = 0,
    var status: Int = 0,
    var chapterCount: Int = 0,
    var lastChapterId: Int = 0,
    var lastChapterTitle: String = "",
    var subcategory: String = "",
    var chapterUpdateTime: Long = 0L,
    var copyright: Int = 0,
    var bookUpdateTime: Long = 0L,
    var chapterLatestUpdate: Long = 0L,
    var bookUpdateState: Boolean = false
)
