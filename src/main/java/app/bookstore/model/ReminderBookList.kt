/*
 * Wraps an untyped list, so callers must cast each element themselves.
 */
package app.bookstore.model

data class ReminderBookList(
    val list: ArrayList<Any>
)
