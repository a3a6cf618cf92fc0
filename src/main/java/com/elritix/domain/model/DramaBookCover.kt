/*
 * Wraps one cover string, vert, as a Serializable value.
 */
package com.elritix.domain.model

import java.io.Serializable

data class DramaBookCover(
    val vert: String,
) : Serializable
