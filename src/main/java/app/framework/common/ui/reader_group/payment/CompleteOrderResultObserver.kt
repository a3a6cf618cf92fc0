package app.framework.common.ui.reader_group.payment

import app.state.ComponentResource

class CompleteOrderResultObserver(
  private val viewModel: ReaderPaymentDialogViewModel
) : (ComponentResource<*>) -> Unit {
  /**
   * Forwards every result, success or error, to completeOrderSubject unchanged.
   * purchaseCompleteSubject hears that the order is settled.
   */
  override fun invoke(result: ComponentResource<*>) {
    viewModel.completeOrderSubject.onNext(result)
    viewModel.purchaseCompleteSubject.onNext(result)
  }
}
