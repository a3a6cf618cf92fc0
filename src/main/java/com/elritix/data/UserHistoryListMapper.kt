package com.elritix.data

import converter.toUserInfo
import domain.UserInfo
import entity.UserEntity

/**
 * Converts stored user entities to domain users, preserving list order.
 */
object UserHistoryListMapper : (List<UserEntity>) -> List<UserInfo> {
    override fun invoke(it: List<UserEntity>) = it.map {
        it.toUserInfo()
    }
}
