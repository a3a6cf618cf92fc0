package com.evbetor.app.ui.home

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.StoreDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.operators.flowable.r0_2
import io.reactivex.internal.operators.flowable.r_2
import state.Resource
import state.Status

@Suppress("OverrideDeprecatedMigration")
class HomeViewModel(
    val storeRepository: StoreDataRepository,
    val categoryId: Int
) : ViewModel() {
    val disposables = io.reactivex.disposables.a_2()
    val repository: UserDataRepository = AppInjector.createPreferenceRepository()
    /**
     * Both subjects are declared before init. Property initializers run in source order, so moving
     * init above them would make requestHomeData see null.
     */
    val stateSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")
    val eventSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")

    init {
        // Loading starts on construction with sex false, so stateSubject emits LOADING before any
        // observer asks for data.
        requestHomeData(false)
    }

    /**
     * Each call emits LOADING, then one SUCCESS or ERROR. Each call also adds a new subscription;
     * earlier calls are not cancelled.
     */
    fun requestHomeData(sex: Boolean) {
        stateSubject.onNext(Resource(Status.LOADING, null))

        val homeData = r0_2(
            storeRepository.getHomeData(null, sex, categoryId),
            Function1Adapter(2) { data: Any? -> Resource(Status.SUCCESS, data) },
            1
        )
        // 出错时转为错误状态，保证订阅不中断
        val recovered = r0_2(
            homeData,
            Function1Adapter(3) { _: Throwable -> Resource(Status.ERROR, null) },
            0
        )
        // Errors were already turned into ERROR Resources above, so stateSubject always gets a
        // final state.
        val request = r_2(
            recovered,
            Function1Adapter(4) { resource: Any? -> stateSubject.onNext(resource) },
            io.reactivex.internal.functions.b_2.d,
            io.reactivex.internal.functions.b_2.c
        )
        disposables.b(request.f())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.e()
    }
}
