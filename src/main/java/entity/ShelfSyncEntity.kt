package entity

/** A row of the shelf_sync table: a shelf order or a removal waiting to be pushed. */
data class ShelfSyncEntity(
    var uid: Int = 0,
    var bookId: Int = 0,
    var folderId: Int = 0,
    var deleted: Boolean = false
)
