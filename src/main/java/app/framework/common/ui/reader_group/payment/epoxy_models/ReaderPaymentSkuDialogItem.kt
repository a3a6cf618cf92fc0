/*
 * Shows one purchasable product row in a payment dialog, as an Epoxy view. After product,
 * selectPos, realIndex and themeId are set, bindSku fills in the title, coin count, price, badge
 * and premium bonus. It marks the row selected when selectPos equals realIndex, picks night or day
 * colors from themeId, and reports taps through `listener` with realIndex.
 * ReaderPaymentSkuDialogItemModel assigns these fields and then calls bindSku from handlePostBind.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.evbetor.app.util.appendFloat
import app.binding.ProductSkuItemBinding
import app.bookstore.model.ProductItem

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ReaderPaymentSkuDialogItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated once, on the first read of binding, and attached as this FrameLayout's only child.
     */
    private val binding by lazy { ProductSkuItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_google_play_sku_dialog, this, false).also { addView(it) }) }

    /**
     * Index of the currently chosen row. Only the row whose realIndex equals it is drawn selected.
     */
    @ModelProp
    @JvmField
    var selectPos: Int = 0

    /**
     * This row's own index, used for the selection check and passed to listener on tap.
     */
    @JvmField
    @ModelProp
    var realIndex: Int = 0

    /**
     * The default falls into the day branch, because only "default.night" and "theme.5" select
     * night colors.
     */
    private var themeId: String = "theme.4"

    @ModelProp
    lateinit var product: ProductItem

    /**
     * Receives realIndex on each tap of the row root.
     */
    var listener: ((index: Int) -> Unit)? = null

    var limitFinishListener: (() -> Unit)? = null

    @ModelProp
    fun setThemeId(theme: String) {
        themeId = theme
    }

    @AfterPropsSet
    fun bindSku() {
        // product is lateinit, so bindSku throws if it runs before the model assigns product.
        val info = product.info
        val sku = product.sku
        // info.priceValue is divided by 100 before formatting; for example 499 becomes 4.99f, then
        // appendFloat adds info.currency.
        var price = (info.priceValue / 100f).appendFloat(info.currency)
        binding.tvSkuTitle.text = info.title
        // When coin is 0 or negative the caption is hidden, but its text is still set below.
        binding.tvSkuVouchers.visibility = if (info.coin <= 0) View.GONE else View.VISIBLE
        binding.tvSkuVouchers.text = context.getString(R.string.purchase_sku_caption_short, info.coin.toString())

        // A non-null sku.price string replaces the formatted fallback. For example, "$4.99" from
        // sku wins over 4.99 plus the currency.
        sku?.price?.let {
            price = it
        }
        binding.itemProductLocalPrice.text = price

        // INVISIBLE, not GONE, so the badge keeps its space and rows stay the same height.
        binding.itemProductBadge.visibility = if (info.badge.isBlank()) View.INVISIBLE else View.VISIBLE
        binding.itemProductBadge.text = info.badge
        // The tint applies only to a GradientDrawable with a non-blank badgeColor.
        // Color.parseColor throws IllegalArgumentException if the string is not a parsable color.
        binding.itemProductBadge.background?.let {
            if (it is GradientDrawable && info.badgeColor.isNotBlank()) {
                it.setColor(Color.parseColor(info.badgeColor))
            }
            binding.itemProductBadge.background = it
        }

        val vp = info.premium
        binding.tvSkuVouchersPrize.text = context.getString(R.string.purchase_sku_caption_short, vp.toString())
        // With a premium of 0 or less the prize group turns INVISIBLE, keeping its space, and its
        // text is set anyway.
        if (vp > 0) {
            binding.tvSkuVouchersPrizeGroup.visibility = View.VISIBLE
        } else {
            binding.tvSkuVouchersPrizeGroup.visibility = View.INVISIBLE
        }

        // Both containers get the same selected state, so their selector backgrounds switch
        // together.
        binding.limitTimeGroup.isSelected = selectPos == realIndex
        binding.contentLayout.isSelected = selectPos == realIndex

        if (themeId == "default.night" || themeId == "theme.5") {
            binding.tvSkuTitle.setTextColor(ContextCompat.getColor(context, R.color.color_CCFFFFFF))
            binding.tvSkuVouchers.setTextColor(ContextCompat.getColor(context, R.color.color_546DF6))
            binding.itemProductLocalPrice.setTextColor(ContextCompat.getColor(context, R.color.color_80FFFFFF))
            // The price view's selected flag is false in the night branch and true in the day
            // branch, so any state-based drawable or color on it differs by theme.
            binding.itemProductLocalPrice.isSelected = false
            binding.tvSkuVouchersPrize.setTextColor(Color.parseColor("#FFFFB86D"))
            // The night and day selector backgrounds are swapped in on every bind, so a recycled
            // view picks up the current theme.
            binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_selector_item_payment_list_dialog_night)
        } else {
            binding.tvSkuTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            binding.tvSkuVouchers.setTextColor(ContextCompat.getColor(context, R.color.color_546DF6))
            binding.itemProductLocalPrice.setTextColor(ContextCompat.getColor(context, R.color.color_666666))
            binding.itemProductLocalPrice.isSelected = true
            binding.tvSkuVouchersPrize.setTextColor(Color.parseColor("#FF8732"))
            binding.contentLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_selector_item_payment_list_dialog)
        }

        // The click lambda reads realIndex when tapped, so it reflects the latest bind.
        binding.root.setOnClickListener {
            listener?.invoke(realIndex)
        }
    }
}
