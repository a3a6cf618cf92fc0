/*
 * Wraps a single non-null ExpandContent value, with no other fields.
 */
package app.bookstore.model

data class PersonalizedBookExpandContent(
    val expandContent: ExpandContent
)
