package app.bookstore.model

/**
 * PremiumBook holds this as nullable, so callers must handle a missing cover.
 */
data class BookCover (
    val vert: String
)
