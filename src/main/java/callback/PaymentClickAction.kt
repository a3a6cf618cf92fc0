package callback

/**
 * Told when a payment banner shows or hides: its type, id, place, whether it is shown, and the
 * event and group it belongs to.
 */
typealias PaymentClickAction = (type: String, id: String, place: String, show: Boolean, event: String?, group: String) -> Unit
