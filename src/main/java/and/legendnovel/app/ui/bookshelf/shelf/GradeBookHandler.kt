package and.legendnovel.app.ui.bookshelf.shelf

import androidx.recyclerview.widget.DefaultItemAnimator
import com.telrezo.app.analytics.SensorsAnalytics
import app.bookstore.model.BookShelfBookItem
import org.json.JSONObject

internal fun BookShelfBookFragment.GradeBookHandler(): (
	List<BookShelfBookItem>
) -> Unit = { list: List<BookShelfBookItem> ->
	list.forEach {
		// Sends one analytics event per recommended book, with its group id as text.
		val bookId = it.shelf.bookId
		val groupId = it.groupId.toString()
		val properties = JSONObject()
		properties.put("book_id", bookId)
		properties.put("group_id", groupId)
		SensorsAnalytics.track("in_library_recommend_show", properties)
	}
	rvBookShelf.itemAnimator = null
	val combinedList = mutableListOf<BookShelfBookItem>().apply {
		addAll(list)
		if (mAdapter.data.isNotEmpty()) {
			addAll(mAdapter.data)
		}
	}
	updateShelfData(this, combinedList)
	rvBookShelf.postDelayed({
		if (isVisible && !isDetached) {
			// 数据归为后重新设置动画过程
			rvBookShelf.itemAnimator = DefaultItemAnimator()
		}
	}, 200)
}
