package com.elritix.data.comment.network

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.elritix.data.network.model.MessageModel
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.CommentListModel
import com.elritix.data.network.model.CommentModel
import com.elritix.data.network.request.CommentPostModel
import com.elritix.data.network.model.PostCommentResultModel
import io.reactivex.Single

interface ApiService {

    /**
     * 书籍的详情页评论
     *
     * @param commentTarget 评论目标
     * @return 评论列表
     */
    @GET("v1/comment.book_detail_list")
    fun bookDetailComment(
        @Query("comment_target") commentTarget: Int
    ): Single<CommentListModel>

    /**
     * 评论点赞
     *
     * @param commentId 评论id
     * @return 点赞评论结果
     */
    @FormUrlEncoded
    @POST("v1/comment.vote")
    fun voteComment(@Field("comment_id") commentId: Int): Single<MessageModel>

    /**
     * 评论点赞
     *
     * @param commentType 类型
     * @param commentId 评论id
     * @return 点赞评论结果
     */
    @FormUrlEncoded
    @POST("/v1/comment.vote2")
    fun voteComment(@Field("comment_id") commentId: Int, @Field("type") commentType: String): Single<MessageModel>

    /**
     * 查询章节的段落评论
     *
     * @param commentTarget 评论目标
     * @param chapterId 章节 id
     */
    @GET("/v1/comment.whatParagraph")
    fun getParagraphComments(
        @Query("comment_target") commentTarget: Int,
        @Query("chapter_id") chapterId: Int
    ): Single<Map<String, Int>>

    /**
     * 评论列表
     *
     * @param commentTarget 评论目标
     * @param commentType 评论类型
     * @param listType 列表类型
     */
    @GET("v1/comment.list")
    fun commentList(
        @Query("comment_target") commentTarget: Int,
        @Query("comment_type") commentType: Int?,
        @Query("list_type") listType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("order") order: Int?,
        @Query("isTotal") isTotal: Int
    ): Single<PaginationModel<CommentModel>>

    /**
     * 新评论列表
     *
     * @param commentTarget 评论目标
     * @param commentType 评论类型
     * @param listType 列表类型
     * @param whatParagraph 段落Id
     * @param order 排序
     */
    @GET("v1/comment.list")
    fun newCommentList(
        @Query("comment_target") commentTarget: Int,
        @Query("comment_type") commentType: Int?,
        @Query("list_type") listType: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("chapter_id") chapterId: Int?,
        @Query("what_paragraph") whatParagraph: Int?,
        @Query("isTotal") isTotal: Int,
        @Query("order") order: Int,
        @Query("limit_vote") limitVote: Int?
    ): Single<PaginationModel<CommentModel>>

    /**
     * 删除评论
     *
     * @param commentId 评论id
     * @return 删除结果
     */
    @FormUrlEncoded
    @POST("v1/comment.del")
    fun deleteComment(@Field("comment_id") commentId: Int): Single<MessageModel>

    /**
     * 用户的评论列表
     */
    @GET("v1/comment.my_comment_list")
    fun getUserCommentList(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<CommentModel>>

    /**
     * 发送评论
     *
     * @param model 发送评论的实体
     * @return 评论结果
     */
    @POST("v1/comment.post")
    fun postComment(@Body model: CommentPostModel): Single<PostCommentResultModel>
}
