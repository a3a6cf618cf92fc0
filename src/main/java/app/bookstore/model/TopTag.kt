/*
 * Pairs a tag name with its appLink string, both non-null.
 */
package app.bookstore.model

data class TopTag(val appLink: String, val tagName: String)
