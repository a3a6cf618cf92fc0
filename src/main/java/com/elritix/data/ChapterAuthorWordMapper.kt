/*
 * Copies a chapter author-word model into the domain type, renaming fields: title becomes
 * chapterTitle, header becomes content and footer becomes lastWords.
 */
package com.elritix.data

import com.elritix.data.network.model.ChapterAuthorWordModel
import app.bookstore.model.ChapterAuthorWord

/**
 * Mapper for transforming ChapterAuthorWordModel to domain ChapterAuthorWord.
 */
private object ChapterAuthorWordMapper : (ChapterAuthorWordModel) -> ChapterAuthorWord {
    override fun invoke(it: ChapterAuthorWordModel) = ChapterAuthorWord(
        chapterId = it.chapterId,
        chapterTitle = it.title,
        content = it.header,
        lastWords = it.footer
    )
}
