package app.bookstore.model

/**
 * The result text of a dialog.
 */
data class DialogRecommendResult(
    @JvmField val title: String = "",
    @JvmField val content: String = ""
)
