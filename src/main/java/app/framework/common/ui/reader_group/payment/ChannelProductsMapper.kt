/*
 * Wraps each ProductInfo in a ProductItem with null where a SkuItem would go, keeping list order;
 * an empty list maps to an empty list.
 */
package app.framework.common.ui.reader_group.payment

import app.bookstore.model.ProductInfo
import app.bookstore.model.ProductItem

class ChannelProductsMapper(
  private val viewModel: ReaderPaymentDialogViewModel
) : (List<ProductInfo>) -> List<ProductItem> {

  override fun invoke(products: List<ProductInfo>): List<ProductItem> {
    return products.toMutableList().map { product ->
      ProductItem(product, null)
    }
  }
}
