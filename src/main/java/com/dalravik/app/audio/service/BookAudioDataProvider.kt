package com.dalravik.app.audio.service

import com.evbetor.app.injection.AppInjector
import com.elritix.data.audio.Function1Adapter
import app.dispatch.BookExtensionFetcher
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.AudioRepository
import com.elritix.domain.audio.model.AudioChapterDetail
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import app.bookstore.model.Book2
import app.tasks.AppPreferences
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads chapter audio and book info, and keeps the current book, chapter and playback position.
 */
class BookAudioDataProvider(
    private val audioRepository: AudioRepository,
    private val bookRepository: BookDataRepository,
    userDataRepository: UserDataRepository,
) {

    companion object {
        @JvmField
        val cacheLimiter = BookAudioDataProviderHolder()
        @JvmField
        val cdmCacheLimiter = cacheLimiter

        @JvmStatic
        fun getInstance(): BookAudioDataProvider = cacheLimiter.getInstance()

        /**
         * Volatile so a value written on one thread is seen by readers on other threads.
         */
        @Volatile
        internal var instance: BookAudioDataProvider? = null
    }

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val infoSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val errorSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val playbackStateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    var chapterDetail: AudioChapterDetail? = null
    var bookInfo: Book2? = null
    /**
     * -1 in these three fields means nothing has been loaded yet.
     */
    var lastPosition = -1L
    var bookId = -1
    var chapterId = -1
    var observer: LambdaObserver<*>? = null
    val repository: AudioRepository get() = audioRepository

    constructor() : this(
        AudioRepository(AppInjector.audioStore),
        AppInjector.provideBookRepository(),
        AppInjector.provideUserRepository()
    )

    /** Keeps the position the player reported for the current chapter. */
    fun updatePosition(position: Long) {
        lastPosition = position
    }

    /** Keeps and stores the position of the current chapter. */
    fun saveLastPosition(position: Long) {
        lastPosition = position
        savePlaybackPosition(position)
    }

    /**
     * The user subscription is held in disposables alongside the chapter and book requests.
     */
    init {
        disposables.add(
            userDataRepository.rxUser().doOnNext(Function1Adapter(20, UserStatusFunction(this))).subscribe()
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
            BookExtensionFetcher.getBook(bookRepository, bookId).doOnSuccess(Function1Adapter(24, BookInfoFunction(this)))
                .subscribe()
                .let(disposables::add)
        }

        // Falls back to false when the preference was never set.
        val autoSubscribe = AppPreferences.mPreferences.getBoolean("auto_subscribe", false)

        val audioInfo = audioRepository
                .tryUnlockChapter(bookId, chapterId, autoSubscribe, true)
                .observeOn(AndroidSchedulers.mainThread()).doOnSuccess(Function1Adapter(21, ChapterAudioInfoFunction(
                this,
                onFailure,
                bookId,
                onSuccess,
                lastPosition,
                voice)))
        audioInfo.doOnError(Function1Adapter(22, ChapterAudioResultFunction(onFailure)))
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Keys carry the user id, so each account keeps its own last book, chapter and position; unset
     * fields are written as -1.
     */
    fun savePlaybackPosition(position: Long) {
        val userId = AppInjector.userId()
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
