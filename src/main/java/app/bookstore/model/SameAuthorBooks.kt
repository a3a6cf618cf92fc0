/*
 * Holds an author, star-projected books, a separate booksTotal count and appLink.
 */
package app.bookstore.model

import java.util.ArrayList

data class SameAuthorBooks(
    val author: Author,
    val books: ArrayList<*>,
    val booksTotal: Int,
    val appLink: String
)
