package group.deny.platform_google.payment

/** The Google Play payment client, under the name the restore and product screens use. */
typealias GooglePaymentClient = GooglePlayPayment

/** The Google Play billing operations behind GooglePlayPayment. */
typealias GoogleBillingHelper = GooglePaymentController
