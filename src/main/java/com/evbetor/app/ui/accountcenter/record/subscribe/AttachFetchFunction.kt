/*
 * Turns a requested page number into a repository request for the holder's book and batch, and
 * replaces any failure with DefaultRecordState.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import io.reactivex.SingleSource

internal class AttachFetchFunction(private val holder: BatchSubscribeLogViewModel) : Function1<Int, SingleSource<RecordState>> {
    override fun invoke(page: Int) = holder.repository.listBatchSubscribeDetail(holder.bookId, holder.batchId, page)
            .map<RecordState> { AttachResultMapper(it) }.onErrorReturnItem(DefaultRecordState.instance)
}
