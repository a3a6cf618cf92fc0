/*
 * Forwards each received Message into the view model's resultSubject through onNext.
 */
package and.legendnovel.app.ui.feedback.submit

import app.bookstore.model.Message

internal class PostFeedSubscriber(private val viewModel: SubmitFeedBackViewModel) :
    (Message) -> Unit {
    override fun invoke(next: Message) {
        viewModel.resultSubject.onNext(next)
    }
}
