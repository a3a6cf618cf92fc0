package entity

/**
 * A row of the book_shelf table: a book or a folder on a user's shelf. Books have bookId > 0;
 * folders have bookId 0 and tId set to the folder name. top 2 marks the user's top folder.
 * Read through the extend_book_shelf view, a row also carries the book's reading position and
 * library marks (the fields after bookChecked).
 */
data class ExtendBookShelfEntity(
    var userId: Int = 0,
    var sectionId: Int = 0,
    var bookStatus: Int = 0,
    var bookUpdate: Long = 0L,
    var bookChapters: Int = 0,
    var lastChapterId: Int = 0,
    var lastChapterTitle: String = "",
    var isGive: Boolean = false,
    var bookId: Int = 0,
    var bookName: String = "",
    var subClassName: String = "",
    var cover: String = "",
    var badgeText: String = "",
    var badgeColor: String = "",
    var tId: String = "",
    var folderName: String = "",
    var orderFile: Float = 0f,
    var order: Float = 0f,
    var top: Int = 0,
    var createTime: Long = 0L,
    var bookUpdateState: Boolean = false,
    var bookChecked: Int = 0,
    var totalPv: Int = 0,
    var sourceTotalPv: Int = 0,
    var vert: String = "",
    var horz: String = "",
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
    var indexPosition: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var favorite: Boolean = false,
    var autoSubscribe: Boolean = false,
    var favTime: Long = 0L
)
