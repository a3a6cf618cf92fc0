/*
 * Emits the received award info as a success Resource on the same award subject that the error
 * handler feeds.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.AwardInfo
import resource.Resource
import resource.SuccessState

internal class AwardSuccessHandler(
    private val book: BookReaderViewModel
) : Function1<AwardInfo, Unit> {
    override fun invoke(awardInfo: AwardInfo) {
        this.book.awardSubject.onNext(Resource(SuccessState, awardInfo))
    }
}
