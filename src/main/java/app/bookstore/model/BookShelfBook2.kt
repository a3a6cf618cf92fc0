package app.bookstore.model

/**
 * A book inside a shelf folder: the same shelf entry as [ShelfBookItem].
 */
typealias BookShelfBook2 = ShelfBookItem
