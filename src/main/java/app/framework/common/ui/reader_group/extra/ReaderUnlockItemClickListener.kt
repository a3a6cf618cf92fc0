/*
 * Handles a tap on a bulk unlock row: stores the tapped chapter bundle in the shared reference,
 * moves the adapter's selected position, and rebinds the unlock prices for that bundle.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import android.view.View
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter
import app.binding.UnlockPageBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlin.jvm.internal.Ref
import app.bookstore.model.ChapterDownloadItem
import app.reader.render.PageRenderer
import app.chapter.state.ReaderBalance

class ReaderUnlockItemClickListener(
    @JvmField val selectedItemRef: Ref.ObjectRef<ChapterDownloadItem?>,
    @JvmField val context: Context,
    @JvmField val balance: ReaderBalance,
    @JvmField val binding: UnlockPageBinding,
    @JvmField val viewModel: PageRenderer
) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Taps with no adapter, no data or a row that is not a ChapterDownloadItem change nothing.
        if (adapter == null) return
        val data = adapter.data
        val item = if (data != null) data[position] else null
        if (item !is ChapterDownloadItem) return

        selectedItemRef.element = item
        val impl = adapter as ReaderUnlockBulkAdapter
        // The whole list is redrawn only when the selection moves; tapping the selected row again
        // still rebinds prices.
        if (position != impl.selectedPosition) {
            impl.selectedPosition = position
            impl.notifyDataSetChanged()
        }
        // The last argument is true for a night theme or for the theme named theme.5.
        ReaderAdvertisingManagement.bindUnlockPrices(
            context,
            balance,
            item,
            binding,
            viewModel.config.theme.isNight() || viewModel.config.theme.themeName == "theme.5"
        )
    }
}
