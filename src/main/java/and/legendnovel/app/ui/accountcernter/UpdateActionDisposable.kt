package and.legendnovel.app.ui.accountcernter

import io.reactivex.CompletableSource

internal class UpdateActionDisposable(private val viewModel: DiscountInfoViewModel) :
    (Int) -> CompletableSource {
    /**
     * The Int argument is ignored, and each call starts a new repository discount refresh.
     */
    override fun invoke(it: Int): CompletableSource {
        // Wraps the repository refresh in a completable operator
        return viewModel.repo.refreshUserDiscountInfo().onErrorComplete()
    }
}
