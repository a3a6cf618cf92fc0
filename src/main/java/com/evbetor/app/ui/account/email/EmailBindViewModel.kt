/*
 * Drives the email screens of an account: binding an email, changing it, and setting, resetting or
 * retrieving its password. Each public method starts one repository request, hands its disposable
 * to addDisposable and reports through the subjects, so a screen should subscribe before it calls,
 * and release() cancels whatever is still running. Send steps report a sent code on bindSubject or
 * passCodeSubject and failures on errorSubject. Check steps report on changeSubject, and the two
 * email checks then fetch the user again. Several properties are only second names for the same
 * subject.
 */
package com.evbetor.app.ui.account.email

import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.MessageResult
import app.bookstore.model.User
import com.evbetor.app.DisposableViewModel

class EmailBindViewModel(
    internal val userRepository: UserDataRepository,
    private val repository: AuthDataRepository
) : DisposableViewModel(5) {
    /**
     * The signed-in user, for the email the code steps send to.
     */
    val codeSentSubject = BehaviorSubject.create<User>()
    /**
     * Returns codeSentSubject itself, so both names see the same values.
     */
    val userInfo: BehaviorSubject<User> get() = codeSentSubject
    /** Server messages shown as a toast: failures, and the sent code of the password steps. */
    val passCodeSubject = PublishSubject.create<MessageResult>()
    val errors: PublishSubject<MessageResult> get() = passCodeSubject
    /** A code was sent to the email to bind or to change to. */
    val bindSubject = PublishSubject.create<String>()
    /** A checked code or password: the flow moves on. */
    val changeSubject = PublishSubject.create<MessageResult>()
    /**
     * checkCodeResult, checkPassCodeResult and passCodeResult all return changeSubject, so a
     * subscriber on any one of them also gets the results of the other steps.
     */
    val checkCodeResult: PublishSubject<MessageResult> get() = changeSubject
    val checkPassCodeResult: PublishSubject<MessageResult> get() = changeSubject
    val passCodeResult: PublishSubject<MessageResult> get() = changeSubject
    /** The password was set. */
    val resetSubject = PublishSubject.create<Boolean>()
    val passSetResult: PublishSubject<Boolean> get() = resetSubject
    val retrieveSubject = PublishSubject.create<Boolean>()
    val sendSubject = PublishSubject.create<String>()
    /**
     * Only the send-code methods push here; failures of the other requests go to their own error
     * handlers.
     */
    val errorSubject = PublishSubject.create<Throwable>()

    fun requestUserInfo() {
        // The empty error handler means a failed fetch emits nothing and raises nothing.
        addDisposable(userRepository.getUserInfo().subscribe(RequestUserInfoSuccess(this)::invoke, {}))
    }

    fun getPassCode(password: String) {
        // The server's string answer is wrapped as MessageResult(0, it) before the handlers see
        // it.
        addDisposable(repository.getPassCode(password).map { MessageResult(0, it) }
            .subscribe(GetPassCodeSuccess(this)::invoke, GetPassCodeError(this)::invoke))
    }

    /**
     * When the code checks out, doOnSuccess runs before flatMap fetches the user, so the check's
     * result is delivered ahead of the refreshed user. A failure in the check skips the fetch, and
     * a failure in either step reaches CheckBindEmailCodeError.
     */
    fun checkBindEmailCode(email: String, code: String) {
        addDisposable(repository.checkEmailCodeLogin(email, "bind", code).map { MessageResult(0, it) }
            .doOnSuccess(CheckBindEmailCodeSuccess(this)::invoke)
            .flatMap(CheckBindEmailCodeFetchUserInfo(this)::invoke)
            .subscribe(RequestUserInfoSuccess(this)::invoke, CheckBindEmailCodeError(this)::invoke))
    }

    /**
     * Takes the same path as checkBindEmailCode, with the "reset_email" purpose and its own
     * handlers.
     */
    fun checkChangeEmailCode(email: String, code: String) {
        addDisposable(repository.checkEmailCodeLogin(email, "reset_email", code).map { MessageResult(0, it) }
            .doOnSuccess(CheckChangeEmailCodeSuccess(this)::invoke)
            .flatMap(CheckChangeEmailCodeFetchUserInfo(this)::invoke)
            .subscribe(RequestUserInfoSuccess(this)::invoke, CheckChangeEmailCodeError(this)::invoke))
    }

    /**
     * Unlike the email checks, no user fetch follows the check. checkRetrievePassCode below works
     * the same way but calls checkEmailCodeNoLogin.
     */
    fun checkChangePassCode(email: String, code: String) {
        addDisposable(repository.checkEmailCodeLogin(email, "reset_pass", code).map { MessageResult(0, it) }
            .subscribe(CheckChangePassCodeSuccess(this)::invoke, CheckChangePassCodeError(this)::invoke))
    }

    fun checkRetrievePassCode(email: String, code: String) {
        addDisposable(repository.checkEmailCodeNoLogin(email, "retrieve_pass", code).map { MessageResult(0, it) }
            .subscribe(CheckRetrievePassCodeSuccess(this)::invoke, CheckRetrievePassCodeError(this)::invoke))
    }

    fun setEmailPass(email: String, code: String, pass: String) {
        // A count above zero counts as success, so 1 maps to true and 0 to false. The three
        // password methods differ only in the purpose string and their handlers.
        addDisposable(repository.changePass(email, code, pass, "bind").map { it > 0 }
            .subscribe(SetEmailPassSuccess(this)::invoke, SetEmailPassError(this)::invoke))
    }

    fun resetEmailPass(email: String, code: String, pass: String) {
        addDisposable(repository.changePass(email, code, pass, "reset_pass").map { it > 0 }
            .subscribe(ResetEmailPassSuccess(this)::invoke, ResetEmailPassError(this)::invoke))
    }

    fun retrieveEmailPass(email: String, code: String, pass: String) {
        addDisposable(repository.changePass(email, code, pass, "retrieve_pass").map { it > 0 }
            .subscribe(RetrieveEmailPassSuccess(this)::invoke, RetrieveEmailPassError(this)::invoke))
    }

    /**
     * Disposes every request tracked by addDisposable, so any result still pending is never
     * delivered.
     */
    fun release() = clearDisposables()

    fun sendBindEmailCode(email: String, isResend: Boolean) {
        // Errors are reported through doOnError, so the chain itself completes quietly.
        val disposable = repository.sendLoginCode(email, "bind", null)
            .doOnSuccess { bindSubject.onNext(it) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * passCode goes along as the third argument, where the bind send passes null.
     */
    fun sendChangeEmailCode(email: String, passCode: String, isResend: Boolean) {
        val disposable = repository.sendLoginCode(email, "reset_email", passCode)
            .doOnSuccess { bindSubject.onNext(it) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * The sent code goes to passCodeSubject as a MessageResult for display, not to bindSubject.
     */
    fun sendChangePassCode(email: String) {
        val disposable = repository.sendLoginCode(email, "reset_pass", null)
            .doOnSuccess { passCodeSubject.onNext(MessageResult(0, it)) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        addDisposable(disposable)
    }

    /**
     * The code is sent as the code step opens, so its answer is only shown, like sendChangePassCode's:
     * moving on waits for the code's check.
     */
    fun sendRetrievePassCode(email: String) {
        val disposable = repository.sendNoLoginCode(email, "retrieve_pass")
            .doOnSuccess { passCodeSubject.onNext(MessageResult(0, it)) }
            .doOnError { errorSubject.onNext(it) }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
        addDisposable(disposable)
    }

}
