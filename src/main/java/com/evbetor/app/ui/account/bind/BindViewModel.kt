package com.evbetor.app.ui.account.bind

import com.elritix.common.transform.CompletableErrorResolver
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.SnsModel
import state.LoadResult
import state.LoadingState
import state.SuccessState
import state.ErrorState
import app.bookstore.model.AccountList
import app.bookstore.model.BindAccount
import app.bookstore.model.BindAccountList
import com.elritix.common.transform.ExceptionTransform
import com.evbetor.app.DisposableViewModel

/**
 * Bind/unbind view model: each action publishes its outcome on its own subject, so bind and unbind
 * results never arrive on the same stream.
 */
class BindViewModel( val repository: UserDataRepository) : DisposableViewModel(5) {

    val messageSubject = io.reactivex.subjects.BehaviorSubject.create<LoadResult<Any?>>()
    val unbindStateSubject = io.reactivex.subjects.PublishSubject.create<LoadResult<Any?>>()
    val bindStateSubject = io.reactivex.subjects.PublishSubject.create<LoadResult<Any?>>()


    fun requestBindMessage() {
        // The bound accounts, or the error of the request, go to messageSubject.
        val accounts = repository.bindAccount().map(::toBindAccountList).subscribe({ messageSubject.onNext(success(it)) }, { messageSubject.onNext(error(it)) })
        addDisposable(accounts)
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
        val params = mutableMapOf(Pair("sns_platform", platform))
        // Google sign-in hands over an authorization code instead of an access token
        if ("google" == platform) {
            params["code"] = token
        } else {
            params["access_token"] = token
        }
        addDisposable(
            CompletableErrorResolver.resolve(
                repository.run {
                    // Only completion or failure matters here, so ignoreElement discards the
                    // response body.
                    coreStore.remote.api.bindSnsCoroutine(params)
                }.ignoreElement()
            )
                .subscribe(ViewModelActionRunnable(this, 1), io.reactivex.functions.Consumer<Throwable> { bindStateSubject.onNext(error(it)) })
        )
    }

    /**
     * 刷新帐户绑定状态
     */
    fun refreshBindAccounts() {
        // Same mapping and target as requestBindMessage. Keep the two pipelines in step.
        val refreshBindAccounts = repository.bindAccount().map(::toBindAccountList).subscribe({ messageSubject.onNext(success(it)) }, { messageSubject.onNext(error(it)) })
        addDisposable(refreshBindAccounts)
    }
    /**
     * 解绑帐户
     */
    fun unbindPlatform(platform: String) {
        // Loading goes first here too, on unbindStateSubject only.
        unbindStateSubject.onNext(LoadResult(LoadingState, null))
        addDisposable(
            CompletableErrorResolver.resolve(
                repository.coreStore.remote.api
                    .cancelSns(SnsModel(platform))
                    .ignoreElement()
            )
                .subscribe(ViewModelActionRunnable(this, 0), io.reactivex.functions.Consumer<Throwable> { unbindStateSubject.onNext(error(it)) })
        )
    }

    /** Binds a Twitter account with the token pair and the user's id and name. */
    fun doBindAccountTwitter(token: String, tokenSecret: String, userId: String, screenName: String) {
        bindStateSubject.onNext(LoadResult(LoadingState, null))
        val params = mutableMapOf(
            Pair("sns_platform", "twitter"), Pair("access_token", token), Pair("token_secret", tokenSecret),
            Pair("user_id", userId), Pair("screen_name", screenName)
        )
        addDisposable(
            CompletableErrorResolver.resolve(repository.coreStore.remote.api.bindSnsCoroutine(params).ignoreElement())
                .subscribe(ViewModelActionRunnable(this, 1), io.reactivex.functions.Consumer<Throwable> { bindStateSubject.onNext(error(it)) })
        )
    }

    /** Binds a WeChat account with the code of the WeChat sign-in. */
    fun doBindAccountWechat(code: String) {
        bindStateSubject.onNext(LoadResult(LoadingState, null))
        val params = mutableMapOf(Pair("sns_platform", "wx_gzh"), Pair("code", code))
        addDisposable(
            CompletableErrorResolver.resolve(repository.coreStore.remote.api.bindSnsCoroutine(params).ignoreElement())
                .subscribe(ViewModelActionRunnable(this, 1), io.reactivex.functions.Consumer<Throwable> { bindStateSubject.onNext(error(it)) })
        )
    }

    /** Unbinds the platform's account (accountId names the bound account the row shows). */
    fun doRemoveAccount(platform: String, accountId: String) = unbindPlatform(platform)

    /** Drops the subscriptions started so far; the page's requests end with it. */
    fun dispose() = clearDisposables()

    private fun success(data: Any?): LoadResult<Any?> = LoadResult(SuccessState, data)

    private fun error(e: Throwable): LoadResult<Any?> {
        val resolved = ExceptionTransform.toResolvedError(e)
        return LoadResult(ErrorState(resolved.code, resolved.desc), null)
    }

    /** The bound accounts as the page lists them: the value of each account names its platform. */
    private fun toBindAccountList(list: AccountList): BindAccountList =
        BindAccountList(list.accounts.map { BindAccount(it.type, it.value, it.value) })
}
