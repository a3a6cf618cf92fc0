/*
 * An ItemTouchHelper callback for drag-reordering shelf rows. getMovementFlags allows dragging in
 * four directions unless the callback is disabled or the row is fixed. onMove passes each step to
 * moveListener and records the latest target. onSelectedChanged records where a drag began, and
 * clearView reports a single swap to the fragment when the drag ends. The second constructor
 * argument must be both a Fragment and an ItemSwapListener, because it is cast to each.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ShelfItemTouchCallback(
    _adapter: ItemMoveListener,
    _listener: ItemSwapListener
) : ItemTouchHelper.Callback() {
    /**
     * fromPos stays at the drag's start while toPos follows every accepted step.
     */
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
    /**
     * When false, no row can be dragged at all.
     */
    @JvmField
    var enabled: Boolean = true
    @JvmField
    val fixedPositions: LinkedHashSet<Int> = LinkedHashSet()
    /**
     * Non-null only during a drag, so clearView reports a swap only when a drag actually began.
     */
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

    /**
     * Rows move one step at a time while dragged; a pinned row (in fixedPositions) is never passed
     * over.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        if (fixedPositions.contains(to)) return false
        moveListener.onItemMove(from, to)
        // Dragging from 2 through 3 and 4 to 5 calls onItemMove three times, leaving fromPos 2 and
        // toPos 5.
        toPos = to
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            dragStart = viewHolder.adapterPosition
            fromPos = dragStart
            toPos = dragStart
            dragView = viewHolder.itemView
        }
    }

    /** When a drag ends, the page stores the new order once, from where the row started to where it stopped. */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A row dropped back where it started gives equal positions, so nothing is reported.
        if (dragView != null && fromPos != toPos) {
            (fragment as ItemSwapListener).onItemSwap(fromPos, toPos)
        }
        dragView = null
    }
}
