package group.deny.app.reader

import android.widget.TextView
import app.bookstore.model.Bookmark
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import group.deny.reader.config.ReaderOption

/** The bookmark list in the reader's drawer: each mark's chapter and the text it was put on. */
class BookmarkAdapter(private val config: ReaderOption) :
    BaseQuickAdapter<Bookmark, BaseViewHolder>(android.R.layout.simple_list_item_2) {

    override fun convert(helper: BaseViewHolder, item: Bookmark) {
        helper.setText(android.R.id.text1, item.chapterTitle)
        helper.setText(android.R.id.text2, item.markDesc)
        helper.getView<TextView>(android.R.id.text1).setTextColor(config.theme.textColor())
        helper.getView<TextView>(android.R.id.text2).setTextColor(config.theme.secondaryTextColor())
    }
}
