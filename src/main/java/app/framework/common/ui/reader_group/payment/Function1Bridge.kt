package app.framework.common.ui.reader_group.payment

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.SingleSource
import app.framework.common.ui.reader_group.payment.ProductPayload
import state.LoadResult

/**
 * Kind only affects apply; accept forwards every kind to the function unchanged.
 */
class Function1Bridge(
    val kind: Int,
    val function: (Any?) -> Any?
) : Consumer<Any?>, Function<Any?, Any> {

    override fun accept(p0: Any?) {
        when (kind) {
            6, 7, 8, 10, 11, 12, 16, 17, 19, 20, 21 -> function(p0)
            else -> function(p0)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any {
        // Every kind casts the function's result directly, so a kind that
        // disagrees with the function's return type throws ClassCastException on emission.
        // Unlisted kinds, such as 23, expect LoadResult.
        return when (kind) {
            0 -> function(p0) as LoadResult<*>
            1 -> function(p0) as LoadResult<*>
            2 -> function(p0) as ProductPayload
            3 -> function(p0) as ProductPayload
            4 -> function(p0) as ProductPayload
            5, 9, 13, 15, 18 -> function(p0) as LoadResult<*>
            14 -> function(p0) as List<*>
            22 -> function(p0) as SingleSource<*>
            24 -> function(p0) as ProductPayload
            else -> function(p0) as LoadResult<*>
        }
    }
}
