/*
 * Publishes fetched user details to the view model's userInfo stream for observers to read.
 */
package com.evbetor.app.ui.account.email

import app.bookstore.model.User

internal class RequestUserInfoSuccess(private val viewModel: EmailBindViewModel) : Function1<User, Unit> {
    override fun invoke(userInfo: User) {
        viewModel.userInfo.onNext(userInfo)
    }
}
