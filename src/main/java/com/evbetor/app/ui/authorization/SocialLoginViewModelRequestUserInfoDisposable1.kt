/*
 * Passes each received UserInfo, unchanged, to the view model's userInfoSubject through onNext.
 */
package com.evbetor.app.ui.authorization

import app.bookstore.model.UserInfo

internal class SocialLoginViewModelRequestUserInfoDisposable1(
        private val viewModel: SocialLoginViewModel) : (UserInfo) -> kotlin.Unit {
    override fun invoke(userInfo: UserInfo) = viewModel.userInfoSubject.onNext(userInfo)
}
