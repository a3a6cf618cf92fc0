package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.payment_item_sku_list_title)
abstract class PaymentSkuListTitleItem :
    EpoxyModelWithHolder<PaymentSkuListTitleItemHolder>() {
    /**
     * Nothing is set on the view, so the layout's own content shows unchanged.
     */
    override fun bind(holder: PaymentSkuListTitleItemHolder) {
        // Fails if the holder's view has not been bound yet
        holder.bind
    }
}
