/*
 * Declares the search HTTP endpoints as a Retrofit interface: hot keywords and hot books, input
 * placeholders, result filters, searches by free text, tags or book name, and other books by the
 * same author. GET methods send their arguments as query parameters. POST methods send a request
 * model as the body, serialized by the Retrofit instance's converter. Each call returns an RxJava
 * Single that performs the request on subscription and emits one parsed response or an error.
 */
package com.elritix.data.search.network

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.SameAuthorBooksModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchFilterModel
import com.elritix.data.search.network.model.SearchHotBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import com.elritix.data.search.network.model.request.TagsSearchModel
import io.reactivex.Single

/**
 * All three book searches return the same paged type, PaginationModel of SearchBookModel.
 * searchHotBook accepts a null section, which Retrofit leaves out of the query string.
 */
interface ApiService {
    /**
     * 热门搜索词
     */
    @GET("v1/search.hot_keyword")
    fun searchHotWords(@Query("section") section: Int): Single<Array<String>>

    /**
     * 热门搜索词(new)
     */
    @GET("v1/hotsearch.words")
    fun searchHotWordsNew(): Single<SearchHotModel>

    /**
     * 搜索占位词列表
     */
    @GET("v1/search.placeholder_list")
    fun searchPlaceholderList(
        @Query("section") section: Int,
        @Query("num") num: Int
    ): Single<PlaceholderListModel>

    /**
     * 热门搜索书籍
     */
    @GET("v1/hotsearch.book")
    fun searchHotBook(@Query("section") section: Int?): Single<SearchHotBookModel>

    /**
     * 搜索结果筛选项
     *
     * @param model 请求实体
     * @return 筛选项
     */
    @POST("v1/search.filters")
    fun searchFilters(@Body model: SearchModel): Single<SearchFilterModel>

    /**
     * Takes the same SearchModel body as searchFilters, so one request object can fetch both the
     * filter options and the matching page of results.
     */
    @POST("v1/search.multi")
    fun search(@Body model: SearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * 按TAGS搜索
     */
    @POST("v1/search.book_tags")
    fun searchByTags(@Body model: TagsSearchModel): Single<PaginationModel<SearchBookModel>>

    /**
     * 按书名搜索
     */
    @POST("v1/search.book_name")
    fun searchByBookName(@Body model: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>

    /**
     * 当前书籍的作者的其他书籍，使用传的BookId获取作者的其他书籍列表，不分页
     */
    @GET("v1/search.same_author")
    fun authorOtherBook(
        @Query("book_id") id: Int,
        @Query("is_get_current_book") isGetCurrentBook: Int
    ): Single<List<SearchBookModel>>

    /**
     * 新版作者的其他书籍
     */
    @GET("v1/search.same_author_new")
    fun getSameAuthorBooks(
        @Query("book_id") id: Int
    ): Single<SameAuthorBooksModel>
}
