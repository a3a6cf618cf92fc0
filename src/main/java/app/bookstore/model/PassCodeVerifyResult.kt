/*
 * Groups a book id, a deep link string and kolId as one immutable value.
 */
package app.bookstore.model

data class PassCodeVerifyResult (
    val bookId: Int,
    val deepLink: String,
    val kolId: Int
)
