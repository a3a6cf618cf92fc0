/*
 * Retrofit endpoints for ad configurations, H5 settings and reward completion; each method returns
 * an unexecuted Call that the caller must enqueue or execute.
 */
package ads.api

import retrofit2.Call as ApiCall
import group.deny.ad.core.network.AdRewardModel
import com.elritix.data.network.model.AdsConfigsModel
import group.deny.ad.core.network.H5ConfigsModel
import retrofit2.http.GET
import retrofit2.http.Query

interface AdsApi {
    @GET("v1/ads.unlogin_list_new")
    fun getUnloginAdsList(): ApiCall<AdsConfigsModel>

    /**
     * Returns the same config model as the logged-out list, scoped by book id.
     */
    @GET("v1/ads.list_new")
    fun getAdsList(@Query("book_id") bookId: Int): ApiCall<AdsConfigsModel>

    @GET("v1/mn/getInfo")
    fun getH5Config(): ApiCall<H5ConfigsModel>

    @GET("v1/ads.finish_new")
    fun finishAdReward(@Query("id") id: Int, @Query("version_id") versionId: Int): ApiCall<AdRewardModel>
}
