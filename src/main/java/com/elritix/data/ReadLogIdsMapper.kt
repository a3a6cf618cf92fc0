/*
 * Fetches chapter items for the given book ids from the network layer, passing a mutable copy of
 * the list.
 */
package com.elritix.data

import reactive.ChapterListItem as ChapterItem

internal class ReadLogIdsMapper(
    private val repository: RecommendDataRepository,
) : (List<Int>) -> ChapterItem {
    override fun invoke(it: List<Int>) = repository.coreStore.network.getChapterItems(it.toMutableList())
}
