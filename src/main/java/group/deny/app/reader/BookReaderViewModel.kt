/*
 * Loads a book, its subscription state and a starting chapter, and publishes the results through
 * Rx subjects. loadReaderData and reload set up the streams. prepare zips the book data with the
 * subscribed chapter ids, then has requestChapter fetch the opening chapter through getChapter,
 * which checks a five-entry LRU cache before calling the repository. The subscription streams
 * write shared flags such as isAutoSubscribe and isAllSubscribed and the subscribedChapterId set,
 * and getChapter reads them to choose its offline and download flags. Setup order matters because
 * several inputs are PublishSubjects, which drop events sent before anyone subscribes.
 */
package group.deny.app.reader

import androidx.collection.LruCache
import com.elritix.common.transform.ExceptionTransform
import com.google.common.reflect.j_2
import com.evbetor.app.injection.AppInjector as Injection
import com.elritix.data.BookmarkDataRepository
import com.elritix.domain.model.ChapterDetail
import content.ChapterDetailResult
import content.ChapterErrorResult
import content.ChapterResult
import content.UnlockState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import mapper.toBookmark
import app.bookstore.model.BookAndExtension
import app.bookstore.model.BookFreeInfo
import app.bookstore.model.BookInfo
import model.BookmarkItem
import com.elritix.domain.model.Chapter
import app.bookstore.model.ChapterUnlockResult
import app.bookstore.model.MessageResult
import app.bookstore.model.ReadLogItem
import model.RecommendBook
import resource.Resource
import resource.ResourceState
import com.evbetor.app.util.findIndex
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * book_id goes into every repository call; a positive chapter_id overrides the saved reading
 * position in prepare.
 */
class BookReaderViewModel(
    private val book_id: Int,
    private val chapter_id: Int
) : j_2(1) {
    private val repository = Injection.provideBookDataRepository()
    private val bookshelfRepository = Injection.bookshelfRepository()
    private val bookmarkRepository = BookmarkDataRepository(Injection.coreStore)

    /**
     * Stays 0 until the first chapter loads successfully, after which requestChapter never changes
     * it.
     */
    var firstChapterId: Int = 0
    /**
     * Ids are only ever added, never removed; getChapter turns downloading off for any id found
     * here.
     */
    private val subscribedChapterId = LinkedHashSet<Int>()
    /**
     * Kept outside the add(...) calls so observeSubscribeIds can dispose and replace it on each
     * call.
     */
    var readLogDisposable: Disposable? = null

    private val bookSubject = BehaviorSubject.create<BookAndExtension>()
    private val readLogSubject = BehaviorSubject.create<ReadLogItem>()
    private val unlockSubject = PublishSubject.create<UnlockState>()
    private val preloadSubject = BehaviorSubject.create<PreloadJob>()
    private val stateSubject = BehaviorSubject.create<ResourceState>()
    private val exitDialogSubject = PublishSubject.create<Resource<Boolean>>()
    private val awardSubject = BehaviorSubject.create<Resource<MessageResult>>()
    private val exitRecommendSubject = BehaviorSubject.create<RecommendBook>()
    private val extensionSubject = BehaviorSubject.create<BookInfo>()
    private val favoriteSubject = BehaviorSubject.create<Boolean>()
    private val freeInfoSubject = BehaviorSubject.create<BookFreeInfo>()
    private val bookmarkSubject = BehaviorSubject.create<Resource<List<BookmarkItem>>>()
    /**
     * Only addToDefaultLibrary writes to this.
     */
    private val errorSubject = PublishSubject.create<Resource<Int>>()
    var mDefaultFolderName = ""

    /**
     * Seeded from the book extension in getBook and overwritten by vipDialogSubject events;
     * getChapter treats true the same as a mobile network.
     */
    var isAutoSubscribe: Boolean = false
    var errorChapter: ChapterDetail? = null
    /**
     * observeSubscribeIds only ever sets this to true, while requestSubscribeIds copies the server
     * value and so can set it back to false.
     */
    var isAllSubscribed: Boolean = false
    /**
     * True when the book's chapterCount differs from lastChapterCount; updateBuyHint ORs it into
     * the catalog refresh flag.
     */
    var isPartialChapter: Boolean = false
    var isEmptyIntro: Boolean = true

    val bookmarks = ArrayList<BookmarkItem>()

    /**
     * readLogDisposable is disposed here by hand because it is never passed to add(...).
     */
    override fun b() {
        super.b()
        readLogDisposable?.dispose()
    }

    /**
     * Fire-and-forget work on the io scheduler; a failure is turned into an ErrorState resource on
     * errorSubject.
     */
    fun addToDefaultLibrary() {
        (a as CompositeDisposable).add(
            bookshelfRepository.addToLibrary(book_id)
                .doOnError {
                    errorSubject.onNext(
                        Resource(ResourceState.ErrorState(ExceptionTransform.toResolvedError(it).code, ExceptionTransform.toResolvedError(it).desc), null)
                    )
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    /**
     * Each Boolean on vipDialogSubject updates isAutoSubscribe and is saved through
     * setBookUpdateCheck on the io scheduler.
     */
    private fun autoSubscribeAction() {
        (a as CompositeDisposable).add(
            vipDialogSubject.observeOn(Schedulers.io())
                .doOnNext {
                    isAutoSubscribe = it
                    repository.setBookUpdateCheck(book_id, it)
                }
                .subscribe()
        )
    }

    /**
     * Each buyHintSubject value is passed as the refresh flag to getCatalog. Errors are reported
     * on stateSubject and then swallowed, so the outer stream stays alive for later hints.
     */
    private fun catalogAction() {
        a(buyHintSubject.flatMapCompletable { refresh ->
            repository.getCatalog(book_id, refresh)
                .doOnSuccess { list ->
                    catalogSubject.onNext(list)
                    list.findIndex { chapter -> firstChapterId == chapter.id }
                }
                .doOnError {
                    val error = ExceptionTransform.toResolvedError(it)
                    stateSubject.onNext(ResourceState.ErrorState(error.code, error.desc))
                }
                .ignoreElement()
                // 目录请求失败不终止整个流
                .onErrorComplete()
        }.subscribe())
    }

    /**
     * A recommendation is fetched for every book emission, so each prepare run, reload included,
     * fetches one again.
     */
    private fun requestExitRecommendBook() {
        (a as CompositeDisposable).add(
            bookSubject.hide()
                .flatMapSingle {
                    Injection.provideRecommendRepository().getExitRecommendBook(it.book.sectionId, null)
                }
                .doOnNext { exitRecommendSubject.onNext(it) }
                .subscribe()
        )
    }

    /**
     * The book counts as a favorite when it belongs to at least one folder.
     */
    private fun observerBookFav() {
        (a as CompositeDisposable).add(
            bookshelfRepository.observeBookFolders(book_id)
                .doOnNext { favoriteSubject.onNext(it.isNotEmpty()) }
                .subscribe()
        )
    }

    private fun getDefaultFolderName() {
        (a as CompositeDisposable).add(
            bookshelfRepository.observeDefaultFolder()
                .doOnNext { mDefaultFolderName = it.name }
                .subscribe()
        )
    }

    /**
     * The stream setup must happen in this order. catalogAction and autoSubscribeAction have to
     * subscribe to their PublishSubjects before prepare can emit into them.
     */
    fun loadReaderData() {
        stateSubject.onNext(ResourceState.LoadingState)
        observeSubscribeIds()
        autoSubscribeAction()
        // buyHintSubject is a PublishSubject, so the catalog stream must already be subscribed
        // when prepare later calls updateBuyHint.
        catalogAction()
        prepare()
        requestExitRecommendBook()
        requestBookmark()
        observerBookExtension()
        observerBookFav()
        getDefaultFolderName()
        requestBookFreeInfo()
    }

    /**
     * Set only by a successful requestChapter; reading isLocked or isNextChapterLocked before that
     * throws.
     */
    lateinit var mCurrentChapter: ChapterDetail

    private val catalogSubject = BehaviorSubject.create<List<Chapter>>()

    /**
     * Fed by requestChapter when an error result has code 9006, and consumed by
     * autoSubscribeAction.
     */
    private val vipDialogSubject = PublishSubject.create<Boolean>()
    /**
     * Carries the catalog refresh flag built by updateBuyHint.
     */
    private val buyHintSubject = PublishSubject.create<Boolean>()
    private val chapterListSubject = PublishSubject.create<Unit>()

    // LRU 缓存管理器
    private val chapterCache = LruCache<Int, ChapterDetailResult>(5)
    private val chapterLoadedSubject = PublishSubject.create<ChapterDetailResult>()

    /**
     * 获取章节内容
     */
    fun getChapter(chapterId: Int, isMobileNetwork: Boolean): Single<ChapterResult> {
        // A cache hit returns at once, so it skips the repository, chapterLoadedSubject and
        // insertReadLog.
        val cachedChapter = chapterCache[chapterId]
        if (cachedChapter != null) {
            return Single.just(cachedChapter)
        }
        // Example: isAutoSubscribe false on a mobile network gives offline true; if the book is
        // not fully subscribed and chapter 12 is not in subscribedChapterId, canDownload is true.
        val isOffline = isAutoSubscribe || isMobileNetwork
        val canDownload = !isAllSubscribed && !subscribedChapterId.contains(chapterId)
        return repository.loadChapterContentWithFlags(
            book_id, chapterId,
            isOffline, canDownload, false, false
        ).map { result ->
            when {
                // Only successful results are cached; error results are rebuilt on every call so
                // they can be retried.
                result.isSuccess -> {
                    ChapterDetailResult(
                        book_id.toString(),
                        chapterId.toString(),
                        result.fromCache,
                        result.isBought,
                        result.chapter
                    ).also {
                        // 加入缓存
                        chapterCache.put(chapterId, it)
                        // Only bought chapters emit a load event and write a read log.
                        if (result.isBought) {
                            // 发射更新事件
                            chapterLoadedSubject.onNext(it)
                            repository.insertReadLog(book_id, chapterId)
                        }
                    }
                }

                else -> {
                    // The code, desc and unlockHint are passed on so requestChapter can decide
                    // whether to show an unlock prompt.
                    ChapterErrorResult(
                        book_id.toString(),
                        chapterId.toString(),
                        result.code,
                        result.desc,
                        result.chapter,
                        result.unlockHint
                    )
                }
            }
        }
    }

    /**
     * The Long time becomes the scroll position through toInt, so values beyond Int range wrap.
     * showLoading fills the isMobileNetwork parameter.
     */
    fun loadChapterWithTime(chapterId: Int, time: Long, showLoading: Boolean) {
        (a as CompositeDisposable).add(
            requestChapter(
                chapterId,
                time.toInt(),
                0,
                showLoading,
            ).subscribe()
        )
    }

    /**
     * Stored in seconds, as isSubscribeActive divides the current millisecond time by 1000.
     */
    var subscribeExpireTime: Long = 0L

    /**
     * 是否已订阅并且有效
     */
    fun isSubscribeActive(): Boolean {
        // Example: an expiry of 100 and a current time of 99 500 ms gives 100 > 99, which is
        // active; at 100 000 ms it is inactive.
        return subscribeExpireTime > (System.currentTimeMillis() / 1000)
    }

    /**
     * 章节是否锁定
     */
    val isLocked: Boolean
        get() = mCurrentChapter.vip == 1 && (mCurrentChapter.prevChapter == null || mCurrentChapter.prevChapter?.vip == 0)

    /**
     * 下一个章节是否是收费章节
     */
    val isNextChapterLocked: Boolean
        get() = mCurrentChapter.vip == 0 && mCurrentChapter.nextChapter != null && mCurrentChapter.nextChapter?.vip == 1

    /**
     * 已加载的章节ID
     */
    private val loadedChapterIds = LinkedHashSet<Int>()

    /**
     * Each emission adds ids, may mark the whole book subscribed and pings chapterListSubject.
     */
    fun observeSubscribeIds() {
        // Disposing first keeps repeated calls, as from reload, from stacking duplicate
        // subscriptions.
        readLogDisposable?.dispose()
        readLogDisposable = repository.observeSubscribedChapterIds(book_id)
            .doOnNext {
                subscribedChapterId.addAll(it.chapterIds.toList())
                if (it.isWholeSubscribed) {
                    isAllSubscribed = true
                }
                chapterListSubject.onNext(Unit)
            }
            .subscribe()
    }

    /**
     * Forwards every extension change from the repository to extensionSubject.
     */
    private fun observerBookExtension() {
        (a as CompositeDisposable).add(
            repository.observeBookExtension(book_id)
                .doOnNext {
                    extensionSubject.onNext(it)
                }
                .subscribe()
        )
    }

    /**
     * These flags are set before bookSubject emits, so subscribers to bookSubject see up-to-date
     * values.
     */
    private fun getBook() = repository.getBookAndExtension(book_id).doOnSuccess {
        isAutoSubscribe = it.extension.autoSubscribe
        isPartialChapter = it.book.chapterCount != it.book.lastChapterCount
        isEmptyIntro = it.extension.intro.isEmpty()
        bookSubject.onNext(it)
    }

    /**
     * Waits for both the book and the subscription ids before picking a chapter, so getChapter
     * already sees the subscribed set and isAllSubscribed. On success it triggers the buy hint,
     * the cloud read log and a read-time update.
     */
    private fun prepare() {
        (a as CompositeDisposable).add(
            getBook()
                .zipWith(requestSubscribeIds()) { bookAndExtension, _ ->
                    bookAndExtension.extension
                }.flatMap {
                    // Example: chapter_id 0 with a saved chapterId of 42 and chapterPosition 1200
                    // requests chapter 42 at 1200. With chapter_id 7 it requests chapter 7 at 0.
                    val c1 = if (chapter_id <= 0) it.chapterPosition else 0
                    val ci = if (chapter_id > 0) {
                        chapter_id
                    } else {
                        if (it.chapterId > 0) it.chapterId else it.firstChapterId
                    }
                    // The extension's autoSubscribe fills requestChapter's isMobileNetwork
                    // parameter.
                    requestChapter(ci, c1, 0, it.autoSubscribe)
                }.doOnError {
                    stateSubject.onNext(ResourceState.ErrorState(ExceptionTransform.toResolvedError(it).code, ExceptionTransform.toResolvedError(it).desc))
                }.doOnSuccess {
                    // Only a success pair carries a PreloadJob; error pairs skip the buy hint and
                    // the read log.
                    if (it != null) {
                        it.second?.let { job ->
                            updateBuyHint(isPartialChapter)
                            requestReadLogFromCloud(job.chapterId)
                        }
                    }
                }.flatMapCompletable {
                    // The read-time update runs after a chapter request succeeds, whatever its
                    // result.
                    Completable.fromAction { repository.updateReadTime(book_id) }
                        .subscribeOn(Schedulers.io())
                }.subscribe()
        )
    }

    /**
     * Repeats the loadReaderData setup after b() and a cache eviction, so every chapter is fetched
     * again.
     */
    fun reload() {
        b()
        // Without this, chapters loaded before the reload would be served from the cache.
        chapterCache.evictAll()
        stateSubject.onNext(ResourceState.LoadingState)
        observeSubscribeIds()
        autoSubscribeAction()
        catalogAction()
        prepare()
        requestSubscribeIds()
        requestExitRecommendBook()
        requestBookmark()
        observerBookExtension()
        observerBookFav()
        getDefaultFolderName()
        requestBookFreeInfo()
    }

    /**
     * Forwards the free info once on success.
     */
    private fun requestBookFreeInfo() {
        (a as CompositeDisposable).add(
            repository.getBookFreeInfo(book_id)
                .doOnSuccess { k ->
                    freeInfoSubject.onNext(k)
                }
                .subscribe()
        )
    }

    /**
     * The bookmark limit comes from Injection.getCount().
     */
    private fun requestBookmark() {
        val limit = Injection.getCount()
        (a as CompositeDisposable).add(
            bookmarkRepository.getBookmarks(book_id, limit)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    // An empty list becomes EmptyState instead of a success with no items.
                    if (it.isEmpty()) {
                        bookmarkSubject.onNext(Resource(ResourceState.EmptyState, null))
                    } else {
                        bookmarkSubject.onNext(Resource(ResourceState.SuccessState, it))
                    }
                }
                .doOnError {
                    bookmarkSubject.onNext(
                        Resource(
                            ResourceState.ErrorState(ExceptionTransform.toResolvedError(it).code, ExceptionTransform.toResolvedError(it).desc),
                            null
                        )
                    )
                }
                .subscribe()
        )
    }

    /**
     * Maps a chapter result to a pair: 1 with a PreloadJob on success, or 2 with null after an
     * unlock prompt or error state has been sent.
     */
    private fun requestChapter(
        chapId: Int,
        scrollTimer: Int,
        state: Int,
        isMobileNetwork: Boolean
    ): Single<Pair<Int, PreloadJob?>> {
        // The map runs on the io scheduler because it reads bookmarks synchronously.
        return getChapter(chapId, isMobileNetwork).observeOn(Schedulers.io()).map {
            when (it) {
                is ChapterDetailResult -> {
                    // This updates the current chapter that isLocked and isNextChapterLocked read.
                    mCurrentChapter = it.chapter
                    loadedChapterIds += chapId

                    // 记录首次加载的章节 ID
                    if (firstChapterId == 0) {
                        firstChapterId = it.chapter.id
                    }
                    // This local list shadows the bookmarks field. Positions are deduplicated, for
                    // example 10, 10, 35 becomes 10, 35.
                    val bookmarks =
                        bookmarkRepository.loadBookmarks(chapId, book_id, Injection.getCount())
                            .map { item -> item.toBookmark() }
                            .map { b -> b.position }
                            .distinct()
                            .toMutableList()
                    val preload = PreloadChapter(
                        it.chapter.id,
                        it.chapter.name,
                        it.chapter.content,
                        it.chapter.prevChapter == null,
                        bookmarks,
                    )
                    // The preload marks the chapter as first when it has no previous chapter.
                    1 to PreloadJob(it.chapter.id, scrollTimer, state, true, preload)
                }

                is ChapterErrorResult -> {
                    // Kept so the failed chapter stays reachable after the error.
                    errorChapter = it.chapter
                    // Codes 9006 and 9008 show an unlock prompt; any other code becomes an error
                    // state.
                    if (it.code == 9006 || it.code == 9008) {
                        if (it.code == 9006) {
                            // This turns auto subscribe off through autoSubscribeAction.
                            vipDialogSubject.onNext(false)
                        }
                        unlockSubject.onNext(
                            UnlockState.Show(
                                ChapterUnlockResult(
                                    it.chapter.id,
                                    it.chapter.name,
                                    it.unlockHint?.realPrice ?: 0,
                                    it.chapter.content,
                                    it.unlockHint?.readTips ?: "",
                                    it.unlockHint?.type ?: 0,
                                    it.unlockHint?.isNewBook ?: false,
                                    it.unlockHint?.originalPrice ?: 0,
                                    it.unlockHint?.realPrice ?: 0,
                                    it.unlockHint?.dedicatedPremium ?: 0,
                                    it.unlockHint?.discount ?: 0f,
                                    it.unlockHint?.discountText ?: ""
                                )
                            )
                        )
                    } else {
                        stateSubject.onNext(ResourceState.ErrorState(it.code, it.desc))
                    }
                    // The null second element stops the success handler below from emitting a
                    // preload.
                    2 to null
                }
            }
        }.doOnSuccess { pair ->
            if (pair != null) {
                // CompleteState is sent only together with a preload job.
                pair.second?.let {
                    preloadSubject.onNext(it)
                    stateSubject.onNext(ResourceState.CompleteState)
                }
            }
        }.doOnError {
            stateSubject.onNext(ResourceState.ErrorState(ExceptionTransform.toResolvedError(it).code, ExceptionTransform.toResolvedError(it).desc))
        }
    }

    /**
     * Always resolves to true so the zip in prepare never fails because of it.
     */
    private fun requestSubscribeIds(): Single<Boolean> {
        // When getCount() is not positive, no request is made and no subscription state changes.
        if (Injection.getCount() <= 0) {
            return Single.just(true)
        }
        return repository.getSubscriptionChapterIds(book_id).doOnSuccess { r0 ->
            subscribedChapterId += r0.chapterIds.toList()
            chapterListSubject.onNext(Unit)
            subscribeExpireTime = r0.expireTime
            // The server value is copied directly, so this can clear a true set earlier.
            isAllSubscribed = r0.isWholeSubscribed
        }.map {
            // A failed request also yields true, which leaves the existing subscription state
            // unchanged.
            true
        }.onErrorReturnItem(true)
    }

    private fun requestReadLogFromCloud(chapterId: Int) {
        // The read log is fetched only when getCount() is positive, and it is dropped when it
        // points at the chapter just opened.
        if (Injection.getCount() > 0) {
            (a as CompositeDisposable).add(
                repository.getReadLog(book_id)
                    .filter { item -> item.chapterId != chapterId }
                    .doOnSuccess {
                        readLogSubject.onNext(it)
                    }
                    .subscribe()
            )
        }
    }

    /**
     * The refresh flag is true when either argument or isPartialChapter is true; it reaches
     * getCatalog through catalogAction.
     */
    fun updateBuyHint(time: Boolean) {
        buyHintSubject.onNext(time || isPartialChapter)
    }
}
