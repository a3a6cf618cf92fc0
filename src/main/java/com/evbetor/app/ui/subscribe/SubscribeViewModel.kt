package com.evbetor.app.ui.subscribe

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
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
        val userRepo: UserDataRepository) : a_2(5) {

    /**
     * The three input streams share one subject type, and the three output streams share another.
     */
    val loadSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val refreshSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val retrySubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val resultSubject: PublishSubject<Any> = PublishSubject.create()
    val errorSubject: PublishSubject<Any> = PublishSubject.create()
    val progressSubject: PublishSubject<Any> = PublishSubject.create()
}
