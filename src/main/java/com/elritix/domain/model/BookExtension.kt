package com.elritix.domain.model

/**
 * The reader's state of one book: reading time, chapter counts, the chapter being read, the
 * finished/removed marks, the owner (userId), limited-free flag, the book's flag bits and shelf
 * state, and the membership and auto-unlock flags. updateTime is in seconds.
 */
data class BookExtension(
    @JvmField val bookId: Int = 0,
    @JvmField val readTime: Long = 0L,
    @JvmField val chaptersCount: Int = 0,
    @JvmField val hasNewChapters: Int = 0,
    @JvmField val lastChapterId: String = "",
    @JvmField val updateTime: Long = 0L,
    @JvmField val isFinished: Boolean = false,
    @JvmField val isRemoved: Boolean = false,
    @JvmField val userId: Int = 0,
    @JvmField val isLimitFree: Boolean = false,
    @JvmField val readingChapterId: String = "",
    @JvmField val readingChapterTitle: String = "",
    @JvmField val flags: Int = 0,
    @JvmField val favorite: Int = 0,
    @JvmField val isVip: Boolean = false,
    @JvmField val autoSubscribe: Boolean = false,
    @JvmField val inLibrary: Boolean = false,
    @JvmField val intro: String = ""
)
