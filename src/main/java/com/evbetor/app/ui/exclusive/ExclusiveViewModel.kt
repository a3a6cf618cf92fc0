package com.evbetor.app.ui.exclusive

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.StoreDataRepository
import and.legendnovel.app.R
import app.bookstore.model.StoreRecommend
import errors.toResolvedError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import state.ErrorState
import state.EmptyState
import state.LoadingState
import state.LoadResult
import state.SuccessState

class ExclusiveViewModel(
    val storeRepository: StoreDataRepository,
    val channelId: String
) : ViewModel() {

    val disposables = CompositeDisposable()
    /** The channel page's sections. */
    val loadingSubject = BehaviorSubject.create<LoadResult<List<StoreRecommend>>>()
    /** Pages of more books under the sections, as one titled block each. */
    val dataSubject = PublishSubject.create<LoadResult<StoreRecommend>>()
    val recommendSubject = PublishSubject.create<resource.Resource<app.bookstore.model.ExclusiveRecommend>>()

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
        loadingSubject.onNext(LoadResult(LoadingState, null))
        val disposable = storeRepository.getExclusiveRecommend(channelId, null, force)
            .map {
                LoadResult(SuccessState, it)
            }.onErrorReturn {
                // Errors become a result with null data, so loadingSubject receives a value and is
                // never terminated by a failed load.
                val error = it.toResolvedError()
                LoadResult(ErrorState(error.code, error.desc), null)
            }.doOnNext {
                loadingSubject.onNext(it)
            }.subscribe()
        disposables.add(disposable)
    }

    /**
     * The next page of books after the offset books already shown; an empty page is EmptyState
     * (no more books).
     */
    fun requestMoreRecommends(offset: Int) {
        val title = AppInjector.appContext.getString(R.string.store_guess_you_like)
        val disposable = storeRepository.getStoreMoreRecommend(offset, null, channelId, null)
            .map {
                if (it.isEmpty()) LoadResult(EmptyState, null) else LoadResult(SuccessState, StoreRecommend(name = title, books = it))
            }.onErrorReturn {
                val error = it.toResolvedError()
                LoadResult(ErrorState(error.code, error.desc), null)
            }.subscribe { result -> dataSubject.onNext(result) }
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
