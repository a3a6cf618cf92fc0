package com.elritix.data

import and.legendnovel.app.EvbetorApp
import com.evbetor.app.util.permission.TypedWrapper
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.ExceptionTransform
import com.elritix.common.transform.RxStore
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.LocalProvider
import com.elritix.data.network.RemoteProvider
import com.elritix.data.transform.BalanceTransform
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.operators.flowable.j0_2
import io.reactivex.internal.operators.flowable.p0_2
import app.bookstore.model.UserInfo2
import java.util.concurrent.TimeUnit
import app.support.MultiModeHandler

class CoreStore(
    context: EvbetorApp,
    apiClient: ApiClient
) {

    val cache = MultiModeHandler(CacheClient(context))
    val database = LocalProvider(TypedWrapper(context, 2))
    val network =
        RemoteProvider(apiClient)


    val disposables = CompositeDisposable()


    /**
     * vipInfo stays null until the first vip response arrives. Until then vipLevel reads 0.
     */
    var vipInfo: UserInfo2? = null
    var pendingCount = 0


    var token: String? = null
    var tokenExpired = false


    var listener: ((Any?) -> Unit)? = null


    init {
        // token follows the stored token, so later requests use the latest value.
        val disposable = j0_2(
            database.observeToken()
                .doOnNext {
                    token = it
                }
        ).subscribe()
        // tokenExpired stays true once set, because nothing here resets it.
        val expired = ExceptionTransform.registerExpiredCallback {
            tokenExpired = true
        }
        disposables.addAll(expired, disposable)

        // Refresh results are debounced by one second, so a burst of refreshes yields one
        // emission.
        val subscribe = p0_2(
            RxStore.put(
                "refresh_balance"
            ) {
                // token is read each time the request runs, not when it is registered.
                network.getUserBalance(token)
            },
            RxCallbackAdapter(19) { balance: Any? -> balance != null },
            2
        )
            .debounce(1, TimeUnit.SECONDS)
        disposables.add(
            subscribe
                .compose(
                    BalanceTransform(this)
                )
                .subscribe()

        )

        disposables.add(

            RxStore.put("user_detail_vip_info") {
                network.getVipInfo(token)
            }.doOnNext {
                vipInfo = it
            }.subscribe()

        )
    }


    /**
     * Get current vip level
     * @return vip level
     */
    val vipLevel: Int
        get() = vipInfo?.level ?: 0

    fun cancelBalanceRefresh() {
        // This does nothing until vip info has arrived.
        if (vipInfo != null) {
            RxStore.invalidate("refresh_balance")
        }
    }


    fun getSharedStore(): Flowable<*> {
        val observableUserIdChanged = database.observeUserIdChanged()


        // share lets all subscribers use a single database subscription.
        return observableUserIdChanged
            .share()
    }
}
