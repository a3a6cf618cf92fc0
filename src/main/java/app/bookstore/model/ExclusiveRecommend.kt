package app.bookstore.model

/**
 * The sections of an exclusive channel page.
 */
data class ExclusiveRecommend(
    @JvmField val items: List<StoreRecommend> = emptyList()
)
