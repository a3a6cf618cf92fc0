package com.evbetor.app.ui.accountcenter.record.subscribe

import io.reactivex.SingleSource

private class AttachFetchFunction(private val holder: BatchSubscribeLogViewModel) : Function1<Int, a0_2<RecordState>> {
    /**
     * Loads one page of batch detail records as a RecordState.
     */
    override fun invoke(page: Int) = holder.repository.listBatchSubscribeDetail(holder.bookId, holder.batchId, page)
            .map(AttachResultMapper).g(DefaultRecordState.instance)
}
