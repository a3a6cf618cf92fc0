/*
 * Returns a section's cached hot search words and, when the cached timestamp is zero or too old,
 * starts a network fetch that stores new words. The caller always gets the list read before that
 * fetch, so new words show only on a later call.
 */
package com.elritix.data.search

import operators.NPCall
import refresh.ErrorTransformer
import refresh.IPrinter

class SearchHotWordFetcher(
    private val section: Int?,
    private val repository: SearchDataRepository
) : () -> List<String> {
    companion object {
        fun saveHotWords(repository: SearchDataRepository, sectionId: Int, words: Array<String>) {
            repository.dataSources.first.putStringList("hot_words:$sectionId", words.toList())
            IPrinter.notifyChanged("hot_words")
        }
    }

    override fun invoke(): List<String> {
        // A null section falls back to the stored section, so section 3 reads the key
        // "hot_words:3", the same key saveHotWords writes.
        val sectionId = section ?: repository.dataSources.first.getSection()
        val pair = repository.dataSources.first.getStringList("hot_words:$sectionId")
        // refresh from the network when nothing is cached or the cache has expired
        if (pair.first == 0L || System.currentTimeMillis() - pair.first > repository.cacheDurationMillis) {
            val t1 = repository.dataSources.second.getHotWords(sectionId)
            val t2 = NPCall(t1) { words: Array<String> -> saveHotWords(repository, sectionId, words) }
            // The fetch runs only through this subscription, and errors pass through
            // ErrorTransformer.DEFAULT.
            t2.compose(ErrorTransformer.DEFAULT).subscribe()
        }
        return pair.second
    }
}
