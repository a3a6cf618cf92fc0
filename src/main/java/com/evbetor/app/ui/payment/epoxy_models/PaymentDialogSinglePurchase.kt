package com.evbetor.app.ui.payment.epoxy_models

import android.content.Context
import android.widget.FrameLayout
import android.view.LayoutInflater
import com.evbetor.app.R
import databinding.PurchaseDialogBinding
import java.util.Locale
import pricing.PriceFormatter
import purchase.PurchaseItem

class PaymentDialogSinglePurchase(context: Context) : FrameLayout(context) {

  companion object {
    const val DEFAULT_CODE = 0
  }

  lateinit var product: PurchaseItem
  lateinit var channel: String


  private val binding by lazy {
    PurchaseDialogBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * `product` and `channel` must be set before this is called, or lateinit access throws.
   */
  fun updatePayText() {
    val purchaseProduct = product.purchaseProduct
    val googleProduct = product.googleProduct
    // The price is stored in minor units, so 499 becomes 4.99.
    val price = purchaseProduct.price / 100F
    val priceText = PriceFormatter.formatPrice(price, purchaseProduct.currency)
    // Google's own price text is used only when its currency differs and the channel name contains
    // "google" in any case.
    if (googleProduct != null && googleProduct.currency != purchaseProduct.currency && channel.lowercase(Locale.ROOT).contains("google")) {
      binding.payText.text =
        String.format(context.getString(R.string.payment_pay_now_dialog), googleProduct.priceText)
    } else {
      binding.payText.text =
        String.format(context.getString(R.string.payment_pay_now_dialog), priceText)
    }
    binding.payButton.setOnClickListener {
      listener?.invoke(product)
    }
  }

  var listener: ((PurchaseItem) -> Unit)? = null
}
