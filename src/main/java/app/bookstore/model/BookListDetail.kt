/*
 * Wraps a single non-null ListDetail in the field list, with nothing else.
 */
package app.bookstore.model

data class BookListDetail(
    val list: ListDetail,
)
