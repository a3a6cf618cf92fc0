/*
 * Saves every received purchase to the order repository by skuId, purchaseToken and channel, one
 * call per purchase in list order; an empty list saves nothing.
 */
package app.framework.common.ui.reader_group.payment

import app.dispatch.DensityUtils
import payment.model.PurchaseInfo

class PurchaseActionObserver(private val viewModel: ReaderPaymentDialogViewModel) : (List<PurchaseInfo>) -> Unit {

  override fun invoke(list: List<PurchaseInfo>) {
    for (purchase in list) {
      viewModel.orderRepository.savePurchase(
        purchase.skuId,
        purchase.purchaseToken,
        purchase.channel
      )
      purchase.toString()
    }
  }
}
