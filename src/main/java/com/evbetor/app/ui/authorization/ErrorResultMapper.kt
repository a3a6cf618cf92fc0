package com.evbetor.app.ui.authorization

import com.airbnb.epoxy.EpoxyModel
import errors.toResolvedError
import io.reactivex.functions.Function
import app.bookstore.model.AwardInfo
import result.ErrorState
import result.LoadResult

// One shared implementation; `kind` picks the behaviour of each instance.
// T is the stream's result type; the value apply builds for the kind must be one.
@Suppress("UNCHECKED_CAST")
class ErrorResultMapper<T>(val kind: Int) : Function<Throwable, T>, EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Kinds 0x7, 0x8, 0x12 and 0x13 pick specific span rules; every other kind, including the
        // error-mapping kinds, falls back to spanSizeOne.
        return when (kind) {
            0x7 -> SpanRules.quadSpan(totalSpanCount, position, itemCount)
            0x8 -> SpanRules.singleSpan(totalSpanCount, position, itemCount)
            0x12 -> SpanRules.spanSizeDefault(totalSpanCount, position, itemCount)
            0x13 -> SpanRules.spanSizeTwo(totalSpanCount, position, itemCount)
            else -> SpanRules.spanSizeOne(totalSpanCount, position, itemCount)
        }
    }

    /**
     * Kind 0x19 yields AwardInfo and 0x1c an empty list. Every other kind yields a LoadResult
     * holding an ErrorState and no data.
     */
    override fun apply(it: Throwable): T = when (kind) {
        0x19 -> AwardInfo(it.toResolvedError().code, it.toResolvedError().desc)
        0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x9, 0xa, 0xb, 0xc, 0xd, 0xe, 0xf, 0x10, 0x11, 0x15, 0x16, 0x17, 0x18, 0x1a, 0x1b -> LoadResult(ErrorState(it.toResolvedError().code, it.toResolvedError().desc), null)
        0x1c -> emptyList<Any>()
        else -> LoadResult(ErrorState(it.toResolvedError().code, it.toResolvedError().desc), null)
    } as T
}

/** The grid span rules the span kinds pick; a span is counted in columns of the whole row. */
private object SpanRules {
    fun quadSpan(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount / 4
    fun singleSpan(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount
    fun spanSizeDefault(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount
    fun spanSizeTwo(totalSpanCount: Int, position: Int, itemCount: Int) = totalSpanCount / 2
    fun spanSizeOne(totalSpanCount: Int, position: Int, itemCount: Int) = 1
}
