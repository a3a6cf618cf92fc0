/*
 * When the client reports a connection, whatever the Boolean value, asks its controller to restore
 * purchases with true; the client must be a GooglePaymentClient.
 */
package app.framework.common.ui.reader_group.payment

import group.deny.platform_google.payment.GooglePaymentClient
import group.deny.platform_google.payment.GooglePaymentController
import billing.PaymentClient

class RestoreBillsObserver(private val client: PaymentClient) : (Boolean) -> Unit {
  override fun invoke(connected: Boolean) {
    ((client as GooglePaymentClient).controller)
      .restorePurchases(
        true
      )
  }
}
