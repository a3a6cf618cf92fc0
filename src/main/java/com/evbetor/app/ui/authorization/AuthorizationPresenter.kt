package com.evbetor.app.ui.authorization

import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.AuthDataRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The phone flow of AuthorizationFragment: a checked number goes on to sign-in when an account uses
 * it, else to registration; each request's outcome goes back to the view on the main thread.
 */
class AuthorizationPresenter(
    private val repository: AuthDataRepository,
    private val view: AuthorizationView
) {
    private val disposables = CompositeDisposable()

    interface AuthorizationView {
        fun showError(message: String)
        fun onRequestFailed(message: String)
        fun showRegisterMode()
        fun showLoginMode()
        fun onLoginSuccess()
    }

    private fun fail(error: Throwable) = view.onRequestFailed(ExceptionTransform.toResolvedError(error).desc)

    /** A sent code shows as the countdown on the button; only a failure is told. */
    fun sendCode(phone: String) {
        disposables.add(repository.sendCode(phone).observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, ::fail))
    }

    fun checkPhone(phone: String) {
        disposables.add(repository.checkPhone(phone).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ if (it) view.showLoginMode() else view.showRegisterMode() }, ::fail))
    }

    fun login(phone: String, password: String) {
        disposables.add(repository.phoneLogin(phone, password).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onLoginSuccess() }, ::fail))
    }

    fun register(phone: String, password: String, code: String, nickname: String) {
        disposables.add(repository.registerPhone(phone, password, code, nickname).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.onLoginSuccess() }, ::fail))
    }

    fun dispose() = disposables.clear()
}
