/*
 * Holds pool configurations in three tiers plus shared common settings; JSON key pool_bottom fills
 * low, and absent keys give empty lists or a default common model.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPoolConfigModel(
    @Json(name = "pool_high") val high: List<PoolConfigModel> = emptyList(),
    @Json(name = "pool_middle") val middle: List<PoolConfigModel> = emptyList(),
    @Json(name = "pool_bottom") val low: List<PoolConfigModel> = emptyList(),
    @Json(name = "common") val common: PoolCommonConfigModel = PoolCommonConfigModel()
)
