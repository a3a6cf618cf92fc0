/*
 * Renders a fuel-bag product as a confirm-and-pay button whose caption carries the price. After
 * product is set, taps on the whole item are forwarded to the callback listener.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.StartPurchaseBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.evbetor.app.util.appendCurrency
import app.bookstore.model.ProductItem

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentFuelBagSkuItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StartPurchaseBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
        addView(view)
        StartPurchaseBinding.bind(view)
    }

    @set:CallbackProp
    var listener: View.OnClickListener? = null

    @ModelProp
    lateinit var product: ProductItem

    @AfterPropsSet
    fun bindProduct() {
        val productInfo = product.info
        val productSku = product?.sku
        // This is the fallback price. priceValue is divided by 100 before appendCurrency adds the
        // currency, so 499 becomes 4.99. It is shown only when sku or its price is null.
        var price = (productInfo.priceValue / 100f).appendCurrency(productInfo.currency)
        binding.startPurchase.text = context.getString(R.string.pay_dia_confirm_and_pay, productSku?.price ?: price)
        // The handler reads listener at click time, so a listener assigned after binding is still
        // the one called.
        binding.root.setOnClickListener { listener?.onClick(it) }

    }
}
