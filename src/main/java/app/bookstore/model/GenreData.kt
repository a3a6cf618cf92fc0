package app.bookstore.model

/**
 * The genre groups of the genre page.
 */
data class GenreData(
    @JvmField val groups: List<NewGenreGroup> = emptyList()
)
