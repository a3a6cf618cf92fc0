/*
 * Forwards each UserInfo2 it receives onto the view model's userInfo stream, which RewardDialog
 * observes.
 */
package com.evbetor.app.ui.reader.dialog

import app.bookstore.model.UserInfo2

internal class UserInfoHandler(private val viewModel: RewardViewModel) : (UserInfo2) -> Unit {

    override fun invoke(user: UserInfo2) {
        viewModel.userInfo.onNext(user)
    }
}
