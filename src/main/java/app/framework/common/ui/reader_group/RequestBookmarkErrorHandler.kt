package app.framework.common.ui.reader_group

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import state.ErrorState
import state.LoadResult

internal class RequestBookmarkErrorHandler(
    private val viewModel: BookReaderViewModel
) : Function1<Throwable, Unit> {
    /**
     * Failures reach vipStateSubject as an ErrorState carrying null data.
     */
    override fun invoke(it: Throwable) {
        viewModel.vipStateSubject.onNext(
            LoadResult(ErrorState(a_2.c(it, it), a_2.p("desc", it)), null)
        )
    }
}
