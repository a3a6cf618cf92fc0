package com.evbetor.app.ui.account.email

import fi.w_2
import app.bookstore.model.MessageResult
import app.bookstore.model.UserInfo

/**
 * The MessageResult is unused; only the follow-up user-info request matters.
 */
internal class CheckChangeEmailCodeFetchUserInfo(private val viewModel: EmailBindViewModel) : Function1<MessageResult, w_2<out UserInfo>> {
    override fun invoke(p1: MessageResult) = viewModel.userRepository.getUserInfo()
}
