/*
 * Copies id, book id, chapter id, duration and time positionally into ReadLog, so their order must
 * follow its constructor.
 */
package com.elritix.data

import com.elritix.data.network.model.ReadLogModel
import app.bookstore.model.ReadLog

object ReadLogMapper : (ReadLogModel) -> ReadLog {
    override fun invoke(it: ReadLogModel): ReadLog {
        return ReadLog(
            it.id,
            it.bookId,
            it.chapterId,
            it.duration,
            it.time
        )
    }
}
