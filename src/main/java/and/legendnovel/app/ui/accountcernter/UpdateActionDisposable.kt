package and.legendnovel.app.ui.accountcernter

import reactive.ObservableResult

internal class UpdateActionDisposable(private val viewModel: DiscountInfoViewModel) :
    (Int) -> ObservableResult {
    /**
     * The Int argument is ignored, and each call starts a new repository discount refresh.
     */
    override fun invoke(it: Int): ObservableResult {
        // Wraps the repository refresh in a completable operator
        return viewModel.repo.refreshUserDiscountInfo().onErrorComplete()
    }
}
