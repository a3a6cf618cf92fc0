/*
 * Maps a UserVIPInfoDetailModel to VipInfoDetail by calling the toVipInfoDetail extension on it.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVIPInfoDetailModel
import app.bookstore.model.VipInfoDetail
import mapper.toVipInfoDetail

object UserVipInfoDetailMapper : (UserVIPInfoDetailModel) -> VipInfoDetail {
    override fun invoke(model: UserVIPInfoDetailModel) = model.run { toVipInfoDetail() }
}
