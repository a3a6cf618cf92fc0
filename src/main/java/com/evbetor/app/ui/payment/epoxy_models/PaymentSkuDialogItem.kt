/*
 * Renders one SKU in the purchase dialog, with its title, coin and premium captions, price and
 * badge. It is highlighted when its itemIndex equals selectedIndex. All binding happens in bindSku
 * after the props are set, and taps report itemIndex to listener so the caller can compare it with
 * the selection.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.binding.ProductSkuItemBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.evbetor.app.util.appendCurrency
import app.bookstore.model.ProductItem

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class PaymentSkuDialogItem @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProductSkuItemBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false)
        addView(view)
        ProductSkuItemBinding.bind(view)
    }

    @set:CallbackProp
    var listener: ((Int) -> Unit)? = null

    var limitFinishListener: (() -> Unit)? = null

    @ModelProp
    lateinit var product: ProductItem

    @set:ModelProp
    var selectedIndex: Int = 0

    @set:ModelProp
    var itemIndex: Int = 0

    @SuppressLint("SetTextI18n")
    @AfterPropsSet
    fun bindSku() {
        val productInfo = product.info
        val productSku = product?.sku
        var price = (productInfo.priceValue / 100f).appendCurrency(productInfo.currency)
        binding.tvSkuTitle.text = productInfo.title
        binding.tvSkuVouchers.run {
            // A coin count of 0 or less becomes an empty string. So coin 0 hides the caption, and
            // since isVisible false means GONE, it takes no space; coin 50 shows the caption with
            // 50.
            val piecesOfVouchers = if (productInfo.coin > 0) productInfo.coin.toString() else ""
            isVisible = piecesOfVouchers.isBlank().not()
            text = context.getString(R.string.purchase_sku_caption_short, piecesOfVouchers)
        }
        binding.itemProductLocalPrice.text = productSku?.price ?: price
        binding.itemProductBadge.run {
            val badgeText = productInfo.badge
            // isInvisible keeps the badge's space in the layout when its text is blank, unlike the
            // voucher caption, which is removed.
            isInvisible = badgeText.isBlank()
            text = badgeText
            background?.let {
                if (it is GradientDrawable) {
                    val badgeColor = productInfo.badgeColor
                    if (badgeColor.isBlank().not()) {
                        // Only a GradientDrawable background is tinted. Color.parseColor throws on
                        // a non-blank string it cannot parse.
                        it.setColor(Color.parseColor(badgeColor))
                    }
                }
                background = it
            }
        }
        binding.tvSkuVouchersPrizeGroup.run {
            // A premium of 0 or less hides the prize group but keeps its space; the caption text
            // is set either way.
            isInvisible = productInfo.premium <= 0
            binding.tvSkuVouchersPrize.text = context.getString(
                    R.string.purchase_sku_caption_short,
                    productInfo.premium.toString()
            )
        }

        // For example, selectedIndex 2 and itemIndex 2 select the content layout, and any other
        // pair clears it, so rebinding with a new selectedIndex moves the highlight.
        binding.contentLayout.isSelected = selectedIndex == itemIndex
        binding.itemProductLocalPrice.isSelected = true
        binding.root.setOnClickListener { listener?.invoke(itemIndex) }
    }
}
