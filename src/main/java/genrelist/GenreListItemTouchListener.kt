package genrelist

import android.view.View
import app.bookstore.model.GenreBook
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.genre.list.GenreListFragment

/** A tap on a book of a genre list opens the book's detail page. */
class GenreListItemTouchListener(val fragment: GenreListFragment) : OnItemClickListener() {
    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val book = adapter.getItem(position) as? GenreBook ?: return
        BookDetailActivity.start(fragment.requireContext(), "genre", book.id)
    }
}
