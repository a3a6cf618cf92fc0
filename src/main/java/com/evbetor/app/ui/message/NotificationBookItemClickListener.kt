/*
 * Routes a click on a book-notification row by action code: 0 calls the row's listener with its
 * message, 1 calls its action listener with message and view, and any other code goes to
 * onMoreClick.
 */
package com.evbetor.app.ui.message

import android.view.View

class NotificationBookItemClickListener(
    private val item: NotificationBookItem,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                item.listener?.invoke(item.message)
            }
            1 -> item.actionListener?.invoke(item.message, view)
            else -> NotificationBookItem.onMoreClick(item, view)
        }
    }
}
