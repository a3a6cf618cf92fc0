/*
 * Maps the MessageResult of a bind-email code check to a new user-info request from the
 * repository; only the result's arrival matters, not its contents.
 */
package com.evbetor.app.ui.account.email

import io.reactivex.Single
import app.bookstore.model.MessageResult
import app.bookstore.model.User

internal class CheckBindEmailCodeFetchUserInfo(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Single<out User>> {
    override fun invoke(params: MessageResult) = viewModel.userRepository.getUserInfo()
}
