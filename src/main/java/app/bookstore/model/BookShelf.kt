package app.bookstore.model

/** A row of the shelf (a book, or a folder when its bookId is 0) as the repository lists it. */
typealias BookShelf = ShelfBookItem
