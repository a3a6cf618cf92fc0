/*
 * A FrameLayout that inflates a SKU item layout into itself and fills it from a ProductItem. It
 * shows a title with any discount suffix, a price chosen between the local and the store price, an
 * optional coloured badge, an optional prize line with a matching background, and a click
 * callback. Callers must set product and channel before calling bindProduct.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.binding.GpSkuItemBinding
import com.evbetor.app.util.AppUtils
import app.bookstore.model.ProductItem

class PaymentSkuItem(context: Context) : FrameLayout(context, null, 0) {

    /**
     * Inflated and attached on first access, so the child view is added only once, during the
     * first bindProduct.
     */
    private val binding: GpSkuItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku, this, false)
        addView(view)
        GpSkuItemBinding.bind(view)
    }

    /**
     * Both product and channel must be assigned before bindProduct, which otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var product: ProductItem
    lateinit var channel: String
    var listener: ((ProductItem) -> Unit)? = null

    fun bindProduct() {
        val productInfo = product.productInfo
        val skuItem = product.skuItem

        // priceValue counts hundredths, so 499 becomes 4.99 before it is formatted with the
        // currency.
        val realPrice = productInfo.priceValue.toFloat() / 100
        val localPriceText = AppUtils.appendFloat(realPrice, productInfo.currency)
        var titleText = productInfo.name.trim()
        // A blank discount adds nothing. New-user-only offers get a longer prefix before the
        // discount text.
        if (productInfo.discount.isNotBlank()) {
            titleText += if (productInfo.newUserOnly) { //是否新用户专享
                "+新用户专享特权——" + productInfo.discount
            } else {
                "+" + productInfo.discount
            }
        }

        binding.gpSkuTitle.text = titleText

        // On Google Play, a store price in another currency is shown instead of the local one
        if (skuItem != null && skuItem.currency != productInfo.currency && channel.lowercase().contains("google")) {
            binding.gpSkuPrice.text = skuItem.price
        } else {
            binding.gpSkuPrice.text = localPriceText
        }

        // The cast throws ClassCastException if the badge background is not a GradientDrawable. A
        // badgeColor that Color.parseColor cannot read throws IllegalArgumentException.
        val drawable = binding.itemProductBadge.background as GradientDrawable
        val badgeText = productInfo.badge
        val badgeTextColor = productInfo.badgeColor
        if (badgeText.isNotEmpty()) {
            if (badgeTextColor.isNotEmpty()) {
                drawable.setColor(Color.parseColor(badgeTextColor))
            } else {
                drawable.colors = intArrayOf(Color.parseColor("#FFFF6600"), Color.parseColor("#FFFF9000"))
            }
            binding.itemProductBadge.text = badgeText
            binding.itemProductBadge.visibility = View.VISIBLE
        } else {
            // Without badge text, the badge is hidden and its colour is reset to colorAccent.
            drawable.setColor(ContextCompat.getColor(context, R.color.colorAccent))
            binding.itemProductBadge.text = ""
            binding.itemProductBadge.visibility = View.GONE
        }


        val prizeText = productInfo.prize
        if (prizeText.isNotEmpty()) {
            binding.itemProductPrize.visibility = View.VISIBLE
        } else {
            binding.itemProductPrize.visibility = View.GONE
        }
        binding.itemProductPrize.text = prizeText
        binding.container.setBackgroundResource(
            if (prizeText.isNotEmpty()) {
                R.drawable.bg_item_purchase_coupon_prize
            } else {
                R.drawable.bg_item_purchase_coupon_default
            }
        )

        // The lambda reads product when the click happens, so it reports whichever product is
        // assigned at that moment. A null listener ignores the click.
        binding.root.setOnClickListener { listener?.invoke(product) }
    }


}
