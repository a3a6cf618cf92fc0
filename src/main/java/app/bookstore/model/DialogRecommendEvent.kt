package app.bookstore.model

/**
 * An event offered in a result dialog.
 */
data class DialogRecommendEvent(
    @JvmField val id: Int = 0,
    @JvmField val title: String = "",
    @JvmField val image: String = "",
    @JvmField val url: String = ""
)
