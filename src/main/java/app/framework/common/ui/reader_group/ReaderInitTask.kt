/*
 * Starts observing subscribe ids on the view model, then emits a loading state with no data on
 * bookStateSubject.
 */
package app.framework.common.ui.reader_group

import io.reactivex.functions.Action
import resource.LoadingState
import resource.LoadResult

class ReaderInitTask(private val viewModel: BookReaderViewModel) : Action {

    override fun run() {
        viewModel.observeSubscribeIds()
        viewModel.bookStateSubject.onNext(LoadResult(LoadingState, null))
    }
}
