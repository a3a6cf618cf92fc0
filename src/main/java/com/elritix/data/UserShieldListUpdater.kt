/*
 * Merges newly shielded chapter ids into each book's cached list, then notifies book_shield_list
 * observers once after all books are written.
 */
package com.elritix.data

import com.elritix.common.transform.CacheSync
import com.elritix.data.network.model.ShieldListModel

class UserShieldListUpdater(private val repository: UserDataRepository) : (ShieldListModel) -> Unit {
    override fun invoke(model: ShieldListModel) {
        repository.dataSource.cache.run {
            model.books.forEach { bookEntity ->
                // Append the new ids to those already cached for the book
                getShieldList(bookEntity.bookId)?.let { old ->
                    if (old.isNotEmpty()) {
                        // Old ids come first and duplicates survive, so cached [1, 2] plus new [2,
                        // 5] saves [1, 2, 2, 5].
                        val list = arrayListOf<Int>().apply {
                            addAll(old)
                            addAll(bookEntity.chapterIds)
                        }
                        saveShieldList(bookEntity.bookId, list)
                    } else {
                        // Empty cached lists, like missing ones, take the new ids as they are.
                        saveShieldList(bookEntity.bookId, bookEntity.chapterIds)
                    }
                } ?: saveShieldList(bookEntity.bookId, bookEntity.chapterIds)
            }
            CacheSync.notifyChanged("book_shield_list")
        }
    }
}
