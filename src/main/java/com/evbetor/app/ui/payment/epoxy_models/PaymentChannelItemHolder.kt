/*
 * Epoxy holder that wraps the inflated channel row in its binding once, in bindView, for
 * PaymentChannelItem to fill.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.ChannelItemBinding
import com.airbnb.epoxy.EpoxyHolder

class PaymentChannelItemHolder : EpoxyHolder() {
    lateinit var binding: ChannelItemBinding

    public override fun bindView(itemView: View) {
        binding = ChannelItemBinding.bind(itemView)
    }
}
