/*
 * Exposes the toUserInfo extension as a function object from UserModel to UserInfo.
 */
package com.elritix.data

import com.elritix.data.network.model.UserModel
import app.bookstore.model.UserInfo
import mapper.toUserInfo

object UserInfoMapper : (UserModel) -> UserInfo {
    override fun invoke(it: UserModel): UserInfo {
        return it.toUserInfo()
    }
}
