/*
 * Turns stored UserEntity rows into UserInfo values in order via the toUserInfo extension.
 */
package com.elritix.data

import mapper.toUserInfo
import app.bookstore.model.UserInfo
import entity.UserEntity

object UserHistoryListMapper : (List<UserEntity>) -> List<UserInfo> {
    override fun invoke(it: List<UserEntity>) = it.map {
        it.toUserInfo()
    }
}
