package app.bookstore.model

import com.elritix.domain.model.BookExtension

/**
 * A book together with the reader's record of it (libraryItem) and its extra flags
 * (bookExtension).
 */
data class BookDetail(
    @JvmField val book: Book2,
    @JvmField val libraryItem: LibraryItem = LibraryItem(),
    @JvmField val bookExtension: BookExtension = BookExtension()
)
