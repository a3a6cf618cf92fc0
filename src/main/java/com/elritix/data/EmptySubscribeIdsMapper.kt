package com.elritix.data

import domain.BookSubscribeIds

internal object EmptySubscribeIdsMapper : (Boolean) -> BookSubscribeIds {
    override fun invoke(it: Boolean): BookSubscribeIds {
        // Always yields an empty id array; the flag passes straight through.
        return BookSubscribeIds(intArrayOf(), it)
    }
}
