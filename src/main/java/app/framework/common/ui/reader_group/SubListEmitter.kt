package app.framework.common.ui.reader_group

import functions.RxAction

class SubListEmitter(
    private val viewModel: BookReaderViewModel,
    private val subList: IntArray
) : RxAction {

    /**
     * Emits subList itself, not a copy, to bookmark subscribers.
     */
    override fun run() {
        viewModel.bookmarkSubject.onNext(subList)
    }
}
