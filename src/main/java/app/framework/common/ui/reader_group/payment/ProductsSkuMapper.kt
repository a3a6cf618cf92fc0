/*
 * Joins SKU details onto products by matching SkuItem id to productId; unmatched products carry
 * null, and when two SkuItems share an id the later one is kept.
 */
package app.framework.common.ui.reader_group.payment

import app.bookstore.model.ProductInfo
import app.bookstore.model.ProductItem
import payment.model.SkuItem

class ProductsSkuMapper(
  private val realProducts: List<ProductInfo>
) : (List<SkuItem>) -> List<ProductItem> {
  override fun invoke(skuItems: List<SkuItem>): List<ProductItem> {
    val skuMap = skuItems.map { it.id to it }.toMap()
    return realProducts.map {
      ProductItem(it, skuMap[it.productId])
    }
  }
}
