/*
 * Invoking it inflates the fuel-bag SKU layout with no parent, ignores `item`, and throws
 * NullPointerException, so it never returns a StartPurchaseBinding.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import app.binding.StartPurchaseBinding

internal class ReaderPaymentFuelBagSkuItemBinding2(
    private val context: Context,
    item: ReaderPaymentFuelBagSkuItem
) : () -> StartPurchaseBinding {

    override fun invoke(): StartPurchaseBinding {
        // The inflated view is discarded and no binding is produced.
        LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, null, false)
        throw NullPointerException()
    }
}
