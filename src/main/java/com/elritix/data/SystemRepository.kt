package com.elritix.data

import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.ShareTokenInfoModel
import io.reactivex.Single

/** App-wide calls: install ids and channel, app updates and share tokens. */
interface SystemRepository {
    fun bindAppId(androidId: String?, distinctId: String, appsFlyerId: String?): Single<MessageModel>
    fun checkUpdate(): Single<AppVersionModel>
    fun getShareTokenInfo(key: String): Single<ShareTokenInfoModel>
    fun saveUpdateChannel(channel: String)
    fun isFirstUpdateChannel(): Boolean
    fun readDistinctId(): String
    fun saveDistinctId(distinctId: String)
    fun getSensorsDistinctId(): String
    fun getSensorsChannel(): String
}
