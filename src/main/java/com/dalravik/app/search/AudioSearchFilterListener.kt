/*
 * Restyles a row of text filter options when one is picked, then reruns the fragment's search.
 * Action 0 serves the status filter and any other code the sort filter. Both branches set the
 * child at the index in the parent's tag to grey with a transparent background, and mark the
 * picked view red on the filter background. They then save the position in the matching tag on the
 * fragment's binding and search the current keyword again with false.
 */
package com.dalravik.app.search

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.decoration.OnItemSelectListener
import app.resources.DrawableResourceIds

class AudioSearchFilterListener(val fragment: AudioSearchFragment, val action: Int) : OnItemSelectListener {
    override fun onItemSelect(parent: View, selectedView: View, position: Int) {
        when (action) {
            0 -> {
                // The parent's tag must hold an Int index of a TextView child, or the casts throw;
                // a tag of 2, for example, resets the third child.
                val childCount = parent as ViewGroup
                (childCount.getChildAt(childCount.tag as Int) as TextView).apply {
                    setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                    setBackgroundColor(0)
                }
                (selectedView as TextView).apply {
                    setTextColor(
                        Color.parseColor(
                            "#FF1212"
                        )
                    )
                    setBackgroundResource(DrawableResourceIds.audio_bg_search_filter_edit)
                }
                fragment.binding!!.searchStatus.tag = position
                fragment.search(fragment.keyword, false)
            }
            else -> {
                val childCount = parent as ViewGroup
                (childCount.getChildAt(childCount.tag as Int) as TextView).apply {
                    setTextColor(
                        Color.parseColor(
                            "#333333"
                        )
                    )
                    setBackgroundColor(0)
                }
                (selectedView as TextView).apply {
                    setTextColor(
                        Color.parseColor(
                            "#FF1212"
                        )
                    )
                    setBackgroundResource(DrawableResourceIds.audio_bg_search_filter_edit)
                }
                fragment.binding!!.searchSort.tag = position
                fragment.search(fragment.keyword, false)
            }
        }
    }
}
