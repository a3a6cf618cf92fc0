/*
 * An Rx Action that, when run, emits its int array on the view model's bookmarkSubject.
 */
package app.framework.common.ui.reader_group

import io.reactivex.functions.Action

class SubListEmitter(
    private val viewModel: BookReaderViewModel,
    private val subList: IntArray
) : Action {

    override fun run() {
        viewModel.bookmarkSubject.onNext(subList)
    }
}
