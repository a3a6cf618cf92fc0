/*
 * Predicate for the catalog search in PreloadChapterConsumer: a catalog item matches when its id
 * equals the given chapter's id.
 */
package app.framework.common.ui.reader_group

import com.elritix.domain.model.ChapterDetail
import app.bookstore.model.CatalogItem

internal class PreloadItemMatcher(
    private val content: ChapterDetail
) : Function1<CatalogItem, Boolean> {
    override fun invoke(chapter: CatalogItem): Boolean {
        return chapter.id == content.id
    }
}
