/*
 * Maps a UserBadgeModel to a UserBadge through the toUserBadge extension, wrapped as a function
 * object.
 */
package com.elritix.data

import com.elritix.data.network.model.UserBadgeModel
import app.bookstore.model.UserBadge
import mapper.toUserBadge

object UserTaskDailyMapper : (UserBadgeModel) -> UserBadge {
    override fun invoke(it: UserBadgeModel) = with(it) {
        toUserBadge()
    }
}
