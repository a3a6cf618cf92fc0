/*
 * Holds a cover image string; url gets a copy of vert at construction.
 */
package app.bookstore.model

data class BookCover (
    @JvmField val vert: String
) {
    @JvmField val url: String = vert
}
