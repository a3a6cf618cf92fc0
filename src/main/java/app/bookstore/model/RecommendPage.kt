package app.bookstore.model

/**
 * A topic page: its title and sections.
 */
data class RecommendPage(
    @JvmField val title: String = "",
    @JvmField val list: List<StoreRecommend> = emptyList()
)
