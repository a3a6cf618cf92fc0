/*
 * Publishes each refreshed ActOperationList unchanged to actOperationSubject, the same as the
 * request path.
 */
package app.framework.common.ui.reader_group.payment

import app.bookstore.model.ActOperationList

class RefreshActOperationObserver(private val viewModel: ReaderPaymentDialogViewModel) : (ActOperationList) -> Unit {

  override fun invoke(operations: ActOperationList) {
    viewModel.actOperationSubject.onNext(operations)
  }
}
