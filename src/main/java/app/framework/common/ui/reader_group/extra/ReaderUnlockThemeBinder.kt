/*
 * Renderer callback that refreshes the unlock page for the renderer given at construction. It
 * points the bulk adapter at that renderer and redraws its list, applies the unlock theme, and
 * then binds prices for the chapter at the shared defaultSelect index. The price step runs only
 * when unlockData is ReaderUnlockData with a non-null balance.
 */
package app.framework.common.ui.reader_group.extra

import app.framework.common.ui.reader_group.extra.ReaderAdvertisingManagement as ReaderExtraViews
import android.content.Context
import app.binding.UnlockPageBinding
import app.chapter.state.ReaderUnlockData
import app.framework.common.ui.reader_group.unlock.ReaderUnlockBulkAdapter
import app.reader.render.PageRenderer
import kotlin.jvm.internal.Ref

class ReaderUnlockThemeBinder(
    private val unlockAdapter: ReaderUnlockBulkAdapter,
    private val layout: PageRenderer,
    private val context: Context,
    private val mBinding: UnlockPageBinding,
    private val unlockData: Any?,
    private val defaultSelect: Ref.IntRef,
) : (PageRenderer) -> Unit {

    override fun invoke(it: PageRenderer) {
        unlockAdapter.bulkUnlockHelper = layout
        // A full data-set refresh rebinds every row, so each row picks up the renderer just
        // assigned.
        unlockAdapter.notifyDataSetChanged()

        ReaderExtraViews.applyUnlockTheme(
            context = context,
            layout = layout,
            binding = mBinding,
        )

        if (unlockData is ReaderUnlockData) {
            // defaultSelect.element indexes downloadList.data directly, so it must lie within 0
            // until the list size. For example, an index of 2 needs at least three items.
            unlockData.balance?.let { balance ->
                ReaderExtraViews.bindUnlockPrices(
                    context = context,
                    readerBalance = balance,
                    chapterDownloadItem = unlockData.downloadList.data[defaultSelect.element],
                    extraBinding = mBinding,
                    isDark = when {
                        // As with payment prices, the theme keyed "theme.5" counts as dark here
                        // alongside any theme whose isDark() is true.
                        layout.config.theme.isDark() -> true
                        layout.config.theme.themeKey() == "theme.5" -> true
                        else -> false
                    },
                )
            }
        }
    }
}
