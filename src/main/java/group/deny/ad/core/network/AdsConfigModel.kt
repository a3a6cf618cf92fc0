/*
 * Holds an update_time value and a list of AdConfigItemModel entries, defaulting to 0 and an empty
 * list.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.AdConfigItemModel

@JsonClass(generateAdapter = true)
data class AdsConfigModel(
    @Json(name = "update_time") val updateTime: Long = 0, @Json(name = "ads") val ads: List<AdConfigItemModel> = emptyList()
)
