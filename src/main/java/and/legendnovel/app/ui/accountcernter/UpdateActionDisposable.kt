package and.legendnovel.app.ui.accountcernter

import io.reactivex.internal.operators.completable.c_2
import reactive.ObservableResult

internal class UpdateActionDisposable(private val viewModel: DiscountInfoViewModel) :
    (Int) -> ObservableResult {
    /**
     * The Int argument is ignored, and each call starts a new repository discount refresh.
     */
    override fun invoke(it: Int): ObservableResult {
        // Wraps the repository refresh in a completable operator
        return c_2(viewModel.repo.refreshUserDiscountInfo(), 3)
    }
}
