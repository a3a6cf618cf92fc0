/*
 * Passes each delete result unchanged to the view model's deleteResultSubject via onNext, for its
 * subscribers.
 */
package com.evbetor.app.ui.comment

import app.bookstore.model.MessageResult
import app.state.ComponentResource

class DeleteResultConsumer(private val viewModel: CommentListViewModel) {

    operator fun invoke(result: ComponentResource<Triple<Int, Int, MessageResult>>) {
        viewModel.deleteResultSubject.onNext(result)
    }
}
