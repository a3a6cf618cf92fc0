package entity

/** A row of the shelf_op table: a chapter read on a shelf book, waiting to be pushed. */
data class ShelfOpEntity(
    var id: Int? = null,
    var chapterId: Int = 0,
    var bookId: Int = 0,
    var uid: Int = 0
)
