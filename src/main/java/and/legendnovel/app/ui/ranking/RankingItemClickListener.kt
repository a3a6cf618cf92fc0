package and.legendnovel.app.ui.ranking

import android.view.View
import app.bookstore.model.RankingBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evbetor.app.ui.bookdetail.BookDetailActivity

/** A tap on a book of a ranking opens the book's detail page. */
class RankingItemClickListener(private val fragment: RankingListFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = adapter.getItem(position) as? RankingBook ?: return
        BookDetailActivity.start(fragment.requireContext(), "ranking", book.id)
    }
}
