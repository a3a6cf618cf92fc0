/*
 * Holds the home screen data streams, and building the ViewModel starts a home data request right
 * away. stateSubject is a BehaviorSubject that gets LOADING and then SUCCESS or ERROR, so a late
 * subscriber still sees the latest state. eventSubject and recommendSubject are PublishSubjects
 * and deliver only to current subscribers. Every request subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package com.evbetor.app.ui.home

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.StoreDataRepository
import com.elritix.data.UserDataRepository
import app.bookstore.model.Book2
import app.bookstore.model.StoreRecommend
import state.Resource
import state.Status

@Suppress("OverrideDeprecatedMigration", "UNCHECKED_CAST")
class HomeViewModel(
    val storeRepository: StoreDataRepository,
    val categoryId: Int
) : ViewModel() {
    val disposables = io.reactivex.disposables.CompositeDisposable()
    val repository: UserDataRepository = AppInjector.createAccountRepository()
    val stateSubject = io.reactivex.subjects.BehaviorSubject.create<Resource<List<StoreRecommend>>>()
    val eventSubject = io.reactivex.subjects.PublishSubject.create<Resource<List<Book2>>>()
    val recommendSubject = io.reactivex.subjects.PublishSubject.create<resource.Resource<List<app.bookstore.model.RecommendItem>>>()

    init {
        requestHomeData(false)
    }

    fun requestHomeData(sex: Boolean) {
        stateSubject.onNext(Resource(Status.LOADING, null))

        val homeData = storeRepository.getHomeData(null, sex, categoryId).map(Function1Adapter(2) { data: Any? -> Resource(Status.SUCCESS, data) })
        // 出错时转为错误状态，保证订阅不中断
        val recovered = homeData.onErrorReturn { _: Throwable -> Resource(Status.ERROR, null) }
        // onErrorReturn has already turned failures into an ERROR Resource, so subscribe() needs
        // no error handler and the final state reaches stateSubject.
        val request = recovered.doOnSuccess(Function1Adapter(4) { resource: Any? -> stateSubject.onNext(resource as Resource<List<StoreRecommend>>) })
        disposables.add(request.subscribe())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
