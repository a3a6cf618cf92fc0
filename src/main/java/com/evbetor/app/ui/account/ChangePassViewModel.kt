package com.evbetor.app.ui.account

import com.evbetor.app.DisposableViewModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * ChangePassActivity's requests run on accountRepository; their outcomes reach the screen through
 * the two subjects.
 */
class ChangePassViewModel(
    val userRepository: UserDataRepository,
    val accountRepository: AuthDataRepository
) : DisposableViewModel(5) {
    /** The password was set: the screen closes. */
    val mResetSubject = PublishSubject.create<Any>()
    /** What the screen tells the user: a code was sent, or why a request failed. */
    val mMessageSubject = PublishSubject.create<String>()

    fun clear() = clearDisposables()
}

internal fun sendCodeCompleteAction(viewModel: ChangePassViewModel) = Consumer<String> { viewModel.mMessageSubject.onNext(it) }

internal fun sendCodeErrorConsumer(viewModel: ChangePassViewModel) =
    Consumer<Throwable> { viewModel.mMessageSubject.onNext(ExceptionTransform.toResolvedError(it).desc) }

internal fun resetCompleteAction(viewModel: ChangePassViewModel) = Action { viewModel.mResetSubject.onNext(Unit) }

internal fun resetErrorConsumer(viewModel: ChangePassViewModel) =
    Consumer<Throwable> { viewModel.mMessageSubject.onNext(ExceptionTransform.toResolvedError(it).desc) }
