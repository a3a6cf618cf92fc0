package app.framework.common.ui.reader_group

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import resource.ErrorState
import resource.Resource

internal class AwardErrorHandler(
    private val book: BookReaderViewModel
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val subject = this.book.awardSubject
        val code = a_2.c(e, e)
        val desc = a_2.p("desc", e)
        // Failures produce an error resource with null data, so observers receive no award.
        subject.onNext(Resource(ErrorState(code, desc), null))
    }
}
