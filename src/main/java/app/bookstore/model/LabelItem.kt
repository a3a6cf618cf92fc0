package app.bookstore.model

/**
 * An interest label the reader can pick; lang is the language it belongs to.
 */
data class LabelItem(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val lang: String = "",
    @JvmField val selected: Boolean = false
) {
    val language: String get() = lang
}
