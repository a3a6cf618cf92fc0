/*
 * Reports a failed award request by pushing an error Resource onto the view model's award subject,
 * with a code and description taken from the throwable and no data.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.util.SharedHelpers
import resource.ErrorState
import resource.Resource

internal class AwardErrorHandler(
    private val book: BookReaderViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val subject = this.book.awardSubject
        val code = SharedHelpers.errorCode(e, e)
        val desc = SharedHelpers.errorMessage("desc", e)
        subject.onNext(Resource(ErrorState(code, desc), null))
    }
}
