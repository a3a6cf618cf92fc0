package com.elritix.data

import converter.UserMapper
import domain.UserInfo
import entity.UserEntity

internal object RxUser1 : Function1<UserEntity, UserInfo> {
    /**
     * Maps a stored UserEntity into the domain UserInfo for callers.
     */
    override fun invoke(it: UserEntity): UserInfo = UserMapper.toUserInfo(it)
}
