package app.bookstore.model

import com.elritix.domain.model.BookExtension

/**
 * A book with the reader's state of it.
 */
data class BookAndExtension(
    @JvmField val book: Book2 = Book2(),
    @JvmField val extension: BookExtension = BookExtension()
)
