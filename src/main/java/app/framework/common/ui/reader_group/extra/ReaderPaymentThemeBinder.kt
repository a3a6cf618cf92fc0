/*
 * Renderer callback that restyles the payment view for the renderer given at construction, then
 * refreshes the price labels and hands that renderer to the dialog controller. Prices are bound
 * only when paymentData is ReaderPaymentData with a non-null balance. Otherwise only the theme and
 * controller steps run.
 */
package app.framework.common.ui.reader_group.extra

import app.framework.common.ui.reader_group.extra.ReaderAdvertisingManagement as ReaderExtraViews
import android.content.Context
import app.binding.ProductPaymentBinding
import app.chapter.state.ReaderPaymentData
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import app.reader.render.PageRenderer

class ReaderPaymentThemeBinder(
    private val context: Context,
    private val layout: PageRenderer,
    private val mBinding: ProductPaymentBinding,
    private val paymentData: Any?,
    private val controller: ReaderPaymentDialogController,
) : (PageRenderer) -> Unit {

    override fun invoke(it: PageRenderer) {
        ReaderExtraViews.applyPaymentTheme(
            context = context,
            layout = layout,
            binding = mBinding,
        )

        if (paymentData is ReaderPaymentData) {
            paymentData.balance?.let { balance ->
                ReaderExtraViews.bindPaymentPrices(
                    context = context,
                    readerBalance = balance,
                    extraBinding = mBinding,
                    isDark = when {
                        // isDark is true for a dark theme and also for the theme keyed "theme.5",
                        // even when that theme's isDark() returns false.
                        layout.config.theme.isDark() -> true
                        layout.config.theme.themeKey() == "theme.5" -> true
                        else -> false
                    },
                )
            }
        }

        // This runs on every invoke, whether or not the prices were bound.
        controller.setLayout(layout)
    }
}
