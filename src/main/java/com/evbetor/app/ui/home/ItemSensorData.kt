/*
 * Per-book exposure data: SensorsAnalyticsViewModel keys its show timers by bookId and passes
 * several other fields into the show event.
 */
package com.evbetor.app.ui.home

data class ItemSensorData(
    val bookId: String,
    val indexInGroup: Int,
    val indexInPage: Int,
    val recommendIndex: Int? = null,
    val recommendId: String? = null,
    val rankingType: String? = null,
    val rankId: String? = null,
    val rankingScope: String? = null,
    val traceId: String? = null
)
