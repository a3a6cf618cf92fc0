package app.bookstore.model

/**
 * The banner of a result dialog: image and the link it opens (target).
 */
data class DialogRecommendBanner(
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val target: String = ""
)
