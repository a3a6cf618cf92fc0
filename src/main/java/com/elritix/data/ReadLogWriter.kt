/*
 * Builds one BookAndExtensionModel per recommended book, serializes the list with ListSerializer
 * and the cache client's serializer, and writes it as a single string preference; nothing is
 * emitted.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.BookAndExtensionModel
import com.elritix.data.network.model.BookExtensionModel
import com.elritix.data.network.model.RecommendModel
import mapper.ListSerializer

/** Caches the recommended books as an initial reading history for the current user. */
internal class ReadLogWriter(
    private val repository: RecommendDataRepository,
) : (RecommendModel) -> Unit {
    override fun invoke(recommend: RecommendModel) {
        repository.coreStore.run {
            val userId = repository.coreStore.userId
            // Null books give an empty list, so an empty serialized list is still written. Every
            // extension starts with readTime 0, one chapter, no new chapters, empty chapter ids
            // and titles, and updateTime in seconds, e.g. 5500 ms gives 5.
            val history = recommend.books.orEmpty()
                .map { book ->
                    BookAndExtensionModel(
                        model = book,
                        extension = BookExtensionModel(
                            bookId = book.id,
                            readTime = 0,
                            chaptersCount = 1,
                            hasNewChapters = 0,
                            lastChapterId = "",
                            updateTime = System.currentTimeMillis() / 1000,
                            isFinished = false,
                            isRemoved = false,
                            userId = userId,
                            isLimitFree = false,
                            readingChapterId = "",
                            readingChapterTitle = "",
                        )
                    )
                }
                .toList()
            // The key carries no language prefix: user 42 gets init_read_history_42.
            cache.putStringPref(
                key = "init_read_history_$userId",
                value = ListSerializer.serialize(
                    cache.client.serializer,
                    BookAndExtensionModel::class.java,
                    history
                )
            )
        }
    }
}
