package com.elritix.data

import com.elritix.data.cache.CacheClient

/**
 * Provider for fetching cached chapter IDs for a given book.
 */
private class CachedChapterIdsProvider(
    private val repository: BookDataRepository,
    private val bookId: Int
) : () -> Set<String> {
    override fun invoke(): Set<String> {
        // Keys sort as strings, so "10" comes before "9". A null key array gives an empty set.
        return (CacheClient.getBookChapterCache(bookId).allKeys() ?: emptyArray()).toSortedSet()
    }
}
