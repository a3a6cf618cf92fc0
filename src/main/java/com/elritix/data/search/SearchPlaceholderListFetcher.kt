/*
 * Builds a PlaceholderList of book names for a section from cached placeholder data and, when the
 * cached timestamp is zero or past the repository's cache duration, fetches a fresh
 * PlaceholderListModel in the background and stores it as JSON with its save time. The caller
 * always receives the list read before the fetch, so fetched data appears only on a later invoke.
 */
package com.elritix.data.search

import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.PlaceholderListModelJsonAdapter
import com.elritix.data.searchcache.CacheClient
import app.bookstore.model.BookName
import app.bookstore.model.PlaceholderList
import operators.NPCall
import refresh.ErrorTransformer
import refresh.IPrinter

class SearchPlaceholderListFetcher(
    private val section: Int?,
    private val repository: SearchDataRepository,
    private val num: Int?
) : () -> PlaceholderList {
    override fun invoke(): PlaceholderList {
        // A null section falls back to the section held by the local store, which then forms the
        // key, e.g. "placeholder_list:3".
        val sectionId = section ?: repository.dataSources.first.getSection()

        val pair = repository.dataSources.first.getPlaceholderList("placeholder_list:$sectionId")
        // refresh from the network when nothing is cached or the cache has expired
        if (pair.first == 0L || System.currentTimeMillis() - pair.first > repository.cacheDurationMillis) {
            // A null num is sent as 0.
            val t1 = repository.dataSources.second.getPlaceholderList(sectionId, num ?: 0)
            val t2 = NPCall(t1) { model: PlaceholderListModel ->
                savePlaceholderList(repository, sectionId, model)
            }
            t2.compose(ErrorTransformer.DEFAULT).subscribe()
        }
        // Only each entry's name is kept, wrapped in a BookName, in the cached order.
        return PlaceholderList(pair.second.list.map { BookName(it.name) })
    }

    companion object {
        fun savePlaceholderList(
            repository: SearchDataRepository,
            sectionId: Int,
            placeholderListModel: PlaceholderListModel
        ) {
            val store = repository.dataSources.first
            store.putString(
                "placeholder_list:$sectionId",
                PlaceholderListModelJsonAdapter((store.source as CacheClient).moshi()).toJson(placeholderListModel)
            )
            // The save time goes under a separate key ending in ":time", e.g.
            // "placeholder_list:3:time".
            store.putLong("placeholder_list:$sectionId" + ":time", System.currentTimeMillis())
            IPrinter.notifyChanged("placeholder_list")
        }
    }

}
