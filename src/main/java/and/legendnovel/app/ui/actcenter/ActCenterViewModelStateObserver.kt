package and.legendnovel.app.ui.actcenter

import app.state.LoadResult

private class ActCenterViewModelStateObserver (
    private val viewModel : ActCenterViewModel
) : (LoadResult<*>) -> Unit {
    /**
     * Results, error results included, arrive as onNext values, not as an onError.
     */
    override fun invoke(p1: LoadResult<*>) {
        viewModel.stateSubject.onNext(p1)
    }
}
