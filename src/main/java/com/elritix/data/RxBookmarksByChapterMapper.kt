package com.elritix.data

import entity.BookmarkEntity
import mapper.toDomainChapter
import app.bookstore.model.Bookmark

internal enum class RxBookmarksByChapterMapper : Function1<List<BookmarkEntity>, List<Bookmark>> {
    INSTANCE;

    /**
     * One bookmark per entity in input order, and empty input gives empty output.
     */
    override fun invoke(p1: List<BookmarkEntity>): List<Bookmark> {
        return p1.map(BookmarkEntity::toDomainChapter)
    }
}
