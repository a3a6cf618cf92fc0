/*
 * Holds the pool cycle setting read from "cycle_long", which is 15 when the key is absent.
 */
package group.deny.ad.core.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PoolCommonConfigModel(
  @Json(name = "cycle_long") public val configInterval: Int = 15
)
