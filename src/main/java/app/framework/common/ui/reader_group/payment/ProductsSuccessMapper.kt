/*
 * Wraps the SKU-joined product list in a SuccessState ComponentResource without checking or
 * altering its contents.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.ProductItem

object ProductsSuccessMapper : (List<ProductItem>) -> ComponentResource<*> {

  override fun invoke(it: List<ProductItem>): ComponentResource<List<ProductItem>> {
    return ComponentResource(SuccessState, it)
  }
}
