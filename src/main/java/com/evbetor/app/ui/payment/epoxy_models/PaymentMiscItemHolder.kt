/*
 * Epoxy holder whose bindView wraps the inflated view in ChannelTitleBinding, imported under the
 * alias ChannelMiscItemBinding.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.ChannelTitleBinding as ChannelMiscItemBinding
import com.airbnb.epoxy.EpoxyHolder

class PaymentMiscItemHolder : EpoxyHolder() {
    lateinit var binding: ChannelMiscItemBinding

    public override fun bindView(itemView: View) {
        binding = ChannelMiscItemBinding.bind(itemView)
    }
}
