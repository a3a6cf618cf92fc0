package com.elritix.data.comment

import android.content.Context
import app.bookstore.model.Comment
import app.bookstore.model.PagedResult
import com.elritix.common.network.ApiClient

/**
 * The comment store: the API client the comment calls go through, and the users whose comments
 * this device hides.
 */
class CommentStore(context: Context, @JvmField val remote: ApiClient) {
    private val prefs = context.getSharedPreferences("comment_store", Context.MODE_PRIVATE)

    /** A page without the comments (and replies) of the users hidden on this device. */
    @Suppress("UNCHECKED_CAST")
    fun <T> filterBlockedComments(page: T): T {
        val blocked = prefs.getStringSet("blocked_users", emptySet()) ?: emptySet()
        if (blocked.isEmpty() || page !is PagedResult<*>) return page
        fun keep(c: Comment) = c.userId.toString() !in blocked
        val items = page.items.map { item ->
            if (item is Comment) item.copy(replies = item.replies.filter(::keep)) else item
        }.filter { it !is Comment || keep(it) }
        return (page as PagedResult<Any?>).copy(items = items) as T
    }
}
