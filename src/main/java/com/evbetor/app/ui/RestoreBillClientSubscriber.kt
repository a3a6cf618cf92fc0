/*
 * Once the billing connection callback fires, it asks the Google billing helper to restore
 * purchases, ignoring the connection flag; client must be a GooglePaymentClient.
 */
package com.evbetor.app.ui

import billing.PaymentClient
import group.deny.platform_google.payment.GoogleBillingHelper
import group.deny.platform_google.payment.GooglePaymentClient

class RestoreBillClientSubscriber(private val client: PaymentClient) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        ((client as GooglePaymentClient)
            .billingHelper)
            .restorePurchases(true)
    }
}
