/*
 * Holds one mix entry of the ad config: an ad type, its mixed ad types, a countdown duration and a
 * switch, each empty or zero when absent.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class MixConfigItemModel(
  @Json(name = "adtype") public val adType: String = "",
  @Json(name = "mix_adtype") public val mixAdType: List<String> = emptyList(),
  @Json(name = "countdown_dur") public val countdownDur: Int = 0,
  @Json(name = "switch") public val switchValue: Int = 0,
)
