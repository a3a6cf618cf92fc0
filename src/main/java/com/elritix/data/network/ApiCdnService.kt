/*
 * Declares HTTP endpoints for genres, book listings, search, rankings, book details, chapters,
 * comments, user info, recommendations, banners and version checks as a Retrofit interface. Each
 * method's annotation names a path resolved against the service's base URL. Its parameters become
 * query string entries or, for search, a request body. Each call returns an RxJava Single that
 * emits one decoded response or an error, and nothing is sent until that Single is subscribed.
 */
package com.elritix.data.network

import com.elritix.data.network.model.AppVersionModel
import com.elritix.data.network.model.BannerModel
import com.elritix.data.network.model.BookCatalogModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.ChapterContentModel
import com.elritix.data.network.model.ChapterSubscribeInfoModel
import com.elritix.data.network.model.CommentModel
import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.network.model.SelectedModel
import com.elritix.data.network.model.SelectedRecommendModel
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.StoreNavigationModel
import com.elritix.data.network.model.StoreRecommendModel
import com.elritix.data.network.model.UserModel
import com.elritix.data.network.request.SearchModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiCdnService {
    @GET("book.classlist")
    fun genre(@Query("section_id") sectionId: Int): Single<List<GenreModel>>

    /**
     * This is a paged listing: offset and limit select the window, and the items arrive wrapped in
     * PaginationModel.
     */
    @GET("book.list")
    fun genreList(
        @Query("class_type") classType: Int,
        @Query("target_class_id") targetClassId: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<PaginationModel<SearchBookModel>>

    /**
     * This is the only POST here; the SearchModel is serialized into the request body rather than
     * into query parameters, and the result is paged like genreList.
     */
    @POST("search.multi")
    fun search(@Body body: SearchModel): Single<PaginationModel<SearchBookModel>>

    @GET("search.same_author")
    fun authorOtherBook(@Query("book_id") bookId: Int): Single<List<SearchBookModel>>

    /**
     * The response is a bare JSON array of strings, decoded as a Kotlin array.
     */
    @GET("search.hot_keyword")
    fun searchHotWords(@Query("section") section: Int): Single<Array<String>>

    @GET("rank.name")
    fun getRankName(): Single<List<RankNameModel>>

    @GET("rank.list")
    fun getRankList(
        @Query("type") type: String,
        @Query("section") section: Int
    ): Single<List<RankBookModel>>

    /**
     * spreadShield defaults to null and Retrofit omits a null query value, so spread_shield is
     * only sent when a caller sets it.
     */
    @GET("book.show")
    fun getBook(@Query("book_id") bookId: Int, @Query("spread_shield") spreadShield: Boolean? = null): Single<BookModel>

    /**
     * limit and offset default to 0 and are still sent, because only null query values are
     * dropped; sort has no default and must always be given.
     */
    @GET("book.chapters")
    fun bookCatalog(
        @Query("book_id") bookId: Int,
        @Query("limit") limit: Int = 0,
        @Query("offset") offset: Int = 0,
        @Query("sort") sort: Int,
        @Query("spread_shield") spreadShield: Boolean? = null
    ): Single<BookCatalogModel>

    /**
     * commentType is nullable, so passing null leaves comment_type out of the query entirely.
     */
    @GET("comment.list")
    fun listComment(
        @Query("comment_target") commentTarget: Int,
        @Query("comment_type") commentType: Int?,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<CommentModel>>

    @GET("user.info")
    fun getUser(): Single<UserModel>

    @GET("recommend.splash")
    fun getSplashRecommend(): Single<SplashModel>

    @GET("recommend.featured")
    fun getSelected(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<SelectedRecommendModel>>

    @GET("version.check")
    fun getAppVersion(): Single<AppVersionModel>

    /**
     * The three chapter calls take the same book_id, chapter_id and optional spread_shield; this
     * call and chapter.free both decode into ChapterContentModel.
     */
    @GET("chapter.encrypted")
    fun getChapterContent(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("spread_shield") spreadShield: Boolean? = null
    ): Single<ChapterContentModel>

    @GET("chapter.subscribe_tips")
    fun getChapterSubscribeInfo(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("spread_shield") spreadShield: Boolean? = null
    ): Single<ChapterSubscribeInfoModel>

    @GET("chapter.free")
    fun getFreeChapterContent(
        @Query("book_id") bookId: Int,
        @Query("chapter_id") chapterId: Int,
        @Query("spread_shield") spreadShield: Boolean? = null
    ): Single<ChapterContentModel>

    /**
     * hiddenBook is a required Int, sent as hidden_book alongside the section and the paging
     * window.
     */
    @GET("recommend.rand_banner")
    fun getRandBanner(
        @Query("hidden_book") hiddenBook: Int,
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<SelectedModel>>

    @GET("banner.index")
    fun getStoreBanner(@Query("section") section: Int): Single<List<BannerModel>>

    @GET("recommend.index")
    fun getStoreRecommend(@Query("section") section: Int): Single<List<StoreRecommendModel>>

    /**
     * appPage is sent as a string query value together with the numeric section.
     */
    @GET("recommend.get")
    fun getRecommend(
        @Query("app_page") appPage: String,
        @Query("section") section: Int
    ): Single<RecommendModel>

    @GET("index.navigation")
    fun getStoreNavigation(): Single<List<StoreNavigationModel>>

    /**
     * The books come back as a plain list of BookModel, with no pagination wrapper even though
     * offset and limit are sent.
     */
    @GET("index.guessyoulike")
    fun getStoreMoreRecommend(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<BookModel>>

    /**
     * This call takes the same parameters and returns the same type as getSelected, but uses a
     * different path.
     */
    @GET("recommend.featured_special")
    fun getChkSelected(
        @Query("section") section: Int,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<List<SelectedRecommendModel>>
}
