/*
 * Shows menu entries held as Bundles in a RecyclerView, reading each one's "icon" string, which is
 * loaded by Glide, and its "title" text. items is public and mutable, so changes need the usual
 * notify calls before rows redraw. Each created holder gets onItemClick, and on bind it gets the
 * Bundle it will pass.
 */
package com.evbetor.app.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import and.legendnovel.app.R
import com.bumptech.glide.Glide

class MenuItemAdapter(private val onItemClick: (Bundle) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Bundle>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MenuItemViewHolder
        val data = items[position]
        viewHolder.item = data
        val iconView = viewHolder.iconView
        Glide.with(iconView).load(data.getString("icon")).into(iconView)
        viewHolder.titleView.text = data.getString("title")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = MenuItemViewHolder(
        itemview = LayoutInflater.from(parent.context).inflate(R.layout.external_web_menu_item, parent, false),
        onClick = onItemClick
    )

    override fun getItemCount(): Int = items.size
}
