package com.evbetor.app.ui.account.email

import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class EmailBindViewModel(
    private val userRepository: UserDataRepository,
    private val repository: AuthDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    /**
     * Bind and change-email sends share this subject, so observers tell them apart by actionType.
     */
    private val codeSentSubject = PublishSubject.create<BindEmailAction>()
    private val passCodeSubject = BehaviorSubject.create<Pair<String, String>>()
    private val bindSubject = PublishSubject.create<EmailResponse>()
    private val changeSubject = PublishSubject.create<EmailResponse>()
    private val resetSubject = PublishSubject.create<EmailResponse>()
    private val retrieveSubject = PublishSubject.create<Boolean>()
    private val sendSubject = PublishSubject.create<EmailCodeResponse>()
    private val errorSubject = PublishSubject.create<Throwable>()

    /**
     * isResend is only carried into the emitted action, letting observers tell a resend from a
     * first send.
     */
    fun sendBindEmailCode(email: String, isResend: Boolean) {
        // Errors are reported through doOnError, so the chain itself completes quietly.
        val disposable = repository.sendLoginCode(email, "bind", null)
            .doOnSuccess { codeSentSubject.onNext(BindEmailAction(actionType = "bind", isResend = isResend)) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        J(disposable)
    }

    fun sendChangeEmailCode(email: String, passCode: String, isResend: Boolean) {
        // Unlike the bind request, this passes passCode as the third argument instead of null.
        val disposable = repository.sendLoginCode(email, "reset_email", passCode)
            .doOnSuccess { codeSentSubject.onNext(BindEmailAction(actionType = "reset_email", isResend = isResend)) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        J(disposable)
    }

    /**
     * This emits the server response itself on sendSubject rather than a BindEmailAction.
     */
    fun sendChangePassCode(email: String) {
        val disposable = repository.sendLoginCode(email, "reset_pass", null)
            .doOnSuccess { sendSubject.onNext(it) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        J(disposable)
    }

    /**
     * This uses sendNoLoginCode and discards the response, so observers only receive true on
     * success.
     */
    fun sendRetrievePassCode(email: String) {
        val disposable = repository.sendNoLoginCode(email, "retrieve_pass")
            .doOnSuccess { retrieveSubject.onNext(true) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        J(disposable)
    }

}
