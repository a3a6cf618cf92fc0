package com.evbetor.app.ui.exclusive

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.StoreRecommendRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import result.ErrorState
import result.LoadResult
import result.SuccessState

class ExclusiveViewModel(
    val storeRepository: StoreRecommendRepository,
    val channelId: String
) : ViewModel() {

    val disposables = CompositeDisposable()
    val loadingSubject = BehaviorSubject.create<Any>()
    val dataSubject = PublishSubject.create<Any>()

    val homeStore = AppInjector.createAccountRepository()

    /**
     * Loading starts as soon as the model is built, with force set to false.
     */
    init {
        requestHomeData(false)
    }

    /**
     * force is passed through to getExclusiveRecommend; the second argument is always null here.
     */
    fun requestHomeData(force: Boolean) {
        val disposable = storeRepository.getExclusiveRecommend(channelId, null, force)
            .map {
                LoadResult(SuccessState, it)
            }.onErrorReturn {
                // Errors become a result with null data, so dataSubject receives a value and is
                // never terminated by a failed load.
                LoadResult(ErrorState(it.idRes(), it.localizedMessage), null)
            }.doOnNext {
                dataSubject.onNext(it)
            }.subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
