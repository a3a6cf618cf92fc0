package com.evbetor.app.ui.comment.user

import com.bumptech.glide.load.engine.bitmap_recycle.a_2
import com.evbetor.app.ui.authorization.ErrorResultMapper
import com.elritix.data.comment.CommentDataRepository

class UserCommentViewModel(val commentRepo: CommentDataRepository) : a_2(5) {

    val subject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    fun loadComments(uid: Int) {
        val list = commentRepo.getUserCommentList(uid)
            .map { UserCommentMapper(it) }
            .onErrorReturn(ErrorResultMapper(12))
            .doOnSuccess {
                subject.onNext(it)
            }
        J(list.subscribe())
    }
}
