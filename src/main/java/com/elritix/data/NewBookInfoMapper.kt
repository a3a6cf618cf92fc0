/*
 * Copies the seven fields of a CheckNewBookModel unchanged into a NewBookInfo; unlike
 * IsNewBookFilter, it does no isNew or endTime check of its own.
 */
package com.elritix.data

import com.elritix.data.network.model.CheckNewBookModel
import app.bookstore.model.NewBookInfo

internal object NewBookInfoMapper : (CheckNewBookModel) -> NewBookInfo {
    override fun invoke(it: CheckNewBookModel): NewBookInfo {
        return with(it) {
            NewBookInfo(
                isNew = isNew,
                endTime = endTime,
                bookId = bookId,
                title = title,
                cover = cover,
                chapterId = chapterId,
                updateTime = updateTime
            )
        }
    }
}
