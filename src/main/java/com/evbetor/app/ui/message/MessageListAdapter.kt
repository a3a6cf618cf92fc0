/*
 * Binds each message's title, formatted time and description into an item row.
 */
package com.evbetor.app.ui.message

import and.legendnovel.app.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.DateUtil
import app.bookstore.model.Message

class MessageListAdapter : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_message) {

    override fun convert(helper: BaseViewHolder, item: Message) {
        // The timestamp is multiplied by 1000 as a Long before formatting. The hint view's
        // visibility depends on whether the status equals "unread".
        helper.setText(R.id.item_message_title, item.title)
                .setText(R.id.item_message_time_stamp, DateUtil.format(item.timeStamp * 1000L))
                .setText(R.id.item_message_desc, item.desc)
                .setGone(R.id.item_message_hint, item.status == "unread")
    }

}
