/*
 * Predicate for indexOfFirst that matches the catalog entry whose chapterId equals the given
 * chapter detail's id.
 */
package app.framework.common.ui.reader_group

import com.elritix.domain.model.ChapterDetail
import app.bookstore.model.CatalogItem

internal class RequestChapterItemMatcher(
    private val content: ChapterDetail
) : Function1<CatalogItem, Boolean> {
    override fun invoke(chapter: CatalogItem): Boolean {
        return chapter.chapterId == content.id
    }
}
