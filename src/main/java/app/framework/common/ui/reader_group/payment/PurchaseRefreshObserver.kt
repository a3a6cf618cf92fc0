/*
 * On any purchase update, reloads the bought-product list from the order repository and publishes
 * it to purchaseSubject; the received list's contents are not read.
 */
package app.framework.common.ui.reader_group.payment

import payment.model.PurchaseInfo

class PurchaseRefreshObserver(
  private val viewModel: ReaderPaymentDialogViewModel
) : (List<PurchaseInfo>) -> Unit {

  override fun invoke(list: List<PurchaseInfo>) {
    val buyProductList = viewModel.orderRepository.loadBuyProductList()
    viewModel.purchaseSubject.onNext(buyProductList)
    buyProductList.toString()
  }
}
