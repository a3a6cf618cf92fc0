/*
 * Forwards each received UserInfo2 list unchanged to the view model's emailSubject.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import app.bookstore.model.UserInfo2

internal class ObserveHistoryUserDisposable(
    private val viewModel: UserInfoViewModel
) : (List<UserInfo2>) -> Unit {
    override fun invoke(lists: List<UserInfo2>) {
        viewModel.emailSubject.onNext(lists)
    }
}
