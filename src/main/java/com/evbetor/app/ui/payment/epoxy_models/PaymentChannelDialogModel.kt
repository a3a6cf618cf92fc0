/*
 * Binds one payment channel row in an Epoxy list. It sets the channel name and an optional
 * extra-discount label, uses a bundled icon for three known channel codes or loads the icon URL
 * with Glide, and picks the row background and check mark from the selection state. Theme is read
 * twice: nightTheme only sets the name color, while themeId alone picks dark or light backgrounds.
 * Tapping the row passes the bound channel to clickListener.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import image.ImageOptions
import app.bookstore.model.PaymentChannel

@EpoxyModelClass(layout = R.layout.payment_item_channel_dialog)
abstract class PaymentChannelDialogModel(
) : EpoxyModelWithHolder<PaymentItemHolder>() {

    @EpoxyAttribute
    var clickListener: ((PaymentChannel) -> Unit)? = null

    @EpoxyAttribute
    var nightTheme: Boolean = false

    @EpoxyAttribute
    var themeId: String = ""

    /**
     * Must be assigned before bind runs, since reading it uninitialized throws.
     */
    @EpoxyAttribute
    lateinit var paymentChannel: PaymentChannel

    @EpoxyAttribute
    var orderType: Int = -1

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var onlyOneChannel: Boolean = false

    override fun bind(holder: PaymentItemHolder) {
        val binding = holder.bind
        val context = binding.root.context
        val textColor = ContextCompat.getColor(
            context,
            if (nightTheme) R.color.white else R.color.color_333333
        )
        binding.tvChannelName.apply {
            setTextColor(textColor)
            text = paymentChannel.name
        }
        binding.tvChannelExtraDiscount.apply {
            val extraDiscountText = paymentChannel.extraDiscount
            // The label shows only when the text is not blank and orderType is not 4.
            isVisible = !extraDiscountText.isBlank() && orderType != 4
            text = extraDiscountText
        }
        val code = paymentChannel.code
        binding.ivChannelIcon.apply {
            // Clears any Glide request left on this recycled view, so a late download cannot
            // replace the local drawable set below.
            Glide.with(this).clear(this)
            when (code) {
                "googleplay" -> {
                    setImageResource(R.drawable.ic_payment_channel_googleplay)
                }
                "huawei" -> {
                    setImageResource(R.drawable.ic_payment_channnel_huawei)
                }
                "paypal" -> {
                    setImageResource(R.drawable.ic_payment_channnel_paypal)
                }
                else -> {
                    Glide.with(this).load(paymentChannel.iconUrl).apply(ImageOptions.defaultOptions()).into(this)
                }
            }
        }
        // Only these two theme ids count as dark, and every other id gets the light backgrounds.
        val isDarkTheme = themeId == "default.night" || themeId == "theme.5"
        binding.itemLayout.apply {
            if (isDarkTheme) {
                setBackgroundResource(
                    if (selected) {
                        R.drawable.bg_payment_item_channel_black_selected
                    } else {
                        R.drawable.bg_payment_item_channel_black_unselected
                    }
                )
            } else {
                setBackgroundResource(
                    if (selected) {
                        R.drawable.bg_payment_item_channel_selected
                    } else {
                        R.drawable.bg_payment_item_channel_unselected
                    }
                )
            }
        }
        binding.ivSelected.apply {
            // The check mark appears only on a selected row when more than one channel is listed.
            isGone = !selected || onlyOneChannel
        }
        binding.itemLayout.setOnClickListener {
            // With no listener set, a tap does nothing.
            clickListener?.invoke(paymentChannel)
        }
    }
}
