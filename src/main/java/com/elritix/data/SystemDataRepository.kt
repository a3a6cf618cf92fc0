/*
 * Backs SystemRepository with network calls and with values kept in coreStore.cache under fixed
 * keys. Each network call passes through ExceptionTransform. The distinct id and the channel are
 * read and written under their own keys. saveUpdateChannel writes the channel together with the
 * first-update flag, so isFirstUpdateChannel stays true until a non-blank channel is saved.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.ShareTokenInfoModel
import com.elritix.common.transform.ExceptionTransform
import io.reactivex.Single

class SystemDataRepository(val coreStore: CoreStore) : SystemRepository {

    /** The same stores under the names their callers use. */
    val localSource get() = coreStore.cache
    val store get() = coreStore
    val dataSource: CoreStore get() = coreStore

    /**
     * A null androidId or appsFlyerId is sent as "", and the second argument is always "".
     */
    override fun bindAppId(
        androidId: String?,
        distinctId: String,
        appsFlyerId: String?
    ): Single<MessageModel> = coreStore.network.api.appsFlyer(
        androidId.orEmpty(),
        "",
        distinctId,
        appsFlyerId.orEmpty()
    )
        .compose(ExceptionTransform.transformer())

    override fun checkUpdate(): Single<AppVersionModel> =
        coreStore.network.api.checkUpdate()
            .compose(ExceptionTransform.transformer())

    override fun getShareTokenInfo(key: String): Single<ShareTokenInfoModel> =
        coreStore.network.api.getTokenizerUrl(key)
            .compose(ExceptionTransform.transformer())

    /**
     * Reads true when the key has never been written.
     */
    override fun isFirstUpdateChannel() = coreStore.cache.getBoolean("is_first_update_channel", true)

    override fun readDistinctId() = coreStore.cache.getString("sensors_distinct_id")

    override fun saveDistinctId(distinctId: String) = coreStore.cache.putString("sensors_distinct_id", distinctId)

    /**
     * Same value as readDistinctId, under the interface's other name.
     */
    override fun getSensorsDistinctId() = readDistinctId()

    override fun getSensorsChannel() = coreStore.cache.getString("sensors_channel")

    override fun saveUpdateChannel(channel: String) {
        val cache = coreStore.cache
        // A blank channel such as "  " writes nothing, leaving the flag and the stored channel as
        // they were.
        if (!channel.isBlank()) {
            cache.putBoolean("is_first_update_channel", false)
            cache.putString("sensors_channel", channel)
        }
    }
}
