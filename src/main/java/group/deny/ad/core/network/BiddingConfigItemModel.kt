/*
 * One config_list entry: an adtype string and its switch integer, defaulting to empty and 0.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BiddingConfigItemModel(
    @Json(name = "adtype")
    val adType: String = "",
    @Json(name = "switch")
    val switchFlag: Int = 0
)
