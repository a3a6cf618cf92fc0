/*
 * A click callback where only position is required; type, url and sensorData default to null.
 */
package com.evbetor.app.ui.home.model_helpers

import com.evbetor.app.ui.home.ItemSensorData

interface EpoxyOnItemClickListener {
    fun onClick(
        position: Int,
        type: Any? = null,
        url: String? = null,
        sensorData: ItemSensorData? = null
    )
}
