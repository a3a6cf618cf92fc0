/*
 * Epoxy model for the payment channel header. It binds a title that reads single or choice
 * depending on singleChannel. It also binds a close button that appears only when dialogSwitch is
 * true and that forwards clicks to onCloseListener.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.payment_item_channel_title)
abstract class PaymentChannelTitleItem : EpoxyModelWithHolder<PaymentMiscItemHolder>() {

    @EpoxyAttribute
    var singleChannel: Boolean = false

    @EpoxyAttribute
    var dialogSwitch: Boolean = false

    @EpoxyAttribute
    var onCloseListener: (() -> Unit)? = null

    override fun bind(holder: PaymentMiscItemHolder) {
        val binding = holder.binding
        val context = binding.root.context
        // For example, singleChannel true selects payment_channel_single and false selects
        // payment_channel_choice, and this text is set again on every bind.
        binding.titleText.text =
            if (singleChannel) context.getString(R.string.payment_channel_single) else context.getString(
                R.string.payment_channel_choice
            )

        binding.channelTitleClose.apply {
            // The close button is shown only when dialogSwitch is set, so onCloseListener runs
            // only in the dialog.
            visibility = if (dialogSwitch) View.VISIBLE else View.GONE
            // onCloseListener is read at click time, so replacing it after bind still takes
            // effect.
            setOnClickListener {
                onCloseListener?.invoke()
            }
        }
    }
}
