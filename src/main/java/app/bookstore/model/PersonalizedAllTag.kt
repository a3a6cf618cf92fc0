package app.bookstore.model

/**
 * All tags in three levels.
 */
data class PersonalizedAllTag(
    @JvmField val male: Int = 0,
    @JvmField val female: Int = 0,
    @JvmField val firstCategory: Int = 0,
    @JvmField val tags: List<AllTagLevel1> = emptyList()
)
