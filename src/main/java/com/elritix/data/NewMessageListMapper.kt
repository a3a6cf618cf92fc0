/*
 * Builds a NewMessageList from a MessageDataModel, turning list a into MessageItems and list b
 * into NewMessages.
 */
package com.elritix.data

import com.elritix.data.network.model.MessageDataModel
import app.bookstore.model.MessageItem
import app.bookstore.model.NewMessage
import app.bookstore.model.NewMessageList

object NewMessageListMapper : (MessageDataModel) -> NewMessageList {

    override fun invoke(it: MessageDataModel) = it.run {

        NewMessageList(a.map { messageItem ->
            messageItem.run { MessageItem(a, b, c, d, e) }
        }, b.map { message ->
            message.run {
                // Here a to j are the list element's fields, not the outer model's.
                NewMessage(
                    a, b, c, d, e, f, g, h, i, j
                )
            }
        })
    }


}
