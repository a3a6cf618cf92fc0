package and.legendnovel.app.ui.bookshelf.shelf

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * _listener must be a Fragment, or construction throws ClassCastException.
 */
class ShelfItemTouchCallback(
    _adapter: ItemMoveListener,
    _listener: ItemSwapListener
) : ItemTouchHelper.Callback() {
    @JvmField
    var fromPos: Int = 0
    @JvmField
    var toPos: Int = 0
    @JvmField
    val moveListener: ItemMoveListener = _adapter
    @JvmField
    val fragment: Fragment = (_listener as Fragment)
    @JvmField
    var dragStart: Int = 0
    @JvmField
    var enabled: Boolean = true
    @JvmField
    val fixedPositions: LinkedHashSet<Int> = LinkedHashSet()
    @JvmField
    var dragView: View? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val layoutPosition: Int = viewHolder.getLayoutPosition()
        // Positions in fixedPositions cannot be dragged.
        val movementFlags = if (enabled) {
            (if (!fixedPositions.contains(layoutPosition)) ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN or ItemTouchHelper.UP,
                0
            ) else ItemTouchHelper.Callback.makeMovementFlags(0, 0))
        } else {
            ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }
        return movementFlags
    }
}
