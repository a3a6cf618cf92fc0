package com.elritix.data.database

import entity.BookEntity
import entity.LibraryEntity

/**
 * Puts the first books of a new user in place, in one transaction. Kind 0 takes book ids and keeps
 * each in the user's library; kind 1 takes books and adds each to the shelf's default folder ("").
 * Books already kept stay as they are.
 */
class BookListUpdate(
    private val items: List<Any>,
    private val local: LocalProvider,
    private val userId: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        val now = System.currentTimeMillis() / 1000L
        if (kind == 0) {
            val dao = local.appDatabase.libraryDao()
            items.forEach { id ->
                id as Int
                if (dao.getLibrary(userId, id) == null) {
                    dao.insert(LibraryEntity(bookId = id, uid = userId, favTime = now, favorite = true))
                }
            }
        } else {
            items.forEach { local.addBookToShelf(it as BookEntity, userId, "") }
        }
    }
}
