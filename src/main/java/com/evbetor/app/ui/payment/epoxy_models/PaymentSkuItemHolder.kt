/*
 * Epoxy holder that binds ChannelItemBinding2 to the item view; binding stays unset until bindView
 * runs.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.ChannelItemBinding2
import com.airbnb.epoxy.EpoxyHolder

class PaymentSkuItemHolder : EpoxyHolder() {
    lateinit var binding: ChannelItemBinding2
    override fun bindView(itemView: View) {
        binding = ChannelItemBinding2.bind(itemView)
    }
}
