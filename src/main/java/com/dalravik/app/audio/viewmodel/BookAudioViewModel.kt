/*
 * Drives an audiobook player screen: it loads a book and the user's read log, picks a starting
 * chapter, unlocks chapters through the audio repository, and hands them to a media-session client
 * for playback. Every chapter fetch goes through requestChapter. A granted unlock becomes the
 * current chapter; a refused one is pushed to chapterStateSubject as a need-action and the request
 * fails. Play controls compare the session's metadata (album holds the book id, media id holds the
 * chapter id) with this view model's chapterId. From that they toggle, switch book or chapter by
 * custom action, or start a fresh item from a small LRU cache or a new request. Session state and
 * metadata arrive through observers registered in init and removed in onCleared.
 * updatePlaybackState turns them into LiveData for the UI, and a 100 ms progress loop runs on the
 * main handler.
 */
package com.dalravik.app.audio.viewmodel

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.collection.LruCache
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.dalravik.app.audio.model.PlaybackStateMapper
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.client.AudioClientDefaults
import com.dalravik.app.audio.model.AudioChapterAudioItem
import com.dalravik.app.audio.model.AudioChapterReady
import com.dalravik.app.audio.model.PlaybackState
import com.dalravik.app.audio.service.BookAudioDataProvider
import com.elritix.data.AudioRepositoryHolder
import com.dalravik.app.audio.model.AudioChapterNeedAction
import com.elritix.data.audio.AudioRepository
import com.elritix.domain.audio.model.AudioChapterDetail
import com.evbetor.app.injection.AppInjector as BitmaskUtils
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.LinkedHashSet
import app.state.ChapterSuccess
import app.state.ComponentResource
import app.state.LoadingState2
import mapper.ViewFinder
import app.bookstore.model.Book
import app.bookstore.model.BookDetail
import models.BookShelfState
import app.bookstore.model.ReadLog
import playinfo.AudioChapterInfo
import app.tasks.AppPreferences
import app.resources.DrawableResourceIds
import app.audio.AudioChapterUnlock
import app.audio.AudioOtherBook
import app.bookstore.model.Book2
import com.elritix.common.exception.ResolvedErrorException

/**
 * bookId and startChapterId are vars because playBook switches this same instance to another book.
 * It resets startChapterId to 0 so that prepare falls back to the read log or the first chapter.
 */
class BookAudioViewModel(
    internal var bookId: Int,
    private var startChapterId: Int,
    private val readerAudioServiceConnection: AudioClient,
    val readerMode: Boolean,
) : ViewModel() {

    /**
     * audioRepository serves recommendations and chapter unlocks, bookRepository serves the book,
     * the read log and subscribed chapter ids, and coreRepository below serves library membership.
     */
    private val audioRepository = AudioRepository(BitmaskUtils.audioStore)
    private val bookRepository = BitmaskUtils.bookRepository()

    /**
     * Without this name, the property setter would compile to
     * setCurrentChapter(AudioChapterDetail), which clashes on the JVM with the setCurrentChapter
     * function declared below.
     */
    @set:JvmName("assignCurrentChapter")
    var currentChapter: AudioChapterDetail? = null

    /**
     * The progress loop posts on this main-thread handler. onCleared and progressObserver call
     * removeCallbacksAndMessages(null) on it, which drops every pending post, not only the
     * progress one.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the one-shot requests. onCleared calls clear, which disposes them all but leaves the
     * container usable.
     */
    val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables so that observeSubscribeIds can dispose and replace just this
     * stream each time it is called.
     */
    var chapterSubscription: Disposable? = null

    /**
     * The chapter the screen targets. It is written by getChapterAudioInfo, unlockChapter and
     * playBook, and by updatePlaybackState while the session plays. The play controls compare it
     * with the session's media id to decide whether the session needs a different chapter.
     */
    internal var chapterId: Int = 0
    var isNewChapter = false
    internal var isActive = true
    /**
     * The last session state seen by stateObserver. It is paired with currentMetadata, because
     * updatePlaybackState needs both.
     */
    internal var playbackState: PlaybackStateCompat = AudioClientDefaults.EMPTY_PLAYBACK_STATE
    /**
     * postValue applies the value later on the main thread, so reading value right after
     * construction can still give null.
     */
    val playbackPosition: MutableLiveData<Long> = MutableLiveData<Long>().apply {
        postValue(0L)
    }
    private val playbackSpeed by lazy { 1.0f }
    val duration: MutableLiveData<Long> =
        MutableLiveData<Long>().apply {
            postValue(0L)
        }
    val audioInfo: MutableLiveData<AudioChapterInfo> = MutableLiveData()

    val playIconRes: MutableLiveData<Int> =
        MutableLiveData<Int>().apply {
            postValue(DrawableResourceIds.audio_ic_player_play)
        }
    internal var currentMetadata: MediaMetadataCompat? = null

    val playbackStateLiveData: MutableLiveData<PlaybackState> =
        MutableLiveData<PlaybackState>().apply {
            postValue(PlaybackState.STATE_NONE)
        }
    /**
     * With LruCache's default size of one per entry, this holds five chapters. The key is
     * "chapterId bookId": chapter 12 of book 7 is stored as "12 7", so the same chapter id in
     * different books never collides.
     */
    private val chapterCache = LruCache<String, AudioChapterReady>(5)
    val chapterInfo = MutableLiveData<Any>()
    /**
     * A BehaviorSubject, so a late subscriber still gets the latest state. It carries the loading
     * resource from init, then an AudioChapterReady or an AudioChapterNeedAction, both under the
     * ChapterSuccess status.
     */
    internal val chapterStateSubject = BehaviorSubject.create<Any>()

    internal val subscribeSubject = PublishSubject.create<Any>()
    internal val audioSubject = BehaviorSubject.create<Any>()
    private var subscribeAll = false
    /**
     * Replaced as a whole on each emission from observeSubscribedChapterIds. requestChapter reads
     * it to decide the purchase-check flag.
     */
    private val subscribedChapterIds = LinkedHashSet<Int>()
    private val errorSubject = PublishSubject.create<Any>()
    private val playbackIndex = 1
    /**
     * A BehaviorSubject, so getLibraryItem can read the last add or delete result. Until one
     * finishes, its value is null.
     */
    internal val libraryStateSubject = BehaviorSubject.create<BookShelfState>()
    val errorLiveData = MutableLiveData<Any>()
    val bookLiveData = MutableLiveData<BookDetail>()
    /**
     * With no current chapter the elvis gives 0, so both checks report false.
     */
    fun hasNextChapter(): Boolean = (currentChapter?.nextChapter ?: 0) > 0
    fun hasPrevChapter(): Boolean = (currentChapter?.prevChapter ?: 0) > 0
    private val coreRepository = AudioRepositoryHolder(BitmaskUtils.coreStore)

    internal val prepareSubject = PublishSubject.create<Any>()
    internal val recommendSubject = PublishSubject.create<Any>()

    /**
     * Runs before the observers further down exist and before the second init block registers
     * them. Loading is published first, so subscribers see it until a chapter result or a
     * need-action replaces it.
     */
    init {
        chapterStateSubject.onNext(
            ComponentResource(
                LoadingState2,
                null
            )
        )
        observeSubscribeIds()
        prepare(bookId)
        requestRecommendBook()
    }

    /**
     * recommendSubject is a PublishSubject, so only observers already subscribed when the result
     * arrives receive it. A failure is only printed, and the subject emits nothing.
     */
    internal fun requestRecommendBook() {
        audioRepository.getRecommendBooks(bookId)
            .doOnSuccess {
                recommendSubject.onNext(it)
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe()
            .also { disposables.add(it) }
    }

    /**
     * Takes the id as a parameter because playBook calls it with the new book's id. The chosen
     * chapter goes to getChapterAudioInfo, which sets the chapterId field; the local below only
     * shadows that field.
     */
    internal fun prepare(bookId: Int) {

        val getBook =
            bookRepository.getBook(bookId)
                .doOnSuccess {
                    // Once onCleared has run, the request is disposed and a late book result
                    // never arrives; isActive only tells whether the progress loop runs.
                    bookLiveData.postValue(it)
                }
        // The reading log is only available for a logged-in user
        val source2 = if (BitmaskUtils.isLoggedIn()) {
            bookRepository.getReadLog(bookId)
        } else {
            // A logged-out user gets a read log whose numeric fields are all 0. Its maxChapterId
            // is therefore 0, and the choice below skips it.
            Single.just(ReadLog(0, 0, "", 0, 0L))
        }
        // zip waits for both the book and the read log. If either fails, no chapter is picked and
        // the throwable goes to errorLiveData.
        Single.zip(

            getBook,

            source2,
        ) { a, b ->
            return@zip a to b
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { (book, readLog) ->
                var chapterId = 0
                // An explicit start chapter wins over the read log, and the read log over the
                // book's first chapter; only a book without chapters stays at loading.
                if (startChapterId > 0) {
                    // Example: if startChapterId is 0, the log's maxChapterId is 42 and
                    // firstChapterId is 3, then chapter 42 is requested.
                    chapterId = startChapterId
                } else if (readLog.maxChapterId > 0) {
                    chapterId = readLog.maxChapterId
                } else {
                    chapterId = book.book.firstChapterId
                }
                if (chapterId > 0) {
                    getChapterAudioInfo(chapterId, bookId)
                }
            }
            .subscribe({ }, {
                it.printStackTrace()
                errorLiveData.postValue(it)
            })
            .also { disposables.add(it) }
    }


    /**
     * Stores every state but updates the UI only once some metadata has been seen, because
     * updatePlaybackState needs both.
     */
    val stateObserver: Observer<PlaybackStateCompat> = Observer {
        playbackState = it
        currentMetadata?.let { metadata -> updatePlaybackState(it, metadata) }
    }

    val ratingObserver: Observer<String> = Observer {
    }

    /**
     * The metadata observer also re-runs updatePlaybackState with the last stored state, so a
     * chapter change refreshes audioInfo even when the state itself did not change.
     */
    val queueObserver: Observer<MediaMetadataCompat> = Observer {
        currentMetadata = it
        updatePlaybackState(playbackState, it)
    }
    private val playbackStateObserver: Observer<Boolean> =
        Observer { ready ->
        }
    private val connectionObserver: Observer<Boolean> =
        Observer { ts ->
        }


    private val metadataObserver: Observer<AudioChapterNeedAction> =
        Observer { event ->
        }


    /**
     * There is no observeOn, so libraryStateSubject emits on the thread where the request
     * finishes, not on the main thread. A failure is only printed, and the subject keeps its
     * previous value.
     */
    fun addToLibrary() {
        coreRepository.addToLibrary(bookId.toString())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                libraryStateSubject.onNext(it)
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe()
            .also {
                disposables.add(it)
            }
    }

    /**
     * Returns null until an add or delete has finished at least once.
     */
    fun getLibraryItem(): Book? =
        libraryStateSubject.value?.book

    fun deleteFromLibrary() {
        coreRepository.deleteFromLibrary(bookId.toString())
            .subscribeOn(Schedulers.io())
            .doOnSuccess {
                libraryStateSubject.onNext(it)
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe()
            .also {
                disposables.add(it)
            }
    }


    /**
     * Disposes the previous stream first, so a repeated call never leaves two streams writing into
     * subscribedChapterIds.
     */
    internal fun observeSubscribeIds() {
        chapterSubscription?.dispose()
        chapterSubscription = bookRepository.observeSubscribedChapterIds(bookId)
            .subscribeOn(Schedulers.io())
            .doOnNext {
                subscribedChapterIds.clear()
                subscribedChapterIds.addAll(it)
            }
            .subscribe()
    }

    /**
     * Returns a cold Single: nothing is sent until a caller subscribes. The caller also decides
     * about caching, since this method never stores into chapterCache. A refused unlock turns into
     * an error inside map, through chapterReady.
     */
    fun requestChapter(
        chapterId: Int,
        bookId: Int,
        isNewChapter: Boolean
    ): Single<AudioChapterReady> {
        // unlockChapter passes true, so an explicit purchase always asks for auto-subscribe. Other
        // callers follow the stored "auto_subscribe" setting, which defaults to false.
        val autoSubscribe = if (isNewChapter) {
            true
        } else {

            AppPreferences.mPreferences.getBoolean("auto_subscribe", false)
        }
        return audioRepository.tryUnlockChapter(
            bookId,
            chapterId,
            autoSubscribe,
            // Chapters already subscribed need no purchase check
            !subscribeAll && chapterId !in subscribedChapterIds,
        )
            .map {
                // chapterReady also sets the current chapter, so a successful request updates
                // BookAudioDataProvider before any subscriber sees the result.
                chapterReady(bookId, chapterId, it)
            }
    }

    /**
     * The fields are set before the lookup, so a later play call targets this chapter even while
     * the request is still running.
     */
    fun getChapterAudioInfo(chapterId: Int, bookId: Int = this.bookId, isNewChapter: Boolean = false) {

        this.chapterId = chapterId
        this.bookId = bookId
        // Example: chapterId 12 with bookId 7 looks up "12 7".
        val cachedValue = chapterCache.get(chapterId.toString() + " " + bookId.toString())

        // A cache hit emits synchronously on the caller's thread. A miss emits when the request
        // finishes, with no observeOn, and its result is not put into the cache.
        if (cachedValue != null) {
            setCurrentChapter(cachedValue.content)
            chapterStateSubject.onNext(
                ComponentResource(
                    ChapterSuccess,
                    cachedValue
                )
            )
        } else {
            // On a refusal, chapterReady has already pushed the need-action to chapterStateSubject
            // before this error is printed.
            requestChapter(chapterId, bookId, isNewChapter)
                .doOnSuccess {
                    chapterStateSubject.onNext(
                        ComponentResource(
                            ChapterSuccess,
                            it
                        )
                    )
                }
                .doOnError {
                    it.printStackTrace()
                }
                .subscribe()
                .also {
                    disposables.add(it)
                }

        }


    }

    /**
     * Decides by comparing this.chapterId with the session's metadata, not the chapter on screen,
     * so loadChapter and unlockChapter set that field before calling it.
     */
    private fun playAudioContent() {


        val currentMetadataLocal = readerAudioServiceConnection.metadata.value
        val transportControls = readerAudioServiceConnection.getTransportControls()
        val playbackStateLocal = readerAudioServiceConnection.playbackState
        // PAUSED counts as well: the session already holds media, so a switch or a play is enough
        // and no new item has to be built.
        val isPlaying = playbackStateLocal.value?.let {
            when (it.state) {
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PAUSED,
                -> {
                    true
                }

                else -> {
                    false
                }
            }
        } ?: false
        // The album key holds the book id; updatePlaybackState matches it against bookId. A
        // missing or non-numeric value becomes 0 and never equals a real book id.
        val instantMediaId =
            currentMetadataLocal?.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)?.toIntOrNull() ?: 0
        val currentChapterId =
            currentMetadataLocal?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toIntOrNull() ?: 0
        if (isPlaying) {
            val chapterId = currentMetadataLocal?.getString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID
            )

            val chapterIdOld = this.chapterId
            // Another book in the session: the service is asked to switch book and start this
            // chapter from position 0.
            if (instantMediaId != bookId) {

                val connection = readerAudioServiceConnection.mediaSessionConnection
                val bundle = readerAudioServiceConnection.extras
                bundle.putInt("extra_book_id", bookId)
                bundle.putInt("extra_chapter_id", this.chapterId)
                bundle.putLong("extra_start_play_position", 0L)
                bundle.putBoolean("extra_play_when_ready", true)
                connection.sendCustomAction("ACTION_CHANGE_BOOK", bundle, null)
            } else if (chapterIdOld != currentChapterId) {

                // Same book but another chapter: the service is asked to switch chapter, also from
                // 0 and playing when ready.
                val connection = readerAudioServiceConnection.mediaSessionConnection
                val bundle = readerAudioServiceConnection.extras
                bundle.putInt("extra_book_id", bookId)
                bundle.putInt("extra_chapter_id", this.chapterId)
                bundle.putLong("extra_start_play_position", 0L)
                bundle.putBoolean("extra_play_when_ready", true)
                connection.sendCustomAction("ACTION_CHANGE_CHAPTER", bundle, null)
            } else {
                playbackStateLocal.value?.let {
                    // && binds tighter than ||, so this plays when ACTION_PLAY is offered, or when
                    // PLAY_PAUSE is offered and the state is PAUSED.
                    if (it.actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
                        it.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                        it.state == PlaybackStateCompat.STATE_PAUSED
                    ) {
                        transportControls.play()
                    }
                }

            }
        } else {
            // Posting BUFFERING right away also lets progressObserver start the progress loop,
            // because BUFFERING is neither NONE nor PAUSED.
            playbackStateLiveData.postValue(PlaybackState.STATE_BUFFERING)

            val cachedValue =
                chapterCache.get(
                    chapterId.toString() + " " + bookId.toString()
                )

            if (cachedValue != null) {

                // The item is handed to the session before setCurrentChapter, so
                // BookAudioDataProvider gets the chapter detail only after playItem has set its
                // book id.
                playItem(
                    ViewFinder.toAudioItem(
                        cachedValue,
                        playbackIndex
                    )
                )

                setCurrentChapter(cachedValue.content)
            } else {
                // Switched to the main thread before playItem, which calls the transport controls.
                // Only this path fills the cache, after the item has been handed over.
                requestChapter(chapterId, bookId, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { response ->
                        playItem(
                            ViewFinder.toAudioItem(
                                response,
                                playbackIndex
                            )
                        )
                        setCurrentChapter(response.content)
                        chapterCache.put(
                            chapterId.toString() + " " + bookId.toString(),
                            response
                        )
                    }
                    .doOnError {
                        it.printStackTrace()
                    }
                    .subscribe()
                    .also {
                        disposables.add(it)
                    }
            }
        }
    }

    /**
     * Toggles when the session holds the chapter this view model targets; otherwise it loads and
     * starts that chapter like playAudioContent does.
     */
    fun playOrPausePlayer() {
        val transportControls = readerAudioServiceConnection.getTransportControls()
        val playbackStateLocal = readerAudioServiceConnection.playbackState
        val isPlaying = playbackStateLocal.value?.let {
            when (it.state) {
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PAUSED,
                -> {
                    true
                }

                else -> {
                    false
                }
            }
        } ?: false
        val metadata = readerAudioServiceConnection.metadata.value
        val currentChapterId =
            metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toIntOrNull() ?: 0
        val chapterIdOld = chapterId

        // Example: the session is paused on chapter 12. With chapterId 12, play is called. With
        // chapterId 13, chapter 13 is loaded through the else branch instead.
        if (isPlaying && chapterIdOld == currentChapterId) {
            playbackStateLocal.value?.let {
                when (it.state) {
                    PlaybackStateCompat.STATE_BUFFERING,
                    PlaybackStateCompat.STATE_PLAYING,
                    ->
                        transportControls.pause()

                    else ->
                        if (it.actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
                            it.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                            it.state == PlaybackStateCompat.STATE_PAUSED
                        ) {
                            transportControls.play()
                        }
                }
            }

        } else {
            // The same load path as in playAudioContent: BUFFERING first, then the cached or
            // requested chapter, which is stored in the cache after playItem.
            playbackStateLiveData.postValue(PlaybackState.STATE_BUFFERING)
            val cachedValue =
                chapterCache.get(
                    chapterId.toString() + " " + bookId.toString()
                )
            if (cachedValue != null) {
                playItem(
                    ViewFinder.toAudioItem(
                        cachedValue,
                        playbackIndex
                    )
                )


                setCurrentChapter(cachedValue.content)

            } else {
                requestChapter(chapterId, bookId, false)

                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess { response ->
                        playItem(
                            ViewFinder.toAudioItem(
                                response,
                                playbackIndex
                            )
                        )
                        setCurrentChapter(response.content)
                        chapterCache.put(
                            chapterId.toString() + " " + bookId.toString(),
                            response
                        )
                    }
                    .doOnError {
                        it.printStackTrace()
                    }
                    .subscribe()
                    .also {
                        disposables.add(it)
                    }
            }
        }
    }

    /**
     * mediaItem is started only when the session holds nothing. If the session is playing,
     * buffering or paused, this just pauses or resumes whatever it already holds.
     */
    private fun playItem(mediaItem: AudioChapterAudioItem) {


        val nowPlaying = readerAudioServiceConnection.metadata.value
        val transportControls = readerAudioServiceConnection.getTransportControls()
        val playbackStateLocal = readerAudioServiceConnection.playbackState
        // A null state maps to false through the when, so an unset session counts as unprepared.
        val isPrepared = playbackStateLocal.value.let {
            when (it?.state) {
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_PAUSED,
                -> {
                    true
                }

                else -> {
                    false
                }
            }
        }
        if (isPrepared) {
            playbackStateLocal.value?.let {
                when (it.state) {
                    PlaybackStateCompat.STATE_BUFFERING,
                    PlaybackStateCompat.STATE_PLAYING,
                    ->
                        transportControls.pause()

                    else ->
                        if (it.actions and PlaybackStateCompat.ACTION_PLAY != 0L) {
                            transportControls.play()
                        } else if (it.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE != 0L &&
                            it.state == PlaybackStateCompat.STATE_PAUSED
                        ) {
                            transportControls.play()
                        }
                }
            }

        } else {
            // Resume from the saved position when the same chapter was played last
            val preferences = BitmaskUtils.userId()
            // lastPlayProgress returns a triple of book id, chapter id and saved position, and
            // each is read with its own call.
            val cachedSavedChapterId = AppPreferences.lastPlayProgress(preferences).second
            val cachedSavedBookId = AppPreferences.lastPlayProgress(preferences).first
            val cachedSavedDuration = AppPreferences.lastPlayProgress(preferences).third
            // Example: the saved entry is book 7, chapter 12, and this is book 7, chapter 12. The
            // item then starts at the saved position if it fits within the item's duration;
            // otherwise it starts where toAudioItem put it.
            if (bookId == cachedSavedBookId && chapterId == cachedSavedChapterId) {
                val playback = AppPreferences.toSeconds(cachedSavedDuration)
                // The saved value is converted with toSeconds for this check, but the raw value is
                // what becomes startPosition.
                if (playback < mediaItem.duration) {
                    mediaItem.startPosition = cachedSavedDuration.toInt()
                }
            }
            // Set before playFromMediaId, so the data provider already knows the book when the
            // session acts on the request.
            BookAudioDataProvider.getInstance().currentBookId = bookId
            // The whole item travels in the extras under "action_play_media_item", next to its
            // media id.
            transportControls.playFromMediaId(
                mediaItem.mediaId,
                Bundle(0).apply {
                    putParcelable(
                        "action_play_media_item",
                        mediaItem
                    )
                }
            )
        }
    }

    /**
     * Keeps this view model and the shared BookAudioDataProvider on the same chapter, because
     * every chapter change goes through here.
     */
    fun setCurrentChapter(chapterDetail: AudioChapterDetail) {
        currentChapter = chapterDetail
        BookAudioDataProvider.getInstance().currentChapterDetail = chapterDetail

    }

    /**
     * Called by both observers with the latest state and metadata. The first part only runs for
     * metadata of this book; the state and icon updates run for any metadata.
     */
    fun updatePlaybackState(playbackState: PlaybackStateCompat, metadata: MediaMetadataCompat) {
        val cachedDuration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
        val mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        val currentTitle = metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
        // Metadata with a zero duration, without a media id, or for another book (album text not
        // equal to bookId) does not touch chapterId or audioInfo.
        if (metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION) != 0L && mediaId != null && metadata.getString(
                MediaMetadataCompat.METADATA_KEY_ALBUM
            ) == bookId.toString()
        ) {
            val targetState = when (playbackState.state) {
                PlaybackStateCompat.STATE_NONE -> "STATE_NONE"
                PlaybackStateCompat.STATE_STOPPED -> "STATE_STOPPED"
                PlaybackStateCompat.STATE_PAUSED -> "STATE_PAUSED"
                PlaybackStateCompat.STATE_PLAYING -> "STATE_PLAYING"
                PlaybackStateCompat.STATE_FAST_FORWARDING -> "STATE_FAST_FORWARDING"
                PlaybackStateCompat.STATE_REWINDING -> "STATE_REWINDING"
                PlaybackStateCompat.STATE_BUFFERING -> "STATE_BUFFERING"
                PlaybackStateCompat.STATE_ERROR -> "STATE_ERROR"
                else -> "UNKNOWN_STATE"
            }

            // chapterId follows the session only while it plays. Then the media id must parse as
            // an int; a paused session leaves the targeted chapter as it is.
            if (targetState == "STATE_PLAYING") {
                chapterId =
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)?.toInt() ?: -1
            }

            audioInfo.postValue(
                AudioChapterInfo(
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)!!,
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI)?.let { Uri.parse(it) },
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)?.trim(),
                    metadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE)?.trim(),
                    metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                    AppPreferences.toSeconds(metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION))
                )
            )
        }


        // postValue applies later, so value can lag behind. The same state can therefore still be
        // posted twice in quick succession.
        if (PlaybackStateMapper.toPlaybackState(playbackState) != playbackStateLiveData.value) {
            playbackStateLiveData.postValue(
                PlaybackStateMapper.toPlaybackState(
                    playbackState
                )
            )
        }
        // BUFFERING shows the pause icon like PLAYING, so a tap while loading goes to pause.
        playIconRes.postValue(
            when {
                playbackState.state == PlaybackStateCompat.STATE_PLAYING ||
                        playbackState.state == PlaybackStateCompat.STATE_BUFFERING ->
                    DrawableResourceIds.audio_ic_player_pause

                else -> DrawableResourceIds.audio_ic_player_play
            }
        )
    }

    /**
     * Runs once, when the owner is finished with this view model.
     */
    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request, so late results never reach the LiveData or the
        // subjects.
        disposables.clear()

        chapterSubscription?.dispose()
        chapterCache.evictAll()
        // Each removeObserver matches one observeForever from the second init block; an observer
        // left registered would keep this instance reachable from the client.
        readerAudioServiceConnection.playbackState.removeObserver(stateObserver)
        readerAudioServiceConnection.metadata.removeObserver(queueObserver)
        readerAudioServiceConnection.ready.removeObserver(playbackStateObserver)
        readerAudioServiceConnection.timingTimeout.removeObserver(connectionObserver)
        readerAudioServiceConnection.chapterNeedAction.removeObserver(metadataObserver)

        // Cleared together with the handler's queue, so no pending progress post runs after this
        // point.
        isActive = false
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The runnable progressObserver posts to mainHandler. It is built with this instance, so the
     * handler queue holds a reference to the view model until onCleared empties it.
     */
    internal val subscribeCallback: Runnable = PlaybackProgressRunnable(this, 0)

    /** The 100 ms progress loop runs while the player is neither idle nor paused. */
    private val progressObserver: Observer<PlaybackState> = Observer { state ->
        if (state != PlaybackState.STATE_NONE && state != PlaybackState.STATE_PAUSED) {
            // Removing everything before posting keeps at most one pending progress post. PLAYING
            // followed by BUFFERING does not start a second loop.
            isActive = true
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(subscribeCallback, 100)
        } else {
            isActive = false
        }
    }

    /**
     * The client outlives this view model, so its session state and metadata are observed until
     * onCleared removes these observers.
     */
    init {
        // Registered here, after all five observer fields and progressObserver have been
        // initialised above, so none of them is null when passed in.
        readerAudioServiceConnection.playbackState.observeForever(stateObserver)
        readerAudioServiceConnection.metadata.observeForever(queueObserver)
        readerAudioServiceConnection.ready.observeForever(playbackStateObserver)
        readerAudioServiceConnection.timingTimeout.observeForever(connectionObserver)
        readerAudioServiceConnection.chapterNeedAction.observeForever(metadataObserver)
        // Watches this view model's own state LiveData, which updatePlaybackState and the play
        // paths post to.
        playbackStateLiveData.observeForever(progressObserver)
    }

    /** The client the player screens drive the session through. */
    val serviceConnection: AudioClient get() = readerAudioServiceConnection
    /**
     * Returns the same client as serviceConnection.
     */
    val mediaClient: AudioClient get() = readerAudioServiceConnection

    /** The book the player shows, once loaded. */
    val bookInfo: Book2? get() = bookLiveData.value?.book

    /** Speeds the settings panel offers, in the order of its buttons. */
    val playbackSpeeds: Lazy<List<Float>> = lazyOf(listOf(0.75f, 1.0f, 1.25f, 1.5f))

    /**
     * An unlocked chapter becomes the current, ready one. A refused one goes to the chapter state
     * with what its unlock needs (login, payment), and the request fails.
     */
    private fun chapterReady(bookId: Int, chapterId: Int, unlock: AudioChapterUnlock): AudioChapterReady {
        // A refusal is sent with the ChapterSuccess status too; subscribers tell it apart by the
        // AudioChapterNeedAction payload.
        if (!unlock.success) {
            chapterStateSubject.onNext(ComponentResource(ChapterSuccess,
                AudioChapterNeedAction(
                    bookId.toString(), chapterId.toString(), unlock.code, unlock.desc,
                    unlock.content, unlock.hint, unlock.balance
                )
            ))
            // Thrown inside requestChapter's map, so the Single fails and no caller caches or
            // plays a locked chapter.
            throw ResolvedErrorException(unlock.code, unlock.desc)
        }
        setCurrentChapter(unlock.content)
        // The book may not have loaded yet; name, category and cover then fall back to empty text.
        val book = bookInfo
        return AudioChapterReady(
            bookId.toString(), book?.name ?: "", book?.subCategory ?: "", book?.cover?.vert ?: "",
            chapterId.toString(), unlock.unlockPrice, unlock.actualUnlock, unlock.content
        )
    }

    /**
     * The same three states the play methods treat as the session already holding media.
     */
    private fun sessionHoldsMedia(): Boolean = when (readerAudioServiceConnection.playbackState.value?.state) {
        PlaybackStateCompat.STATE_PLAYING,
        PlaybackStateCompat.STATE_BUFFERING,
        PlaybackStateCompat.STATE_PAUSED -> true
        else -> false
    }

    /** Shows the chapter; while the session holds media the player moves on to it too. */
    fun loadChapter(chapterId: Int) {
        // The chapter request starts first, but playAudioContent only needs the chapterId field
        // set here, so it does not wait for the result.
        getChapterAudioInfo(chapterId)
        // When the session holds nothing, only the screen moves on to the new chapter; playback
        // waits for a play tap.
        if (sessionHoldsMedia()) {
            playAudioContent()
        }
    }

    /** Loads the chapter the player holds again, e.g. after the user paid for it. */
    fun refreshChapter() = loadChapter(chapterId)

    /** Buys the chapter (the request subscribes it) and plays it once it is ready. */
    fun unlockChapter(needAction: AudioChapterNeedAction) {
        // Both ids arrive as strings in the need-action and are parsed back to ints.
        val bookId = needAction.bookId.toInt()
        val chapterId = needAction.chapterId.toInt()
        this.chapterId = chapterId
        // Passing true forces auto-subscribe for this purchase whatever the stored setting says.
        requestChapter(chapterId, bookId, true)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { ready ->
                chapterCache.put(chapterId.toString() + " " + bookId.toString(), ready)
                // The ready chapter replaces the need-action on the chapter state, and the cache
                // entry lets the following play skip another request.
                chapterStateSubject.onNext(ComponentResource(ChapterSuccess, ready))
                // Playback starts only when the client is connected; otherwise the chapter is just
                // shown.
                if (readerAudioServiceConnection.isConnected) playAudioContent()
            }
            .doOnError { it.printStackTrace() }
            .subscribe()
            .also { disposables.add(it) }
    }

    /** Stops the player and, for another book, prepares that book from its own start. */
    fun playBook(book: AudioOtherBook) {
        // Playback is stopped even when the same book is passed in; in that case nothing is
        // reloaded.
        if (readerAudioServiceConnection.isConnected) readerAudioServiceConnection.getTransportControls().stop()
        // Resetting startChapterId makes prepare start the new book from its read log or its first
        // chapter.
        if (bookId != book.id) {
            bookId = book.id
            chapterId = 0
            startChapterId = 0
            prepare(book.id)
        }
    }

    /** The session's controls exist only once the client is connected; until then taps do nothing. */
    fun togglePlay() {
        // playOrPausePlayer uses the transport controls, which is why this checks the connection
        // first.
        if (readerAudioServiceConnection.isConnected) playOrPausePlayer()
    }

    /** Plays the chapter the screen shows, switching the session to it when needed. */
    fun resumePlayback() {
        // Same guard as togglePlay, but this always targets this.chapterId, switching the session
        // to it when needed.
        if (readerAudioServiceConnection.isConnected) playAudioContent()
    }

    /**
     * Same value as bookInfo: null until the book has loaded.
     */
    fun currentBook(): Book2? = bookInfo

    /** Chapter ids of 0 mean there is no such neighbour. */
    fun hasPrevious(): Boolean = (currentChapter?.prevChapter ?: 0) > 0
    fun hasNext(): Boolean = (currentChapter?.nextChapter ?: 0) > 0

    /**
     * Setting this only moves the target chapter; nothing is loaded or played until a play call.
     */
    var currentChapterId: Int
        get() = chapterId
        set(value) { chapterId = value }

    /**
     * Goes through setCurrentChapter, so BookAudioDataProvider is updated as well.
     */
    fun updateChapter(chapter: AudioChapterDetail) = setCurrentChapter(chapter)

    /**
     * Like forward, this is ignored while the client is not connected.
     */
    fun rewind() {
        if (readerAudioServiceConnection.isConnected) readerAudioServiceConnection.getTransportControls().rewind()
    }

    fun forward() {
        if (readerAudioServiceConnection.isConnected) readerAudioServiceConnection.getTransportControls().fastForward()
    }

    /** Chapter ids of 0 mean there is no such neighbour. */
    fun previousChapter() {
        // A missing or 0 neighbour does nothing. Otherwise the neighbour goes through loadChapter,
        // so a playing session follows it.
        currentChapter?.prevChapter?.takeIf { it > 0 }?.let { loadChapter(it) }
    }

    fun nextChapter() {
        currentChapter?.nextChapter?.takeIf { it > 0 }?.let { loadChapter(it) }
    }

    /** Flips the "auto_subscribe" setting the chapter requests read. */
    fun toggleAutoPlay() {
        val preferences = AppPreferences.mPreferences
        // Reads the current value with a default of false, so the first toggle stores true. apply
        // writes asynchronously, but later reads already see the new value.
        preferences.edit().putBoolean("auto_subscribe", !preferences.getBoolean("auto_subscribe", false)).apply()
    }
}
