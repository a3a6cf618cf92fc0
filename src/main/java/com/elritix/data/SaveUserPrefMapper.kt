package com.elritix.data

import com.elritix.data.network.model.MessageModel
import app.bookstore.model.AwardInfo
import mapper.toAwardInfo

private object SaveUserPrefMapper : Function1<MessageModel, AwardInfo> {
    /**
     * The whole conversion to AwardInfo is delegated to toAwardInfo.
     */
    override fun invoke(it: MessageModel): AwardInfo {
        return it.toAwardInfo()
    }
}
