package app.framework.common.ui.reader_group

import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import app.dispatch.DensityUtils
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.tts.TtsState
import com.evbetor.app.util.findIndex
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookRepository
import com.elritix.data.BookshelfRepository
import com.elritix.data.ChapterRepository
import com.elritix.data.MiscDataRepository
import com.elritix.data.ReaderConfigRepository
import com.elritix.domain.exception.ResolvedErrorException
import com.elritix.domain.model.ChapterDetail
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.BookDetail
import app.bookstore.model.Bookmark
import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterComments
import app.bookstore.model.ChapterDownloadList
import app.bookstore.model.ChapterFetchResult
import app.bookstore.model.ChapterResult
import app.bookstore.model.ReadingProgress
import app.bookstore.model.Recommend
import app.chapter.state.ChapterCover
import app.chapter.state.ChapterItem
import app.chapter.state.ChapterLoading
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterReady
import app.reader.page.ContentItem
import loadstate.LoadState
import state.EmptyState
import state.ErrorState
import state.LoadingState
import state.Loading
import state.Resource
import state.SuccessState
import utils.ReadLogEvents
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * ViewModel for Book Reader screen
 * Manages book data, chapters, caching and download state
 *
 * A chapter is asked for with [requestChapter]; [getChapter] answers from its caches or the
 * server, the answer goes through [GetChapterMapper] (the chapter's state) and
 * [RequestChapterConsumer] (the page to show), which emits it on [chapterPairSubject] for the
 * screen. [startSubject] carries the load state of the chapter shown.
 */
class BookReaderViewModel(
    val bookId: Int,
    var chapterIndex: Int
) : ViewModel() {

    val logTag = "---abc--Model："

    private val bookRepository: BookRepository = AppInjector.provideBookRepository()

    val chapterRepository: ChapterRepository = AppInjector.provideChapterRepository()

    val bookshelfRepository: BookshelfRepository = AppInjector.provideBookshelfRepository()

    val bookmarkRepository: MiscDataRepository = MiscDataRepository(AppInjector.coreStore, 0)

    private val readerConfigRepository: ReaderConfigRepository = AppInjector.provideReaderConfigRepository()
    val settingRepository: ReaderConfigRepository get() = readerConfigRepository

    /** The book, with the reader's record of it. */
    val chapterIdSubject = BehaviorSubject.create<BookDetail>()
    val bookSubject: BehaviorSubject<BookDetail> get() = chapterIdSubject

    /** The catalog as a load result. */
    val subscribeIdsSubject = BehaviorSubject.create<Resource<List<CatalogItem>>>()
    private val chapterStateSubject = BehaviorSubject.create<Int>()
    val downloadStateSubject = BehaviorSubject.create<Pair<Int, ChapterComments>>()

    lateinit var mCurrentChapter: ChapterItem
    val catalogStateSubject = BehaviorSubject.create<Resource<ChapterResult>>()
    var isLoading = false

    /** False when a chapter came back needing an action (sign-in, unlock, payment). */
    val chapterRequestSubject = PublishSubject.create<Boolean>()
    private val catalogRequestSubject = PublishSubject.create<Boolean>()

    /** Books to offer when the reader leaves a book not in the library. */
    val exitRecommendSubject = BehaviorSubject.create<Recommend>()

    /** Told when the bought chapters changed, so chapters kept for later are asked for again. */
    val preloadSubject = PublishSubject.create<Unit>()

    /** Chapters the reader bought. */
    val loadedChapterIds = LinkedHashSet<Int>()
    var chapterDetail: ChapterDetail? = null

    /**
     * Five entries at most; an evicted placeholder makes the next getChapter fetch again.
     */
    val chapterCache = LruCache<Int, ChapterItem>(5) // Cache last 5 chapters
    val batchCache = LruCache<Int, ChapterComments>(5)
    val downloadCache = LruCache<String, ChapterDownloadList>(5) // Cache download results

    /** The catalog's chapter ids, in its order. */
    val bookshelfChapterIds = LinkedHashSet<Int>()
    var isPreloading = false

    val chapterLoadSubject = BehaviorSubject.create<Int>()
    val errorSubject = BehaviorSubject.create<Int>()

    /** Load state of the chapter being opened: loading, done (EmptyState) or an error. */
    val startSubject = BehaviorSubject.create<LoadState>()
    val pageStateSubject: BehaviorSubject<LoadState> get() = startSubject
    val resetSubject = BehaviorSubject.create<Loading>()

    /** Pages to show, with the chapter code; the screen gets the last one even when it subscribes after the first chapter came. */
    val chapterPairSubject = BehaviorSubject.create<Pair<ContentItem, Int>>()
    val chapterReadySubject: Observable<ContentItem> get() = chapterPairSubject.map { it.first }
    var lastChapterId = -100

    val bookStateSubject = PublishSubject.create<Resource<Any>>()
    private val extensionSubject = PublishSubject.create<Int>()
    val vipStateSubject = BehaviorSubject.create<Resource<List<Bookmark>>>()
    var isVipMode = false
    var retryCount = 0

    val disposables: CompositeDisposable = CompositeDisposable()
    private val chapterMap = LinkedHashMap<Int, ChapterItem>()

    /** Buy paid chapters on the way when the balance allows. */
    var isAutoSubscribeEnabled = false
    val folderSubject = BehaviorSubject.create<Boolean>()
    val subscribeSubject = BehaviorSubject.create<Recommend>()
    private val chapterCompleteSubject = BehaviorSubject.create<Int>()
    var isBookmarkLoaded = false

    /** Chapters kept on the device, and those shown with their text. */
    val preloadedIds = LinkedHashSet<Int>()
    val loadingSubject = BehaviorSubject.create<ReadingProgress>()
    var pendingChapterId: Int? = null

    /** Chapters bought on the way by auto-unlock. */
    val readLogSubject = PublishSubject.create<ChapterItem>()
    val historySubject = PublishSubject.create<Pair<Int, Boolean>>()
    private var subscribeDisposable: Disposable? = null

    /** Time-limited free reading of the book, until [freeEndTime] (seconds). */
    var isFreeReading = false
    var isSubscribedBook = false
    val freeInfoSubject = PublishSubject.create<Pair<Int, String>>()
    var freeEndTime = 0L

    val bookmarkSubject = PublishSubject.create<IntArray>()
    val fontSize = DensityUtils.dpToPx(0f)

    private val pageSubject = BehaviorSubject.create<Int>()
    var bookTitle = ""
    val batchSubject = PublishSubject.create<Resource<Any>>()

    /** Reading missions the reported reading time finished, whose rewards the mission toast offers. */
    val pendingChapters = ArrayList<Int>()

    private val errorStateSubject = BehaviorSubject.create<Int>()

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
    val catalogSubject = BehaviorSubject.create<List<CatalogItem>>()

    val currentDetail: ChapterDetail? get() = chapterDetail
    val unlockedChapterIds: Set<Int> get() = loadedChapterIds
    var unlockAll = false

    /** Chapters read in this session. */
    val readChapterIds = LinkedHashSet<Int>()
    var isFirstRead = false
    var isInLibrary = false

    init {
        resetSubject.onNext(Loading)
        disposables.add(chapterLoadSubject.map { chapterId -> lastChapterId = chapterId }.subscribe())
        observeSubscribeIds()
        observeAutoSubscribe()
        observeCatalog()
        observeCachedChapterIds()
        loadBook()
        observeBookExtension()
        requestBookmark()
        requestBookFreeInfo()
        observeBookInHistory()
        observeDefaultFolderName()
        observeExitRecommendBook()
        // Chapters kept from before a purchase may still show their unlock page.
        disposables.add(preloadSubject.subscribe { chapterCache.evictAll() })
    }

    /** Keeps preloadedIds equal to the chapters of this book cached on the device. */
    private fun observeCachedChapterIds() {
        disposables.add(
            bookshelfRepository.observeCachedChapterIds(bookId)
                .doOnNext { ids ->
                    preloadedIds.clear()
                    preloadedIds.addAll(ids)
                }
                .onErrorReturnItem(emptyList())
                .subscribe()
        )
    }

    /**
     * Falls back to the book's first chapter id, then to 0 while the book has not loaded.
     */
    fun getLastChapterIndex(): Int {
        synchronized(this) {
            if (bookshelfChapterIds.isNotEmpty()) {
                return bookshelfChapterIds.first()
            }
        }
        val detail = chapterIdSubject.value
        return if (detail != null) detail.book.firstChapterId else 0
    }

    fun isFreeTimeActive(): Boolean {
        // freeEndTime is in seconds, so the clock is divided down to match; the default 0 means no
        // free time.
        return freeEndTime > System.currentTimeMillis() / 1000
    }

    fun isCurrentChapterVip(): Boolean {
        // True only on the first VIP chapter after a free one, or on a VIP chapter with no
        // previous chapter.
        return mCurrentChapter.chapterDetail?.vip == 1 &&
                (mCurrentChapter.chapterDetail?.prevChapter == null ||
                        mCurrentChapter.chapterDetail?.prevChapter?.vip == 0)
    }

    fun isNextChapterVip(): Boolean {
        // True only when the current chapter is free and the next one is VIP.
        return mCurrentChapter.chapterDetail?.vip == 0 &&
                mCurrentChapter.chapterDetail?.nextChapter?.vip == 1
    }


    fun isFirstLocked(index: Int): Boolean {
        // Returns false until the catalog resource carries data; index 0 counts as first locked
        // when it is VIP.
        val list = subscribeIdsSubject.value?.data ?: return false
        val idx: Int = findIndex(list) { it.index == index }
        return idx >= 0 && list[idx].vip == 1 && (idx == 0 || list[idx - 1].vip == 0)
    }


    /**
     * Ids -1 and 0 are special: -1 is the intro page and 0 means the first shelf chapter. With ids
     * {10, 11, 12}: 11 gives (10, 12), 10 or 0 gives (-1, 11), 12 gives (11, null), -1 gives
     * (null, 10), and an unknown id gives (null, null).
     */
    fun getNeighborChapterIds(currentId: Int): Pair<Int?, Int?> {
        synchronized(this) {
            if (bookshelfChapterIds.isEmpty()) return Pair(null, null)
            if (currentId == -1) return Pair(null, bookshelfChapterIds.first())

            val effectiveCurrentId = if (currentId == 0) bookshelfChapterIds.first() else currentId
            // indexOf and elementAt walk the set in insertion order, so each lookup is linear in
            // its size.
            val currentIndex = bookshelfChapterIds.indexOf(effectiveCurrentId)

            if (currentIndex >= 0) {
                // The first chapter's previous page is the intro page (-1), not null.
                val preId = if (currentIndex == 0) -1 else bookshelfChapterIds.elementAt(currentIndex - 1)
                val nextId = if (currentIndex < bookshelfChapterIds.size - 1) bookshelfChapterIds.elementAt(currentIndex + 1) else null
                return Pair(preId, nextId)
            }

            return Pair(null, null)
        }
    }

    fun observeCatalog() {
        disposables.add(
            catalogRequestSubject
                .map { forceRefresh -> forceRefresh || isPreloading }
                .doOnNext { refresh -> isPreloading = refresh }
                // Each request asks for the catalog again; a failure reaches subscribeIdsSubject
                // as an error result.
                .flatMapSingle {
                    requestCatalog().map { list -> Resource(SuccessState, list) }
                        .onErrorReturn { error -> Resource(errorOf(error) as ErrorState, null) }
                }
                .subscribe { result -> subscribeIdsSubject.onNext(result) }
        )
    }

    /** The book's catalog, handed to the catalog subjects and the shelf id order. */
    private fun requestCatalog(): Single<List<CatalogItem>> =
        chapterRepository.getCatalog(bookId)
            .doOnSuccess { list ->
                synchronized(this@BookReaderViewModel) {
                    bookshelfChapterIds.addAll(list.map { it.id })
                }
                catalogSubject.onNext(list)
                subscribeIdsSubject.onNext(Resource(SuccessState, list))
            }

    fun observeAutoSubscribe() {
        disposables.add(
            chapterRequestSubject.observeOn(Schedulers.io())
                .doOnNext { if (isAutoSubscribeEnabled) downloadBatch(this) }
                .subscribe()
        )
    }

    fun observeSubscribeIds() {
        // Disposes the previous subscription so repeated calls do not stack observers.
        subscribeDisposable?.dispose()
        subscribeDisposable = bookshelfRepository.observeSubscribedChapterIds(bookId)
            .subscribeOn(Schedulers.io())
            .doOnNext { ids ->
                loadedChapterIds.clear()
                loadedChapterIds.addAll(ids)
            }
            .subscribe({}, {})
    }

    fun observeExitRecommendBook() {
        disposables.add(
            chapterIdSubject.hide()
                .map { detail -> detail.book.firstChapterId }
                .doOnNext { chapterId -> pendingChapterId = chapterId }
                .subscribe()
        )
    }

    fun observeBookExtension() {
        disposables.add(
            chapterRepository.observeBookExtension(bookId)
                .doOnNext { extension -> isAutoSubscribeEnabled = extension.autoSubscribe }
                .subscribe({}, {})
        )
    }

    fun observeBookInHistory() {
        disposables.add(
            bookshelfRepository.observeBookInHistory(bookId)
                .doOnNext { inHistory -> isSubscribedBook = inHistory }
                .subscribe({}, {})
        )
    }

    fun observeDefaultFolderName() {
        disposables.add(
            chapterRepository.observeDefaultFolderName()
                .doOnNext { folderName -> bookTitle = folderName }
                .subscribe({}, {})
        )
    }

    fun checkSubscribed(): Single<Boolean> {
        // Guests (user id 0 or less) skip the request.
        if (AppInjector.getUserId() <= 0) {
            return Single.just(true)
        }
        // Ids are added without clearing, merging with those from observeSubscribeIds; failures
        // still map to true so loadBook proceeds.
        return bookshelfRepository.getSubscribedChapterIds(bookId)
            .doOnSuccess { ids -> loadedChapterIds.addAll(ids) }
            .map { true }
            .onErrorReturnItem(true)
    }

    /** The bookmarks of the book, again on every change; the list goes to [bookmarksSubject]. */
    @Suppress("UNCHECKED_CAST")
    fun requestBookmark() {
        val userId = AppInjector.getUserId()
        disposables.add(
            bookmarkRepository.rxBookmarks(bookId, userId)
                .subscribeOn(Schedulers.io())
                .map { list -> list as List<Bookmark> }
                .doOnNext { isBookmarkLoaded = true }
                .doOnError { isBookmarkLoaded = false }
                .doOnNext { list -> bookmarksSubject.onNext(list) }
                // The list's state (none, some, failed) goes to vipStateSubject for the bookmark tab.
                .subscribe(RequestBookmarkConsumer(this)::invoke, RequestBookmarkErrorHandler(this)::invoke)
        )
    }

    fun requestBookFreeInfo() {
        disposables.add(
            bookshelfRepository.getBookFreeInfo(bookId)
                .doOnSuccess { info -> freeEndTime = info.endTime }
                .subscribe({}, {})
        )
    }

    /**
     * The chapter and its unlock options. [autoLoadNext] asks the server rather than the device;
     * [subscribe] buys a paid chapter the balance covers on the way (so does auto-subscribe).
     */
    fun getChapter(
        chapterId: Int,
        chapterType: Int,
        autoLoadNext: Boolean,
        saveHistory: Boolean,
        subscribe: Boolean = false
    ): Single<Pair<ChapterItem, ChapterDownloadList>> {
        val cachedChapter = chapterCache.get(chapterId)
        val vipState = subscribeIdsSubject.value?.data?.firstOrNull { it.id == chapterId }?.vip
        // The batch list is fetched only when batch subscribe is on, the chapter is not yet
        // subscribed, its VIP flag is unknown or 1, it is not chapter 0, and VIP mode is off.
        val needBatchList = AppInjector.isBatchSubscribeEnabled() && !loadedChapterIds.contains(chapterId) &&
                (vipState == null || vipState == 1) && chapterId != 0 && !isVipMode
        val cachedDownloadList = downloadCache.get(chapterId.toString())
        val cachedDetail = cachedChapter?.chapterDetail
        // A cached chapter with blank content is treated as a miss and rebuilt below.
        if (cachedChapter != null && cachedDetail != null && !cachedDetail.content.isBlank()) {
            // A cached chapter still announces its load when the batch list is needed but has
            // been evicted.
            if (needBatchList && cachedDownloadList == null && chapterType == 0) {
                startSubject.onNext(LoadingState)
            }
        } else {
            var prevChapterId = cachedChapter?.prevChapterId
            var nextChapterId = cachedChapter?.nextChapterId
            // Neighbours missing from the cache come from the shelf id order.
            if (cachedChapter?.prevChapterId == null) {
                prevChapterId = getNeighborChapterIds(chapterId).first
            }
            if (cachedChapter?.nextChapterId == null) {
                nextChapterId = getNeighborChapterIds(chapterId).second
            }
            val chapter = ChapterLoading(chapterId, prevChapterId, bookId.toString(), nextChapterId)
            if (chapterType == 0) {
                // Only chapterType 0 replaces the current chapter; other types are neighbour
                // loads.
                mCurrentChapter = chapter
                startSubject.onNext(LoadingState)
            }
            // The placeholder is cached first; the fetch below replaces it with the chapter.
            chapterCache.put(chapterId, chapter)
        }

        val latestChapter = chapterCache.get(chapterId)
        val chapterSingle: Single<ChapterItem> =
            if (latestChapter != null && latestChapter.chapterDetail != null && chapterIndex > 0) {
                Single.just(latestChapter)
            } else {
                val forceUpdate = autoLoadNext || isVipMode
                // The local cache is bypassed while loading or once the chapter is subscribed.
                val useCache = !(isLoading || loadedChapterIds.contains(chapterId))
                val type = if (TtsState.isListening) "listen" else "read"
                val fromServer = chapterRepository.getChapter(bookId, chapterId, subscribe || isAutoSubscribeEnabled, type)
                // Chapters kept on the device are read from there; one the device lacks comes
                // from the server, with its unlock page when it can't be read.
                val fetch = if (useCache && !forceUpdate && preloadedIds.contains(chapterId)) {
                    bookshelfRepository.getChapterContent(bookId, chapterId, useCache, forceUpdate, false, type, false)
                        .compose(ExceptionTransform.single<ChapterDetail>())
                        .map { detail -> ChapterFetchResult(detail) }
                        .onErrorResumeNext(fromServer)
                } else {
                    fromServer
                }
                fetch.map(GetChapterMapper(this, chapterId))
            }

        val batchSingle: Single<ChapterDownloadList> = if (!needBatchList) {
            Single.just(ChapterDownloadList(emptyList(), 0, 0, 0))
        } else if (cachedDownloadList != null) {
            Single.just(cachedDownloadList)
        } else {
            // Only successful lists are cached; a failed fetch yields an empty list, so the zip
            // never fails on the batch side.
            bookshelfRepository.getDownloadList(bookId, chapterId)
                .doOnSuccess { list -> downloadCache.put(chapterId.toString(), list) }
                .onErrorReturnItem(ChapterDownloadList(emptyList(), 0, 0, 0))
        }

        // The zip fails only when the chapter content fails.
        return Single.zip(
            chapterSingle,
            batchSingle,
            BiFunction<ChapterItem, ChapterDownloadList, Pair<ChapterItem, ChapterDownloadList>> { chapter, list ->
                Pair(chapter, list)
            }
        )
    }

    fun getReserveChapter(): Single<Boolean> {
        if (AppInjector.getUserId() <= 0) {
            return Single.just(true)
        }
        // Failures map to true so the zip in loadBook is never blocked by this request.
        return bookshelfRepository.getReserveChapter(bookId)
            .doOnSuccess { reserve -> pendingChapterId = reserve.chapterId }
            .map { true }
            .onErrorReturnItem(true)
    }

    /**
     * Loads a neighbour of the chapter shown ([chapterType] -1 the previous, 1 the next) and hands
     * its page to the screen; -1 is the book's intro page.
     */
    fun preloadChapter(chapterId: Int, chapterType: Int) {
        // The intro page (-1) is built locally with no network call.
        if (chapterId == -1) {
            val introChapter = ChapterCover(bookId.toString(), chapterId, getLastChapterIndex())
            disposables.add(
                Single.just(introChapter)
                    .map { chapter ->
                        if (chapterType == 0) {
                            mCurrentChapter = chapter
                        }
                        chapterCache.put(chapterId, chapter)
                        chapter
                    }
                    .map(PreloadChapterCallback(this, chapterId, chapterType, introChapter))
                    .subscribe()
            )
            return
        }
        // Backward preloading in VIP mode stops at a VIP previous chapter unless free time is
        // active.
        if (isVipMode && chapterType == -1) {
            val prevChapter = mCurrentChapter.chapterDetail?.prevChapter
            if (prevChapter != null && prevChapter.vip == 1 && !isFreeTimeActive()) {
                return
            }
        }
        disposables.add(
            getChapter(chapterId, chapterType, isVipMode, false)
                .observeOn(Schedulers.io())
                .doOnSuccess { result -> chapterCache.put(chapterId, result.first) }
                .subscribe({ result -> showChapter(result, chapterId, chapterType, -1) }, { })
        )
    }

    override fun onCleared() {
        // Stops the subscribed-ids observer, which is not in disposables.
        subscribeDisposable?.dispose()
        disposables.clear()
        chapterCache.evictAll()
        downloadCache.evictAll()
        batchCache.evictAll()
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
        val subscribeIds = checkSubscribed()
        val reserveChapter = getReserveChapter()
        val catalog = requestCatalog()
        // Since the subscribed-ids and reserve-chapter requests never fail, errorStateSubject
        // fires only on a book or chapter failure.
        disposables.add(
            Single.zip(
                book,
                subscribeIds,
                reserveChapter,
                Function3<BookDetail, Boolean, Boolean, BookDetail> { detail, _, _ -> detail }
            )
                .zipWith(catalog, BiFunction<BookDetail, List<CatalogItem>, Int> { detail, list ->
                    when {
                        chapterIndex > 0 -> chapterIndex
                        detail.bookExtension.readingChapterId.toIntOrNull() ?: 0 > 0 ->
                            detail.bookExtension.readingChapterId.toInt()
                        list.isNotEmpty() -> list[0].id
                        else -> detail.book.firstChapterId
                    }
                })
                .flatMap { start ->
                    chapterIndex = start
                    getChapter(chapterIndex, 0, isVipMode, false)
                }
                .doOnError { errorStateSubject.onNext(0) }
                .doOnSuccess { result -> mCurrentChapter = result.first }
                .subscribeOn(Schedulers.io())
                .subscribe({ result -> showChapter(result, chapterIndex, 0, -1) }, { error -> startSubject.onNext(errorOf(error)) })
        )
    }

    fun resetBookState() {
        // This subscription is kept outside disposables and must be disposed on its own.
        subscribeDisposable?.dispose()
        // clear(), unlike dispose(), leaves the composite usable, so the observers below can be
        // added again.
        disposables.clear()
        chapterCache.evictAll()
        batchCache.evictAll()
        downloadCache.evictAll()
        resetSubject.onNext(Loading)
        // Same start-up sequence as init, rebuilt after the clear above.
        disposables.add(chapterLoadSubject.map { chapterId -> lastChapterId = chapterId }.subscribe())
        loadBook()
        observeBookExtension()
        observeSubscribeIds()
        observeAutoSubscribe()
        observeCatalog()
        observeCachedChapterIds()
        requestBookmark()
        requestBookFreeInfo()
        observeBookInHistory()
        observeDefaultFolderName()
        observeExitRecommendBook()
        disposables.add(preloadSubject.subscribe { chapterCache.evictAll() })
    }

    /**
     * Opens the current chapter again after a payment, with the book and what was bought asked
     * for anew. [chapterId] is the unlock option picked on the unlock page (0 for none), which the
     * page keeps picked; [autoLoadNext] buys the chapter on the way.
     */
    fun refreshChapter(chapterId: Int, autoLoadNext: Boolean) {
        // Emptying both caches forces getChapter to fetch content and the batch list anew.
        chapterCache.evictAll()
        downloadCache.evictAll()
        val current = if (hasCurrentChapter()) mCurrentChapter.chapterId else chapterIndex
        val book = bookshelfRepository.getBook(bookId)
            .doOnSuccess { detail -> chapterIdSubject.onNext(detail) }
        val subscribeIds = checkSubscribed()
        val reserveChapter = getReserveChapter()
        disposables.add(
            Single.zip(
                book,
                subscribeIds,
                reserveChapter,
                Function3<BookDetail, Boolean, Boolean, BookDetail> { detail, _, _ -> detail }
            )
                .delay(0, TimeUnit.MILLISECONDS)
                .flatMap { getChapter(current, 0, autoLoadNext, false, autoLoadNext) }
                .doOnError { errorSubject.onNext(current) }
                .subscribe({ result -> showChapter(result, current, 0, -1, chapterId) }, { error -> startSubject.onNext(errorOf(error)) })
        )
    }

    fun emitVipState(isVip: Boolean) {
        subscribeIdsSubject.onNext(Resource(Loading, null))
        catalogRequestSubject.onNext(isVip || isPreloading)
    }

    /** Keeps where reading stopped: the chapter and its catalog position, stamped with the time now. */
    fun saveReadLog(chapterId: Int, chapterIndex: Int, timestamp: Long, chapterTitle: String) {
        // The third argument is the place in the chapter, which the log does not keep; the log
        // takes the time now in seconds.
        bookshelfRepository.saveReadLog(bookId, chapterId, chapterTitle, (System.currentTimeMillis() / 1000).toInt(), chapterIndex)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
        // Listeners are notified at once, before the save completes.
        ReadLogEvents.notifyReadLogSaved()
    }

    fun saveReadProgress(chapterId: Int, index: Int, position: Long, chapterTitle: String) =
        saveReadLog(chapterId, index, position, chapterTitle)

    /** Opens [chapterId] at [autoLoadNext] (its offset, -1 the top), as the catalog and bookmarks do. */
    fun loadChapter(
        chapterId: Int,
        autoLoadNext: Long,
        preload: Boolean
    ) {
        chapterIndex = chapterId
        disposables.add(
            requestChapter(this, chapterId, preload, autoLoadNext.toInt(), 0, false, 0, 112)
                .subscribe({}, { error -> startSubject.onNext(errorOf(error)) })
        )
    }

    fun hasCurrentChapter(): Boolean = ::mCurrentChapter.isInitialized

    fun currentChapter(): ChapterItem = mCurrentChapter

    /** The chapter shown, as the controller panel reads its neighbours (prevId, nextId). */
    val currentChapter: ChapterItem @JvmName("currentChapterItem") get() = mCurrentChapter

    fun getCurrentChapter(): ChapterItem = mCurrentChapter

    fun downloadBatch() = downloadBatch(this)

    /** Asks for a chapter as [requestChapter] of the companion does, with no argument left to its default. */
    fun requestChapter(chapterId: Int, preload: Boolean, chapterType: Int, autoLoadNext: Int, saveHistory: Boolean, sort: Int): Single<ChapterItem> =
        requestChapter(this, chapterId, preload, chapterType, autoLoadNext, saveHistory, sort, 0)

    /** The book is read free for a limited time, so its chapters are not bought. */
    fun isFreeReadLimited(): Boolean = isFreeReading && isFreeTimeActive()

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
    fun isLastFree(): Boolean = hasCurrentChapter() && isNextChapterVip()

    fun isFirstLocked(): Boolean = hasCurrentChapter() && isChapterFirstLocked(mCurrentChapter.chapterId)

    /** [chapterId] is paid and the chapter before it is free (or there is none). */
    fun isChapterFirstLocked(chapterId: Int): Boolean = isFirstLocked(indexOfChapter(chapterId))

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
     * Asks for a chapter and hands its page to the screen. [direction] 0 opens it as the current
     * chapter at [position] (-1 is the top); 1 and -1 hand it in as the next or previous chapter.
     * [autoSubscribe] buys a paid chapter the balance covers.
     */
    fun requestChapter(chapterId: Int, direction: Int, position: Int, autoSubscribe: Boolean) {
        if (direction == 0) startSubject.onNext(LoadingState)
        disposables.add(
            getChapter(chapterId, direction, autoSubscribe, false, autoSubscribe)
                .subscribe({ pair -> showChapter(pair, chapterId, direction, position) }, { error ->
                    if (direction == 0) startSubject.onNext(errorOf(error))
                })
        )
    }

    /**
     * Hands a chapter and its unlock options to the screen as a page ([RequestChapterConsumer]),
     * and tells what was shown: a chapter with its text, or a locked one.
     */
    fun showChapter(pair: Pair<ChapterItem, ChapterDownloadList>, chapterId: Int, direction: Int, position: Int, unlockSelected: Int = 0) {
        RequestChapterConsumer(this, chapterId, direction == 0, position, direction, unlockSelected).invoke(pair)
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
    }

    private fun errorOf(error: Throwable): LoadState = when (error) {
        is ResolvedErrorException -> ErrorState(error.code, error.desc)
        is com.elritix.common.exception.ResolvedErrorException -> ErrorState(error.code, error.message)
        else -> ErrorState(-1, error.message)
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
                    // Auto-unlock is kept with the book, so the reader's record of it keeps it on.
                    if (autoUnlock) AutoSubscribeHandler(this).invoke(true)
                    subscribeBookResultSubject.onNext(true)
                    reloadChapter(start, false)
                }, { error -> startSubject.onNext(errorOf(error)) })
        )
    }

    /**
     * Puts the book in the library, in [folderName]: "" or the default folder's name ([bookTitle]) is the default
     * folder, where the cloud's shelf files it; the screen closes when it is done.
     */
    fun addToLibrary(folderName: String = "") {
        val shelf = AppInjector.provideBookShelfRepository()
        // Another folder files the book here as well (the shelf's addFolder would replace the default folder's row).
        val add = if (folderName.isEmpty() || folderName == bookTitle) shelf.addBookToCloud(bookId.toString()).ignoreElement()
            else shelf.addToLibrary(bookId, folderName)
        // Not tied to the screen's disposables: the reader may close as soon as it asks.
        add.subscribeOn(Schedulers.io())
            .subscribe({
                isInLibrary = true
                bookInLibSubject.onNext(true)
                addLibResultSubject.onNext(true)
            }, { error ->
                libraryFullSubject.onNext(error.message ?: "")
            })
    }

    /** The signed-in user's balance again, as the unlock pages price against it. */
    fun requestUserInfo(): Completable =
        AppInjector.provideUserRepository().updateUserBalance()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()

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


    companion object {
        /** Buys the chapter shown from the balance; a failure turns auto-subscribe off. */
        @JvmStatic
        fun downloadBatch(viewModel: BookReaderViewModel) {
            if (!viewModel.hasCurrentChapter()) return
            viewModel.disposables.add(
                viewModel.bookshelfRepository.subscribeChapters(viewModel.bookId, intArrayOf(viewModel.mCurrentChapter.chapterId), true)
                    .compose(ExceptionTransform.completable())
                    .doOnComplete { viewModel.retryCount = 0 }
                    .doOnError { viewModel.isAutoSubscribeEnabled = false }
                    .subscribe({ viewModel.subscribeBookResultSubject.onNext(true) }, {})
            )
        }

        @JvmStatic
        fun requestReadLog(viewModel: BookReaderViewModel, chapterId: Int) {
            // Guests have no cloud read log, so nothing is requested.
            if (AppInjector.getUserId() > 0) {
                viewModel.disposables.add(
                    viewModel.bookshelfRepository.getCloudReadLog(viewModel.bookId)
                        .filter { log -> log.chapterId != chapterId }
                        .doOnSuccess { log -> viewModel.pendingChapterId = log.chapterId }
                        .subscribe({}, {})
                )
            }
        }

        @JvmStatic
        fun addToBookshelf(viewModel: BookReaderViewModel) {
            val bookId = viewModel.bookId
            viewModel.disposables.add(
                viewModel.chapterRepository.addToBookshelf(bookId)
                    .subscribeOn(Schedulers.io())
                    .doOnError { viewModel.errorStateSubject.onNext(bookId) }
                    .doOnComplete { viewModel.chapterCompleteSubject.onNext(bookId) }
                    .subscribe({}, {})
            )
        }

        @JvmStatic
        fun requestChapter(
            viewModel: BookReaderViewModel,
            chapterId: Int,
            preload: Boolean,
            chapterType: Int,
            autoLoadNext: Int,
            saveHistory: Boolean,
            sort: Int,
            autoLoadNext1: Int
        ): Single<ChapterItem> {
            // Each set bit in autoLoadNext1 selects the default of the matching trailing argument.
            val showLoading = (autoLoadNext1 and 0x10) != 0
            // loadChapter passes 112, which is 0x10 | 0x20 | 0x40, so showLoading is true,
            // keepHistory is false and order is 0 whatever saveHistory and sort say.
            val keepHistory = if ((autoLoadNext1 and 0x20) != 0) false else saveHistory
            val order = if ((autoLoadNext1 and 0x40) != 0) 0 else sort
            return if (chapterId == -1) {
                val introChapter = ChapterCover(
                    viewModel.bookId.toString(),
                    chapterId,
                    viewModel.getLastChapterIndex()
                )
                // Set when requestChapter is called, not when the returned Single is subscribed.
                viewModel.mCurrentChapter = introChapter
                Single.just<ChapterItem>(introChapter)
                    .map { chapter ->
                        viewModel.chapterCache.put(chapterId, chapter)
                        PreloadChapterCallback(viewModel, chapterId, autoLoadNext, introChapter)(introChapter)
                        chapter
                    }
            } else {
                // Arguments go by position: this method's autoLoadNext Int becomes getChapter's
                // chapterType (and the page's direction), preload becomes getChapter's
                // autoLoadNext, and chapterType is the place in the chapter to open at.
                viewModel.getChapter(chapterId, autoLoadNext, preload, keepHistory)
                    .observeOn(Schedulers.io())
                    .doOnSuccess { result ->
                        if (autoLoadNext == 0) {
                            viewModel.mCurrentChapter = result.first
                        }
                        if (showLoading) {
                            viewModel.chapterLoadSubject.onNext(chapterId)
                        }
                        viewModel.showChapter(result, chapterId, autoLoadNext, chapterType, order)
                    }
                    .doOnError { viewModel.errorSubject.onNext(chapterId) }
                    .map { result -> result.first }
            }
        }
    }

}
