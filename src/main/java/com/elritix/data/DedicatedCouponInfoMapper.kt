/*
 * Turns a dedicated-data network model into DedicatedCouponInfo, which holds one book part and one
 * event part.
 */
package com.elritix.data

import com.elritix.data.network.model.DedicatedDataModel
import app.bookstore.model.DedicatedBookInfo
import app.bookstore.model.DedicatedCouponInfo
import app.bookstore.model.DedicatedEventInfo

object DedicatedCouponInfoMapper : (DedicatedDataModel) -> DedicatedCouponInfo {
    override fun invoke(it: DedicatedDataModel): DedicatedCouponInfo {
        // A null book or event on the model never reaches the result as null: it becomes a
        // default-constructed DedicatedBookInfo or DedicatedEventInfo, so both parts are always
        // present.
        return DedicatedCouponInfo(
            it.book?.let { book ->
                DedicatedBookInfo(
                    title = book.title,
                    bookId = book.bookId,
                    cover = book.cover,
                    author = book.author,
                    score = book.score
                )
            } ?: DedicatedBookInfo(),
            it.event?.let { event ->
                DedicatedEventInfo(
                    days = event.days,
                    eventId = event.eventId,
                    couponCount = event.couponCount
                )
            } ?: DedicatedEventInfo()
        )
    }
}
