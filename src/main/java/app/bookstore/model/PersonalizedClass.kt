package app.bookstore.model

/**
 * A genre offered on the preference page.
 */
data class PersonalizedClass(
    @JvmField val class_id: Int = 0,
    @JvmField val class_name: String = "",
    @JvmField val recommend: Boolean = false
)
