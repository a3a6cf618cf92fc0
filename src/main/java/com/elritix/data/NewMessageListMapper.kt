package com.elritix.data

import com.elritix.data.network.model.MessageDataModel
import domain.MessageItem
import domain.NewMessage
import domain.NewMessageList

object NewMessageListMapper : (MessageDataModel) -> NewMessageList {

    override fun invoke(it: MessageDataModel) = it.run {

        // Inside each run block, a and b refer to the item's fields, not the outer model's.
        NewMessageList(a.map { messageItem ->
            messageItem.run { MessageItem(a, b, c, d, e) }
        }, b.map { message ->
            message.run {
                NewMessage(
                    a, b, c, d, e, f, g, h, i, j
                )
            }
        })
    }


}
