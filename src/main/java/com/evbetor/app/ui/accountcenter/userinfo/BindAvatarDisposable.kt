package com.evbetor.app.ui.accountcenter.userinfo

import reactive.ObservableResult
import java.io.File

internal class BindAvatarDisposable(
    private val viewModel: UserInfoViewModel
) : (File) -> ObservableResult {
    override fun invoke(it: File): ObservableResult {
        return viewModel.repository.uploadAvatar(it).doOnComplete { viewModel.idSubject.onNext(Any()) }.doOnError(
                ConsumerWrapper(0,BindAvatarErrorHandler(viewModel) )
            ).onErrorComplete()
    }

}
