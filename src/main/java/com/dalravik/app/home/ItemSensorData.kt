package com.dalravik.app.home

/**
 * bookId and both indexes are required; the recommend and ranking fields default to null.
 */
data class ItemSensorData(
        val bookId: String,
        val indexInGroup: Int,
        val indexInPage: Int,
        val recommendIndex: Int? = null,
        val recommendId: String? = null,
        val rankingType: String? = null,
        val rankId: String? = null,
        val rankingScope: String? = null,
        /** The search keyword (or recommendation) the book was shown for. */
        val keyword: String? = null
)
