/*
 * Holds one menu row's icon and title views and the Bundle last bound to it; a row click passes
 * that Bundle to onClick, and does nothing before a bind has set item.
 */
package com.evbetor.app.ui.common

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import and.legendnovel.app.R

class MenuItemViewHolder(
    itemview: View,
    val onClick: (Bundle) -> Unit
): RecyclerView.ViewHolder(itemview) {
    val iconView = itemview.findViewById<ImageView>(R.id.icon)
    val titleView = itemview.findViewById<TextView>(R.id.title)
    var item: Bundle? = null

    init {
        itemview.setOnClickListener { item?.run(onClick) }
    }
}
