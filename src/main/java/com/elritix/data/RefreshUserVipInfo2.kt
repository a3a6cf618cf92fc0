/*
 * Stateless mapper that turns a network VIPInfoModel into VipInfo by delegating to
 * ChapterDetailMapper.toVipInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.VIPInfoModel
import app.bookstore.model.VipInfo
import mapper.ChapterDetailMapper

internal object RefreshUserVipInfo2 : Function1<VIPInfoModel, VipInfo> {
    override fun invoke(it: VIPInfoModel): VipInfo = ChapterDetailMapper.toVipInfo(it)
}
