/*
 * Keeps the name and lock views of one catalog row so the adapter finds them once per inflated
 * view.
 */
package com.evbetor.app.ui.bookdetail.index

import and.legendnovel.app.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

class CatalogItemHolder(view: View) {
    val nameView: TextView = view.findViewById(R.id.item_index_name)
    val lockView: ImageView = view.findViewById(R.id.item_vip_lock)

}
