/*
 * Handles payment updates by keeping three shared Ref holders (the selected channel name, the
 * matching PaymentChannel and its platform) in step with the dialog controller. A
 * ReaderPaymentData item rebinds the status layout and the controller's data. It changes the
 * selection only when its default channel differs from the current one. A String item is taken as
 * a newly chosen channel name and looked up in the paymentData given at construction. Because the
 * Refs are shared, any holder of them sees the changes at once.
 */
package app.framework.common.ui.reader_group.extra

import app.framework.common.ui.reader_group.extra.ReaderAdvertisingManagement as ReaderExtraViews
import android.content.Context
import app.bookstore.model.PaymentChannel
import app.chapter.state.ReaderPaymentData
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import com.evbetor.app.widget.StatusLayoutObserver
import kotlin.jvm.internal.Ref

class ReaderPaymentChannelChangeListener(
    private val mStateHelper: StatusLayoutObserver,
    private val context: Context,
    private val controller: ReaderPaymentDialogController,
    private val selectChannel: Ref.ObjectRef<String>,
    private val curPaymentChannel: Ref.ObjectRef<PaymentChannel?>,
    private val currPlatform: Ref.ObjectRef<String>,
    private val paymentData: Any?,
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        // A null item, or an item of any type other than the two handled below, returns without
        // touching any state.
        if (item == null) return

        when (item) {
            is ReaderPaymentData -> {
                ReaderExtraViews.bindPaymentState(item, mStateHelper, context)
                controller.setReaderPaymentData(item)

                // For example, if the current selection is "a" and the item's default is "b", the
                // selection becomes "b" and the channel and platform are looked up again. If both
                // are "a", only the status binding and setReaderPaymentData above take effect.
                if (item.defaultSelectChannel != selectChannel.element) {
                    selectChannel.element = item.defaultSelectChannel
                    controller.updateCurrentChannel(item.defaultSelectChannel)
                    curPaymentChannel.element =
                        item.paymentChannels.filterIsInstance<PaymentChannel>().firstOrNull { it.channel == selectChannel.element }
                    // When no channel matches, curPaymentChannel becomes null and the platform
                    // falls back to an empty string.
                    currPlatform.element = curPaymentChannel.element?.platform ?: ""
                    return
                }
            }

            is String -> {
                selectChannel.element = item
                controller.updateCurrentChannel(item)

                // If paymentData is not ReaderPaymentData, the selection and controller still
                // change, but curPaymentChannel and currPlatform keep their previous values.
                if (paymentData is ReaderPaymentData) {
                    curPaymentChannel.element =
                        paymentData.paymentChannels.filterIsInstance<PaymentChannel>().firstOrNull { it.channel == selectChannel.element }
                    currPlatform.element = curPaymentChannel.element?.platform ?: ""
                    return
                }
            }

            else -> return
        }
    }
}
