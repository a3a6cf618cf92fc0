package app.bookstore.model

/**
 * One block of the personalized page.
 */
data class PersonalizedItemEntity(
    val type: Int = 0,
    val title: String = "",
    val recommend: StoreRecommend? = null
)
