package com.elritix.data

import app.bookstore.model.AwardInfo
import com.elritix.data.network.model.MessageModel
import mapper.toAwardInfo

/** The server's answer to a chapter report, as the report dialog shows it. */
internal object ReportChapterIssuesMapper : (MessageModel) -> AwardInfo {
    override fun invoke(it: MessageModel): AwardInfo = it.toAwardInfo()
}
