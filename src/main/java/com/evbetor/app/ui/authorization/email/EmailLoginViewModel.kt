package com.evbetor.app.ui.authorization.email

import and.legendnovel.app.R
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository

class EmailLoginViewModel(val userRepository: UserDataRepository, val repository: AuthDataRepository) :
    com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    val codeSubject: io.reactivex.subjects.BehaviorSubject<Int> = io.reactivex.subjects.BehaviorSubject.create()
    val stateSubject: io.reactivex.subjects.PublishSubject<EmailLoginState> = io.reactivex.subjects.PublishSubject.create()
    val successSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.create()
    val errorSubject: io.reactivex.subjects.BehaviorSubject<String> = io.reactivex.subjects.BehaviorSubject.create()
    val loadingSubject: io.reactivex.subjects.BehaviorSubject<Boolean> = io.reactivex.subjects.BehaviorSubject.create()

    val navigationSubject: io.reactivex.subjects.BehaviorSubject<Page> = io.reactivex.subjects.BehaviorSubject.create()
    val toastSubject: io.reactivex.subjects.BehaviorSubject<Int> = io.reactivex.subjects.BehaviorSubject.create()

    /**
     * Requests a "register" code for the email. Both the success and failure handlers clear
     * loadingSubject before emitting anything else.
     */
    fun sendRegisterCode(email: String) {
        val disposable = io.reactivex.Completable.fromSingle(repository.sendNoLoginCode(email, "register").doOnSuccess(RxCallbackAdapter(18) { _: Any? ->
                            loadingSubject.onNext(false)
                            // Only success pushes a state. Failure reports through toastSubject
                            // instead and leaves stateSubject untouched.
                            stateSubject.onNext(RegisterCodeSuccessState)
                        }).doOnError(RxCallbackAdapter(19) { _: Throwable ->
                        loadingSubject.onNext(false)
                        // Failure shows a fixed message resource, whatever the thrown error was.
                        toastSubject.onNext(R.string.verification_code_failed)
                    })).onErrorComplete().subscribe()
        J(disposable)
    }
}
