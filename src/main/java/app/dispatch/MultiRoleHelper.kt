package app.dispatch

import android.content.pm.PackageManager
import android.content.pm.Signature
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import java.io.InputStream

/**
 * A helper with several roles, chosen by its kind. Statically it builds the payment dialog
 * (paymentDialog, and paymentDialogWithDefaults). An instance serves the role its kind selects: a
 * package's signatures (h), the text of a stream (z) or a provided value (get, none here).
 */
open class MultiRoleHelper(@JvmField val kind: Int) {

    /** The signatures of the installed package. */
    @Throws(PackageManager.NameNotFoundException::class)
    open fun h(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    /** The stream's text as UTF-8. */
    fun z(stream: InputStream): String = stream.bufferedReader().readText()

    /** The value this provider holds; no kind here holds one. */
    fun get(): Any? = null

    companion object {
        // Created by name through the fragment factory, so this helper does not depend on the
        // payment screens.
        private const val PAYMENT_DIALOG = "com.evbetor.app.ui.payment.dialog.PaymentDialogFragment"

        /** The payment dialog for the sku, with its source, channel, order and event details. */
        @JvmStatic
        fun paymentDialog(
            skuId: String?, source: String?, paymentChannel: String?, paymentType: String?, orderType: Int?,
            price: String?, currencyCode: String?, sourcePage: String?, eventId: String?, eventType: String?,
            jumpActivity: Boolean
        ): DialogFragment {
            val fragment = FragmentFactory().instantiate(MultiRoleHelper::class.java.classLoader!!, PAYMENT_DIALOG) as DialogFragment
            fragment.arguments = bundleOf(
                "sku_id" to skuId,
                "source" to source,
                "payment_channel" to paymentChannel,
                "payment_type" to paymentType,
                "price" to price,
                "source_page" to sourcePage,
                "event_id" to eventId,
                "event_type" to eventType,
                "jump_activity" to jumpActivity
            ).apply {
                // Missing order type and currency keep the dialog's defaults (1 and USD).
                if (orderType != null) putInt("order_type", orderType)
                if (currencyCode != null) putString("currency_code", currencyCode)
            }
            return fragment
        }

        /**
         * The payment dialog with defaults: each bit of [defaults] marks the argument at that
         * position (0 to 10) as left at its default, so only the others are passed on.
         */
        @JvmStatic
        fun paymentDialogWithDefaults(
            skuId: String?, source: String?, paymentChannel: String?, paymentType: String?, orderType: Int?,
            price: String?, currencyCode: String?, sourcePage: String?, eventId: String?, eventType: String?,
            defaults: Int
        ): DialogFragment {
            fun <T> pick(position: Int, value: T): T? = if (defaults and (1 shl position) != 0) null else value
            return paymentDialog(
                pick(0, skuId), pick(1, source), pick(2, paymentChannel), pick(3, paymentType), pick(4, orderType),
                pick(5, price), pick(6, currencyCode), pick(7, sourcePage), pick(8, eventId), pick(9, eventType),
                false
            )
        }
    }
}
