package com.evbetor.app.ui.accountcenter.userinfo

import app.bookstore.model.UserInfo2

internal class RequestUserInfoDisposable(
    private val viewModel: UserInfoViewModel
) : (UserInfo2) -> Unit {
    override fun invoke(userInfo: UserInfo2) {
        // loaded is set before emitting, so subscribers already see it true.
        viewModel.loaded = true
        viewModel.avatarSubject.onNext(userInfo)
    }
}
