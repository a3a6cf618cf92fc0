/*
 * Stores a chapter's paragraph comment counts as JSON, then records the save time, for a book and
 * chapter fixed at construction.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import org.json.JSONObject

class ParagraphCommentsSaver(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int,
) : (Map<String, Int>) -> Unit {

    override fun invoke(map: Map<String, Int>) {
        val bookCache = repository.store.cache
        val now = System.currentTimeMillis()
        val userId = repository.store.userId()
        // Paragraph comment counts are stored per book, keyed by chapter id
        MMKV.mmkvWithID("book:$bookId:chapter:paragraph").encode(chapterId.toString(), JSONObject(map).toString())
        // The timestamp key also carries the user id, so each user keeps a separate save time for
        // each chapter.
        bookCache.putCommentsTime(
            now,
            "book:$bookId:chapter:$chapterId:comments_time:$userId"
        )
    }
}
