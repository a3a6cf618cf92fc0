package com.elritix.domain.model

/**
 * A book cover: vert is the portrait image URL, horz the landscape one (empty when the server sends
 * none).
 */
data class Image(
    val vert: String = "",
    val horz: String = ""
)
