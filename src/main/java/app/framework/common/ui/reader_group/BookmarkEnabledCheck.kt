/*
 * Decides whether bookmarks apply by checking only that the view model holds chapter content; the
 * input resource is ignored.
 */
package app.framework.common.ui.reader_group

import domain.ComponentResource
import app.bookstore.model.Bookmark

class BookmarkEnabledCheck(
    private val fragment: WelvaNoFragment
) : Function1<ComponentResource<List<Bookmark>>, Boolean> {

    override fun invoke(input: ComponentResource<List<Bookmark>>): Boolean {
        return fragment.viewModel.chapterContent != null
    }
}
