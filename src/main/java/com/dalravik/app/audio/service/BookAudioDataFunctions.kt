package com.dalravik.app.audio.service

import app.audio.AudioChapterUnlock
import app.bookstore.model.Book2
import com.elritix.domain.audio.model.AudioChapterDetail

/** A change of signed-in user drops the chapter and book kept for the previous one. */
internal class UserStatusFunction(private val provider: BookAudioDataProvider) : (Any?) -> Any? {
    override fun invoke(user: Any?): Any? {
        provider.chapterDetail = null
        provider.bookInfo = null
        return user
    }
}

/** Keeps the fetched book as the provider's book info. */
internal class BookInfoFunction(private val provider: BookAudioDataProvider) : (Any?) -> Any? {
    override fun invoke(book: Any?): Any? {
        if (book is Book2) provider.bookInfo = book
        return book
    }
}

/** An unlocked chapter becomes the current one and goes to onSuccess; a refused unlock goes to onFailure. */
internal class ChapterAudioInfoFunction(
    private val provider: BookAudioDataProvider,
    private val onFailure: (Throwable) -> Unit,
    private val bookId: Int,
    private val onSuccess: (AudioChapterDetail) -> Unit,
    private val lastPosition: Int,
    private val voice: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        val unlock = result as AudioChapterUnlock
        if (unlock.success) {
            provider.chapterDetail = unlock.content
            provider.bookId = bookId
            provider.chapterId = unlock.content.id
            provider.lastPosition = lastPosition.toLong()
            onSuccess(unlock.content)
        } else {
            onFailure(com.elritix.common.exception.ResolvedErrorException(unlock.code, unlock.desc))
        }
        return result
    }
}

/** A failed request hands on the failure it was given. */
internal class ChapterAudioResultFunction(private val onFailure: (Throwable) -> Unit) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        onFailure(error as Throwable)
        return error
    }
}

/** Hands out the one provider the player service and screens share. */
class BookAudioDataProviderHolder {
    fun getInstance(): BookAudioDataProvider =
        BookAudioDataProvider.instance ?: synchronized(this) {
            BookAudioDataProvider.instance ?: BookAudioDataProvider().also { BookAudioDataProvider.instance = it }
        }

    fun instance(): BookAudioDataProvider = getInstance()

    /** The provider whose bookId and chapterId name the chapter now playing. */
    fun currentChapter(): BookAudioDataProvider = getInstance()
}
