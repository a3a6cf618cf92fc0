/*
 * Passes each report result unchanged to the view model's reportResultSubject via onNext, for its
 * subscribers.
 */
package com.evbetor.app.ui.comment

import app.state.ComponentResource
import app.bookstore.model.ReportResult

class ReportResultConsumer(private val viewModel: CommentListViewModel) {

    operator fun invoke(result: ComponentResource<ReportResult>) {
        viewModel.reportResultSubject.onNext(result)
    }
}
