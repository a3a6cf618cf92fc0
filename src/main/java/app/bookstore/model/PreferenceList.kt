package app.bookstore.model

/**
 * The preference label groups.
 */
data class PreferenceList(
    @JvmField val labels: List<BookLabel> = emptyList()
) {
    /** The groups as the label screens list them. */
    fun toLabelList(): LabelList = LabelList(labels.map { group ->
        LabelGroup(group.name, group.items.map { LabelItem(it.id, it.name, selected = it.isChecked == 1) })
    })
}
