package group.deny.app.reader

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import app.bookstore.model.CatalogItem
import group.deny.reader.config.ReaderOption

/**
 * The chapter list in the reader's catalog drawer, in the reader's theme colours. The chapter
 * being read ([currentChapterId]) is set in bold.
 */
class BookBookRefAdapter(private val context: Context, private val config: ReaderOption) : BaseAdapter() {
    var chapters: List<CatalogItem> = emptyList()
    var currentChapterId = 0

    /** Chapters the reader bought; paid chapters not in it show a lock. */
    val selectedIds = HashSet<Int>()

    /** Set for free books, whose chapters never show a lock. */
    var hideVipIcon = false

    override fun getCount(): Int = chapters.size

    override fun getItem(position: Int): CatalogItem = chapters[position]

    override fun getItemId(position: Int): Long = chapters[position].id.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)
        val text = view.findViewById<TextView>(android.R.id.text1)
        val chapter = chapters[position]
        val locked = !hideVipIcon && chapter.vip == 1 && !selectedIds.contains(chapter.id)
        text.text = if (locked) "\uD83D\uDD12 " + chapter.name else chapter.name
        text.setTextColor(config.theme.textColor())
        text.setTypeface(null, if (chapter.id == currentChapterId) Typeface.BOLD else Typeface.NORMAL)
        return view
    }
}
