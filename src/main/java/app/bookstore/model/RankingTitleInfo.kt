package app.bookstore.model

/**
 * The title row of a ranking list and the text of its right-hand selector.
 */
data class RankingTitleInfo(
    @JvmField val title: String = "",
    @JvmField val rightText: String? = null
)
