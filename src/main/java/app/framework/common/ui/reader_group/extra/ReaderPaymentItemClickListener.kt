/*
 * Dispatches item clicks from a reader payment list by click type: type 26 with an Int item
 * updates the dialog controller's current SKU, type 32 with an ActOperation runs the operation
 * callback and routes its link, and any other type with a non-null item is forwarded as a payment
 * action. All fields are typed loosely and cast where they are used, so each click path needs its
 * fields set to the expected types beforehand. The two build methods reuse the same fields as
 * report values and throw when required ones are null.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import action.PaymentClickAction
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogController
import app.binding.ProductPaymentBinding
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.telrezo.app.analytics.SensorsAnalytics
import com.elritix.domain.model.ActOperation
import report.DeviceInfo
import report.ProcessMemoryInfo
import router.UrlRouter
import app.chapter.state.ReaderPaymentData
import app.bookstore.model.PaymentChannel
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The same fields back both the item click handling and the two report builders.
 */
class ReaderPaymentItemClickListener : EpoxyOnItemClickListener {

    /**
     * Read only on the type 26 path, and only when the item is an Int.
     */
    @JvmField
    var controller: Any? = null // ReaderPaymentDialogController
    @JvmField
    var onOperationClick: Any? = null // () -> Unit
    @JvmField
    var onCloseClick: Any? = null // () -> Unit
    /**
     * Needed by the router on the type 32 path.
     */
    @JvmField
    var context: Any? = null // Context
    /**
     * paymentClick, binding, stateHolder, channelRef and platformRef are all read together on the
     * payment path.
     */
    @JvmField
    var paymentClick: Any? = null // PaymentClickAction
    @JvmField
    var binding: Any? = null // ProductPaymentBinding
    @JvmField
    var stateHolder: Any? = null // ReaderPaymentData
    @JvmField
    var channelRef: Serializable? = null // Ref.ObjectRef
    @JvmField
    var platformRef: Any? = null // Ref.ObjectRef

    override fun onClick(type: Int, item: Any?, tag: String?, sensorData: ItemSensorData?) {
        if (type != 26) {
            if (type != 32) {
                // The click type itself becomes the payment action's first argument; a null item
                // is dropped without any action.
                if (item != null) {
                    (paymentClick as PaymentClickAction)(
                        type,
                        item,
                        (binding as ProductPaymentBinding).autoUnlock.isChecked,
                        (stateHolder as ReaderPaymentData).balance?.let { balance ->
                            balance.type == 4
                        } ?: false,
                        (channelRef as Ref.ObjectRef<*>).element as PaymentChannel?,
                        (platformRef as Ref.ObjectRef<*>).element as String? ?: ""
                    )
                }
            } else if (item is ActOperation) {
                (onOperationClick as Function0<*>).invoke()

                // The operation callback has already run before routing; the route result then
                // decides between reporting the banner click and calling the close callback.
                val opened = UrlRouter.route(context as Context, item.url, "reader", 8)
                // The report sends the operation's id and group id as strings, along with its pop
                // position.
                if (opened) {
                    SensorsAnalytics.trackBannerClick(
                        "2",
                        item.id.toString(),
                        item.popPosition,
                        item.groupId.toString()
                    )
                }
                // Fall back when the operation's link could not be opened
                if (!opened) {
                    (onCloseClick as Function0<*>).invoke()
                }
            }
        } else if (item is Int) {
            (controller as ReaderPaymentDialogController).updateCurrentSku(item)
        }
    }

    /**
     * Collects the report name of each null required field, space-separated, into the message and
     * throws listing them all; channelRef and platformRef are not checked, so they may reach the
     * report as null.
     */
    fun buildProcessMemoryInfo(): ProcessMemoryInfo {
        val missing = ""
        var message = missing
        if (controller == null) {
            message = "$message pid"
        }
        if (onOperationClick == null) {
            message = "$message processName"
        }
        if (onCloseClick == null) {
            message = "$message reasonCode"
        }
        if (context == null) {
            message = "$message importance"
        }
        if (paymentClick == null) {
            message = "$message pss"
        }
        if (binding == null) {
            message = "$message rss"
        }
        if (stateHolder == null) {
            message = "$message timestamp"
        }
        if (message.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$message")
        }
        // Arguments follow field declaration order, and each is cast to the type of its slot.
        return ProcessMemoryInfo(
            controller as Int?, // pid
            onOperationClick as String?, // processName
            onCloseClick as Int?, // reasonCode
            context as Int?, // importance
            paymentClick as Long?, // pss
            binding as Long?, // rss
            stateHolder as Long?, // timestamp
            channelRef as String?, // may be null
            platformRef as List<*>? // may be null
        )
    }

    /**
     * Uses the same null check as the process memory builder, but all nine fields are required
     * here and the names appear in field order; for example, a null context and platformRef give
     * the list ram then modelClass.
     */
    fun buildDeviceInfo(): DeviceInfo {
        val missing = ""
        var message = missing
        if (controller == null) {
            message = "$message arch"
        }
        if (onOperationClick == null) {
            message = "$message model"
        }
        if (onCloseClick == null) {
            message = "$message cores"
        }
        if (context == null) {
            message = "$message ram"
        }
        if (paymentClick == null) {
            message = "$message diskSpace"
        }
        if (binding == null) {
            message = "$message simulator"
        }
        if (stateHolder == null) {
            message = "$message state"
        }
        if (channelRef == null) {
            message = "$message manufacturer"
        }
        if (platformRef == null) {
            message = "$message modelClass"
        }
        if (message.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$message")
        }
        return DeviceInfo(
            controller as Int?, // arch
            onOperationClick as String?, // model
            onCloseClick as Int?, // cores
            context as Long?, // ram
            paymentClick as Long?, // diskSpace
            binding as Boolean?, // simulator
            stateHolder as Int?, // state
            channelRef as String?, // manufacturer
            platformRef as String? // modelClass
        )
    }
}
