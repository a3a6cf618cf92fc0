/*
 * Predicate that accepts every ChapterList, so a filter using it passes all items.
 */
package app.framework.common.ui.reader_group

import app.bookstore.model.ChapterList

internal object SubscribeIdsAlwaysTrue : (ChapterList) -> Boolean {
    override fun invoke(it: ChapterList): Boolean = true
}
