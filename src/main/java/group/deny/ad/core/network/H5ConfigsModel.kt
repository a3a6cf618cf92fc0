package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The web pop-ups and when their show counts reset (seconds). */
@JsonClass(generateAdapter = true)
data class H5ConfigsModel(
    @Json(name = "reset_interval") val resetInterval: Long = 0L,
    @Json(name = "list") val list: List<H5ConfigModel> = emptyList()
)

/** One web pop-up: its page, how often it may show and how long (seconds) it waits before showing. */
@JsonClass(generateAdapter = true)
data class H5ConfigModel(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "url") val url: String = "",
    @Json(name = "show_num") val showNum: Int = 0,
    @Json(name = "min_duration") val minDuration: Int = 0,
    @Json(name = "max_duration") val maxDuration: Int = 0
)
