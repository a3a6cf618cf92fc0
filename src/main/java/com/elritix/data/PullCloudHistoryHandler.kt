/*
 * Turns a page of cloud read-log items into ReadLogEntry rows and stores them for the current
 * user. Each item's fields are copied across, and a missing image stays null. The rows, the user
 * id and an empty set go to CloudHistoryInsertTask, which is run through the database's
 * runInTransaction. The set is returned after that call, so callers see the ids the task added, in
 * insertion order.
 */
package com.elritix.data

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.database.CloudHistoryInsertTask
import com.elritix.data.network.model.ReadLogItemModel
import entity.BookImage
import entity.ReadLogEntry

internal class PullCloudHistoryHandler(private val repository: BookDataRepository) :
    (PaginationModel<ReadLogItemModel>) -> Set<Int> {
    override fun invoke(list: PaginationModel<ReadLogItemModel>): Set<Int> {
        val dao = repository.session.userDao
        val logs =
            list.items.map {
                ReadLogEntry(
                    bookId = it.bookId,
                    title = it.title,
                    chapterId = it.chapterId,
                    chapterTitle = it.chapterTitle,
                    progress = it.progress,
                    status = it.status,
                    time = it.time,
                    image = it.image?.let { image ->
                        BookImage(image.url, image.thumb)
                    },
                    updateTime = it.updateTime
                )
            }
        val userId = repository.session.userId()
        // Filled by the insert task with the ids it stores
        val ids = LinkedHashSet<Int>()
        dao.storage.database.runInTransaction(CloudHistoryInsertTask(dao, logs, userId, ids))
        return ids
    }
}
