/*
 * Serializes a chapter's comment list to JSON with the cache client's serializer and passes it,
 * keyed by chapter id, to an MMKV instance named for that chapter. It then passes the current
 * time, under a key built from the chapter and user ids, to the default MMKV instance.
 */
package com.elritix.data.comment

import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.CommentModel
import com.elritix.data.commentcache.CacheClient
import json.JsonLists

internal class CacheChapterComments(
    private val repository: CommentDataRepository,
    private val chapterId: Int,
    private val userId: Int
) : (List<CommentModel>) -> Unit {
    override fun invoke(it: List<CommentModel>) {
        val cache = repository.dataSource.cache
        // The time is read before serialization, so it marks when this call started.
        val currentTimeMillis = System.currentTimeMillis()
        val cacheClient = cache.a as CacheClient
        val mmkv = MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        MMKV.mmkvWithID("book:$chapterId:chapter:end_comment")
        val serializer = cacheClient.serializer
        val json = JsonLists.toJson(serializer, CommentModel::class.java, it)
        mmkv.k(chapterId.toString(), json)
        val key = "chapter:$chapterId:end_comments_time:$userId"
        MMKV.defaultMMKV().j(currentTimeMillis, key)
    }
}
