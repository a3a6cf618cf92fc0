/*
 * Relays the comment text as it is typed through a PublishSubject, which reaches only current
 * subscribers and replays no earlier text.
 */
package com.evbetor.app.ui.bookdetail

import com.evbetor.app.util.SharedHelpers
import com.elritix.data.comment.CommentDataRepository
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.DisposableViewModel

class CommentViewModel(
    val commentRepo: CommentDataRepository
) : DisposableViewModel(5) {
    val commentSubject: PublishSubject<String> = PublishSubject.create()
}
