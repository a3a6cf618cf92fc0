package com.dalravik.app.audio.service

import account.UserSession
import and.legendnovel.app.ui.discover.genre.more.Function1Adapter
import app.dispatch.BookExtensionFetcher
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.AudioRepository
import com.elritix.domain.audio.model.AudioChapterDetail
import common.MediaPlayerHolder
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.operators.flowable.r_2
import io.reactivex.internal.operators.single.e
import app.bookstore.model.Book2
import app.tasks.AppPreferences
import schedulers.MainThreadScheduler

/**
 * Loads chapter audio and book info, and keeps the current book, chapter and playback position.
 */
class BookAudioDataProvider(
    private val audioRepository: AudioRepository,
    private val bookRepository: BookDataRepository,
    userDataRepository: UserDataRepository,
) {

    companion object {
        private val cacheLimiter = MediaPlayerHolder(9)

        /**
         * Volatile so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        internal var instance: BookAudioDataProvider? = null
    }

    private val disposables = io.reactivex.disposables.a_2()

    val infoSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val errorSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("create(...)")
    val playbackStateSubject = androidx.privacysandbox.ads.adservices.java.internal.a_2.h("create(...)")

    var chapterDetail: AudioChapterDetail? = null
    var bookInfo: Book2? = null
    /**
     * -1 in these three fields means nothing has been loaded yet.
     */
    var lastPosition = -1L
    var bookId = -1
    var chapterId = -1
    var observer: LambdaObserver<*>? = null

    /**
     * The user subscription is held in disposables alongside the chapter and book requests.
     */
    init {
        disposables.b(
            r_2(
                userDataRepository.rxUser(),
                Function1Adapter(20, UserStatusFunction(this)),
                b_2.d,
                b_2.c
            ).f()
        )
    }

    fun fetchChapterAudio(
        bookId: Int,
        chapterId: Int,
        voice: Int,
        lastPosition: Int,
        onSuccess: (AudioChapterDetail) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // Book info is fetched only when none is cached or the cached book differs, so repeated
        // chapters of one book reuse bookInfo.
        if (bookInfo == null || bookId != bookInfo!!.id) {
            e(
                BookExtensionFetcher.getBook(bookRepository, bookId),
                Function1Adapter(24, BookInfoFunction(this)),
                1
            )
                .h()
                .let(disposables::b)
        }

        // Falls back to false when the preference was never set.
        val autoSubscribe = AppPreferences.mPreferences.getBoolean("auto_subscribe", false)

        val audioInfo = e(
            audioRepository
                .tryUnlockChapter(bookId, chapterId, autoSubscribe, true)
                .f(MainThreadScheduler.get()),
            Function1Adapter(21, ChapterAudioInfoFunction(
                this,
                onFailure,
                bookId,
                onSuccess,
                lastPosition,
                voice)),
            1
        )
        e(audioInfo, Function1Adapter(22, ChapterAudioResultFunction(onSuccess)), 0)
            .h()
            .let(disposables::b)
    }

    /**
     * Keys carry the user id, so each account keeps its own last book, chapter and position; unset
     * fields are written as -1.
     */
    fun savePlaybackPosition(position: Long) {
        val userId = UserSession.userId()
        AppPreferences.mPreferences.edit().apply {
            putInt("last_audio:book_id:$userId", bookId)
            putInt("last_audio:chapter_id:$userId", chapterId)
            putLong("last_audio:position:$userId", position)
            // apply() writes to disk asynchronously, so a read right after sees the in-memory
            // value.
            apply()
        }
    }
}
