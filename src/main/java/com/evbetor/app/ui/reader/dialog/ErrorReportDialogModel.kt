/*
 * Sends a chapter error report through the repository and pushes the outcome into subject, which
 * ErrorReportDialog watches so it can close itself.
 */
package com.evbetor.app.ui.reader.dialog

import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.elritix.data.MiscDataRepository
import com.evbetor.app.DisposableViewModel

class ErrorReportDialogModel(
    val repository: MiscDataRepository
) : DisposableViewModel(5) {

    val subject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    fun postReaderError(bookId: Int, chapterId: Int, type: Int, feedContent: String, chapterErrorContent: String) {
        val request = repository.reportChapterIssues(bookId, chapterId, type, feedContent, chapterErrorContent) as io.reactivex.Single<Any>
        // onErrorReturn replaces a failure with ErrorResultMapper's value, so the Single succeeds
        // and doOnSuccess still fires.
        val mapped = request.onErrorReturn(ErrorResultMapper(25))
        val onResult: (Any) -> Unit = { subject.onNext(it) }
        // Registered with addDisposable, so clearDisposables cancels a request that is still in
        // flight.
        addDisposable(mapped.doOnSuccess(TaggedListener(onResult, 3)).subscribe())
    }
}
