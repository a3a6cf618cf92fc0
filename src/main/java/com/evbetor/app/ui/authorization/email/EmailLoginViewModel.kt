package com.evbetor.app.ui.authorization.email

import com.elritix.common.transform.ExceptionTransform
import app.bookstore.model.EmailCheck
import app.bookstore.model.MessageResult
import app.bookstore.model.User
import app.state.ErrorState
import app.state.LoadResult
import app.state.SuccessState
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.DisposableViewModel

class EmailLoginViewModel(val userRepository: UserDataRepository, val repository: AuthDataRepository) :
    DisposableViewModel(5) {
    /** The signed-in user. */
    val codeSubject: BehaviorSubject<User> = BehaviorSubject.create()
    /** Server messages of failed requests, shown as a toast. */
    val stateSubject: PublishSubject<MessageResult> = PublishSubject.create()
    /** Whether the email already has an account. */
    val successSubject: PublishSubject<EmailCheck> = PublishSubject.create()
    /** The result of signing in with the password. */
    val errorSubject: PublishSubject<LoadResult<Int>> = PublishSubject.create()
    /** A register code was asked for: true when it was sent. */
    val loadingSubject: PublishSubject<Boolean> = PublishSubject.create()
    /** The register code was right; the next step sets the password. */
    val navigationSubject: PublishSubject<String> = PublishSubject.create()
    /** The result of registering the email. */
    val toastSubject: PublishSubject<LoadResult<Int>> = PublishSubject.create()

    private fun message(error: Throwable): MessageResult =
        ExceptionTransform.toResolvedError(error).let { MessageResult(it.code, it.desc) }

    private fun failure(error: Throwable): LoadResult<Int> =
        ExceptionTransform.toResolvedError(error).let { LoadResult(ErrorState(it.code, it.desc), null) }

    fun requestUserInfo() {
        if (userRepository.getUserId() <= 0) return
        addDisposable(userRepository.getUserInfo().subscribe({ codeSubject.onNext(it) }, {}))
    }

    fun checkEmail(email: String) {
        addDisposable(repository.checkEmail(email).subscribe(
            { successSubject.onNext(EmailCheck(exists = it)) },
            { stateSubject.onNext(message(it)) }
        ))
    }

    fun sendCheckEmail(email: String) = checkEmail(email)

    /** Signs in, then reads the user, so the user is known when the success is emitted. */
    fun emailLogin(email: String, password: String) {
        addDisposable(repository.emailLogin(email, password)
            .flatMap { id -> userRepository.getUserInfo().doOnSuccess { codeSubject.onNext(it) }.map { id } }
            .subscribe(
                { errorSubject.onNext(LoadResult(SuccessState, it)) },
                { errorSubject.onNext(failure(it)) }
            ))
    }

    fun sendPasswordLogin(email: String, password: String) = emailLogin(email, password)

    /** Requests a "register" code for the email. */
    fun sendRegisterCode(email: String) {
        addDisposable(repository.sendNoLoginCode(email, "register").subscribe(
            { loadingSubject.onNext(true) },
            {
                loadingSubject.onNext(false)
                stateSubject.onNext(message(it))
            }
        ))
    }

    fun checkRegisterCode(email: String, code: String) {
        addDisposable(repository.checkEmailCodeNoLogin(email, "register", code).subscribe(
            { navigationSubject.onNext(it) },
            { stateSubject.onNext(message(it)) }
        ))
    }

    fun registerEmail(email: String, password: String, nick: String) {
        addDisposable(repository.registerEmail(email, password, nick)
            .flatMap { id -> userRepository.getUserInfo().doOnSuccess { codeSubject.onNext(it) }.map { id } }
            .subscribe(
                { toastSubject.onNext(LoadResult(SuccessState, it)) },
                { toastSubject.onNext(failure(it)) }
            ))
    }

    fun dispose() = clearDisposables()
}
