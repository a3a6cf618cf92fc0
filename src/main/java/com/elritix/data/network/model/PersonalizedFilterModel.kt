package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing "data" key yields an empty PersonalizedFilterBookModel, not null.
 */
@JsonClass(generateAdapter = true)
data class PersonalizedFilterModel(
    @Json(name = "data")
    val data: PersonalizedFilterBookModel = PersonalizedFilterBookModel(),
) {
    /** The books of the filter, under the name the mapper reads. */
    val books: PersonalizedFilterBookModel get() = data
}
