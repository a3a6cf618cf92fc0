/*
 * Once the client's ready signal arrives, whatever its Boolean value, queries SKU details for
 * every product id and joins them to the products in their original order.
 */
package app.framework.common.ui.reader_group.payment

import app.framework.common.ui.reader_group.payment.ProductPayload
import app.bookstore.model.ProductInfo
import billing.PaymentClient

class FirstProductsSubscriber(
  private val client: PaymentClient,
  private val products: List<ProductInfo>
) : (Boolean) -> ProductPayload {

  override fun invoke(it: Boolean): ProductPayload {
    return client.querySkuDetails(products.map { it.productId })
      .map(FirstProductsSkuMapper(products = products))
  }
}
