/*
 * Holds a filtered book list together with a lastBookId value.
 */
package app.bookstore.model

data class PersonalizedFilterBook(
    val lastBookId: Int,
    val bookList: ArrayList<PersonalizedFilterBookList>
)
