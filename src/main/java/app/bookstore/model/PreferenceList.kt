package app.bookstore.model

/**
 * The preference label groups.
 */
data class PreferenceList(
    @JvmField val labels: List<BookLabel> = emptyList()
)
