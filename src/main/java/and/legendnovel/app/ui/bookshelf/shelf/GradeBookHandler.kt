/*
 * Puts recommended books at the head of the shelf. Each one is logged to analytics and turned into
 * a placeholder shelf entry. Item animations are switched off while the adapter data is replaced,
 * then restored shortly after.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import app.bookstore.model.ShelfBookItem

import androidx.recyclerview.widget.DefaultItemAnimator
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.BookShelfBookItem
import org.json.JSONObject

internal fun BookShelfBookFragment.GradeBookHandler(): (
	List<BookShelfBookItem>
) -> Unit = { list: List<BookShelfBookItem> ->
	list.forEach {
		val bookId = it.shelf.bookId
		val groupId = it.groupId.toString()
		val properties = JSONObject()
		properties.put("book_id", bookId)
		properties.put("group_id", groupId)
		// One event per recommended book, sent before the shelf list changes.
		SensorsAnalytics.track("in_library_recommend_show", properties)
	}
	rvBookShelf.itemAnimator = null
	// Recommended books join the shelf as entries with bookId -1 that carry the book they recommend.
	val combinedList = mutableListOf<ShelfBookItem>().apply {
		// For example, a recommendation for book 42 becomes an entry with bookId -1 and
		// recommendBookId "42".
		addAll(list.map { ShelfBookItem(book = it.shelf.copy(bookId = -1, recommendBookId = it.shelf.bookId.toString()), groupId = it.groupId) })
		if (mAdapter.data.isNotEmpty()) {
			// The existing rows follow, so recommendations appear first.
			addAll(mAdapter.data)
		}
	}
	BookShelfBookFragment.updateShelfData(this, combinedList)
	rvBookShelf.postDelayed({
		// Runs after 200 ms. If the fragment is hidden or detached by then, animations stay off.
		if (isVisible && !isDetached) {
			// 数据归为后重新设置动画过程
			rvBookShelf.itemAnimator = DefaultItemAnimator()
		}
	}, 200)
}
