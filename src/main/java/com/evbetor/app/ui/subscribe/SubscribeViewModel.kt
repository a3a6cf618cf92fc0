package com.evbetor.app.ui.subscribe

import com.evbetor.app.DisposableViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Paging values and repositories are only stored; nothing in this class reads them.
 */
class SubscribeViewModel(
        val pageSize: Int,
        val pageCount: Int,
        val page: Int,
        val repo: BookDataRepository,
        val userRepo: UserDataRepository) : DisposableViewModel(5) {

    /**
     * loadSubject holds the ids of the chapters still locked; the other streams carry Any.
     */
    val loadSubject: BehaviorSubject<List<Int>> = BehaviorSubject.create()
    val refreshSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val retrySubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val resultSubject: PublishSubject<Any> = PublishSubject.create()
    val errorSubject: PublishSubject<Any> = PublishSubject.create()
    val progressSubject: PublishSubject<Any> = PublishSubject.create()

    /** The chapter the batch starts from, and 1 when that chapter itself is listed. */
    var chapterId = 0
    var includeCurrent = 0
}
