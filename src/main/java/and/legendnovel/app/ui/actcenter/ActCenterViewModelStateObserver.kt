/*
 * Forwards each LoadResult it receives to the view model's stateSubject, which emits it to that
 * subject's subscribers.
 */
package and.legendnovel.app.ui.actcenter

import app.state.LoadResult

internal class ActCenterViewModelStateObserver (
    private val viewModel : ActCenterViewModel
) : io.reactivex.functions.Consumer<LoadResult<*>> {
    override fun accept(p1: LoadResult<*>) {
        viewModel.stateSubject.onNext(p1)
    }
}
