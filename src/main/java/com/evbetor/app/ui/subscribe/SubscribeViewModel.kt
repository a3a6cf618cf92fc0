package com.evbetor.app.ui.subscribe

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2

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
    val loadSubject: c_2<Any> = c_2.create()
    val refreshSubject: c_2<Any> = c_2.create()
    val retrySubject: c_2<Any> = c_2.create()
    val resultSubject: f_2<Any> = f_2.create()
    val errorSubject: f_2<Any> = f_2.create()
    val progressSubject: f_2<Any> = f_2.create()
}
