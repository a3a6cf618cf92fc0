package com.elritix.data

import com.google.android.gms.internal.appset.f_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.AwardInfo

private object SaveUserPrefMapper : Function1<MessageModel, AwardInfo> {
    /**
     * The whole conversion to AwardInfo is delegated to f_2.n.
     */
    override fun invoke(it: MessageModel): AwardInfo {
        return f_2.n(it)
    }
}
