/*
 * Maps each cloud-shelf entry to a CloudShelfContent in order, renaming id, status and count to
 * bookId, statusId and totalWords.
 */
package com.elritix.data

import com.elritix.data.network.model.CloudShelfModel
import app.bookstore.model.CloudShelfContent

/**
 * Mapper for transforming CloudShelfModel list to domain CloudShelfContent list.
 */
private object CloudShelfContentMapper : (List<CloudShelfModel>) -> List<CloudShelfContent> {
    /**
     * cover stays null when image is null and is otherwise converted by
     * NetworkModelMappers.toImage; isPinned is true only when pinned equals 1.
     */
    override fun invoke(it: List<CloudShelfModel>) = it.map { model ->
        CloudShelfContent(
            bookId = model.id,
            title = model.title,
            author = model.author,
            intro = model.intro,
            statusId = model.status,
            totalWords = model.count,
            cover = model.image?.let { image -> com.elritix.data.NetworkModelMappers.toImage(image) },
            isPinned = model.pinned == 1,
            updateTime = model.updateTime,
            lastChapter = model.lastChapter
        )
    }
}
