/*
 * Converts a UserVipOwnerModel into UserVipDetail via toUserVipDetail, exposed as a function
 * object.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel
import app.bookstore.model.UserVipDetail
import mapper.toUserVipDetail

object VipDetailInfoMapper : (UserVipOwnerModel) -> UserVipDetail {
    override fun invoke(model: UserVipOwnerModel) = model.toUserVipDetail()
}
