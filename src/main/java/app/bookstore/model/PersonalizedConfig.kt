package app.bookstore.model

/**
 * Which personalized layout to show.
 */
data class PersonalizedConfig(
    @JvmField val type: Int = 0,
    @JvmField val content: String = ""
)
