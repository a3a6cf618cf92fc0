/*
 * Epoxy holder that builds the TitleDescBinding used by the dialog title model once its view is
 * bound.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.TitleDescBinding
import com.airbnb.epoxy.EpoxyHolder

class PaymentSkuListTitleDialogItemHolder : EpoxyHolder() {
    lateinit var bind: TitleDescBinding
    override fun bindView(itemView: View) {
        bind = TitleDescBinding.bind(itemView)
    }
}
