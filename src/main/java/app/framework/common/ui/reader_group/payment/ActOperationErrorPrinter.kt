/*
 * Error callback that prints the throwable's stack trace and does nothing else.
 */
package app.framework.common.ui.reader_group.payment

object ActOperationErrorPrinter : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    error.printStackTrace()
  }
}
