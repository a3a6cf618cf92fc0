/*
 * Binds a mutable list of catalog items to list rows, each showing a chapter name and a lock icon.
 * The text colour comes from readIds, and the lock's selected state and visibility come from
 * selectedIds and hideLock. Rows are rebuilt through getView, so changes to the sets appear only
 * after a notify, such as the one replace sends.
 */
package com.evbetor.app.ui.bookdetail.index

import and.legendnovel.app.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.bookstore.model.CatalogItem

class CatalogAdapter(
    val context: Context,
    val items: ArrayList<CatalogItem>
) : BaseAdapter() {
    /**
     * Chapter ids matched as Int against item.id; a matching row's lock icon is drawn selected.
     */
    val selectedIds = mutableSetOf<Int>()
    /**
     * Chapter ids kept as text, so getView compares against item.id.toString(); a match gives
     * black text, and anything else gives gray #999999.
     */
    val readIds = mutableSetOf<String>()
    /**
     * When true, no row shows the lock, even for lockType 1.
     */
    var hideLock = false

    /** Shows this list in place of the current one. */
    fun replace(list: List<CatalogItem>) {
        // Refills the same list the constructor received, so the click listener, which reads items
        // by position, sees the new rows.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemId(position: Int) = items[position].id.toLong()

    override fun getItem(position: Int) = items[position] as Any

    override fun getCount() = items.size


    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var currentView = convertView
        // Inflates only when nothing is recycled; the holder is kept in the tag so a reused row
        // skips findViewById.
        if (currentView == null) {
            currentView = LayoutInflater.from(context).inflate(R.layout.item_book_index, parent, false)
            val viewHolder = CatalogItemHolder(currentView)
            currentView.tag = viewHolder
        }
        val item = items[position]
        val viewHolder = currentView?.tag as CatalogItemHolder

        val name = item.name
        viewHolder.nameView.text = name

        viewHolder.nameView.setTextColor(if (readIds.contains(item.id.toString())) Color.BLACK else Color.parseColor("#999999"))

        val selected = selectedIds.contains(item.id)
        viewHolder.lockView.isSelected = selected
        // The lock is visible only for lockType 1 with hideLock false; lockType 0, or hideLock
        // true, gives GONE.
        viewHolder.lockView.visibility = if (item.lockType == 1 && !hideLock) View.VISIBLE else View.GONE

        return currentView
    }

}
