package app.bookstore.model

/**
 * The tags and genres offered on the preference page.
 */
data class PersonalTagAndClassList(
    @JvmField val male: Int = 0,
    @JvmField val suggestTags: List<String> = emptyList(),
    @JvmField val groupClass: List<PersonalizedClass> = emptyList()
)
