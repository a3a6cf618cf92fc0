/*
 * Maps a catalog response to a chapter list by calling toChapter on each entry with the bookId
 * fixed at construction; an empty catalog yields an empty list.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.SimpleBookCatalogModel
import com.elritix.domain.model.Chapter
import mapper.toChapter

/**
 * 将 [SimpleBookCatalogModel] 转换为 [Chapter] 列表的映射器（与 AudioBookCatalogMapper 逻辑一致）
 */
class AudioBookCatalogNewMapper(
    private val bookId: Int
) : (SimpleBookCatalogModel) -> List<Chapter> {
    override fun invoke(catalog: SimpleBookCatalogModel): List<Chapter> {
        return catalog.chapters.map { it.toChapter(bookId) }
    }
}
