/*
 * Sends a web error report through the repository and publishes the outcome as a LoadResult on a
 * BehaviorSubject, so an observer that subscribes later still gets the latest result. Each
 * subscription is collected and cleared when the ViewModel is cleared.
 */
package com.evbetor.app.ui.common

import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.elritix.data.MiscDataRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import result.ErrorState
import errors.toResolvedError
import result.LoadResult
import result.SuccessState
import java.io.File

class ReportWebViewViewModel : ViewModel() {

    val reportSubject = BehaviorSubject.create<LoadResult<Any?>>()
    val disposables = CompositeDisposable()

    val reportRepository: MiscDataRepository = MiscDataRepository(AppInjector.coreStore, 2)

    fun reportChapterIssues(file: File?, content: String, url: String?) {
        val disposable = reportRepository.reportWebError(
            file,
            content,
            url
        ).map {
            LoadResult(SuccessState, it)
        }.onErrorReturn {
            // A failure becomes an ErrorState with null data, so the subject gets a value instead
            // of being terminated.
            LoadResult(ErrorState(it.toResolvedError().code, it.localizedMessage), null)
        }.doOnSuccess { resultState ->
            reportSubject.onNext(resultState)
        }.subscribe()
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
