/*
 * Turns a failure into an AwardInfo carrying the resolved error code and description and emits it
 * on nameSubject; the error is resolved once per field.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import app.bookstore.model.AwardInfo
import errors.ErrorUtils

internal class BindAvatarErrorHandler(
    private val viewModel: UserInfoViewModel
) : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        viewModel.nameSubject.onNext(
            AwardInfo(
                code = ErrorUtils.toResolvedError(t).code, desc = ErrorUtils.toResolvedError(t).desc
            )
        )
    }
}
