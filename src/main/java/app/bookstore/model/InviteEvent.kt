/*
 * Wraps a response status code and message with an invite payload that may be null.
 */
package app.bookstore.model

data class InviteEvent(
    val code: Int,
    val msg: String,
    val data: InviteEventData?
)
