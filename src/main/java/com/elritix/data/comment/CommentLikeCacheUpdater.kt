/*
 * Ignores the Disposable it receives and inserts CommentLike(id, liked) through the comment-like
 * DAO of the repository's local database.
 */
package com.elritix.data.comment

import entity.CommentLike
import io.reactivex.disposables.Disposable
import local.LocalSource

internal class CommentLikeCacheUpdater(
    private val repository: CommentDataRepository,
    private val id: Int,
    private val liked: Boolean
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        (repository.dataSource.local.b as LocalSource).database.commentLikeDao().insert(CommentLike(id, liked))
    }
}
