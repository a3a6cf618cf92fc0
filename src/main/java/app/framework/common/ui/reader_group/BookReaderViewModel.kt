package app.framework.common.ui.reader_group

import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import app.bookstore.model.BookDetail
import app.bookstore.model.Bookmark
import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterComments
import app.bookstore.model.ChapterDownloadList
import app.bookstore.model.Recommend
import app.chapter.state.ChapterItem
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterReady
import app.reader.page.ContentItem
import com.elritix.data.BookshelfRepository
import com.elritix.data.ChapterRepository
import com.elritix.data.MiscDataRepository
import com.elritix.data.ReaderConfigRepository
import com.elritix.domain.exception.ResolvedErrorException
import com.elritix.domain.model.ChapterDetail
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.tts.TtsState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import loadstate.LoadState
import state.EmptyState
import state.ErrorState
import state.LoadResult
import state.LoadingState

/**
 * View model of the reader: the book, its catalog, the chapter shown and its neighbours, what the
 * reader bought, and where reading stopped.
 *
 * A chapter is asked for with [requestChapter]; the answer goes through [GetChapterMapper] (the
 * chapter's state) and [RequestChapterConsumer] (the page to show), which emits it on
 * [chapterPairSubject] for the screen. [startSubject] carries the load state of the chapter shown.
 */
class BookReaderViewModel(
    val bookId: Int,
    var chapterIndex: Int
) : ViewModel() {

    val logTag = "---abc--Model："

    val chapterRepository: ChapterRepository = AppInjector.provideChapterRepository()

    val bookshelfRepository: BookshelfRepository = AppInjector.provideBookshelfRepository()

    val bookmarkRepository: MiscDataRepository = AppInjector.provideMiscRepository()

    val settingRepository: ReaderConfigRepository = AppInjector.provideReaderConfigRepository()

    val disposables = CompositeDisposable()

    /** The book, with the reader's record of it. */
    val chapterIdSubject = BehaviorSubject.create<BookDetail>()
    val bookSubject: BehaviorSubject<BookDetail> get() = chapterIdSubject

    /** The catalog as a load result. */
    val subscribeIdsSubject = BehaviorSubject.create<LoadResult<List<CatalogItem>>>()
    val catalogSubject = BehaviorSubject.create<List<CatalogItem>>()

    /** Pages to show, with the chapter code. */
    val chapterPairSubject = PublishSubject.create<Pair<ContentItem, Int>>()
    val chapterReadySubject: Observable<ContentItem> get() = chapterPairSubject.map { it.first }

    /** Load state of the chapter being opened: loading, done (EmptyState) or an error. */
    val startSubject = BehaviorSubject.create<LoadState>()
    val pageStateSubject: BehaviorSubject<LoadState> get() = startSubject

    /** False when a chapter came back needing an action (sign-in, unlock, payment). */
    val chapterRequestSubject = PublishSubject.create<Boolean>()

    /** Chapters bought on the way by auto-unlock. */
    val readLogSubject = PublishSubject.create<ChapterItem>()

    /** The id of a locked chapter when its unlock page is shown. */
    val unlockShownSubject = PublishSubject.create<Int>()

    /** The id of a chapter when it is shown with its text. */
    val reportChapterSubject = PublishSubject.create<Int>()
    val chapterUnlockedSubject = PublishSubject.create<Int>()
    val subscribeBookResultSubject = PublishSubject.create<Boolean>()
    val bookmarksSubject = BehaviorSubject.create<List<Bookmark>>()
    val bookInLibSubject = BehaviorSubject.create<Boolean>()
    val addLibResultSubject = PublishSubject.create<Boolean>()
    val libraryFullSubject = PublishSubject.create<String>()
    val loginRequiredSubject = PublishSubject.create<Boolean>()
    val resultRequestedSubject = PublishSubject.create<Boolean>()
    val paragraphCommentsSubject = PublishSubject.create<Pair<Int, ChapterComments>>()
    val readingSubject = PublishSubject.create<Int>()
    val receiveAwardSubject = PublishSubject.create<Int>()
    val bookFreeInfoSubject = PublishSubject.create<Boolean>()
    val vipInfoSubject = PublishSubject.create<Boolean>()

    /** Books to offer when the reader leaves a book not in the library. */
    val exitRecommendSubject = BehaviorSubject.create<Recommend>()

    val chapterCache = LruCache<Int, ChapterItem>(5)

    lateinit var mCurrentChapter: ChapterItem
    var chapterDetail: ChapterDetail? = null
    val currentDetail: ChapterDetail? get() = chapterDetail

    /** Chapters shown with their text. */
    val preloadedIds = LinkedHashSet<Int>()

    /** Chapters the reader bought. */
    val loadedChapterIds = LinkedHashSet<Int>()
    val unlockedChapterIds: Set<Int> get() = loadedChapterIds
    var unlockAll = false

    /** Chapters read in this session. */
    val readChapterIds = LinkedHashSet<Int>()

    var retryCount = 0
    val fontSize = 0f
    var isFirstRead = false
    var isInLibrary = false

    /** Buy paid chapters on the way when the balance allows. */
    var isAutoSubscribeEnabled = false

    /** Time-limited free reading of the book, until [freeEndTime] (seconds). */
    var isFreeReading = false
    var freeEndTime = 0L

    /** Told when the bought chapters changed, so chapters kept for later are asked for again. */
    val preloadSubject = PublishSubject.create<Unit>()

    init {
        loadBook()
        requestBookmark()
        // Chapters kept from before a purchase may still show their unlock page.
        disposables.add(preloadSubject.subscribe { chapterCache.evictAll() })
    }

    fun hasCurrentChapter(): Boolean = ::mCurrentChapter.isInitialized

    fun currentChapter(): ChapterItem = mCurrentChapter

    /** The chapter shown, as the controller panel reads its neighbours (prevId, nextId). */
    val currentChapter: ChapterItem get() = mCurrentChapter

    /** The book is read free for a limited time, so its chapters are not bought. */
    fun isFreeReadLimited(): Boolean = isFreeReading && freeEndTime > System.currentTimeMillis() / 1000

    /** Reading missions the reported reading time finished, whose rewards the mission toast offers. */
    val pendingChapters = ArrayList<Int>()

    /** Receives the rewards of [pendingChapters]; [receiveAwardSubject] gets 1 when received, 0 when not. */
    fun receiveAward() {
        val ids = pendingChapters.toList()
        if (ids.isEmpty()) return
        disposables.add(
            AppInjector.provideBenefitsRepository().finishMissions(ids)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    pendingChapters.removeAll(ids)
                    receiveAwardSubject.onNext(1)
                }, { receiveAwardSubject.onNext(0) })
        )
    }

    fun isBookFree(): Boolean = catalogSubject.value?.none { it.vip == 1 } ?: false

    /** The catalog position of [chapterId], or -1. */
    fun indexOfChapter(chapterId: Int): Int = catalogSubject.value?.indexOfFirst { it.id == chapterId } ?: -1

    /** The current chapter is the last free one: the next is paid. */
    fun isLastFree(): Boolean {
        if (!hasCurrentChapter()) return false
        val detail = mCurrentChapter.detail ?: return false
        return detail.vip == 0 && detail.nextChapter?.vip == 1
    }

    fun isFirstLocked(): Boolean = hasCurrentChapter() && isChapterFirstLocked(mCurrentChapter.chapterId)

    /** [chapterId] is paid and the chapter before it is free (or there is none). */
    fun isChapterFirstLocked(chapterId: Int): Boolean {
        val list = catalogSubject.value ?: return false
        val index = list.indexOfFirst { it.id == chapterId }
        return index >= 0 && list[index].vip == 1 && (index == 0 || list[index - 1].vip == 0)
    }

    fun previousChapterId(chapterId: Int): Int? {
        val list = catalogSubject.value ?: return null
        val index = list.indexOfFirst { it.id == chapterId }
        return if (index > 0) list[index - 1].id else null
    }

    fun nextChapterId(chapterId: Int): Int? {
        val list = catalogSubject.value ?: return null
        val index = list.indexOfFirst { it.id == chapterId }
        return if (index >= 0 && index + 1 < list.size) list[index + 1].id else null
    }

    /**
     * Loads the book, the catalog and what the reader bought, then opens the chapter the screen
     * was started with; 0 opens where reading stopped, else the first chapter.
     */
    fun loadBook() {
        startSubject.onNext(LoadingState)
        val book = bookshelfRepository.getBook(bookId)
            .doOnSuccess { detail ->
                isInLibrary = detail.bookExtension.inLibrary
                isFirstRead = detail.bookExtension.readingChapterId.isEmpty()
                isAutoSubscribeEnabled = detail.bookExtension.autoSubscribe
                chapterIdSubject.onNext(detail)
                bookInLibSubject.onNext(isInLibrary)
            }
        val catalog = chapterRepository.getCatalog(bookId)
            .doOnSuccess { list ->
                catalogSubject.onNext(list)
                subscribeIdsSubject.onNext(LoadResult(list))
            }
        val bought = bookshelfRepository.getSubscribedChapterIds(bookId)
            .onErrorReturnItem(emptyList())
            .doOnSuccess { ids -> loadedChapterIds.addAll(ids) }
        disposables.add(
            Single.zip(book, catalog, bought) { detail, list, _ -> detail to list }
                .subscribeOn(Schedulers.io())
                .subscribe({ (detail, list) ->
                    val start = when {
                        chapterIndex > 0 -> chapterIndex
                        detail.bookExtension.readingChapterId.toIntOrNull() ?: 0 > 0 ->
                            detail.bookExtension.readingChapterId.toInt()
                        list.isNotEmpty() -> list[0].id
                        else -> detail.book.firstChapterId
                    }
                    chapterIndex = start
                    requestChapter(start, 0, -1, false)
                }, { error -> startSubject.onNext(errorOf(error)) })
        )
    }

    /**
     * Asks for a chapter and hands its page to the screen. [direction] 0 opens it as the current
     * chapter at [position] (-1 is the top); 1 and -1 hand it in as the next or previous chapter.
     * [autoSubscribe] buys a paid chapter the balance covers.
     */
    fun requestChapter(chapterId: Int, direction: Int, position: Int, autoSubscribe: Boolean) {
        if (direction == 0) startSubject.onNext(LoadingState)
        val method = if (TtsState.isListening) "listen" else "read"
        val subscribe = autoSubscribe || isAutoSubscribeEnabled
        disposables.add(
            chapterRepository.getChapter(bookId, chapterId, subscribe, method)
                .map(GetChapterMapper(this, chapterId))
                .flatMap { item -> downloadListFor(item).map { list -> item to list } }
                .subscribe({ pair ->
                    RequestChapterConsumer(this, chapterId, direction == 0, position, direction, 0).invoke(pair)
                    val item = pair.first
                    if (item is ChapterReady) {
                        readChapterIds.add(item.chapterId)
                        reportChapterSubject.onNext(item.chapterId)
                        if (item.actualUnlock) chapterUnlockedSubject.onNext(item.chapterId)
                    } else if (item is ChapterNeedAction) {
                        if (item.code == 5002) loginRequiredSubject.onNext(true)
                        unlockShownSubject.onNext(item.chapterId)
                    }
                    if (direction == 0) startSubject.onNext(EmptyState)
                }, { error ->
                    if (direction == 0) startSubject.onNext(errorOf(error))
                })
        )
    }

    /** The unlock options, which only a locked chapter the balance can pay for needs. */
    private fun downloadListFor(item: ChapterItem): Single<ChapterDownloadList> {
        val empty = ChapterDownloadList(emptyList(), 0, 0, 0)
        if (item !is ChapterNeedAction || (item.code != 9006 && item.code != 9008)) return Single.just(empty)
        return bookshelfRepository.getDownloadList(bookId, item.chapterId)
            .onErrorReturnItem(empty)
    }

    private fun errorOf(error: Throwable): LoadState = when (error) {
        is ResolvedErrorException -> ErrorState(error.code, error.desc)
        is com.elritix.common.exception.ResolvedErrorException -> ErrorState(error.code, error.message)
        else -> ErrorState(-1, error.message)
    }

    /** Opens [chapterId] from its top, as the catalog and bookmarks do. */
    fun loadChapter(chapterId: Int, position: Long, preload: Boolean) {
        chapterIndex = chapterId
        requestChapter(chapterId, 0, position.toInt(), false)
    }

    /** Opens the current chapter again; [chapterId] 0 means the current one. */
    fun reloadChapter(chapterId: Int, autoSubscribe: Boolean) {
        chapterCache.evictAll()
        val id = if (chapterId > 0) chapterId else if (hasCurrentChapter()) mCurrentChapter.chapterId else chapterIndex
        requestChapter(id, 0, -1, autoSubscribe)
    }

    /** Starts again from the book, after a sign-in. */
    fun reload() {
        chapterCache.evictAll()
        loadedChapterIds.clear()
        if (hasCurrentChapter()) chapterIndex = mCurrentChapter.chapterId
        loadBook()
    }

    /**
     * Buys [count] chapters from the current one on from the balance, then opens the current one
     * again. [autoUnlock] keeps buying the next paid chapters on the way.
     */
    fun unlockChapters(count: Int, autoUnlock: Boolean) {
        if (!hasCurrentChapter()) return
        val start = mCurrentChapter.chapterId
        val list = catalogSubject.value ?: emptyList()
        val from = list.indexOfFirst { it.id == start }.coerceAtLeast(0)
        val ids = list.drop(from).filter { it.vip == 1 && !loadedChapterIds.contains(it.id) }.take(count.coerceAtLeast(1))
            .map { it.id }.ifEmpty { listOf(start) }.toIntArray()
        isAutoSubscribeEnabled = autoUnlock || isAutoSubscribeEnabled
        startSubject.onNext(LoadingState)
        disposables.add(
            chapterRepository.subscribeChapters(bookId, ids, true)
                .subscribe({
                    loadedChapterIds.addAll(ids.toList())
                    subscribeBookResultSubject.onNext(true)
                    reloadChapter(start, false)
                }, { error -> startSubject.onNext(errorOf(error)) })
        )
    }

    /** Keeps where reading stopped: the chapter, its catalog position and the offset in it. */
    fun saveReadProgress(chapterId: Int, index: Int, position: Long, chapterTitle: String) {
        disposables.add(
            bookshelfRepository.saveReadLog(bookId, chapterId, chapterTitle, (System.currentTimeMillis() / 1000).toInt(), index)
                .subscribeOn(Schedulers.io())
                .onErrorComplete()
                .subscribe()
        )
    }

    fun saveReadLog(chapterId: Int, chapterIndex: Int, timestamp: Long, chapterTitle: String) =
        saveReadProgress(chapterId, chapterIndex, timestamp, chapterTitle)

    /** Puts the book in the library; the screen closes when it is done. */
    fun addToLibrary() {
        disposables.add(
            AppInjector.provideBookShelfRepository().addBookToCloud(bookId.toString())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    isInLibrary = true
                    bookInLibSubject.onNext(true)
                    addLibResultSubject.onNext(true)
                }, { error ->
                    libraryFullSubject.onNext(error.message ?: "")
                })
        )
    }

    /** The signed-in user's balance again, as the unlock pages price against it. */
    fun requestUserInfo(): Completable =
        AppInjector.provideUserRepository().updateUserBalance()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()

    @Suppress("UNCHECKED_CAST")
    fun requestBookmark() {
        val userId = AppInjector.getUserId()
        disposables.add(
            bookmarkRepository.rxBookmarks(bookId, userId)
                .subscribeOn(Schedulers.io())
                .subscribe({ list -> bookmarksSubject.onNext(list as List<Bookmark>) }, { })
        )
    }

    /** Marks [position] of the chapter with the page's [words]; the list of marks follows from the table. */
    fun addBookmark(chapterId: Int, position: Int, chapterIndex: Int, chapterTitle: String, words: String) {
        disposables.add(
            Completable.fromAction(ReaderSaveTask(this, chapterId, position, chapterIndex, chapterTitle, words))
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    /** Removes the marks of the chapter's page shown now ([positions] are their places in it). */
    fun deleteBookmarks(chapterId: Int, positions: Set<Int>) {
        val userId = AppInjector.getUserId()
        disposables.add(
            Completable.fromAction {
                val dao = bookmarkRepository.coreStore.database.readingDao()
                dao.getBookmarks(chapterId, bookId, userId)
                    .filter { it.chapterPosition in positions }
                    .forEach { mark -> mark.id?.let { dao.deleteById(it) } }
            }.subscribeOn(Schedulers.io()).subscribe({}, {})
        )
    }

    fun deleteBookmark(id: Int) {
        disposables.add(
            Completable.fromAction { bookmarkRepository.coreStore.database.readingDao().deleteById(id) }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
    }

    override fun onCleared() {
        disposables.clear()
        chapterCache.evictAll()
    }
}
