/*
 * Callback for a tapped item at a position. item, name and sensorData are optional and default to
 * null.
 */
package com.dalravik.app.home.model_helpers

import com.dalravik.app.home.ItemSensorData

interface EpoxyOnItemClickListener {
    fun onClick(position: Int, item: Any? = null, name: String? = null, sensorData: ItemSensorData? = null)
}
