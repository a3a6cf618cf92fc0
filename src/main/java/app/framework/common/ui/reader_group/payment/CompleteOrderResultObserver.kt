package app.framework.common.ui.reader_group.payment

import je.LoadResult

class CompleteOrderResultObserver(
  private val viewModel: ReaderPaymentDialogViewModel
) : (LoadResult<*>) -> Unit {
  /**
   * Forwards every result, success or error, to completeOrderSubject unchanged.
   * purchaseCompleteSubject hears that the order is settled.
   */
  override fun invoke(result: LoadResult<*>) {
    viewModel.completeOrderSubject.onNext(result)
    viewModel.purchaseCompleteSubject.onNext(result)
  }
}
