/*
 * Wraps ChapterDetailMapper.toUserBadge as a function value; it maps a UserBadgeModel to a
 * UserBadge with no extra handling.
 */
package com.elritix.data

import com.elritix.data.network.model.UserBadgeModel
import app.bookstore.model.UserBadge
import mapper.ChapterDetailMapper

internal object UserBadgeV3Mapper : (UserBadgeModel) -> UserBadge {
    override fun invoke(model: UserBadgeModel): UserBadge {
        return ChapterDetailMapper.toUserBadge(model)
    }
}
