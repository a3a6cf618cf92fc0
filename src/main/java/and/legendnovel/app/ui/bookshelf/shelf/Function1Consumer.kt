package and.legendnovel.app.ui.bookshelf.shelf

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin function as a Consumer. Every kind value passes the value to f unchanged.
 */
class Function1Consumer(val kind: Int, val f: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> f(value)
            else -> f(value)
        }
    }

}
