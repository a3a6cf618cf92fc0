package entity

/** A row of the shelf_op table: a shelf change of one book waiting to be pushed to the cloud. */
data class ShelfOpEntity(
    var id: Long? = null,
    var bookId: Int = 0,
    var uid: Int = 0,
    var op: Int = 0
)
