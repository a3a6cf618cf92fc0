package com.elritix.data

import com.elritix.common.transform.transCommonException
import io.reactivex.Single

class BookReportDataRepository(
    val coreStore: CoreStore
) {

    /**
     * Report comment
     */
    fun reportComment(replyId: Int, discussId: Int): Single<*> {

        // Mapping runs before transCommonException, so errors thrown by the mapper also pass
        // through it.
        return coreStore.network.api.complainComment(replyId, discussId)
            .map(ReportCommentMapper)
            .transCommonException()
    }
}
