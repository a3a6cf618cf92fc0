/*
 * Wraps the comment endpoints. Each call creates the comment API service from store.remote, then
 * passes the response through a mapper object. getComments is the shared base for listing.
 * listRecommendNewComments calls it with scene 1, no parent and order 1. listLatestComments calls
 * it with scene 2, using the chapter id as parent. sendComments turns the reply into a
 * MessageResult from its code and desc. Likes send "give" or "cancel", and deletion reuses the
 * like result mapper.
 */
package com.elritix.data.comment

import com.elritix.data.comment.network.ApiService as CommentApi
import com.elritix.common.network.ApiClient
import com.elritix.common.transform.applySchedulers
import com.elritix.data.network.request.CommentPostModel
import app.bookstore.model.MessageResult
import io.reactivex.schedulers.Schedulers

/**
 * The API client is the comment store's remote, an ApiClient.
 */
class CommentDataRepository(val store: CommentStore) {

    /**
     * A null limit becomes 15. Each page is mapped first and then filtered through
     * store.filterBlockedComments, so every caller of this method gets the filtered list.
     */
    fun getComments(
            bookId: Int,
            parent: Int?,
            scene: Int,
            page: Int,
            limit: Int? = null,
            order: Int?,
            onlyAuthor: Int = 1
    ) = store.remote
            .create(CommentApi::class.java)
            .commentList(bookId, parent, scene, page, limit ?: 15, order, onlyAuthor)
            .applySchedulers()
            .map(NewCommentsPageMapper)
            .map { store.filterBlockedComments(it) }
            .subscribeOn(Schedulers.io())

    /**
     * 发送评论
     */
    fun sendComments(
            bookId: Int,
            content: String,
            type: Int,
            parent: Int?,
            reply: Int? = 0
    ) = store.remote
            .create(CommentApi::class.java)
            .postComment(CommentPostModel(bookId, content, type, parent))
            .applySchedulers()
            .map { MessageResult(it.code, it.desc) }

    /**
     * 获取评论列表
     */
    fun listRecommendNewComments(bookId: Int, page: Int) =
            getComments(bookId, null, 1, page, order = 1)
                    .map(RecommendCommentsPageMapper)

    /**
     * chapterId is sent as the parent argument. A null chapterId lists without a parent. The
     * filtered page is then mapped again by ChapterCommentsPageMapper.
     */
    fun listLatestComments(bookId: Int, page: Int, limit: Int?, order: Int?, chapterId: Int?) =
            getComments(bookId, chapterId, 2, page, limit, order)
                    .map(ChapterCommentsPageMapper)

    /**
     * 获取用户个人评论列表
     */
    fun getUserCommentList(page: Int) = store.remote
            .create(CommentApi::class.java)
            .getUserCommentList(offset = page, limit = 15)
            .map(ChapterCommentsMapper)
            .applySchedulers()

    /**
     * 点赞
     */
    fun submitCommentLike(commentId: Int, giveOrCancel: Boolean) =
            store.remote
                    .create(CommentApi::class.java)
                    .voteComment(commentId, if (giveOrCancel) "give" else "cancel")
                    .subscribeOn(Schedulers.io())
                    .applySchedulers()
                    .map(CommentLikeResultMapper)

    /**
     * 删除评论
     */
    fun deleteComment(commentId: Int) = store.remote
            .create(CommentApi::class.java)
            .deleteComment(commentId)
            .subscribeOn(Schedulers.io())
            .applySchedulers()
            .map(CommentLikeResultMapper)
}
