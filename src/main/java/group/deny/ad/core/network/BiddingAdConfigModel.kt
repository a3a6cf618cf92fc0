/*
 * Holds a switch integer, a report_bidding_log integer and the config_list entries; missing keys
 * default to 0 or an empty list.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BiddingAdConfigModel(
    @Json(name = "switch") val switch: Int = 0,
    @Json(name = "report_bidding_log") val reportBiddingLog: Int = 0,
    @Json(name = "config_list") val configs: List<BiddingConfigItemModel> = emptyList()
)
