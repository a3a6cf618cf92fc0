/*
 * Summarises a book by id and name, with premium and status codes and a cover that may be null.
 */
package app.bookstore.model

data class PremiumBook(
    val bookCover: BookCover?,
    val bookId: Int,
    val bookName: String,
    val premium: Int,
    val status: Int,
)
