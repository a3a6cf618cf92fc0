package com.elritix.data

import entity.BookmarkEntity
import mapper.toDomainChapter
import app.bookstore.model.Bookmark

internal enum class RxBookmarksMapper : Function1<List<BookmarkEntity>, List<Bookmark>> {
    INSTANCE;

    /**
     * An empty list yields an empty list, and entity order is kept.
     */
    override fun invoke(p1: List<BookmarkEntity>): List<Bookmark> {
        return p1.map(BookmarkEntity::toDomainChapter)
    }
}
