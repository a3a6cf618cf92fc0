/*
 * First level of a tag tree: an id and name plus second-level children, which default to an empty
 * list.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllTagLevel1Model(
    @Json(name = "id")
    val id: Int = 0,
    @Json(name = "name")
    val name: String = "",
    @Json(name = "children")
    val children: List<AllTagLevel2Model> = emptyList()
)
