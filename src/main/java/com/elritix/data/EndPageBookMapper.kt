package com.elritix.data

import com.google.android.gms.internal.appset.f_2
import com.elritix.data.network.model.EndPageBookModel
import app.bookstore.model.EndPageBook
import app.bookstore.model.EndPageChapter

internal object EndPageBookMapper : (EndPageBookModel) -> EndPageBook {
    /**
     * A null cover stays null, otherwise f_2.m converts it. bookTags is split on commas without
     * trimming: "a, b" gives "a" and " b"; text without commas gives one tag.
     */
    override fun invoke(it: EndPageBookModel) = EndPageBook(
        bookId = it.bookId,
        wordCount = it.wordCount,
        label = it.label,
        status = it.status,
        subclassId = it.subclassId,
        authorName = it.authorName,
        shortIntro = it.shortIntro,
        sectionId = it.sectionId,
        lastChapterId = it.lastChapterId,
        lastChapterTitle = it.lastChapterTitle,
        name = it.name,
        bookAddonIcon = it.bookAddonIcon,
        intro = it.intro,
        subclassName = it.subclassName,
        readNumber = it.readNumber,
        cover = it.cover?.let { image -> f_2.m(image) },
        totalRows = it.totalRows,
        posId = it.posId,
        continueChapterId = it.continueChapterId,
        caption = it.caption,
        subtitle = it.subtitle,
        chapters = it.chapters.map { ch ->
            EndPageChapter(id = ch.id, title = ch.title, content = ch.content)
        },
        score = it.score,
        totalPv = it.totalPv,
        bookTags = it.bookTags.split(",")
    )
}
