package com.evbetor.app.ui.bookdetail

import com.evbetor.app.util.SharedHelpers
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.subjects.PublishSubject

class CommentViewModel(
    val commentRepo: CommentDataRepository
) : com.bumptech.glide.load.engine.bitmap_recycle.a_2(5) {
    /**
     * CommentEditDialog pushes the input text here on every change.
     */
    val commentSubject: PublishSubject<String> = PublishSubject.create()
}
