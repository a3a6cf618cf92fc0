package app.bookstore.model

/**
 * A shelf change waiting to be pushed to the cloud: op tells add or remove.
 */
class ShelfOperation {
    @JvmField var id: Long = 0L
    @JvmField var bookId: Int = 0
    @JvmField var op: Int = 0
}
