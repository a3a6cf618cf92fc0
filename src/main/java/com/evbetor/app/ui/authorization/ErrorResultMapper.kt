package com.evbetor.app.ui.authorization

import com.airbnb.epoxy.EpoxyModel
import com.evbetor.app.ui.bookdetail.BookDetailController
import com.evbetor.app.ui.home.HomeController
import errors.toResolvedError
import io.reactivex.functions.Function
import app.bookstore.model.AwardInfo
import result.ErrorState
import result.LoadResult

// One shared implementation; `kind` picks the behaviour of each instance.
class ErrorResultMapper(val kind: Int) : Function<Throwable, Any>, EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Kinds 0x7, 0x8, 0x12 and 0x13 pick specific span rules; every other kind, including the
        // error-mapping kinds, falls back to spanSizeOne.
        return when (kind) {
            0x7 -> BookDetailController.quadSpan(totalSpanCount, position, itemCount)
            0x8 -> BookDetailController.singleSpan(totalSpanCount, position, itemCount)
            0x12 -> HomeController.spanSizeDefault(totalSpanCount, position, itemCount)
            0x13 -> HomeController.spanSizeTwo(totalSpanCount, position, itemCount)
            else -> HomeController.spanSizeOne(totalSpanCount, position, itemCount)
        }
    }

    /**
     * Kind 0x19 yields AwardInfo and 0x1c an empty list. Every other kind yields a LoadResult
     * holding an ErrorState and no data.
     */
    override fun apply(it: Throwable) = when (kind) {
        0x19 -> AwardInfo(it.toResolvedError().code, it.toResolvedError().desc)
        0x0, 0x1, 0x2, 0x3, 0x4, 0x5, 0x6, 0x9, 0xa, 0xb, 0xc, 0xd, 0xe, 0xf, 0x10, 0x11, 0x15, 0x16, 0x17, 0x18, 0x1a, 0x1b -> LoadResult(ErrorState(it.toResolvedError().code, it.toResolvedError().desc), null)
        0x1c -> emptyList<Any>()
        else -> LoadResult(ErrorState(it.toResolvedError().code, it.toResolvedError().desc), null)
    }
}
