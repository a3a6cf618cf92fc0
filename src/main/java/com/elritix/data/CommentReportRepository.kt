package com.elritix.data

import app.bookstore.model.ReportResult
import com.elritix.common.transform.resolve
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** Reports a comment to the server with the reason the reader picked. */
class CommentReportRepository(val coreStore: CoreStore) {

    fun reportComment(commentId: Int, type: Int): Single<ReportResult> =
        coreStore.network.api.complainComment(commentId, type)
            .map { ReportResult(it.code, it.desc) }
            .subscribeOn(Schedulers.io())
            .resolve()
}
