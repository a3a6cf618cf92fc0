/*
 * Maps each MessageListModel to a Message, keeping list order and passing fields a to e by
 * position.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageListModel
import app.bookstore.model.Message

object MessageListMapper : (List<MessageListModel>) -> List<Message> {
    override fun invoke(it: List<MessageListModel>) = it.map { message ->
        message.run { Message(a, b, c, d, e) }
    }
}
