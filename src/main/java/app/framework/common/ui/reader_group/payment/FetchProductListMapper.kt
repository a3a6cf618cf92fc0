/*
 * Turns a product list into a payload by asking the payment client for SKU details of every
 * productId, then pairing each product with its matching SKU through ProductsSkuMapper, keeping
 * product order.
 */
package app.framework.common.ui.reader_group.payment

import app.framework.common.ui.reader_group.payment.ProductPayload
import app.bookstore.model.ProductInfo
import billing.PaymentClient

class FetchProductListMapper(
  private val viewModel: ReaderPaymentDialogViewModel,
  private val paymentClient: PaymentClient
) : (List<ProductInfo>) -> ProductPayload {
  override fun invoke(products: List<ProductInfo>): ProductPayload {
    val realProducts = products.toMutableList()
    return paymentClient.querySkuDetails(realProducts.map { it.productId })
      .map(ProductsSkuMapper(realProducts = realProducts))
  }
}
