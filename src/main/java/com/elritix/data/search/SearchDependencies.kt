package com.elritix.data.search

import android.content.Context
import androidx.room.Room
import com.elritix.common.network.ApiClient
import com.elritix.data.cache.CacheClient
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.search.network.ApiService

/** What the search repository works on: the section cache, the search API and the history database. */
class SearchDependencies(context: Context, apiClient: ApiClient) {
    val searchCache = CacheClient(context)
    val apiService: ApiService = apiClient.create(ApiService::class.java)
    val database: AppDataBase = Room.databaseBuilder(context, AppDataBase::class.java, context.packageName + ".search.db")
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
}
