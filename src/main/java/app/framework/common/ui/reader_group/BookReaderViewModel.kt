package app.framework.common.ui.reader_group

import androidx.collection.LruCache
import androidx.lifecycle.ViewModel
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.tts.TtsManager
import com.evbetor.app.util.findIndex
import com.elritix.common.transform.ExceptionTransform
import com.elritix.data.BookRepository
import com.elritix.data.BookshelfRepository
import com.elritix.data.ChapterRepository
import com.elritix.data.IBookmarkApi
import com.elritix.data.ReaderConfigRepository
import com.elritix.domain.model.ChapterDetail
import event.ChapterLoadRequest
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import app.bookstore.model.BookDetail
import app.bookstore.model.CatalogItem
import app.bookstore.model.ChapterDownloadList
import readerpage.ChapterItem
import readerpage.ChapterPosition
import readerpage.ContentChapterItem
import readerpage.IntroChapterItem
import state.Loading
import state.Resource
import utils.DisplayUtils
import utils.ReadLogEvents
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * ViewModel for Book Reader screen
 * Manages book data, chapters, caching and download state
 */
class BookReaderViewModel(
    private val bookId: Int,
    private var chapterIndex: Int
) : ViewModel() {

    private val logTag = "---abc--Model："

    private val bookRepository: BookRepository = AppInjector.provideBookRepository()

    private val chapterRepository: ChapterRepository = AppInjector.provideChapterRepository()

    private val bookshelfRepository: BookshelfRepository = AppInjector.provideBookshelfRepository()

    private val bookmarkRepository: IBookmarkApi = IBookmarkApi(AppInjector.coreStore, 0)

    private val readerConfigRepository: ReaderConfigRepository = AppInjector.provideReaderConfigRepository()

    private val chapterIdSubject = BehaviorSubject.create<BookDetail>()
    private val subscribeIdsSubject = BehaviorSubject.create<Resource<List<CatalogItem>>>()
    private val chapterStateSubject = BehaviorSubject.create<Int>()
    private val downloadStateSubject = BehaviorSubject.create<Int>()

    lateinit var mCurrentChapter: ChapterItem
    private val catalogStateSubject = BehaviorSubject.create<Int>()
    private var isLoading = false
    private val chapterRequestSubject = PublishSubject.create<Int>()
    private val catalogRequestSubject = PublishSubject.create<Boolean>()
    private val exitRecommendSubject = PublishSubject.create<Int>()
    private val preloadSubject = PublishSubject.create<Int>()
    private val loadedChapterIds = LinkedHashSet<Int>()
    private var chapterDetail: ChapterDetail? = null

    /**
     * Five entries at most; an evicted placeholder makes the next getChapter fetch again.
     */
    private val chapterCache = LruCache<Int, ChapterItem>(5) // Cache last 5 chapters
    private val batchCache = LruCache<Int, ChapterItem>(5)
    private val downloadCache = LruCache<String, ChapterDownloadList>(5) // Cache download results

    private val bookshelfChapterIds = LinkedHashSet<Int>()
    private var isPreloading = false

    private val chapterLoadSubject = BehaviorSubject.create<Int>()
    private val errorSubject = BehaviorSubject.create<Int>()
    private val startSubject = BehaviorSubject.create<Pair<ChapterLoadRequest, Int?>>()
    private val resetSubject = BehaviorSubject.create<Loading>()
    private val chapterPairSubject = BehaviorSubject.create<Int>()
    private var lastChapterId = -100

    private val bookStateSubject = PublishSubject.create<Int>()
    private val extensionSubject = PublishSubject.create<Int>()
    private val vipStateSubject = BehaviorSubject.create<Int>()
    private var isVipMode = false
    private var retryCount = 0

    private val disposables: CompositeDisposable = CompositeDisposable()
    private val chapterMap = LinkedHashMap<Int, ChapterItem>()

    private var isAutoSubscribeEnabled = false
    private val folderSubject = BehaviorSubject.create<Int>()
    private val subscribeSubject = BehaviorSubject.create<Int>()
    private val chapterCompleteSubject = BehaviorSubject.create<Int>()
    var isBookmarkLoaded = false
    private val preloadedIds = LinkedHashSet<Int>()
    private val loadingSubject = BehaviorSubject.create<Int>()
    private var pendingChapterId: Int? = null
    private val readLogSubject = PublishSubject.create<Int>()
    private val historySubject = PublishSubject.create<Int>()
    private var subscribeDisposable: Disposable? = null

    private var isFreeReading = false
    private var isSubscribedBook = false
    private val freeInfoSubject = PublishSubject.create<Int>()
    private var freeEndTime = 0L

    private val bookmarkSubject = PublishSubject.create<Int>()
    private val fontSize = DisplayUtils.dpToPx(0f)

    private val pageSubject = BehaviorSubject.create<Int>()
    private var bookTitle = ""
    private val batchSubject = PublishSubject.create<Int>()
    private val pendingChapters = ArrayList<Int>()

    private val errorStateSubject = BehaviorSubject.create<Int>()

    init {
        resetSubject.onNext(Loading)
        disposables.add(exitRecommendSubject.map { chapterId -> lastChapterId = chapterId }.subscribe())
        observeSubscribeIds()
        observeAutoSubscribe()
        observeCatalog()
        disposables.add(
            bookshelfRepository.observeCachedChapterIds(bookId)
                .doOnNext { ids ->
                    preloadedIds.clear()
                    preloadedIds.addAll(ids)
                }
                .onErrorReturnItem(emptySet())
                .subscribe()
        )
        loadBook()
        observeBookExtension()
        requestBookmark()
        requestBookFreeInfo()
        observeBookInHistory()
        observeDefaultFolderName()
        observeExitRecommendBook()
    }

    /**
     * Falls back to the book's first chapter id, then to 0 while the book has not loaded.
     */
    fun getLastChapterIndex(): Int {
        if (bookshelfChapterIds.isNotEmpty()) {
            return bookshelfChapterIds.first()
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
                .subscribe()
        )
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
            .subscribe()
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
                .subscribe()
        )
    }

    fun observeBookInHistory() {
        disposables.add(
            bookshelfRepository.observeBookInHistory(bookId)
                .doOnNext { inHistory -> isSubscribedBook = inHistory }
                .subscribe()
        )
    }

    fun observeDefaultFolderName() {
        disposables.add(
            chapterRepository.observeDefaultFolderName()
                .doOnNext { folderName -> bookTitle = folderName }
                .subscribe()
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

    fun requestBookmark() {
        val userId = AppInjector.getUserId()
        disposables.add(
            bookmarkRepository.observeBookmarks(bookId, userId)
                .subscribeOn(Schedulers.io())
                .doOnNext { isBookmarkLoaded = true }
                .doOnError { isBookmarkLoaded = false }
                .subscribe()
        )
    }

    fun requestBookFreeInfo() {
        disposables.add(
            bookshelfRepository.getBookFreeInfo(bookId)
                .doOnSuccess { info -> freeEndTime = info.endTime }
                .subscribe()
        )
    }

    fun getChapter(
        chapterId: Int,
        chapterType: Int,
        autoLoadNext: Boolean,
        saveHistory: Boolean
    ): Single<Pair<ChapterItem, ChapterDownloadList>> {
        val cachedChapter = chapterCache.get(chapterId)
        val vipState = subscribeIdsSubject.value?.data?.firstOrNull { it.index == chapterId }?.vip
        // The batch list is fetched only when batch subscribe is on, the chapter is not yet
        // subscribed, its VIP flag is unknown or 1, it is not chapter 0, and VIP mode is off.
        val needBatchList = AppInjector.isBatchSubscribeEnabled() && !loadedChapterIds.contains(chapterId) &&
                (vipState == null || vipState == 1) && chapterId != 0 && !isVipMode
        val cachedDownloadList = downloadCache.get(chapterId.toString())
        val cachedDetail = cachedChapter?.chapterDetail
        // A cached chapter with blank content is treated as a miss and rebuilt below.
        if (cachedChapter != null && cachedDetail != null && !cachedDetail.content.isBlank()) {
            // A cached chapter still re-announces its load request when the batch list is needed
            // but has been evicted.
            if (needBatchList && cachedDownloadList == null) {
                val position = ChapterPosition(chapterId, cachedChapter.prevChapterId, cachedChapter.nextChapterId)
                startSubject.onNext(
                    Pair(ChapterLoadRequest(chapterId, -1, chapterType, saveHistory, position), cachedDetail.chapterCode)
                )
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
            val chapter = ContentChapterItem(chapterId, prevChapterId, bookId.toString(), nextChapterId)
            if (chapterType == 0) {
                // Only chapterType 0 replaces the current chapter; other types are neighbour
                // loads.
                mCurrentChapter = chapter
            }
            // The placeholder is cached first so the fetch below fills in this same item.
            chapterCache.put(chapterId, chapter)
            val position = ChapterPosition(chapterId, prevChapterId, nextChapterId)
            startSubject.onNext(Pair(ChapterLoadRequest(chapterId, -1, chapterType, saveHistory, position), 0))
        }

        val latestChapter = chapterCache.get(chapterId)
        val chapterSingle: Single<ChapterItem> =
            if (latestChapter != null && latestChapter.chapterDetail != null && chapterIndex > 0) {
                Single.just(latestChapter)
            } else {
                val forceUpdate = autoLoadNext || isVipMode
                // The local cache is bypassed while loading or once the chapter is subscribed.
                val useCache = !(isLoading || loadedChapterIds.contains(chapterId))
                val type = if (TtsManager.isListening) "listen" else "read"
                bookshelfRepository.getChapterContent(bookId, chapterId, useCache, forceUpdate, true, type, false)
                    .compose(ExceptionTransform.single<ChapterDetail>())
                    .map { detail ->
                        val chapter = chapterCache.get(chapterId)
                            ?: ContentChapterItem(chapterId, null, bookId.toString(), null)
                        chapter.chapterDetail = detail
                        chapter
                    }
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

    fun preloadChapter(chapterId: Int, chapterType: Int) {
        // The intro page (-1) is built locally with no network call.
        if (chapterId == -1) {
            val introChapter = IntroChapterItem(bookId.toString(), chapterId, getLastChapterIndex())
            disposables.add(
                Single.just(introChapter)
                    .map { chapter ->
                        if (chapterType == 0) {
                            mCurrentChapter = chapter
                        }
                        chapterCache.put(chapterId, chapter)
                        chapter
                    }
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
                .subscribe()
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

    fun loadBook() {
        val book = bookshelfRepository.getBook(bookId)
            .doOnSuccess { detail -> chapterIdSubject.onNext(detail) }
        val subscribeIds = checkSubscribed()
        val reserveChapter = getReserveChapter()
        // Since the subscribed-ids and reserve-chapter requests never fail, errorStateSubject
        // fires only on a book or chapter failure.
        disposables.add(
            Single.zip(
                book,
                subscribeIds,
                reserveChapter,
                Function3<BookDetail, Boolean, Boolean, BookDetail> { detail, _, _ -> detail }
            )
                .flatMap { getChapter(chapterIndex, 0, isVipMode, false) }
                .doOnError { errorStateSubject.onNext(0) }
                .doOnSuccess { result -> mCurrentChapter = result.first }
                .flatMapCompletable { Completable.complete() }
                .subscribe()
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
        disposables.add(exitRecommendSubject.map { chapterId -> lastChapterId = chapterId }.subscribe())
        loadBook()
        observeBookExtension()
        observeSubscribeIds()
        observeAutoSubscribe()
        observeCatalog()
        requestBookmark()
        requestBookFreeInfo()
        observeBookInHistory()
        observeDefaultFolderName()
        observeExitRecommendBook()
    }

    fun refreshChapter(chapterId: Int, autoLoadNext: Boolean) {
        // Emptying both caches forces getChapter to fetch content and the batch list anew.
        chapterCache.evictAll()
        downloadCache.evictAll()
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
                .flatMap { getChapter(chapterId, 0, autoLoadNext, false) }
                .doOnError { errorSubject.onNext(chapterId) }
                .subscribe()
        )
    }

    fun emitVipState(isVip: Boolean) {
        subscribeIdsSubject.onNext(Resource(Loading, null))
        catalogRequestSubject.onNext(isVip || isPreloading)
    }

    fun saveReadLog(chapterId: Int, chapterIndex: Int, timestamp: Long, chapterTitle: String) {
        // The Long timestamp is narrowed to Int; values above Int.MAX_VALUE wrap.
        bookshelfRepository.saveReadLog(bookId, chapterId, chapterTitle, timestamp.toInt(), chapterIndex)
            .subscribeOn(Schedulers.io())
            .subscribe()
        // Listeners are notified at once, before the save completes.
        ReadLogEvents.notifyReadLogSaved()
    }

    fun loadChapter(
        chapterId: Int,
        autoLoadNext: Long,
        preload: Boolean
    ) {
        disposables.add(
            requestChapter(this, chapterId, preload, autoLoadNext.toInt(), 0, false, 0, 112).subscribe()
        )
    }


    companion object {
        @JvmStatic
        fun downloadBatch(viewModel: BookReaderViewModel) {
            viewModel.disposables.add(
                viewModel.bookshelfRepository.subscribeChapters(viewModel.bookId, intArrayOf(1), true)
                    .compose(ExceptionTransform.completable())
                    .doOnComplete { viewModel.retryCount = 0 }
                    .doOnError { viewModel.isAutoSubscribeEnabled = false }
                    .subscribe()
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
                        .subscribe()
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
                    .subscribe()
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
                val introChapter = IntroChapterItem(
                    viewModel.bookId.toString(),
                    chapterId,
                    viewModel.getLastChapterIndex()
                )
                // Set when requestChapter is called, not when the returned Single is subscribed.
                viewModel.mCurrentChapter = introChapter
                Single.just<ChapterItem>(introChapter)
                    .map { chapter ->
                        viewModel.chapterCache.put(chapterId, chapter)
                        chapter
                    }
            } else {
                // Arguments go by position: this method's autoLoadNext Int becomes getChapter's
                // chapterType, and preload becomes getChapter's autoLoadNext.
                viewModel.getChapter(chapterId, autoLoadNext, preload, keepHistory)
                    .observeOn(Schedulers.io())
                    .doOnSuccess { result ->
                        if (chapterType == 0) {
                            viewModel.mCurrentChapter = result.first
                        }
                        if (showLoading) {
                            viewModel.chapterLoadSubject.onNext(chapterId)
                        }
                        viewModel.chapterPairSubject.onNext(order)
                    }
                    .doOnError { viewModel.errorSubject.onNext(chapterId) }
                    .map { result -> result.first }
            }
        }
    }

}
