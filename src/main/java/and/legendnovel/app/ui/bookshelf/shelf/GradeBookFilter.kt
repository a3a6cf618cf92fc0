/*
 * Accepts a recommendation list only while mSelectGroup is not VISIBLE; the list's contents are
 * never checked.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import android.view.View
import app.bookstore.model.BookShelfBookItem

internal fun BookShelfBookFragment.GradeBookFilter(): (
	List<BookShelfBookItem>
) -> Boolean = { _: List<BookShelfBookItem> -> mSelectGroup.visibility != View.VISIBLE }
