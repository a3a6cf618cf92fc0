/*
 * Retrofit declarations for the search endpoints, with paths resolved against the client's base
 * URL. Each method returns a Call, which sends nothing until it is executed or enqueued.
 */
package search.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import com.elritix.data.network.model.PaginationModel
import com.elritix.data.search.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.SearchHotModel
import com.elritix.data.search.network.model.request.SearchModel

import retrofit2.Call

interface SearchApi {

    @GET("v1/hotsearch.words")
    fun fetchHotWords(): Call<SearchHotModel>

    /**
     * section and num go out as query parameters.
     */
    @GET("v1/search.placeholder_list")
    fun fetchPlaceholders(@Query("section") section: Int, @Query("num") num: Int): Call<PlaceholderListModel>

    /**
     * Posts the SearchModel as the request body and receives results wrapped in PaginationModel.
     */
    @POST("v1/search.multi")
    fun searchBooks(@Body searchModel: SearchModel): Call<PaginationModel<SearchBookModel>>

    @GET("v1/search.hot_keyword")
    fun fetchHotKeywords(@Query("section") section: Int): Call<Array<String>>
}
