/*
 * Maps a UserVipOwnerModel to a UserVipDetail by delegating to
 * ChapterDetailMapper.toUserVipDetail, exposed as a function value.
 */
package com.elritix.data

import com.elritix.data.network.model.UserVipOwnerModel
import app.bookstore.model.UserVipDetail
import mapper.ChapterDetailMapper

internal object UserVipOwnerMapper : (UserVipOwnerModel) -> UserVipDetail {
    override fun invoke(model: UserVipOwnerModel): UserVipDetail {
        return ChapterDetailMapper.toUserVipDetail(model)
    }

}
