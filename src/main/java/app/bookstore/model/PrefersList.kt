/*
 * Pairs a tag value with its tag type as one immutable entry.
 */
package app.bookstore.model

data class PrefersList (
    val tagValue: String,
    val tagType: String
)
