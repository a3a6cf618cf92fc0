package com.elritix.domain.model

import java.io.Serializable

/**
 * 探索 短剧
 */
data class Explore(
    val data: List<ExploreData>,
) : Serializable
