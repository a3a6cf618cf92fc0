package com.elritix.data

import com.google.android.gms.internal.appset.f_2
import com.elritix.data.network.model.MessageModel
import app.bookstore.model.AwardInfo

/**
 * Stateless object, so one shared instance can serve every caller.
 */
object BindAppIdMapper : Function1<MessageModel, AwardInfo> {
    override fun invoke(it: MessageModel): AwardInfo {
        return f_2.n(it)
    }
}
