/*
 * A header view that shows a title chosen by type and an optional read-all button. Callers set
 * type, showReadAll and listener and then call bindData. The layout is inflated and added on the
 * first binding.
 */
package com.evbetor.app.ui.message

import and.legendnovel.app.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.MessageTitleBinding

class NotificationTopItem(context: Context) : FrameLayout(context) {

    var type: Int = 0

    var showReadAll = false
    var listener: (() -> Unit)? = null

    private val binding: MessageTitleBinding by lazy {
        LayoutInflater.from(context).inflate(R.layout.notification_top_item, this, false).apply {
            addView(this)
        }.let {
            MessageTitleBinding.bind(it)
        }
    }

    /**
     * Types 1, 3, 4 and 5 prefix the list title with a category label joined by a space. Type 2
     * uses the activity label alone, and any other value gives the plain list title.
     */
    private val topResByType: String
        get() {
            return when (type) {
                1 -> context.getString(R.string.notification_head_system) + " " + context.getString(R.string.message_list_title)
                2 -> context.getString(R.string.notification_activity)
                3 -> context.getString(R.string.notification_head_comment) + " " + context.getString(R.string.message_list_title)
                4 -> context.getString(R.string.notification_head_follow) + " " + context.getString(R.string.message_list_title)
                5 -> context.getString(R.string.notification_head_writer) + " " + context.getString(R.string.message_list_title)
                else -> context.getString(R.string.message_list_title)
            }
        }

    fun bindData() {
        binding.messageTitle.text = topResByType
        binding.readAll.visibility = if (showReadAll) View.VISIBLE else View.GONE
        // The click handler is attached only when the button shows. It reads listener at click
        // time, so a listener assigned later still takes effect.
        if (showReadAll) {
            binding.readAll.setOnClickListener { listener?.invoke() }
        }
    }
}
