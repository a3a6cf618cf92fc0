/*
 * Wraps a CreateOrderResult unchanged in a SuccessState ComponentResource, with no checks on its
 * contents.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource
import app.state.SuccessState
import app.bookstore.model.CreateOrderResult

object CreateOrderMapper : (CreateOrderResult) -> ComponentResource<*> {

  override fun invoke(it: CreateOrderResult): ComponentResource<CreateOrderResult> {
    return ComponentResource(SuccessState, it)
  }
}
