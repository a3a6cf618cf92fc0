package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.ChannelItemBinding2
import com.airbnb.epoxy.EpoxyHolder

/** Holds the views of a channel row of the payment dialog (payment_item_channel_dialog). */
class PaymentChannelDialogItemHolder : EpoxyHolder() {
    lateinit var binding: ChannelItemBinding2

    public override fun bindView(itemView: View) {
        binding = ChannelItemBinding2.bind(itemView)
    }
}
