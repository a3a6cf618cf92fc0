package com.evbetor.app.ui.account

import com.evbetor.app.DisposableViewModel
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * BindPhoneActivity's requests: the code comes from codeRepository, the binding goes to the
 * signed-in user through bindRepository; their outcomes reach the screen through the two subjects.
 */
class BindPhoneViewModel(
    val bindRepository: UserDataRepository,
    val codeRepository: AuthDataRepository
) : DisposableViewModel(5) {
    /** The phone number was bound: the screen closes. */
    val mBindSubject = PublishSubject.create<Any>()
    /** What the screen tells the user: a code was sent, or why a request failed. */
    val mMessageSubject = PublishSubject.create<String>()

    fun clear() = clearDisposables()
}

internal fun sendCodeCompleteAction(viewModel: BindPhoneViewModel) = Consumer<String> { viewModel.mMessageSubject.onNext(it) }

internal fun sendCodeErrorConsumer(viewModel: BindPhoneViewModel) =
    Consumer<Throwable> { viewModel.mMessageSubject.onNext(ExceptionTransform.toResolvedError(it).desc) }

internal fun bindCompleteAction(viewModel: BindPhoneViewModel) = Action { viewModel.mBindSubject.onNext(Unit) }

internal fun bindErrorConsumer(viewModel: BindPhoneViewModel) =
    Consumer<Throwable> { viewModel.mMessageSubject.onNext(ExceptionTransform.toResolvedError(it).desc) }
