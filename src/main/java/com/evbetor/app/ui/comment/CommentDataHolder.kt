/*
 * Holds a type number and a book data repository next to a subject that replays the latest comment
 * list to each new subscriber.
 */
package com.evbetor.app.ui.comment

import com.evbetor.app.DisposableViewModel
import com.elritix.data.BookDataRepository
import app.bookstore.model.Comment
import io.reactivex.subjects.BehaviorSubject

class CommentDataHolder(
        val type: Int,
        val repository: BookDataRepository
) : DisposableViewModel(5) {
    val subject: BehaviorSubject<List<Comment>> = BehaviorSubject.create()
}
