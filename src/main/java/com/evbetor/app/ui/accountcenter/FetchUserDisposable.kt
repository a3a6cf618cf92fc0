/*
 * Callback that, each time it is invoked with a UserInfo, stores the injector's user id in
 * UserSession.
 */
package com.evbetor.app.ui.accountcenter

import account.UserSession
import com.evbetor.app.injection.AppInjector as Injection
import app.bookstore.model.UserInfo

/**
 * As a singleton function type, this one instance fits wherever a (UserInfo) -> Unit handler is
 * expected.
 */
internal object FetchUserDisposable : (UserInfo) -> Unit {
    override fun invoke(userInfo: UserInfo) {
        UserSession.setUserId(Injection.getUserId())
    }
}
