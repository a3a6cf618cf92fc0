package com.elritix.data

import com.elritix.common.transform.transCommonException
import io.reactivex.Single

class BookReportDataRepository(
    val coreStore: CoreStore
) {

    /**
     * Reports the reader's push settings (section is null when the choice was skipped); nothing
     * waits for the answer.
     */
    fun reportPushSettings(section: String?, systemNotification: String, appNotification: String, type: String) {
        coreStore.network.api.reportPushSettings(section, systemNotification, appNotification, type)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({}, {})
    }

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
