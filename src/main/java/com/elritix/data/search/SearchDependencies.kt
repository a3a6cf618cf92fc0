package com.elritix.data.search

import and.legendnovel.app.EvbetorApp
import com.elritix.common.network.ApiClient
import com.elritix.data.searchcache.SearchCache
import group.deny.platform_google.TaggedHolder
import holder.SourceHolder
import app.dispatch.MultiDispatcher

class SearchDependencies(context: EvbetorApp, apiClient: ApiClient) {
    val searchCache = MultiDispatcher(SearchCache(context))
    val apiService = SourceHolder(apiClient, 29)
    /**
     * The database is wrapped in a SourceHolder, so callers reach it through source just as they
     * reach apiService.
     */
    val databaseHolder = TaggedHolder(context, 29).let { db ->
        val holder = SourceHolder()
        holder.source = db
        holder
    }
}
