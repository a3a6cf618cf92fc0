/*
 * Wraps a loaded product list as a SuccessState ComponentResource; the list passes through as is,
 * even when empty.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.ProductItem

object ChannelProductsSuccessMapper : (List<ProductItem>) -> ComponentResource<*> {

  override fun invoke(it: List<ProductItem>): ComponentResource<List<ProductItem>> {
    return ComponentResource(SuccessState, it)
  }
}
