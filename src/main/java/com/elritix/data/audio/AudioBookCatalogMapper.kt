/*
 * Turns a catalog response into domain chapters by converting each entry with toChapter and the
 * constructor's bookId, keeping order and count.
 */
package com.elritix.data.audio

import com.elritix.data.audio.network.model.SimpleBookCatalogModel
import com.elritix.domain.model.Chapter
import mapper.toChapter

class AudioBookCatalogMapper(
    private val bookId: Int
) : (SimpleBookCatalogModel) -> List<Chapter> {
    override fun invoke(chapters: SimpleBookCatalogModel): List<Chapter> {
        return chapters.chapters.map { it.toChapter(bookId) }
    }
}
