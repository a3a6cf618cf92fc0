package com.elritix.data

import entity.BookmarkEntity
import mapper.toDomainChapter
import app.bookstore.model.Bookmark

/**
 * Stateless singleton, so one instance can be reused as the mapping function.
 */
internal enum class RxBookmarkMapper : Function1<BookmarkEntity, Bookmark> {
    INSTANCE;

    override fun invoke(p1: BookmarkEntity): Bookmark {
        // Each entity becomes one domain bookmark.
        return p1.toDomainChapter()
    }
}
