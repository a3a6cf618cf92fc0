/*
 * Maps the MessageResult of a change-email code check to a fresh user-info request from the
 * repository, ignoring the result's contents entirely.
 */
package com.evbetor.app.ui.account.email

import io.reactivex.Single
import app.bookstore.model.MessageResult
import app.bookstore.model.User

internal class CheckChangeEmailCodeFetchUserInfo(private val viewModel: EmailBindViewModel) : Function1<MessageResult, Single<out User>> {
    override fun invoke(p1: MessageResult) = viewModel.userRepository.getUserInfo()
}
