/*
 * Runs social sign-ins and user-info loads against the repositories and publishes the outcomes
 * through two subjects. Each login method builds the same chain. The repository Single is mapped
 * to LoadResult(null, value), and any error is replaced by an ErrorResultMapper value of
 * LoadResult(ErrorState(code, desc), null). The final value is pushed to resultSubject before the
 * chain completes. Every subscription goes through addDisposable so the base class can release it.
 */
package com.evbetor.app.ui.authorization

import com.evbetor.app.DisposableViewModel
import com.elritix.data.AuthDataRepository
import com.elritix.data.UserDataRepository
import result.LoadResult

class SocialLoginViewModel(val userRepository: UserDataRepository, val repository: AuthDataRepository) : DisposableViewModel(5) {

    /**
     * A PublishSubject delivers login results only to observers already subscribed, so a result
     * emitted before the screen subscribes is lost.
     */
    val resultSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    /**
     * A BehaviorSubject replays the latest user info to each new subscriber.
     */
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val loginResults: io.reactivex.subjects.PublishSubject<Any> get() = resultSubject
    val userInfoSubject: io.reactivex.subjects.BehaviorSubject<Any> get() = stateSubject

    /** The signed-in user, when there is one. */
    fun requestUserInfo() {
        // An id of 0 or below counts as signed out and sends no request; errors from getUserInfo
        // are dropped by the empty handler.
        if (userRepository.getUserId() <= 0) return
        addDisposable(userRepository.getUserInfo().subscribe({ stateSubject.onNext(it) }, {}))
    }

    fun doLineLogin(token: String) {
        val login = repository.loginWithLine(1, 0, token)
        val mapped = login.map(FunctionWrapper(0x6) { LoadResult(null, it) })
        val recovered = mapped.onErrorReturn(ErrorResultMapper(0x9))
        val published = recovered.doOnSuccess(FunctionWrapper(0x7) { resultSubject.onNext(it) })
        // onErrorReturn already turns login failures into values; onErrorComplete also keeps an
        // error thrown inside doOnSuccess from reaching the handler-less subscribe.
        addDisposable(io.reactivex.Completable.fromSingle(published).onErrorComplete().subscribe())
    }

    fun doTwitterLogin(accessToken: String, userId: String, screenName: String, secretToken: String) {
        val login = repository.loginWithTwitter(accessToken, secretToken, userId, screenName)
        val mapped = login.map(FunctionWrapper(0x8) { LoadResult(null, it) })
        val recovered = mapped.onErrorReturn(ErrorResultMapper(0xa))
        val published = recovered.doOnSuccess(FunctionWrapper(0x9) { resultSubject.onNext(it) })
        addDisposable(io.reactivex.Completable.fromSingle(published).onErrorComplete().subscribe())
    }

    fun doGoogleLogin(token: String) {
        val login = repository.loginWithGoogle(0, token)
        val mapped = login.map(FunctionWrapper(0x0) { LoadResult(null, it) })
        val recovered = mapped.onErrorReturn(ErrorResultMapper(0x1))
        val published = recovered.doOnSuccess(FunctionWrapper(0x1) { resultSubject.onNext(it) })
        val completable = io.reactivex.Completable.fromSingle(published)
        addDisposable(completable.onErrorComplete().subscribe())
    }

    fun doFacebookLogin(token: String) {
        val login = repository.loginWithFacebook(0, token)
        val mapped = login.map(FunctionWrapper(0x4) { LoadResult(null, it) })
        val recovered = mapped.onErrorReturn(ErrorResultMapper(0x3))
        val published = recovered.doOnSuccess(FunctionWrapper(0x5) { resultSubject.onNext(it) })
        val completable = io.reactivex.Completable.fromSingle(published)
        addDisposable(completable.onErrorComplete().subscribe())
    }
}
