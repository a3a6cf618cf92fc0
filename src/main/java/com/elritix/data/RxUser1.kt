/*
 * Stateless mapper that converts a stored UserEntity into UserInfo via UserMapper.toUserInfo.
 */
package com.elritix.data

import mapper.UserMapper
import app.bookstore.model.UserInfo
import entity.UserEntity

internal object RxUser1 : Function1<UserEntity, UserInfo> {
    override fun invoke(it: UserEntity): UserInfo = UserMapper.toUserInfo(it)
}
