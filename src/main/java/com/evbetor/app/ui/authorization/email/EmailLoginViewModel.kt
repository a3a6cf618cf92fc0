package com.evbetor.app.ui.authorization.email

import and.legendnovel.app.R
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.operators.single.e

class EmailLoginViewModel(val userRepository: UserDataRepository, val repository: AuthDataRepository) :
    com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    val codeSubject: io.reactivex.subjects.c_2<Int> = a_2.h("create(...)")
    val stateSubject: io.reactivex.subjects.f_2<EmailLoginState> = a_2.i("create(...)")
    val successSubject: io.reactivex.subjects.c_2<Boolean> = a_2.h("create(...)")
    val errorSubject: io.reactivex.subjects.c_2<String> = a_2.h("create(...)")
    val loadingSubject: io.reactivex.subjects.c_2<Boolean> = a_2.h("create(...)")

    val navigationSubject: io.reactivex.subjects.c_2<Page> = a_2.h("create(...)")
    val toastSubject: io.reactivex.subjects.c_2<Int> = a_2.h("create(...)")

    /**
     * Requests a "register" code for the email. Both the success and failure handlers clear
     * loadingSubject before emitting anything else.
     */
    fun sendRegisterCode(email: String) {
        val disposable = io.reactivex.internal.operators.completable.c_2(
            io.reactivex.internal.operators.completable.c_2(
                e(
                    e(
                        repository.sendNoLoginCode(email, "register"),
                        RxCallbackAdapter(18) { _: Any? ->
                            loadingSubject.onNext(false)
                            // Only success pushes a state. Failure reports through toastSubject
                            // instead and leaves stateSubject untouched.
                            stateSubject.onNext(RegisterCodeSuccessState)
                        },
                        1,
                    ),
                    RxCallbackAdapter(19) { _: Throwable ->
                        loadingSubject.onNext(false)
                        // Failure shows a fixed message resource, whatever the thrown error was.
                        toastSubject.onNext(R.string.verification_code_failed)
                    },
                    0,
                ),
                2,
            ),
            3,
        ).f()
        J(disposable)
    }
}
