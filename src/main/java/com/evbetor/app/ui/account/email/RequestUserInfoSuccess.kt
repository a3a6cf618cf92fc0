package com.evbetor.app.ui.account.email

import app.bookstore.model.UserInfo

/**
 * Republishes fetched user info on userInfo for observers.
 */
internal class RequestUserInfoSuccess(private val viewModel: EmailBindViewModel) : Function1<UserInfo, Unit> {
    override fun invoke(userInfo: UserInfo) {
        viewModel.userInfo.onNext(userInfo)
    }
}
