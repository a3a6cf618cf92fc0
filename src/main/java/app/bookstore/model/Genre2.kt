package app.bookstore.model

/**
 * A genre of a section (male/female/audio).
 */
data class Genre2(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val sectionId: Int = 0,
    @JvmField val cover: String = "",
    @JvmField val icon: String = ""
)
