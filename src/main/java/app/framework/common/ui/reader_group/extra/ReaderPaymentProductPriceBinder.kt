/*
 * Called with the chosen product. It records the product in the shared mPayProduct holder and sets
 * the purchase button to the confirm-and-pay string with a price filled in.
 */
package app.framework.common.ui.reader_group.extra

import android.content.Context
import app.binding.ProductPaymentBinding
import com.evbetor.app.util.AppUtils
import and.legendnovel.app.R
import kotlin.jvm.internal.Ref
import app.bookstore.model.ProductItem

class ReaderPaymentProductPriceBinder(
    private val mPayProduct: Ref.ObjectRef<ProductItem?>,
    private val mBinding: ProductPaymentBinding,
    private val context: Context,
) : (ProductItem) -> Unit {
    override fun invoke(product: ProductItem) {
        mPayProduct.element = product
        // Fallback label: priceValue is divided by 100, so 499 shows as 4.99 with its currency.
        val str = AppUtils.appendFloat(
            product.info.priceValue / 100f,
            product.info.currency,
        )
        // The SKU's price string is used when both sku and its price are non-null. Otherwise the
        // computed fallback label above is used.
        mBinding.startPurchase.text = context.getString(
            R.string.pay_dia_confirm_and_pay,
            product.sku?.price ?: str,
        )
    }
}
