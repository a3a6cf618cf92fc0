package com.elritix.data

import com.elritix.data.network.model.EndPageBookModel
import app.bookstore.model.EndPageBook
import app.bookstore.model.EndPageChapter
import mapper.toDomainImage

internal object EndPageBookMapper : (EndPageBookModel) -> EndPageBook {
    /**
     * A null cover stays null, otherwise toDomainImage converts it. bookTags is split on commas without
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
        cover = it.cover?.toDomainImage(),
        totalRows = it.totalRows,
        posId = it.posId,
        continueChapterId = it.continueChapterId,
        badgeText = it.badgeText,
        recommendText = it.recommendText,
        chapters = it.chapters.mapTo(ArrayList()) { ch ->
            EndPageChapter(id = ch.id, title = ch.title, content = ch.content)
        },
        score = it.score,
        totalPv = it.totalPv,
        bookTags = it.bookTags.split(",")
    )
}
