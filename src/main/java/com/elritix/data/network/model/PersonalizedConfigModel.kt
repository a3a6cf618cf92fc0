/*
 * Carries a ui_type number and an update tip; a missing ui_type decodes as 2, not 0.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonalizedConfigModel(
    @Json(name = "ui_type")
    val uiType: Int = 2,
    @Json(name = "update_tip")
    val updateTip: String = "",
)
