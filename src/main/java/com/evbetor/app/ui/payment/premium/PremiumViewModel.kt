package com.evbetor.app.ui.payment.premium

import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.elritix.data.AccountDetailRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.operators.flowable.r_2
import io.reactivex.internal.operators.single.c_2
import io.reactivex.internal.operators.single.e
import io.reactivex.internal.operators.single.f_2
import je.LoadResult

class PremiumViewModel(
    val userRepository: UserDataRepository,
    val repository: AccountDetailRepository,
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    /**
     * Stays false until a current-list page arrives. Each page overwrites it, so an empty later
     * page sets it back to false. onRefresh uses it to pick which list to reload.
     */
    var hasPremiumList: Boolean = false
    val disposables = io.reactivex.disposables.a_2()
    val refreshSubject: io.reactivex.subjects.c_2<Any?> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val listSubject: io.reactivex.subjects.c_2<Any?> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val loadStateSubject: io.reactivex.subjects.c_2<Any?> =
        androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    fun requestUserInfo() {
        // The current premium list also restarts from offset 0 on every user refresh.
        requestPremiumList(0)
        val disposable = r_2(
            userRepository.rxUser(),
            DelegatingFunction(7) { user -> refreshSubject.onNext(user) },
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        ).f()
        J(disposable)
    }

    fun requestOldPremiumList(offset: Int) {
        val mapped = f_2(
            repository.listOldPremiumLog(offset),
            DelegatingFunction(5) { records -> LoadResult(records) },
            2
        )
        val withErrors = c_2(mapped, ErrorResultMapper(23), null, 1)
        // Old-list results go to the same listSubject as current-list results, so observers get
        // both on one stream.
        val subscribe = e(withErrors, DelegatingFunction(6) { result -> listSubject.onNext(result) }, 1).h()
        disposables.b(subscribe)
    }

    fun requestPremiumList(offset: Int) {
        val mapped = f_2(
            repository.listPremiumLog(offset),
            DelegatingFunction(8) { records ->
                hasPremiumList = (records as List<*>).isNotEmpty()
                LoadResult(records)
            },
            2
        )
        val withErrors = c_2(mapped, ErrorResultMapper(24), null, 1)
        val subscribe = e(withErrors, DelegatingFunction(9) { result -> listSubject.onNext(result) }, 1).h()
        disposables.b(subscribe)
    }
}
