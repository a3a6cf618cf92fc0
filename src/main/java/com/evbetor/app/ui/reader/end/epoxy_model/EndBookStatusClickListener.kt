package com.evbetor.app.ui.reader.end.epoxy_model

import android.view.View

// Action 0 forwards to the store listener, any other value to the comment listener.
class EndBookStatusClickListener(val item: EndBookStatusItem, val action: Int) : View.OnClickListener {
    /**
     * A null listener makes the click do nothing.
     */
    override fun onClick(view: View) {
        when (this.action) {
            0 -> {
                item.listenerToStore?.invoke()
            }
            else -> {
                item.listenerToComment?.invoke()
            }
        }
    }
}
