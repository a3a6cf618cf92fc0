/*
 * Maps a preparation failure through ExceptionMapper and emits its code and description as an
 * error state on the view model's error subject.
 */
package app.framework.common.ui.reader_group

import error.ExceptionMapper
import resource.ErrorState

internal class PrepareErrorHandler(
    private val book: BookReaderViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val subject = book.errorSubject
        val code = ExceptionMapper.resolve(e).code
        val desc = ExceptionMapper.resolve(e).desc
        subject.onNext(ErrorState(code, desc))
    }
}
