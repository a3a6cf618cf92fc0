/*
 * Builds a UserEntity from a network UserModel and stores it through the user DAO.
 */
package com.elritix.data

import com.elritix.data.network.model.UserModel
import entity.UserEntity

class UserInfoUpdater(private val repository: UserDataRepository) : (UserModel) -> Unit {
    override fun invoke(model: UserModel) {
        with(model) {
            // Fields pass by position; the fifteenth argument is true only when userVipLevel
            // exceeds zero (level 0 gives false, 3 gives true), and the last two are named.
            UserEntity(
                userId,
                nick,
                avatar,
                mobile,
                email,
                userEmailVerify,
                userRegTime,
                userVipLevel,
                userVipTime,
                userVipExpiry,
                userCoin,
                userPremium,
                dedicatedPremium,
                signIn,
                userVipLevel > 0,
                followAuthorNumber = followAuthorNumber,
                userIdentity = userIdentity
            )
        }.run {
            repository.dataSource.userDao.insertUser(this)
        }
    }
}
