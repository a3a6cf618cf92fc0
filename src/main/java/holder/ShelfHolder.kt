package holder

import androidx.fragment.app.Fragment
import app.bookstore.model.ShelfBookItem

/** A long-pressed shelf book: the book, the shelf page it is on, the dialog opened for it and its position. */
class ShelfHolder(
    @JvmField val item: ShelfBookItem,
    @JvmField val fragment: Fragment,
    @JvmField val dialog: Any,
    @JvmField val position: Int
)
