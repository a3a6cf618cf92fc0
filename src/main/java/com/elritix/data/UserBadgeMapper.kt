/*
 * Adapts ChapterDetailMapper.toUserBadge to a function type so a UserBadgeModel can be mapped
 * where a function is expected.
 */
package com.elritix.data

import com.elritix.data.network.model.UserBadgeModel
import app.bookstore.model.UserBadge
import mapper.ChapterDetailMapper

internal object UserBadgeMapper : (UserBadgeModel) -> UserBadge {
    override fun invoke(model: UserBadgeModel): UserBadge {
        return ChapterDetailMapper.toUserBadge(model)
    }
}
