package app.bookstore.model

/**
 * A titled group of interest labels.
 */
data class LabelGroup(
    @JvmField val title: String = "",
    @JvmField val list: List<LabelItem> = emptyList()
)
