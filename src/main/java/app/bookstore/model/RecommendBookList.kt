package app.bookstore.model

/**
 * The recommended books of the preference page.
 */
data class RecommendBookList(
    @JvmField val items: List<RecommendBookItem> = emptyList(),
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val moreUrl: String = "",
    @JvmField val moreText: String = ""
)
