/*
 * Holds the top-level mix config: a switch, a mix-log reporting flag and the list of
 * MixConfigItemModel entries, defaulting to zero and empty.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class MixConfigModel(
  @Json(name = "switch") public val switchValue: Int = 0,
  @Json(name = "report_mix_log") public val reportMixLog: Int = 0,
  @Json(name = "config_list") public val configs: List<MixConfigItemModel> = emptyList(),
)
