/*
 * Epoxy holder for the dialog heading: bindView wraps the inflated view once, and bindTitle later
 * writes the heading text through this binding.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import bindings.PaymentItemChannelTitleBinding
import com.airbnb.epoxy.EpoxyHolder

class PaymentChannelTitleDialogItemHolder : EpoxyHolder() {
    lateinit var binding: PaymentItemChannelTitleBinding

    public override fun bindView(itemView: View) {
        binding = PaymentItemChannelTitleBinding.bind(itemView)
    }
}
