/*
 * Uploads an avatar file; success emits on idSubject, while a failure goes to
 * BindAvatarErrorHandler and is then swallowed by onErrorComplete, so the result always completes.
 */
package com.evbetor.app.ui.accountcenter.userinfo

import io.reactivex.CompletableSource
import java.io.File

internal class BindAvatarDisposable(
    private val viewModel: UserInfoViewModel
) : (File) -> CompletableSource {
    override fun invoke(it: File): CompletableSource {
        return viewModel.repository.uploadAvatar(it).doOnComplete { viewModel.idSubject.onNext(Any()) }.doOnError { BindAvatarErrorHandler(viewModel)(it) }.onErrorComplete()
    }

}
