/*
 * One explore entry: a book's id, name, subclass, cover and addon icon.
 */
package com.elritix.domain.model

import java.io.Serializable

data class ExploreData(
    val bookId: Int,
    val bookName: String,
    val subClassName: String,
    val bookCover: DramaBookCover,
    val bookAddonIcon: String,
) : Serializable
