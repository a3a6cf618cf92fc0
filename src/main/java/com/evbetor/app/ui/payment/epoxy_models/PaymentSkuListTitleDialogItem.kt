/*
 * Binds the dialog header. The title is a fixed string, and a description line is shown only for a
 * positive upPercent. The first flag chooses between a first-top-up message and an up-to message
 * formatted with upPercent.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * 充值弹窗的标题
 */
@EpoxyModelClass(layout = R.layout.payment_item_sku_list_dialog_title)
abstract class PaymentSkuListTitleDialogItem :
    EpoxyModelWithHolder<PaymentSkuListTitleDialogItemHolder>() {

    @EpoxyAttribute
    var upPercent = 0

    @EpoxyAttribute
    var first: Boolean = false

    override fun bind(holder: PaymentSkuListTitleDialogItemHolder) {
        val binding = holder.bind
        // When upPercent is zero or negative, the line is hidden even if first is true; first
        // changes only the text.
        binding.upDesc.visibility = if (upPercent > 0) View.VISIBLE else View.GONE
        // For example, first false with upPercent 20 formats payment_sku_list_up_to with 20, while
        // first true ignores upPercent for the text.
        binding.upDesc.text = if (first) {
            binding.rootView.resources.getString(R.string.payment_sku_list_top_up_first)
        } else {
            binding.rootView.resources.getString(
                R.string.payment_sku_list_up_to,
                upPercent
            )
        }
        binding.title.text = binding.rootView.resources.getString(R.string.payment_skus_title)
    }
}
