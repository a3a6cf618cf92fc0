/*
 * Emits each Recommend from the exit recommendation request on subscribeSubject for its observers.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.Recommend

internal class RequestExitRecommendConsumer(
    private val viewModel: BookReaderViewModel
) : Function1<Recommend, Unit> {
    override fun invoke(recommend: Recommend) =
        viewModel.subscribeSubject.onNext(recommend)
}
