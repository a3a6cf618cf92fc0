package app.bookstore.model

/**
 * The sections of a channel or exclusive page.
 */
data class SubRecommendEntity(
    val recommends: List<StoreRecommend> = emptyList()
)
