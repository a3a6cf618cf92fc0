/*
 * Error callback that prints the stack trace and otherwise lets the error go.
 */
package app.framework.common.ui.reader_group.payment

object RequestErrorPrinter : (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    error.printStackTrace()
  }
}
