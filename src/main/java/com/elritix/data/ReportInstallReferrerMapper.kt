/*
 * Converts a MessageModel into an AwardInfo through toAwardInfo, the same conversion
 * BindAppIdMapper uses.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.AwardInfo
import mapper.toAwardInfo

object ReportInstallReferrerMapper : Function1<MessageModel, AwardInfo> {
    override fun invoke(it: MessageModel): AwardInfo {
        return it.toAwardInfo()
    }
}
