package com.elritix.data

import com.elritix.common.transform.CacheSync
import com.elritix.data.network.model.ShieldListModel

class UserShieldListUpdater(private val repository: UserDataRepository) : (ShieldListModel) -> Unit {
    override fun invoke(model: ShieldListModel) {
        repository.dataSource.cache.run {
            model.a.forEach { bookEntity ->
                // Append the new ids to those already cached for the book
                getShieldList(bookEntity.a)?.let { old ->
                    if (old.isNotEmpty()) {
                        // Old ids come first; duplicates are not removed, so an id already cached
                        // appears twice.
                        val list = arrayListOf<Int>().apply {
                            addAll(old)
                            addAll(bookEntity.b)
                        }
                        saveShieldList(bookEntity.a, list)
                    } else {
                        saveShieldList(bookEntity.a, bookEntity.b)
                    }
                } ?: saveShieldList(bookEntity.a, bookEntity.b)
            }
            // Sent once after every book is saved, even when the model list is empty.
            CacheSync.notifyChanged("book_shield_list")
        }
    }
}
