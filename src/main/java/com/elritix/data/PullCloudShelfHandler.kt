/*
 * Turns the cloud shelf list into CloudShelfItem rows for the current user and passes them to
 * CloudShelfInsertTask inside the database's runInTransaction. Every field is copied as it is, and
 * a null cover stays null. An empty list still runs the task, with no rows. The returned
 * LinkedHashSet holds whatever the task put in it, in insertion order.
 */
package com.elritix.data

import com.elritix.data.database.CloudShelfInsertTask
import com.elritix.data.network.model.CloudShelfModel
import entity.BookImage
import entity.CloudShelfItem

internal class PullCloudShelfHandler(private val repository: BookDataRepository) :
    (List<CloudShelfModel>) -> Set<Int> {
    override fun invoke(list: List<CloudShelfModel>): Set<Int> {
        val dao = repository.session.userDao
        val entities =
            list.map {
                CloudShelfItem(
                    bookId = it.bookId,
                    addedAt = it.addedAt,
                    title = it.title,
                    updatedAt = it.updatedAt,
                    status = it.status,
                    author = it.author,
                    cover = it.cover?.let { image ->
                        BookImage(image.url, image.thumb)
                    },
                    unread = it.unread,
                    lastChapter = it.lastChapter,
                    lastUpdate = it.lastUpdate,
                    kind = it.kind,
                    level = it.level,
                    note = it.note
                )
            }
        // userId() is read once, outside the transaction, and is passed to the task together with
        // the rows.
        val userId = repository.session.userId()
        // Filled by the insert task with the ids it stores
        val ids = LinkedHashSet<Int>()
        dao.storage.database.runInTransaction(CloudShelfInsertTask(dao, entities, userId, ids))
        return ids
    }
}
