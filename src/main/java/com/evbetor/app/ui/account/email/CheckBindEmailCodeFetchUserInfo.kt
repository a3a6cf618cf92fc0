package com.evbetor.app.ui.account.email

import fi.w_2
import app.bookstore.model.MessageResult
import app.bookstore.model.UserInfo

/**
 * Ignores the check result and chains into a fresh user-info request.
 */
internal class CheckBindEmailCodeFetchUserInfo(private val viewModel: EmailBindViewModel) : Function1<MessageResult, w_2<out UserInfo>> {
    override fun invoke(params: MessageResult) = viewModel.userRepository.getUserInfo()
}
