/*
 * Moshi-mapped JSON entry with four pool_ad_* fields; any missing key takes its declared default,
 * so an empty object yields an admob entry with weight 0.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PoolConfigModel(
    /** 广告类型 */
    @Json(name = "pool_ad_type")
    val adType: String = "",
    /** 广告平台 */
    @Json(name = "pool_ad_platform")
    val adNetwork: String = "admob",
    /** 广告的ID */
    @Json(name = "pool_ad_id")
    val adId: String = "",
    /** 广告的权重 */
    @Json(name = "pool_ad_weight")
    val weight: Int = 0,
)
