package app.framework.common.ui.reader_group.payment

import je.LoadResult

class CreateOrderResultObserver(private val viewModel: ReaderPaymentDialogViewModel) : (LoadResult<*>) -> Unit {

  /**
   * Create-order results are published on productSubject, not on a dedicated subject.
   */
  override fun invoke(result: LoadResult<*>) {
    viewModel.productSubject.onNext(result)
  }
}
