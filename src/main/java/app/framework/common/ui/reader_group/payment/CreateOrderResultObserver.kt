/*
 * Forwards each create-order result, success or error alike, unchanged to the view model's
 * productSubject.
 */
package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource

class CreateOrderResultObserver(private val viewModel: ReaderPaymentDialogViewModel) : (ComponentResource<*>) -> Unit {

  override fun invoke(result: ComponentResource<*>) {
    viewModel.productSubject.onNext(result)
  }
}
