package com.evbetor.app.ui.authorization

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import result.LoadResult

class SocialLoginViewModel(val userRepository: UserDataRepository, val repository: AuthDataRepository) : a_2(5) {

    val resultSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val stateSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    fun doGoogleLogin(token: String) {
        val login = repository.loginWithGoogle(0, token)
        // Success becomes LoadResult(null, value), the same type ErrorResultMapper builds from a
        // failure, so resultSubject gets one type for both outcomes.
        val mapped = io.reactivex.internal.operators.single.f_2(login, FunctionWrapper(0x0) { LoadResult(null, it) }, 2)
        val recovered = io.reactivex.internal.operators.single.c_2(mapped, ErrorResultMapper(0x1), null, 1)
        val published = io.reactivex.internal.operators.single.e(recovered, FunctionWrapper(0x1) { resultSubject.onNext(it) }, 1)
        val completable = io.reactivex.internal.operators.completable.c_2(published, 2)
        J(io.reactivex.internal.operators.completable.c_2(completable, 3).f())
    }

    fun doFacebookLogin(token: String) {
        val login = repository.loginWithFacebook(0, token)
        val mapped = io.reactivex.internal.operators.single.f_2(login, FunctionWrapper(0x4) { LoadResult(null, it) }, 2)
        // Any mapper kind outside 0x7, 0x8, 0x12, 0x13, 0x19 and 0x1c gives the same error
        // LoadResult, so kind 0x3 behaves like 0x1 here.
        val recovered = io.reactivex.internal.operators.single.c_2(mapped, ErrorResultMapper(0x3), null, 1)
        val published = io.reactivex.internal.operators.single.e(recovered, FunctionWrapper(0x5) { resultSubject.onNext(it) }, 1)
        val completable = io.reactivex.internal.operators.completable.c_2(published, 2)
        J(io.reactivex.internal.operators.completable.c_2(completable, 3).f())
    }
}
