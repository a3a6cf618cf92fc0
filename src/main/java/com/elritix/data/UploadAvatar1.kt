package com.elritix.data

import com.elritix.data.network.model.UploadAvatarModel

internal class UploadAvatar1(private val repository: UserDataRepository) : Function1<UploadAvatarModel, Unit> {
    override fun invoke(model: UploadAvatarModel) {
        val userDao = repository.dataSource.userDao
        // A response without data or without a url leaves the stored user untouched.
        val url = model.data?.url
        // Store the new avatar on the locally saved user, if any
        if (url != null) {
            val user = userDao.getLoginUser()
            if (user != null) {
                user.avatar = url
                // The loaded entity is changed in place and written back, so its other fields keep
                // their stored values.
                userDao.update(user)
            }
        }
    }
}
