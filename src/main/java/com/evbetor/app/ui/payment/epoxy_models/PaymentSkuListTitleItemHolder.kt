/*
 * Epoxy holder that builds the TitleViewBinding for the SKU list title once Epoxy binds the view.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.view.View
import app.binding.TitleViewBinding
import com.airbnb.epoxy.EpoxyHolder

class PaymentSkuListTitleItemHolder : EpoxyHolder() {
    lateinit var bind: TitleViewBinding
    override fun bindView(itemView: View) {
        bind = TitleViewBinding.bind(itemView)
    }
}
