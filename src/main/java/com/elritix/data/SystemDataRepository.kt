package com.elritix.data

import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.ShareTokenInfoModel
import com.elritix.data.SystemRepository

class SystemDataRepository(val coreStore: CoreStore) : SystemRepository {

    /**
     * A null androidId or appsFlyerId is sent as "", and the second argument is always "". The
     * call returns the response converted from MessageModel.
     */
    override fun bindAppId(
        androidId: String?,
        distinctId: String,
        appsFlyerId: String?
    ) = coreStore.network.api.bindAppId(
        androidId.orEmpty(),
        "",
        distinctId,
        appsFlyerId.orEmpty()
    )
        .let { single -> com.google.android.gms.internal.ads.y_2.g(single, single) as io.reactivex.Single<*> }
        .let { single ->
            single.map(RxMapper(20) { model: MessageModel -> model.convert() })
        }

    override fun checkUpdate() =
        coreStore.network.api.checkUpdate()
            .let { single -> com.google.android.gms.internal.ads.y_2.g(single, single) as io.reactivex.Single<*> }
            .let { single ->
                single.map(RxMapper(22) { model: AppVersionModel -> model.convert() })
            }

    override fun getShareTokenInfo(key: String) =
        coreStore.network.api.getShareTokenInfo(key)
            .let { single -> com.google.android.gms.internal.ads.y_2.g(single, single) as io.reactivex.Single<*> }
            .let { single ->
                single.map(RxMapper(21) { model: ShareTokenInfoModel -> model.convert() })
            }

    /**
     * A blank channel (empty or whitespace only) is ignored and leaves both keys unchanged.
     * Otherwise is_first_update_channel is set to false before sensors_channel is stored.
     */
    override fun saveUpdateChannel(channel: String) {
        val cache = coreStore.cache
        if (!channel.isBlank()) {
            cache.putBoolean("is_first_update_channel", false)
            cache.putString("sensors_channel", channel)
        }
    }
}
