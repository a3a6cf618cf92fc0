package app.bookstore.model

/**
 * The interest label groups offered to the reader.
 */
data class LabelList(
    @JvmField val groups: List<LabelGroup> = emptyList()
) {
    val items: List<LabelGroup> get() = groups
    val list: List<LabelGroup> get() = groups
}
