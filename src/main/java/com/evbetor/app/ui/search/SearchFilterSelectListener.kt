/*
 * Handles a tap in one of the search screen's two filter rows: it moves the highlight from the
 * previously selected text cell to the tapped one, stores the tapped position as a tag on the
 * binding's status or sort view, and runs the fragment's search again for the current keyword. The
 * index given at construction picks the row, where 0 means status and any other value means sort.
 */
package com.evbetor.app.ui.search

import and.legendnovel.app.R
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.decoration.OnItemSelectListener

class SearchFilterSelectListener(
    private val fragment: SearchFragment,
    private val index: Int
) : OnItemSelectListener {
    override fun onItemSelect(parent: View, view: View, position: Int) {
        when (index) {
            0 -> {
                // The row's tag must be an Int giving the position of the child now drawn as
                // selected, or this cast throws.
                val pos = (parent as ViewGroup).tag as Int
                (parent.getChildAt(pos) as TextView).apply {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
                (view as TextView).apply {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                }
                fragment.binding!!.searchStatus.tag = position
                fragment.search(fragment.keyword, false)
            }

            else -> {
                val pos = (parent as ViewGroup).tag as Int
                (parent.getChildAt(pos) as TextView).apply {
                    setTextColor(Color.parseColor("#333333"))
                    setBackgroundColor(Color.TRANSPARENT)
                }
                (view as TextView).apply {
                    setTextColor(Color.parseColor("#FF1212"))
                    setBackgroundResource(R.drawable.bg_search_filter_edit)
                }
                fragment.binding!!.searchSort.tag = position
                fragment.search(fragment.keyword, false)
            }
        }
    }
}
