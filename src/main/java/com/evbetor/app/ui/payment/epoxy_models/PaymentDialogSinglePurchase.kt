/*
 * A FrameLayout that inflates the purchase dialog layout into itself and shows a pay-now label and
 * button for one product. Callers must assign product and channel before updatePayText, since both
 * are lateinit.
 */
package com.evbetor.app.ui.payment.epoxy_models

import android.content.Context
import android.widget.FrameLayout
import android.view.LayoutInflater
import and.legendnovel.app.R
import databinding.PurchaseDialogBinding
import java.util.Locale
import app.bookstore.model.ProductItem
import com.evbetor.app.util.AppUtils

class PaymentDialogSinglePurchase(context: Context) : FrameLayout(context) {

  companion object {
    const val DEFAULT_CODE = 0
  }

  lateinit var product: ProductItem
  lateinit var channel: String


  /**
   * Inflation is deferred to the first access, which is in updatePayText.
   */
  private val binding by lazy {
    PurchaseDialogBinding.inflate(LayoutInflater.from(context), this, true)
  }

  fun updatePayText() {
    val purchaseProduct = product.product
    val googleProduct = product.sku
    // priceValue is divided by 100, so 499 becomes 4.99 before the currency is appended.
    val price = purchaseProduct.priceValue / 100F
    val priceText = AppUtils.appendFloat(price, purchaseProduct.currency)
    // The store's own price string wins only when a sku exists, its currency differs from the
    // product's, and the channel contains "google" in any case.
    if (googleProduct != null && googleProduct.currency != purchaseProduct.currency && channel.lowercase(Locale.ROOT).contains("google")) {
      binding.payText.text =
        String.format(context.getString(R.string.payment_pay_now_dialog), googleProduct.price)
    } else {
      binding.payText.text =
        String.format(context.getString(R.string.payment_pay_now_dialog), priceText)
    }
    // The listener is read at click time, so assigning it after this call still takes effect.
    binding.payButton.setOnClickListener {
      listener?.invoke(product)
    }
  }

  var listener: ((ProductItem) -> Unit)? = null
}
