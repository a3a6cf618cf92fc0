/*
 * Epoxy holder that builds the ChannelItemBinding2 view binding once Epoxy supplies the item view.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.ChannelItemBinding2
import com.airbnb.epoxy.EpoxyHolder

class PaymentItemHolder : EpoxyHolder() {
    lateinit var bind: ChannelItemBinding2
    override fun bindView(itemView: View) {
        bind = ChannelItemBinding2.bind(itemView)
    }
}
