/*
 * Sends a row click to the row's listener when the action is 0; any other code passes the message
 * and view to its action listener.
 */
package com.evbetor.app.ui.message

import android.view.View

class NotificationItemClickListener(
    private val item: NotificationItem,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                item.listener?.invoke(item.message)
            }
            else -> item.actionListener?.invoke(item.message, view)
        }
    }
}
