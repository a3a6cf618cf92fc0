package app.framework.common.ui.reader_group

import com.evbetor.app.injection.AppInjector
import app.bookstore.model.BookDetail
import source.ChapterListItem

internal object RequestExitRecommendMapper : Function1<BookDetail, ChapterListItem> {
    override fun invoke(it: BookDetail): ChapterListItem {
        // Asks the setting repository for recommendations for this book's id, passing null as the
        // second argument.
        return AppInjector.createSettingRepository().getBookRecommend(it.book.id, null)
    }
}
