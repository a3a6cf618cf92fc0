package com.evbetor.app.ui.account.bind

import com.elritix.common.transform.CompletableErrorResolver
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.SnsModel
import state.LoadResult
import state.LoadingState

/**
 * Bind/unbind view model: each action publishes its outcome on its own subject, so bind and unbind
 * results never arrive on the same stream.
 */
class BindViewModel( val repository: UserDataRepository) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {

    val messageSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()
    val unbindStateSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val bindStateSubject = io.reactivex.subjects.PublishSubject.create<Any>()


    fun requestBindMessage() {
        // Accounts with isSubscribed == 2 are dropped and only platform names are kept. The
        // empty-list lambda is passed alongside, and the result goes to messageSubject.
        val accounts = repository.bindAccount().map({ resp -> resp.data?.filterNot { it.isSubscribed == 2 }?.map { it.snsPlatform } }).onErrorReturn({ emptyList<String>() }).doOnSuccess({ messageSubject.onNext(it) })
        J(accounts.h())
    }

    /**
     * 绑定帐户
     */
    fun doBindAccount(token: String, platform: String) {
        // Loading is published before the request starts, so observers see it ahead of the success
        // or error.
        bindStateSubject.onNext(LoadResult(LoadingState, null))
        // sns_platform is always sent. Exactly one token key is added below, depending on the
        // platform.
        val params = mapOf(Pair("sns_platform", platform))
        // Google sign-in hands over an authorization code instead of an access token
        if ("google" == platform) {
            params["code"] = token
        } else {
            params["access_token"] = token
        }
        J(
            CompletableErrorResolver.resolve(
                repository.run {
                    // Only completion or failure matters here, so ignoreElement discards the
                    // response body.
                    coreStore.remote.api.bindAccount(params)
                }.ignoreElement()
            )
                .e { bindStateSubject.onNext(success(Unit)) }
                .d { bindStateSubject.onNext(error(it)) }
                .f()
        )
    }

    /**
     * 刷新帐户绑定状态
     */
    fun refreshBindAccounts() {
        // Same mapping and target as requestBindMessage. Keep the two pipelines in step.
        val refreshBindAccounts = repository.bindAccount().map({ resp -> resp.data?.filterNot { it.isSubscribed == 2 }?.map { it.snsPlatform } }).onErrorReturn({ emptyList<String>() }).doOnSuccess({ messageSubject.onNext(it) })
        J(refreshBindAccounts.h())
    }
    /**
     * 解绑帐户
     */
    fun unbindPlatform(platform: String) {
        // Loading goes first here too, on unbindStateSubject only.
        unbindStateSubject.onNext(LoadResult(LoadingState, null))
        J(
            CompletableErrorResolver.resolve(
                repository.coreStore.remote.api
                    .unBindAccount(SnsModel(platform))
                    .ignoreElement()
            )
                .e { unbindStateSubject.onNext(success(Unit)) }
                .d { unbindStateSubject.onNext(error(it)) }
                .f()
        )
    }
}
