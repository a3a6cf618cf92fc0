/*
 * Wraps a single URL string in a data class, giving value-based equality and copy.
 */
package app.bookstore.model

data class ShareTokenInfo(val url: String)
