/*
 * Returns the cached global hot words and, when their timestamp is zero or older than the
 * repository's cache duration, starts a fetch of a SearchHotModel whose words replace the cache.
 * The returned list is always the one read before that fetch.
 */
package com.elritix.data.search

import com.elritix.data.search.network.model.SearchHotModel
import refresh.ErrorTransformer
import refresh.IPrinter

class SearchHotWordNewFetcher(private val repository: SearchDataRepository) : () -> List<String> {
    companion object {
        fun saveHotWords(repository: SearchDataRepository, searchHotModel: SearchHotModel) {
            repository.dataSources.first.putStringList("hot_words", searchHotModel.hotWords.toList())
            IPrinter.notifyChanged("hot_words")

        }

    }

    override fun invoke(): List<String> {
        val pair = repository.dataSources.first.getStringList("hot_words")
        // refresh from the network when nothing is cached or the cache has expired
        if (pair.first == 0L || System.currentTimeMillis() - pair.first > repository.cacheDurationMillis) {
            val t1 = repository.dataSources.second.getHotWordModel()
            // The words are saved only when the request succeeds; the subscription's return value
            // is not kept.
            val t2 = t1.doOnSuccess { model: SearchHotModel -> saveHotWords(repository, model) }
            t2.compose(ErrorTransformer.DEFAULT).subscribe()
        }
        return pair.second
    }
}
