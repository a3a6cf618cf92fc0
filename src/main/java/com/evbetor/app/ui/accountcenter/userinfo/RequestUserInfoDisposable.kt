/*
 * Sets loaded to true before emitting the User on avatarSubject, so observers already see loaded
 * as true.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import app.bookstore.model.User

internal class RequestUserInfoDisposable(
    private val viewModel: UserInfoViewModel
) : (User) -> Unit {
    override fun invoke(userInfo: User) {
        viewModel.loaded = true
        viewModel.avatarSubject.onNext(userInfo)
    }
}
