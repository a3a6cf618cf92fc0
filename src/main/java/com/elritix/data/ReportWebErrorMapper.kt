package com.elritix.data

import app.bookstore.model.AwardInfo
import com.elritix.data.network.model.MessageModel
import mapper.toAwardInfo

/** The server's answer to a page report, as the report screen shows it. */
internal object ReportWebErrorMapper : (MessageModel) -> AwardInfo {
    override fun invoke(it: MessageModel): AwardInfo = it.toAwardInfo()
}
