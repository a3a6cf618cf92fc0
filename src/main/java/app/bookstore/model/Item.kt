package app.bookstore.model

/**
 * A preference label.
 */
data class Item(
    @JvmField val id: Int = 0,
    @JvmField val name: String = "",
    @JvmField val icon: String = "",
    @JvmField val count: Int = 0,
    @JvmField val type: Int = 0,
    /** 1 when the reader's saved preferences hold this label. */
    @JvmField val isChecked: Int = 0
)
