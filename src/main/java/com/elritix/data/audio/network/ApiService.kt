/*
 * Declares the audio-reading HTTP endpoints as a Retrofit interface: chapter catalogs, whether a
 * book supports audio, the voice lists for a book or a single chapter, chapter content, and
 * similar-book recommendations. Each method returns an RxJava Single, so calling it only builds
 * the request. The request is sent when the Single is subscribed, and it emits one parsed model or
 * an error. Nullable query parameters that default to null are left out of the URL when they are
 * not set.
 */
package com.elritix.data.audio.network

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.AudioRecommendListModel
import com.elritix.data.audio.network.model.BookAudioSupportModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.ChapterAudiosModel
import com.elritix.data.audio.network.model.ChapterDetailNewModel
import com.elritix.data.audio.network.model.SimpleBookCatalogModel
import io.reactivex.Single

/**
 * Retrofit builds the implementation at runtime. No path here starts with a slash, so each one is
 * resolved relative to the base URL's path. getChapterAudioInfo and getChapterNew call the same
 * chapter2 path; getChapterNew also sends is_preview_content and parses the reply into a different
 * model.
 */
interface ApiService {
    /**
     * 目录
     */
    @GET("v1/book/{book_id}/simple_chapters")
    fun simpleBookCatalog(
        @Path("book_id") bookId: Int,
        @Query("sort") sort: Int,
        @Query("spread_shield") spreadShield: Boolean? = null,
        @Query("is_tts") isTts: Int? = null,
        @Query("audio_type") audioType: Int? = null
    ): Single<SimpleBookCatalogModel>

    /**
     * Passes the book id as a query parameter instead of a path segment and has no spread_shield
     * option. For example, simpleBookCatalogNew(12, 1) requests
     * v1/book/simplify_chapters?book_id=12&sort=1.
     */
    @GET("v1/book/simplify_chapters")
    fun simpleBookCatalogNew(
        @Query("book_id") bookId: Int,
        @Query("sort") sort: Int,
        @Query("is_tts") isTts: Int? = null,
        @Query("audio_type") audioType: Int? = null
    ): Single<SimpleBookCatalogModel>

    /**
     * 查询是否支持tts
     */
    @GET("v1/book.checkAudio")
    fun getBookSupportAudio(@Query("book_id") bookId: Int): Single<BookAudioSupportModel>

    /**
     * 获取多音色
     */
    @GET("v1/book.getAudioList")
    fun getBookChapterAudios(
        @Query("book_id") bookId: Int,
        @Query("audio_type") autoType: Int
    ): Single<ChapterAudiosModel>

    /**
     * 查询章节多音色
     */
    @GET("v1/book.getAudioDetail")
    fun getChapterAudioInfoDetail(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("audio_type") audioType: Int
    ): Single<ChapterAudioInfoModel>

    /**
     * 获取章节，多音色
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterAudioInfo(
        @Path("book_id") bookId: Int,
        @Path("chapter_id") chapterId: Int,
        @Query("auto_subscribe") autoSubscribe: Int
    ): Single<AudioChapterDetailInfoModel>

    /**
     * 相关推荐
     */
    @GET("v1/book.similar_hot_book_list")
    fun getAudioRecommendList(
        @Query("book_id") bookId: Int,
        @Query("limit") limit: Int
    ): Single<AudioRecommendListModel>

    /**
     * 获取章节详情
     */
    @GET("v1/chapter2/{book_id}/{chapter_id}")
    fun getChapterNew(
        @Path("book_id") bookId: Int,
        @Path("chapter_id") chapterId: Int,
        @Query("auto_subscribe") autoSubscribe: Int,
        @Query("is_preview_content") isPreviewContent: Int
    ): Single<ChapterDetailNewModel>
}
