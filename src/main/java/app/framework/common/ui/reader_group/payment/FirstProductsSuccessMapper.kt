/*
 * Wraps the SKU-joined first-load product list in a SuccessState ComponentResource; an empty list
 * still counts as success.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.ProductItem

object FirstProductsSuccessMapper : (List<ProductItem>) -> ComponentResource<*> {

  override fun invoke(list: List<ProductItem>): ComponentResource<List<ProductItem>> {
    return ComponentResource(SuccessState, list)
  }
}
