/*
 * Unwraps a bookmark resource to its list, returning a new empty ArrayList when data is null.
 */
package app.framework.common.ui.reader_group

import domain.ComponentResource
import app.bookstore.model.Bookmark

object BookmarkListExtractor : Function1<ComponentResource<List<Bookmark>>, List<Bookmark>> {
    override fun invoke(input: ComponentResource<List<Bookmark>>): List<Bookmark> {
        return input.data ?: ArrayList()
    }
}
