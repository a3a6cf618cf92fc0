package app.framework.common.ui.reader_group.payment

import je.LoadResult

class CompleteOrderResultObserver(
  private val viewModel: ReaderPaymentDialogViewModel
) : (LoadResult<*>) -> Unit {
  /**
   * Forwards every result, success or error, to completeOrderSubject unchanged.
   */
  override fun invoke(result: LoadResult<*>) {
    viewModel.completeOrderSubject.onNext(result)
  }
}
