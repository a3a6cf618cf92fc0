/*
 * Maps loaded book details to a recommendation request for that book's id, with null as the second
 * argument, through a setting repository created by AppInjector on every call.
 */
package app.framework.common.ui.reader_group

import com.evbetor.app.injection.AppInjector
import app.bookstore.model.BookDetail
import io.reactivex.SingleSource

internal object RequestExitRecommendMapper : Function1<BookDetail, SingleSource<*>> {
    override fun invoke(it: BookDetail): SingleSource<*> {
        return AppInjector.createSettingRepository().getBookRecommend(it.book.id, null)
    }
}
