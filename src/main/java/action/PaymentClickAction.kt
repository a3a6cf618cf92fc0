package action

import app.bookstore.model.PaymentChannel

/**
 * A tap on the reader's payment page: its kind (13 buys the item, 15 loads a channel's products),
 * the item, whether auto-unlock is on, whether the balance is of type 4, the chosen channel and the
 * platform.
 */
typealias PaymentClickAction = (Int, Any?, Boolean, Boolean, PaymentChannel?, String) -> Unit
