package and.legendnovel.app.ui.bookshelf.shelf

import li.ConsumerCallback

/**
 * Wraps a Kotlin function as a ConsumerCallback. Every kind value passes the value to f unchanged.
 */
class Function1Consumer(val kind: Int, val f: (Any?) -> Unit) : ConsumerCallback<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> f(value)
            else -> f(value)
        }
    }

}
