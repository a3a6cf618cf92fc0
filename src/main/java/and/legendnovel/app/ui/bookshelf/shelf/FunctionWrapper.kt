package and.legendnovel.app.ui.bookshelf.shelf

import callbacks.ConsumerCallback
import callbacks.FunctionCallback

internal class FunctionWrapper(val id: Int, val block: (Any?) -> Any?): ConsumerCallback, FunctionCallback {
    override fun accept(data: Any?) {
        block(data)
    }

    /**
     * The block must return a List here, or the cast throws ClassCastException.
     */
    override fun apply(data: Any): Any = block(data) as List<*>
}
