/*
 * Converts a topic page from its network model into the domain BookTopicList: the optional topic
 * header goes through ActOperationMapper, and each book is copied field by field into a TopicBook,
 * keeping list order.
 */
package com.elritix.data

import com.elritix.data.network.model.BookTopicListModel
import app.bookstore.model.BookTopicList
import app.bookstore.model.TopicBook
import app.dispatch.ActOperationMapper
import mapper.toDomainImage

/**
 * The header is null whenever the model's topic is null, and an empty books list yields an empty
 * items list; every other TopicBook field, including counts and chapter ids, is passed through
 * unchanged.
 */
internal object BookTopicListMapper : (BookTopicListModel) -> BookTopicList {
    /**
     * A null cover stays null; only present images go through toDomainImage.
     */
    override fun invoke(it: BookTopicListModel) = BookTopicList(
        topic = it.topic?.let { dto -> ActOperationMapper.toBookTopic(dto) },
        items = it.books.map { dto ->
            TopicBook(
                id = dto.id,
                wordCount = dto.wordCount,
                bookId = dto.bookId,
                name = dto.name,
                status = dto.status,
                authorName = dto.authorName,
                shortIntro = dto.shortIntro,
                sectionId = dto.sectionId,
                lastChapterId = dto.lastChapterId,
                lastChapterTitle = dto.lastChapterTitle,
                intro = dto.intro,
                badgeText = dto.badgeText,
                totalPv = dto.totalPv,
                totalRows = dto.totalRows,
                cover = dto.cover?.toDomainImage(),
                readNumber = dto.readNumber,
                posId = dto.posId,
                continueChapterId = dto.continueChapterId
            )
        }
    )
}
