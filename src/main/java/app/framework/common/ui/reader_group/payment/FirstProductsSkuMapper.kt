/*
 * Pairs each product with the SkuItem whose id equals its productId; products without a match get
 * null, and for duplicate ids the last SkuItem wins.
 */
package app.framework.common.ui.reader_group.payment

import app.bookstore.model.ProductInfo
import app.bookstore.model.ProductItem
import payment.model.SkuItem

class FirstProductsSkuMapper(private val products: List<ProductInfo>) : (List<SkuItem>) -> List<ProductItem> {

  override fun invoke(skuItems: List<SkuItem>): List<ProductItem> {
    val skuMap = skuItems.associateBy { it.id }

    return products.map { product ->
      ProductItem(product, skuMap[product.productId])
    }
  }
}
