/*
 * Runnable keyed on kind that reads the owning WebBridge's actBridge in each branch, returning at
 * once when it is null.
 */
package app.bridge

class PaymentTask(private val owner: WebBridge, private val amount: String, private val channel: String, private val type: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val c2 = owner.actBridge ?: return
            }
            else -> {
                val c = owner.actBridge ?: return
            }
        }
    }
}
