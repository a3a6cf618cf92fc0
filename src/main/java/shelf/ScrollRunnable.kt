package shelf

import and.legendnovel.app.ui.widget.ShelfFolderTableLayout

/**
 * Scrolls the folder tab strip so that the tab the pager is at ([position] plus [offset] of the
 * way to the next one) is centred.
 */
class ScrollRunnable(
    private val layout: ShelfFolderTableLayout,
    private val position: Int,
    private val offset: Float
) : Runnable {
    override fun run() {
        val tabs = layout.tabContainer
        val tab = tabs.getChildAt(position) ?: return
        val next = tabs.getChildAt(position + 1)
        val center = tab.left + tab.width / 2f
        val nextCenter = if (next != null) next.left + next.width / 2f else center
        val target = center + (nextCenter - center) * offset
        layout.scrollTo((target - layout.width / 2f).toInt(), 0)
    }
}
