/*
 * Holds the audio player's shared state for the current book and chapter, and loads chapters for
 * playback. fetchChapterAudio starts a book-info load when needed plus a chapter unlock, whose Rx
 * results go to adapter functions given this provider and the caller's callbacks.
 * loadBookAudioByChapterId turns those callbacks into a playable item or an unlock request.
 * Positions live in memory, and saveLastPosition also writes them to per-user preferences. dispose
 * ends the sleep timer and all subscriptions.
 */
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
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.dalravik.app.audio.model.AudioChapterNeedAction

class BookAudioDataProvider(
    private val audioRepository: AudioRepository,
    private val bookRepository: BookDataRepository,
    userDataRepository: UserDataRepository,
) {

    companion object {
        /**
         * Instances come through the holder; cdmCacheLimiter is the same holder object under a
         * second name.
         */
        @JvmField
        val cacheLimiter = BookAudioDataProviderHolder()
        @JvmField
        val cdmCacheLimiter = cacheLimiter

        @JvmStatic
        fun getInstance(): BookAudioDataProvider = cacheLimiter.getInstance()

        /**
         * Volatile, so a value written on one thread is seen by the others.
         */
        @Volatile
        internal var instance: BookAudioDataProvider? = null
    }

    /**
     * Each subscription the provider starts is added here, so dispose can cancel them together.
     */
    val disposables = io.reactivex.disposables.CompositeDisposable()

    val infoSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    val errorSubject = io.reactivex.subjects.PublishSubject.create<Any>()
    /**
     * Unlike the publish subjects, this one replays its latest value to each new subscriber.
     */
    val playbackStateSubject = io.reactivex.subjects.BehaviorSubject.create<Any>()

    var chapterDetail: AudioChapterDetail? = null
    var bookInfo: Book2? = null
    /** The book the player screens show. */
    var book: Book2?
        get() = bookInfo
        set(value) { bookInfo = value }
    /**
     * -1 marks a value not yet known.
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
        // Memory only; saveLastPosition also writes the value to preferences.
        lastPosition = position
    }

    /** Keeps and stores the position of the current chapter. */
    fun saveLastPosition(position: Long) {
        lastPosition = position
        savePlaybackPosition(position)
    }

    /**
     * Initializers run in declaration order, so disposables already exists when the user
     * subscription is added here.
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
        // Book info reloads only when none is cached or it belongs to another book; this load runs
        // apart from the chapter load, so the callbacks may still see the old or a null book.
        if (bookInfo == null || bookId != bookInfo!!.id) {
            BookExtensionFetcher.getBook(bookRepository, bookId).doOnSuccess(Function1Adapter(24, BookInfoFunction(this)))
                .subscribe()
                .let(disposables::add)
        }

        // Defaults to false when the preference was never set.
        val autoSubscribe = AppPreferences.mPreferences.getBoolean("auto_subscribe", false)

        // Results are delivered on the main thread, so the success handler and the given callbacks
        // run there.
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

    fun savePlaybackPosition(position: Long) {
        val userId = AppInjector.userId()
        // Keys carry the user id, so each account keeps its own resume point: for user 42 the
        // position goes to "last_audio:position:42". apply() writes asynchronously.
        AppPreferences.mPreferences.edit().apply {
            putInt("last_audio:book_id:$userId", bookId)
            putInt("last_audio:chapter_id:$userId", chapterId)
            putLong("last_audio:position:$userId", position)
            apply()
        }
    }

    /** When the sleep timer was started, or -1 while none runs. */
    var timerStartTime = -1L
    /** Emits when the sleep timer has run out (TimerResetAction resets it). */
    val timerFiredSubject = io.reactivex.subjects.PublishSubject.create<Boolean>()
    val timerLiveData get() = timerFiredSubject
    /** Emits when the free listening time of a non-VIP user has run out. */
    val timeoutLiveData = io.reactivex.subjects.PublishSubject.create<Boolean>()
    /** Emits the signed-in user whenever the subscription status is refreshed. */
    val subsLiveData = io.reactivex.subjects.PublishSubject.create<app.bookstore.model.UserInfo2>()
    private var timerDisposable: io.reactivex.disposables.Disposable? = null

    /** The book and chapter the player screens show. */
    var currentBookId: Int
        get() = bookId
        set(value) { bookId = value }
    var currentChapterDetail: AudioChapterDetail?
        get() = chapterDetail
        set(value) { chapterDetail = value }

    /** Starts the sleep timer for the given minutes; null cancels it. */
    fun startTimer(minutes: Long?) {
        // Cancelling any previous timer first keeps at most one sleep timer running.
        timerDisposable?.dispose()
        timerDisposable = null
        if (minutes == null) {
            timerStartTime = -1
            return
        }
        timerStartTime = System.currentTimeMillis()
        // Observable.timer emits once after the delay (30 minutes for minutes = 30), and the reset
        // runs on the main thread.
        timerDisposable = io.reactivex.Observable.timer(minutes, java.util.concurrent.TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { TimerResetAction(this).invoke(it) }
    }

    /**
     * Loads the chapter and hands it on as a playable item; a chapter that cannot be played goes to
     * onError with what the unlock needs.
     */
    fun loadBookAudioByChapterId(
        bookId: Int,
        chapterId: Int,
        voice: Int,
        lastPosition: Int,
        onSuccess: (AudioChapterAudioItem?) -> Unit,
        onError: (AudioChapterNeedAction) -> Unit,
    ) {
        fetchChapterAudio(bookId, chapterId, voice, lastPosition, { detail ->
            val info = detail.audioInfo
            // Duration is end minus start time in milliseconds, cut to seconds: start 1000 and end
            // 61000 give 60. Without audio info the url is empty and the duration 0, and missing
            // book info leaves name and cover empty.
            onSuccess(
                AudioChapterAudioItem(
                    detail.name,
                    bookId.toString(),
                    bookInfo?.name ?: "",
                    info?.url ?: "",
                    detail.id.toString(),
                    // seconds
                    (((info?.endTime ?: 0L) - (info?.startTime ?: 0L)) / 1000L).toInt(),
                    bookInfo?.cover?.vert ?: "",
                    lastPosition,
                    voice
                )
            )
        }, { error ->
            val resolved = error as? com.elritix.common.exception.ResolvedErrorException
            // Errors other than ResolvedErrorException get ERROR_UNKNOWN and their own message;
            // without a stored chapterDetail, a minimal one holding only the ids is sent.
            onError(
                AudioChapterNeedAction(
                    bookId.toString(),
                    chapterId.toString(),
                    resolved?.code ?: com.elritix.common.exception.ResolvedErrorException.ERROR_UNKNOWN,
                    resolved?.desc ?: (error.message ?: ""),
                    chapterDetail ?: AudioChapterDetail(id = chapterId, bookId = bookId),
                    null,
                    null
                )
            )
        })
    }

    fun dispose() {
        timerDisposable?.dispose()
        // clear rather than dispose, so the composite still accepts subscriptions added later.
        disposables.clear()
    }
}
