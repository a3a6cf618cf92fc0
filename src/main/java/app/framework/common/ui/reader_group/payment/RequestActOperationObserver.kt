/*
 * Publishes each requested ActOperationList unchanged to actOperationSubject, doing the same as
 * RefreshActOperationObserver.
 */
package app.framework.common.ui.reader_group.payment

import app.bookstore.model.ActOperationList

class RequestActOperationObserver(
  private val viewModel: ReaderPaymentDialogViewModel
) : (ActOperationList) -> Unit {
  override fun invoke(
    operations: ActOperationList
  ) {
    viewModel.actOperationSubject.onNext(operations)
  }
}
