/*
 * Builds a DLMessageData from its network model by mapping two lists: message types become
 * MessageItem values and messages become DLMessage values.
 */
package com.elritix.data

import com.elritix.data.network.model.DLMessageDataModel
import app.bookstore.model.DLMessage
import app.bookstore.model.DLMessageData
import app.bookstore.model.MessageItem
import mapper.ChapterDetailMapper

internal object DLMessageDataMapper : (DLMessageDataModel) -> DLMessageData {
    override fun invoke(model: DLMessageDataModel): DLMessageData {
        // Both lists keep their input order. A message's book goes through
        // ChapterDetailMapper.toBook only when present; otherwise the DLMessage gets null there.
        // Fields are passed by position, so their order must match the DLMessage constructor.
        return DLMessageData(
            types = model.types.map { item -> MessageItem(item.id, item.name, item.icon, item.count, item.extra) },
            messages = model.messages.map { item ->
                DLMessage(
                    item.id,
                    item.type,
                    item.title,
                    item.content,
                    item.url,
                    item.image,
                    item.time,
                    item.isRead,
                    item.sender,
                    item.senderId,
                    item.book?.let { bookModel -> ChapterDetailMapper.toBook(bookModel) },
                    item.extra
                )
            }
        )
    }

}
