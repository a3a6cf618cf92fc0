/*
 * Serialises an author-word model to JSON and writes it into an MMKV store dedicated to one book,
 * keyed by chapter id.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterAuthorWordModelJsonAdapter

/**
 * Saver for caching chapter author word to MMKV storage.
 */
private class ChapterAuthorWordSaver(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (ChapterAuthorWordModel) -> Unit {
    override fun invoke(entity: ChapterAuthorWordModel) {
        // The adapter is built on the Moshi instance held by the session cache client.
        val adapter = ChapterAuthorWordModelJsonAdapter(repository.store.sessionCache.cacheClient.moshi())
        // For book 12 and chapter 345 the JSON goes under key "345" in store "book:12:AuthorWord";
        // saving the same chapter again overwrites that entry.
        MMKV.mmkvWithID("book:${bookId}:AuthorWord").encode(chapterId.toString(), adapter.toJson(entity))
    }
}
