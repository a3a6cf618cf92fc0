package app.framework.common.ui.reader_group

import and.legendnovel.app.BuildConfig
import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.shelf.AddToBookShelfDialog
import and.legendnovel.app.ui.discover.TabNavigatorAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.welvano.app.drawable.BookmarkDrawable
import com.welvano.app.drawable.SelectedParagraphDrawable
import app.chapter.state.ChapterContentPage
import app.chapter.state.ChapterNeedAction
import app.chapter.state.ChapterPager
import app.chapter.state.ChapterReady
import app.chapter.state.PaymentPage
import app.chapter.state.ReaderPaymentData
import app.chapter.state.UnlockChapterItem
import app.framework.common.ui.reader_group.payment.ReaderPaymentDialogViewModel
import app.framework.common.ui.reader_group.payment.PaymentViewModelFactory
import billing.PaymentClient
import app.platform.PlatformFactory
import app.binding.ReaderDrawerBinding
import com.google.android.gms.common.GoogleApiAvailability
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evbetor.app.BaseActivity
import com.evbetor.app.BasePageFragment
import com.evbetor.app.injection.AppInjector as Injection
import com.evbetor.app.tts.TTSReadAloudService
import com.evbetor.app.tts.TtsStarter
import com.evbetor.app.tts.TtsState
import com.evbetor.app.tts.TtsPrefs
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.authorization.SocialLoginViewModel
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.ui.payment.PayActivity
import com.evbetor.app.ui.payment.dialog.PaymentDialogFragment
import com.evbetor.app.ui.payment.dialog.PaymentLoadingDialog
import com.evbetor.app.ui.reader.dialog.ExitRecommendDialog
import com.evbetor.app.ui.reader.end.EndActivity
import com.evbetor.app.ui.reader.dialog.OnIndexSelectedListener
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.LoadingDialog
import com.evbetor.app.widget.CustomCommonNavigator
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.dispatch.AppHelper
import androidx.work.WorkManager
import util.DpAndIndexingHelpers
import compat.CompatUtils
import app.bookstore.model.Book
import app.bookstore.model.BookDetail
import app.bookstore.model.Book2
import app.bookstore.model.ProductInfo
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdDelegateLazy
import group.deny.ad.admob.AdLoadCallback
import group.deny.ad.admob.LoadingState
import group.deny.app.reader.BookBookRefAdapter
import group.deny.app.reader.BookmarkAdapter
import group.deny.app.reader.FontGuideDialog
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.TimeReportingViewModel
import group.deny.h5.H5ConfigManager as H5Manager
import group.deny.platform_api.payment.PaymentListener
import group.deny.reader.config.ConfigChangeListener
import group.deny.reader.config.OptionLoader
import group.deny.snsauth.AuthBuilder
import group.deny.snsauth.AuthManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import org.json.JSONObject
import actionconfig.ActionConfigHolder
import payment.model.ConsumeResult
import payment.model.PurchaseInfo
import payment.model.PurchaseResult
import app.reader.render.PageRenderer
import app.reader.render.ReaderPaints
import util.ScreenUtils
import elritix.io.component.widget.GestureWebView
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt
import kotlin.random.Random

class WelvaNoFragment :
    BasePageFragment(),
    ConfigChangeListener,
    ScreenAutoTracker,
    PaymentListener,
    AdLoadCallback,
    OnIndexSelectedListener {
    lateinit var chapterTipHideAnimator: ObjectAnimator
    lateinit var chapterTipShowAnimator: ObjectAnimator
    var rewardAnimatorSet: AnimatorSet? = null
    var tipVisible = false
    lateinit var mAdapter: BookBookRefAdapter
    lateinit var mBookmarkAdapter: BookmarkAdapter
    var loaded = false
    var pageIndex = 0
    var loading = false

    // the chapter last asked for from the catalog or a bookmark
    var pendingChapterId = 0

    // set when the reader reloads after a confirmed error dialog
    var reloadRequested = false

    // elapsed realtime at which the reading report timer started
    var readStartTime = 0L
    var reportTimer: Timer? = null
    lateinit var mBookmarkStateHelper: StatusLayoutObserver
    var created = false
    var book: Book? = null
    var pendingProduct: ProductInfo? = null

    // seconds of reading below which the exit recommendation is offered
    var recommendReadTime = 0L
    var exitRecommendIndex = 0
    lateinit var mCatalogStateHelper: StatusLayoutObserver
    lateinit var mExitRecommendDialog: ExitRecommendDialog
    var awaitingResult = false
    var refreshOnResult = false
    lateinit var mPopupView: ReaderPopupMenu
    lateinit var mBinding: ReaderDrawerBinding
    var refreshPaymentOnResume = false
    var bookDetail: BookDetail? = null
    lateinit var mAddToBookShelfDialog: AddToBookShelfDialog
    var isRealRead = false
    var readStartMillis = 0L
    lateinit var vibrator: Vibrator
    lateinit var mLoadingDialog: LoadingDialog
    var listenAfterReward = false
    lateinit var mStateHelper: StatusLayoutObserver
    var webView: GestureWebView? = null

    val coroutineJob: Job = lifecycleScope.launch {
        while (true) {
            delay(10_000L)
        }
    }
    val paymentLoadingDialog by lazy { PaymentLoadingDialog(requireContext()) }
    val purchaseItems = ArrayList<PurchaseInfo>()
    val totalProductList by lazy { mutableListOf<ProductInfo>() }
    val requestCount = AtomicInteger(0)
    var mPlatform = ""
    val paymentData = ReaderPaymentData(emptyList(), emptyList(), null, null, null, "")
    val reportCache = LinkedHashMap<String, Any>()
    internal val mAuthManager by lazy {
        val manager = childFragmentManager
        val builder = AuthBuilder(manager)
        builder.googleClientId = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com"
        AuthManager(manager, builder)
    }
    val extraViewFactory by lazy { WelvaNoExtraAdapter(this) }
    val sourcePage by lazy {
        // Missing arguments fall back to "other", book id 0, chapter id 0 and not adding to the
        // library.
        arguments?.getString("source_page") ?: "other"
    }
    val sourcePosition by lazy {
        arguments?.getString("source_position")
    }
    var firstShow = true
    val mLayout by lazy {
        PageRenderer(ReaderPaints(), OptionLoader.load(requireContext()))
    }
    val mBookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }
    val mChapterId by lazy {
        arguments?.getInt("chapter_id") ?: 0
    }
    val addToLibrary by lazy {
        arguments?.getBoolean("add_library") ?: false
    }
    val mViewModel by lazy {
        ViewModelProvider(this, ReaderViewModelFactory(mBookId, mChapterId))[BookReaderViewModel::class.java]
    }
    /**
     * Each payment client observes this fragment's lifecycle, not the view lifecycle.
     */
    val paymentClients: Map<String, PaymentClient> by lazy {
        val clients = PlatformFactory.createPaymentPlatforms(requireContext(), this, platforms)
        for (client in clients.values) {
            lifecycle.addObserver(client)
        }
        clients
    }
    val mReaderPaymentDialogViewModel by lazy {
        val factory = PaymentViewModelFactory(mBookId.toString(), platforms, paymentClients)
        ViewModelProvider(this, factory)[ReaderPaymentDialogViewModel::class.java]
    }
    val pendingPurchases = ArrayList<Any>()
    val saViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory())[SensorsAnalyticsViewModel::class.java]
    }
    val platforms: List<String> by lazy {
        val status = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(requireContext(), GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        val list = BuildConfig.PLATFORMS.toMutableList()
        // googleplay is dropped only when the build lists more than one platform and Play services
        // does not report 0 (success). A single-platform build keeps its only entry even when
        // services are missing.
        if (list.size != 1 && status != 0) {
            list.remove("googleplay")
        }
        list
    }
    var mReady: Boolean by ReaderObservableProperty(this)
    val disposables = CompositeDisposable()
    val readingReportViewModel by viewModels<TimeReportingViewModel>()
    val mSocialLoginViewModel by lazy(SocialLoginViewModelInitializer)
    var rewardAction = ""
    val batteryTimeReceiver = ReaderEventReceiver(this, 1)
    val payResultReceiver = ReaderEventReceiver(this, 0)
    val h5RefreshReceiver = ReaderEventReceiver(this, 2)
    val clearKeepScreenRunnable = ClearKeepScreenRunnable(this)
    val handler = Handler(Looper.getMainLooper())
    val startEndActionSubject = PublishSubject.create<Int>()
    val mAdsFragment = AdDelegateLazy({ AdDelegateFragment() }, this)
    val tabTitles = arrayOf(R.string.catalog, R.string.bookmark)
    val mContentChapterIds by lazy { mutableSetOf<Int>() }
    val readerEventListener = ReaderActionHandler(this)
    val readerCallback = ReaderActionHandler(this)
    val drawerListener = WelvaNoFragmentRef(this)

    // The names the controller panel and the batch-subscribe sheet read the screen's state by.
    val viewModel: BookReaderViewModel get() = mViewModel
    val bookId: Int @JvmName("bookIdValue") get() = mBookId
    var chapterId: Int
        get() = pendingChapterId
        set(value) {
            pendingChapterId = value
        }
    val isLoading: Boolean get() = loading
    val mBook: BookDetail get() = bookDetail ?: BookDetail(Book2(id = mBookId))
    fun readerViewModel(): BookReaderViewModel = mViewModel
    fun currentBookId(): Int = mBookId

    // The names the reader's handlers (click listeners, page and chapter events, the payment
    // receiver, the chapter-ready handler) use for the screen and its view model.
    fun viewModel(): BookReaderViewModel = mViewModel
    fun getBookReaderViewModel(): BookReaderViewModel = mViewModel
    fun getBookId(): Int = mBookId

    /** The book is one the user reads in (it has a reading record); bookmarks need it. */
    fun isSubscribed(): Boolean = mViewModel.isSubscribedBook
    val adDelegate get() = mAdsFragment
    val bookmarkAdapter: BookmarkAdapter get() = mBookmarkAdapter
    val bookmarkStateHelper: StatusLayoutObserver get() = mBookmarkStateHelper
    val favoriteDialog: AddToBookShelfDialog get() = mAddToBookShelfDialog
    val pageProvider: PageRenderer get() = mLayout
    val directionListener: ReaderActionHandler get() = readerCallback
    var chapterLoaded: Boolean by this::loaded

    // Set once the reader swiped onto the intro page, once a page was turned in a chapter
    // (isShowMenu, isPageSuccess), and while a chapter switch is running.
    var hasFirstSwipe = false
    var isShowMenu = false
    var isPageSuccess = false
    var isChapterSwitching = false

    // The chapter shown when a payment result bought it.
    var lastChapterId = 0

    fun startListenBook() = startListen(true)

    /** The book's end page, after its last chapter; read-aloud stops there. */
    fun openEndPage() {
        val context = requireContext()
        context.startActivity(Intent(context, EndActivity::class.java).putExtra("book_id", mBookId))
        TTSReadAloudService.stop(context)
    }

    /** The chapter's page index after a chapter is ready. */
    fun requestPage(index: Int) {
        pageIndex = index
    }

    /** Pages were turned in [chapterId], or the reader moved into it: the read counts as real. */
    fun onPageChanging(chapterId: Int) {
        isRealRead = true
    }

    /** The reader moved into [chapterId]: where reading stopped is kept. */
    fun onChapterSwitched(chapterId: Int) {
        val chapter = mViewModel.chapterCache.get(chapterId) ?: return
        mViewModel.saveReadLog(chapterId, indexOfChapter(chapterId), 0L, chapter.detail?.name ?: "")
    }

    /** Shown inside the reader's own activity, which stays open when the batch-subscribe sheet closes. */
    fun isEmbedded(): Boolean = activity is ReaderActivity

    fun reportReadChapter(chapterId: Int) {
        // VIP chapters, meaning any vip other than 0, are reported only when the whole book is
        // unlocked or this chapter id is in unlockedChapterIds. Nothing is reported when the
        // current chapter has no detail.
        val detail = mViewModel.currentChapter().detail ?: return
        if (detail.vip != 0) {
            val viewModel = mViewModel
            if (!viewModel.unlockAll && !viewModel.unlockedChapterIds.contains(chapterId)) {
                return
            }
        }
        val bookId = mBookId.toString()
        val chapter = chapterId.toString()
        val chapterCode = detail.chapterCode
        val isLastFree = mViewModel.isLastFree()
        val isFirstLocked = mViewModel.isFirstLocked()
        // free is false only when vip equals exactly 1.
        val free = !(detail.vip == 1)
        val isListening = TtsState.isListening
        val properties = JSONObject()
        properties.put("book_id", bookId)
        properties.put("chapter_id", chapter)
        properties.put("chapter_code", chapterCode)
        properties.put("is_last_free", isLastFree)
        properties.put("is_first_locked", isFirstLocked)
        properties.put("free", free)
        properties.put("reading_method", if (!isListening) "read" else "listen")
        SensorsAnalytics.track("read_chapter", properties)
    }

    /**
     * Unlock exposure is tracked only for logged-in users. Type "3" marks an UnlockChapterItem and "4"
     * marks a PaymentPage. The flag after the price is true when the real price differs from the
     * original price.
     */
    fun reportUnlockShow(chapterId: Int) {
        val item = mBinding.readerPageView.mCurrentChapterItem ?: return
        if (item is UnlockChapterItem) {
            if (Injection.isLoggedIn()) {
                // chapterCode falls back to 0 when the current chapter has no detail.
                val chapterCode = mViewModel.mCurrentChapter.detail?.chapterCode ?: 0
                val firstLocked = mViewModel.isChapterFirstLocked(chapterId)
                val hint = item.hint
                SensorsAnalytics.trackChapterLocked(
                    mBookId.toString(),
                    chapterId.toString(),
                    chapterCode,
                    firstLocked,
                    hint.realPrice,
                    hint.realPrice != hint.originalPrice,
                    "3",
                )
            }
        } else if (item is PaymentPage && Injection.isLoggedIn()) {
            val chapterCode = mViewModel.mCurrentChapter.detail?.chapterCode ?: 0
            val firstLocked = mViewModel.isChapterFirstLocked(chapterId)
            val hint = item.hint
            SensorsAnalytics.trackChapterLocked(
                mBookId.toString(),
                chapterId.toString(),
                chapterCode,
                firstLocked,
                hint.realPrice,
                hint.realPrice != hint.originalPrice,
                "4",
            )
        }
    }

    /**
     * The page is blanked and paused, but the instance stays in webView so that attachWebView can
     * reuse it. It is destroyed only in onDestroyView.
     */
    fun releaseWebView() {
        val view = webView ?: return
        view.clearHistory()
        view.clearCache(true)
        view.loadUrl("about:blank")
        view.onPause()
        mBinding.readerContainer.removeView(view)
    }

    /** The payment page's purchase button. */
    internal val paymentClickAction by lazy { PaymentClickHandler(this) }

    /**
     * The unlock page's button: buys [count] chapters from the balance when it covers them;
     * otherwise the top-up opens. A reader who is not signed in signs in first.
     */
    fun unlockChapters(count: Int, canAfford: Boolean, autoUnlock: Boolean) {
        if (!Injection.isLoggedIn()) {
            openLogin()
            return
        }
        if (canAfford) {
            showLoading(true)
            mViewModel.unlockChapters(count, autoUnlock)
        } else {
            openTopUp()
        }
    }

    /** Opens the top-up; the chapter is asked for again when it returns (request code 102). */
    fun openTopUp() {
        awaitingResult = true
        refreshOnResult = true
        val intent = Intent(requireContext(), PayActivity::class.java)
        intent.putExtra("source_page", "reader")
        intent.putExtra("source_book_id", mBookId.toString())
        startActivityForResult(intent, 102)
    }

    fun openLogin() {
        val intent = LoginActivity.createIntent(requireContext())
        intent.putExtra("source_page", "reader")
        // Request code 100 is matched in onActivityResult, which reloads the reader after a
        // successful login.
        startActivityForResult(intent, 100)
    }

    override fun onInterstitialStateChanged(loadingState: LoadingState) {
    }

    override fun onPurchaseError(consumeResult: ConsumeResult) {
    }

    override fun onSkuDetailsLoaded(products: List<PurchaseInfo>) {
    }

    override fun onPurchasesRestored(purchases: List<PurchaseInfo>, isRestoreCall: Boolean) {
        if (isRestoreCall) onSubsRestored(purchases.map { it.skuId }, true) else onRestored(purchases.map { it.skuId })
    }

    override fun onAdConfigsLoaded(configs: Map<String, Any>) {
    }

    /**
     * Ignored unless a reward action is pending. For open_listen, the action is cleared once it is
     * handled, so each request is acted on once.
     */
    override fun onRewardedStateChanged(page: String, loadingState: LoadingState) {
        if (rewardAction.isNotEmpty()) {
            when (loadingState) {
                LoadingState.LOADING -> {
                    mLoadingDialog.show()
                }
                LoadingState.LOADED -> {
                    mLoadingDialog.dismiss()
                    if (rewardAction == "open_listen") {
                        // listenAfterReward is set only inside the ad callback. onRewardEarned
                        // checks it before starting playback.
                        mAdsFragment.value.showRewardedAd(page) { listenAfterReward = true }
                        rewardAction = ""
                    }
                }
                // If the ad fails to load, listening starts anyway, with isAd false.
                LoadingState.FAILED -> {
                    if (rewardAction == "open_listen") {
                        mBinding.readerController.hideControlPanels()
                        startListen(false)
                        listenAfterReward = false
                        rewardAction = ""
                    }
                    mLoadingDialog.dismiss()
                }
                else -> {
                }
            }
        }
    }

    override fun getPage(): String {
        return "reader"
    }

    fun attachWebView() {
        if (webView == null) {
            // Built on the application context, so the instance kept in webView does not reference
            // the activity between attach and release.
            val context = requireContext().applicationContext
            val view = GestureWebView(context)
            webView = view
            val blockRedirect = H5Manager.config?.blockRedirect ?: false
            view.webViewClient = ReaderWebViewClient(this, blockRedirect)
        }
        webView?.onResume()
        // Index 0 places the web view under the other children of readerContainer. addView throws if
        // the view still has a parent, so every attach must follow a releaseWebView.
        mBinding.readerContainer.addView(webView, 0)
    }

    /**
     * Returns the first match. An id that is not found returns 0, which cannot be told apart from
     * the first chapter.
     */
    fun indexOfChapter(chapterId: Int): Int {
        for ((index, chapter) in mAdapter.chapters.withIndex()) {
            if (chapter.id == chapterId) {
                return index
            }
        }
        return 0
    }

    /**
     * The loading view stays up until pageStateSubject emits.
     */
    fun jumpToChapter(chapterId: Int) {
        showLoading(true)
        mViewModel.loadChapter(chapterId, 0L, true)
    }

    fun initConfig() {
        H5Manager.visibleSubject.onNext(true)
        mBinding.touchView.alpha = 1.0f
        val page = H5Manager.currentPage()
        if (page != null) {
            attachWebView()
            var touchEnable = true
            if (page.touchRate != 100) {
                // nextInt(1..100) includes both ends. Touch is turned off when the roll is above
                // touchRate, so a rate of 30 leaves touch on about 30% of the time. A rate of 100
                // skips the roll, and a rate of 0 or below always turns touch off.
                if (Random.nextInt(1, 101) > page.touchRate) {
                    touchEnable = false
                }
            }
            mBinding.touchView.setTouchEnable(touchEnable)
            webView?.loadUrl(page.url)
            H5Manager.onPageShown()
        }
        // Lets H5Manager detach the web page itself through releaseWebView.
        H5Manager.callback = { releaseWebView() }
    }

    fun showPurchaseError(skuId: String, orderId: String, message: String?) {
        mLoadingDialog.dismiss()
        val text = message ?: getString(R.string.dialog_text_error_other)
        AlertDialog.Builder(requireContext())
            .setMessage(text)
            .setPositiveButton(getString(R.string.confirm), null)
            .setTitle(getString(R.string.dialog_title_error_purchase))
            .create()
            .show()
        reportPurchase(skuId, orderId, false)
    }

    override fun onRewardedClosed(page: String) {
    }

    fun reportPurchase(skuId: String, orderId: String, success: Boolean) {
        // Without a pending manual product, only SKUs queued in purchaseItems are reported. Each
        // is removed first, so it is reported at most once, and an unknown SKU is dropped
        // silently.
        val product = pendingProduct
        if (product == null) {
            val item = purchaseItems.firstOrNull { it.skuId == skuId } ?: return
            purchaseItems.remove(item)
            val productInfo = totalProductList.firstOrNull { it.skuId == skuId }
            if (productInfo != null) {
                val payType = if (mPlatform.contains("huawei")) "huawei" else "googleplay"
                SensorsAnalytics.trackRestoredPurchase(
                    productInfo.coin,
                    productInfo.priceValue / 100f,
                    productInfo.premium,
                    productInfo.skuId,
                    success,
                    payType,
                    "1",
                    sourcePage,
                    orderId,
                )
            }
            return
        }
        // A manual purchase is reported by order id only, and the pending product is then cleared.
        SensorsAnalytics.completePurchase(orderId, success)
        pendingProduct = null
    }

    fun refreshPaymentItems() {
        val pageView = mBinding.readerPageView
        var needUpdate = false
        // The previous, current and next items are all checked. The page view is updated at most
        // once, and only when a PaymentPage has payment data that updateFrom reports as stale. An
        // item with null data never triggers an update.
        if (pageView.mCurrentChapterItem is PaymentPage) {
            val cur = pageView.mCurrentChapterItem as PaymentPage
            if (cur.paymentData?.updateFrom(paymentData) == true) {
                needUpdate = true
            }
        }
        if (pageView.mNextChapterItem is PaymentPage) {
            val next = pageView.mNextChapterItem as PaymentPage
            if (next.paymentData?.updateFrom(paymentData) == true) {
                needUpdate = true
            }
        }
        if (pageView.mPreChapterItem is PaymentPage) {
            val pre = pageView.mPreChapterItem as PaymentPage
            if (pre.paymentData?.updateFrom(paymentData) == true) {
                needUpdate = true
            }
        }
        if (needUpdate) {
            pageView.updatePaymentData(paymentData, null)
        }
    }

    fun onRestored(restoreSkus: List<String>) {
    }

    fun showLoading(show: Boolean) {
        loading = show
        mBinding.readerLoadingIndicator.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onConfigChanged(isShowDrawable: Boolean, isUpDown: Boolean, isLeftRight: Boolean) {
        if (isShowDrawable) {
            mBinding.readerIndexView.background = mLayout.config.theme.background(requireContext(), true)
            mBinding.readerStatusLayout.background = mLayout.config.theme.background(requireContext(), true)
            mBinding.readerTitle.setTextColor(mLayout.config.theme.textColor())
            mBinding.magicIndicator.navigator.notifyDataSetChanged()
            mBookmarkAdapter.notifyDataSetChanged()
        }
    }

    fun startListen(isAd: Boolean) {
        // When TtsStarter.start returns false, the controller is not shown and nothing is tracked.
        if (TtsStarter.start(3, false)) {
            mBinding.ttsReaderController.show()
            val bookId = mBookId.toString()
            val chapterId = mViewModel.currentChapter().chapterId.toString()
            val chapterCode = mViewModel.currentChapter().detail?.chapterCode ?: 0
            val isLastFree = mViewModel.isLastFree()
            val isFirstLocked = mViewModel.isFirstLocked()
            // A missing detail also counts as free, because null != 1.
            val free = mViewModel.currentChapter().detail?.vip != 1
            val isLastChapter = mViewModel.currentChapter().nextChapter == null
            val properties = JSONObject()
            properties.put("is_last_chapter", isLastChapter)
            properties.put("book_id", bookId)
            properties.put("chapter_id", chapterId)
            properties.put("chapter_code", chapterCode)
            properties.put("is_ad", isAd)
            properties.put("is_last_free", isLastFree)
            properties.put("is_first_locked", isFirstLocked)
            properties.put("free", free)
            SensorsAnalytics.track("listen_book", properties)
        }
    }

    override fun onPurchaseUpdated(result: PurchaseResult) = onPurchaseResult(result)

    fun onPurchaseResult(purchaseResult: PurchaseResult) {
        val status = purchaseResult.status
        val purchase = purchaseResult.purchaseInfo
        val fragment = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
        // While the payment dialog is showing, the result is left to it. This method acts only
        // when no such dialog exists or it is hidden.
        if (fragment != null) {
            val dialog = (fragment as PaymentDialogFragment).dialog
            if (dialog != null && dialog.isShowing) {
                return
            }
        }
        // branches follow the declaration order of ActionStatus
        when (status.ordinal) {
            0 -> {
                if (purchase != null) {
                    mReaderPaymentDialogViewModel.handlePurchases(listOf(purchase))
                }
            }
            // On a cancel with a SKU, the order is cancelled on the current platform's channel. If
            // no client exists for mPlatform, googleplay is used. pendingProduct is cleared either
            // way.
            4 -> {
                Toast.makeText(requireContext(), "User canceled", Toast.LENGTH_SHORT).show()
                val skuId = purchaseResult.skuId
                if (skuId.isNotEmpty()) {
                    val channel = paymentClients[mPlatform]?.channel ?: "googleplay"
                    mReaderPaymentDialogViewModel.cancelOrder(skuId, channel)
                }
                pendingProduct = null
            }
            1 -> {
            }
            // An already-owned product is recovered through a restore rather than treated as an
            // error.
            3 -> {
                Toast.makeText(requireContext(), "You have owned the product", Toast.LENGTH_SHORT).show()
                mReaderPaymentDialogViewModel.restoreBills()
            }
            else -> {
                showPurchaseError(purchaseResult.skuId, purchaseResult.purchaseInfo?.orderId ?: "", purchaseResult.errorMsg)
            }
        }
    }

    fun startReportTimer(delay: Long) {
        // Only one timer can exist at a time. Repeated onResume calls do not stack timers and do
        // not move readStartTime until onPause clears reportTimer.
        if (reportTimer != null) {
            return
        }
        readStartTime = SystemClock.elapsedRealtime()
        reportTimer = Timer("report").apply {
            // The first tick comes after delay milliseconds, and later ticks come every minute.
            schedule(ReaderTimerTask(this@WelvaNoFragment, 0), delay, TimeUnit.MINUTES.toMillis(1L))
        }
    }

    override fun getScreenUrl(): String {
        return "reader"
    }

    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply { put("\$title", "reader") }
    }

    fun onSubsRestored(restoreSubsSkus: List<String>, restored: Boolean) {
    }

    fun updateTtsState(state: Int) {
        // State 0 leaves listen mode, 1 shows the pause control, and 3 shows the resume control.
        // onResume passes 3 when TtsState.isPaused. Any other value is ignored.
        when (state) {
            0 -> {
                mBinding.readerTtsController.visibility = View.GONE
                val controller = mBinding.ttsReaderController
                controller.mDsTurn.isChecked = false
                controller.countDownTimer?.cancel()
                // The sleep countdown is reset to 900 s (15 minutes) whenever listening ends.
                TtsPrefs.sleepDurationSeconds = 900
                mBinding.readerPageView.setListenBook(false)
                val readerView = mBinding.readerPageView
                readerView.currentPageView?.highlightedParagraph = -1
                readerView.refresh()
            }
            1 -> {
                // The bottom controller is shown only while ttsPageController.displayState is 0.
                mBinding.readerTtsController.visibility =
                    if (mBinding.ttsReaderController.displayState == 0) View.VISIBLE else View.GONE
                mBinding.readerPageView.setListenBook(true)
                mBinding.readerTtsController.setDrawableLeft(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_reader_bottom_pause),
                )
                mBinding.readerTtsController.setText(getString(R.string.reader_listen_control_pause))
            }
            3 -> {
                mBinding.readerTtsController.visibility =
                    if (mBinding.ttsReaderController.displayState == 0) View.VISIBLE else View.GONE
                mBinding.readerPageView.setListenBook(true)
                mBinding.readerTtsController.setDrawableLeft(
                    ContextCompat.getDrawable(requireContext(), R.drawable.ic_reader_bottom_play),
                )
                mBinding.readerTtsController.setText(getString(R.string.reader_listen_control_resume))
            }
        }
    }

    override fun onBannerStateChanged(loadingState: LoadingState) {
    }

    override fun onIndexSelected(resId: Int) {
        mBinding.giftSuccessImage.setImageResource(resId)
        mBinding.giftSuccessFrame.visibility = View.VISIBLE
        mBinding.giftSuccessImage.setImageResource(resId)
        // Measured with UNSPECIFIED so the view has its natural size before the animators start.
        mBinding.giftSuccessFrame.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )

        val clapScaleX = ObjectAnimator.ofFloat(mBinding.giftSuccessImage, "scaleX", 0.5f, 1.0f, 0.75f, 1.0f, 1.0f).apply {
            duration = 2000L
        }
        val clapScaleY = ObjectAnimator.ofFloat(mBinding.giftSuccessImage, "scaleY", 0.5f, 1.0f, 0.75f, 1.0f, 1.0f).apply {
            duration = 2000L
        }
        val alphaAnimator0 = ObjectAnimator.ofFloat(mBinding.giftSuccessImage, "alpha", 1f, 0f).apply {
            duration = 500L
        }

        val alphaAnimator1 = ObjectAnimator
            .ofFloat(mBinding.giftSuccessImage, "alpha", 0f, 1f)
            .apply { duration = 1L }

        val translateX = ObjectAnimator
            .ofFloat(
                mBinding.giftSuccessImage,
                "translationX",
                -resources.displayMetrics.widthPixels / 2.0f,
                0f,
            )
            .apply { duration = 800L }

        val translateY = ObjectAnimator
            .ofFloat(mBinding.giftSuccessImage, "translationY", -100f, 0f)
            .apply { duration = 800L }

        val scaleY = ObjectAnimator
            .ofFloat(mBinding.giftSuccessImage, "scaleY", 0.0f, 0.5f)
            .apply { duration = 1L }
        val scaleX = ObjectAnimator
            .ofFloat(mBinding.giftSuccessImage, "scaleX", 0.0f, 0.5f)
            .apply { duration = 1L }

        // This first set snaps alpha to 1 and scale from 0 to 0.5 over 1 ms. The listener is added
        // after start() and is given the remaining animators.
        rewardAnimatorSet = AnimatorSet().apply {
            playTogether(
                alphaAnimator1,
                scaleY,
                scaleX,
            )
            start()

            addListener(
                AnimatorChainListener(
                    translateX,
                    translateY,
                    alphaAnimator1,
                    clapScaleX,
                    clapScaleY,
                    alphaAnimator0,
                    this@WelvaNoFragment,
                    0,
                ),
            )
        }
    }

    override fun onRewardedFailed(code: Int, page: String) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 100 is the request code used by openLogin. 2020 is passed on to the payment dialog
        // fragment. 102 ends the wait set through resultRequestedSubject, and the chapter is
        // reloaded only if a recharge started meanwhile.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            mStateHelper.showLoading()
            mViewModel.reload()
            mReaderPaymentDialogViewModel.requestPaymentChannelsAndPayList()
        } else if (requestCode == 2020) {
            childFragmentManager.findFragmentByTag("PaymentDialogFragment")
                ?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 102) {
            awaitingResult = false
            if (refreshOnResult) {
                mViewModel.reloadChapter(0, false)
                refreshOnResult = false
            }
        }
    }

    fun onBackPressed(): Boolean {
        // Back handling goes in this order: the listening confirmation, the page exit popup, then
        // the exit recommendation or the add-to-shelf dialog for books not in the library. The
        // activity is finished only when none of these applies, and only that path returns false.
        if (TtsState.isListening) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.exit_listen_desc)
                .setPositiveButton(R.string.exit_listen_yes, ReaderDialogClickListener(this, 2))
                .setNegativeButton(R.string.exit_listen_no, DialogDismissClickListener())
                .show()
            return true
        }

        if (mViewModel.hasCurrentChapter()) {
            val baseActivity = requireActivity() as BaseActivity
            // A chapter with no detail counts as VIP unless the whole book is free.
            val isFree =
                if (!mViewModel.isBookFree()) {
                    val detail = mViewModel.currentChapter().detail
                    detail != null && detail.vip == 0
                } else {
                    true
                }
            val page =
                if (baseActivity.pendingPage.isNotEmpty()) {
                    baseActivity.pendingPage
                } else {
                    baseActivity.currentPage
                }
            val config = ActionConfigHolder.config
            val popup = config?.pops?.get(page)
            val shown =
                if (page.isEmpty() || config == null || popup == null) {
                    false
                } else {
                    baseActivity.checkAndShowDialog(page, popup, if (isFree) "exit_from_free" else "exit_from_vip")
                }
            if (shown) {
                return true
            }
        }

        mBinding.readerController.hideControlPanels()
        // The exit dialogs apply only once a chapter is ready, as tracked by mReady, and only for
        // books not yet in the library.
        if (!mViewModel.isInLibrary && mReady) {
            val recommend = mViewModel.exitRecommendSubject.value
            // Elapsed milliseconds are truncated to whole seconds and then 1 is added, so 59_500
            // ms counts as 60 s. The exit recommendation is offered only while recommendReadTime
            // is still above that figure, and the dialog receives the seconds left. For example,
            // 120 - 60 = 60.
            val readSeconds = (((SystemClock.elapsedRealtime() - readStartTime) / 1000L).toInt() + 1).toLong()
            if (recommendReadTime > readSeconds && recommend != null && recommend.books.isNotEmpty()) {
                val dialog = ExitRecommendDialog()
                mExitRecommendDialog = dialog
                dialog.setRecommend(recommend, (recommendReadTime - readSeconds).toInt(), exitRecommendIndex)
                mExitRecommendDialog.setListener(ReaderDialogClickListener(this, 3))
                mExitRecommendDialog.show(childFragmentManager, "ExitRecommendDialog")
                return true
            }
            mAddToBookShelfDialog = AddToBookShelfDialog(mBook.book.name)
            mAddToBookShelfDialog.folderName = mViewModel.bookTitle
            mAddToBookShelfDialog.welvaNo = ReaderActionHandler(this)
            mAddToBookShelfDialog.show(childFragmentManager, "AddToBookShelfDialog")
            return true
        }
        activity?.finish()
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ReaderDrawerBinding.bind(inflater.inflate(R.layout.reader_act, container, false))
        return mBinding.root
    }

    override fun onDestroyView() {
        lifecycleScope.launch { H5Manager.visibleSubject.onNext(false) }
        mContentChapterIds.clear()
        disposables.clear()
        mLoadingDialog.dismiss()
        // Each receiver unregistered here is registered in onViewCreated.
        // Context.unregisterReceiver throws for a receiver that was never registered, so the two
        // lists must match.
        requireContext().unregisterReceiver(batteryTimeReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(payResultReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(h5RefreshReceiver)
        // REPLACE drops any reading report job that is still pending, so only this latest one
        // runs.
        WorkManager.getInstance(requireContext()).enqueueUniqueWork(
            "ReadingReportWorker",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(ReadingReportWorker::class.java).build(),
        )

        webView?.destroy()
        super.onDestroyView()
        H5Manager.disposables.clear()
        H5Manager.callback = null
        H5Manager.listener = null
    }

    override fun onPause() {
        super.onPause()
        val timer = reportTimer
        var isLastChapter = false
        if (timer != null) {
            // Uses the same rounding as onBackPressed: whole seconds since the timer started, plus
            // 1. The timer is then cancelled and cleared so the next onResume can start a fresh
            // one and reset readStartTime.
            val readDuration = ((SystemClock.elapsedRealtime() - readStartTime) / 1000L).toInt() + 1
            readingReportViewModel.saveReadingTime(readDuration, false)
            timer.cancel()
            reportTimer = null
        }
        val animatorSet = rewardAnimatorSet
        if (animatorSet != null && animatorSet.isRunning) {
            animatorSet.cancel()
        }

        // read_stop is sent only after a chapter is ready. Its detail is taken from a loaded or a
        // locked chapter, and other chapter kinds send nothing.
        if (mViewModel.hasCurrentChapter() && mReady) {
            val detail =
                if (mViewModel.currentChapter() is ChapterReady) {
                    mViewModel.currentDetail
                } else if (mViewModel.currentChapter() is ChapterNeedAction) {
                    (mViewModel.currentChapter() as ChapterNeedAction).chapter
                } else {
                    null
                }
            if (detail != null) {
                if (detail.nextChapter == null) {
                    isLastChapter = true
                }
                val readMillis = System.currentTimeMillis() - readStartMillis
                // Progress is the 1-based catalog position as a percentage of the catalog size,
                // rounded. For example, index 4 of 20 chapters gives (5 * 100 / 20) = 25. An id
                // that is not in the catalog is treated as index 0.
                val progress = ((indexOfChapter(detail.id) + 1) * 100.0f / mAdapter.chapters.size).roundToInt()
                val properties = JSONObject()
                properties.put("book_id", mBookId.toString())
                properties.put("chapter_id", detail.id.toString())
                properties.put("chapter_code", detail.chapterCode)
                properties.put("read_progress", progress)
                properties.put("read_chapters", mViewModel.readChapterIds.size)
                properties.put("is_last_free", mViewModel.isLastFree())
                properties.put("is_first_locked", mViewModel.isFirstLocked())
                properties.put("read_time", readMillis / 1000)
                properties.put("is_last_chapter", isLastChapter)
                properties.put("is_real_read", isRealRead)
                properties.put("user_first_read", mViewModel.isFirstRead)
                properties.put("\$is_first_time", true)
                SensorsAnalytics.track("read_stop", properties)

                val pageView = mBinding.readerPageView
                if (pageView.mCurrentChapterItem is ChapterPager) {
                    // Content pages save the exact position. Unlock, payment and error pages save
                    // offset 0, so reopening starts at the top of the chapter.
                    mViewModel.saveReadProgress(detail.id, indexOfChapter(detail.id), pageView.currentPosition, detail.name)
                } else if (pageView.mCurrentChapterItem is UnlockChapterItem ||
                    pageView.mCurrentChapterItem is PaymentPage ||
                    pageView.mCurrentChapterItem is ChapterContentPage
                ) {
                    mViewModel.saveReadProgress(detail.id, indexOfChapter(detail.id), 0L, detail.name)
                }
            }
        }

        // Reader options are saved on every pause, including changes made in the settings panel.
        OptionLoader.save(requireContext(), mLayout.config)
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        ScreenUtils.updateWindow(window, false)
        if (mReady) {
            // Delay 0 makes the first report tick run at once on resume.
            startReportTimer(0L)
            val viewModel = mViewModel
            val readChapters = viewModel.readChapterIds
            // Read chapters are reset to just the current chapter on each resume, so read_chapters
            // in read_stop counts this session only. An empty set stays empty.
            if (readChapters.size > 0) {
                readChapters.clear()
                val detail = viewModel.mCurrentChapter.detail
                if (detail != null) {
                    readChapters.add(detail.id)
                }
            }
            readStartMillis = System.currentTimeMillis()
            // A read start is tracked on every resume once a chapter is ready.
            SensorsAnalytics.trackReadStart(mBookId.toString(), sourcePage, sourcePosition, mViewModel.isFirstRead)
        }
        // The keep-screen-on clear runs 300000 ms (5 minutes) after resume. onPause removes it
        // together with every other pending message on handler.
        handler.postDelayed(clearKeepScreenRunnable, 300000L)

        // User info is refreshed only when a user id is set. The subscription is owned by the view
        // model's disposables.
        if (Injection.userId() != 0) {
            val viewModel = mViewModel
            viewModel.disposables.add(viewModel.requestUserInfo().subscribe())
        }
        if (refreshPaymentOnResume) {
            mReaderPaymentDialogViewModel.refreshBalance()
            refreshPaymentOnResume = false
        }

        val pageView = mBinding.readerPageView
        if (pageView.mCurrentChapterItem is PaymentPage || pageView.mCurrentChapterItem is UnlockChapterItem) {
            val user = Injection.getCoreApiService()
            if (user != null) {
                val balance = paymentData.balance
                if (balance != null) {
                    // The chapter is reloaded when the stored balance differs from the user in
                    // coins, or in premium when the coins match. Nothing happens when either the
                    // user or the balance is null.
                    if (user.coin == balance.coin) {
                        if (user.premium != balance.premium) {
                            mViewModel.reloadChapter(0, false)
                        }
                    } else {
                        mViewModel.reloadChapter(0, false)
                    }
                }
            }
        }
        // System UI is updated while the settings panel is open with the listening controller in
        // display state 0. Otherwise the listening controller is brought to the front during
        // playback, and the settings panel at other times.
        if (!mBinding.readerController.isPanelHidden() && mBinding.ttsReaderController.displayState == 0) {
            AppUtils.setFullscreenUi(requireView())
        } else {
            if (TtsState.isListening) {
                mBinding.ttsReaderController.bringToFront()
            } else {
                mBinding.readerController.bringToFront()
            }
        }

        if (TtsState.isListening) {
            updateTtsState(if (TtsState.isPaused) 3 else 1)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.setFullscreenUi(requireView())
        // Display-cutout modes exist from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            activity?.let { CompatUtils.setLayoutInDisplayCutoutMode(it.window.attributes, 1) }
        }

        val hostActivity = requireActivity()
        val popupWindow = PopupWindow(hostActivity)
        val popupView = ReaderPopupMenu(popupWindow)
        popupWindow.isOutsideTouchable = true
        // A background drawable is needed for PopupWindow to dismiss on outside touches on older
        // platform levels. A color of 0 keeps it transparent.
        popupWindow.setBackgroundDrawable(ColorDrawable(0))
        popupWindow.isFocusable = true
        // update() is called after each change so the window applies it.
        popupWindow.update()
        popupWindow.contentView = LayoutInflater.from(hostActivity).inflate(R.layout.popup_reader, null)
        popupWindow.update()
        popupWindow.animationStyle = R.style.PopupAnimationStyle
        popupWindow.update()
        mPopupView = popupView
        mPopupView.setOnClick(R.id.popup_reader_action_share, ReaderClickListener(this, 1))
        mPopupView.setOnClick(R.id.popup_reader_action_reward, ReaderClickListener(this, 2))
        mPopupView.setOnClick(R.id.popup_reader_action_bookmark, ReaderClickListener(this, 3))

        val navigator = CustomCommonNavigator(requireContext())
        navigator.adapter = TabNavigatorAdapter(this, 1)
        mBinding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.drawerViewPager)
        mBinding.drawerViewPager.adapter = ReaderPagerAdapter(this)
        mBinding.drawerViewPager.addOnPageChangeListener(ReaderPageChangeListener(this, 0))
        mBinding.readerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        mLoadingDialog = LoadingDialog(requireContext())

        mBookmarkAdapter = BookmarkAdapter(mLayout.config)
        mBinding.bookmarksList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.bookmarksList.adapter = mBookmarkAdapter
        mStateHelper = StatusLayoutObserver(mBinding.readerStatusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setErrorRetryListener(ReaderClickListener(this@WelvaNoFragment, 4))
        }
        mCatalogStateHelper = StatusLayoutObserver(mBinding.readerIndexLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setErrorDesc(getString(R.string.something_went_wrong))
            setErrorRetryListener(ReaderClickListener(this@WelvaNoFragment, 5))
        }
        mBookmarkStateHelper = StatusLayoutObserver(mBinding.bookmarkStatusLayout).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyImageAndDesc(R.drawable.reader_bookmark_empty, getString(R.string.reader_bookmark_empty))
            setErrorRetryListener(ReaderClickListener(this@WelvaNoFragment, 6))
        }

        mBookmarkAdapter.setOnItemClickListener(BookmarkItemListener(this))
        mBookmarkAdapter.setOnItemLongClickListener(BookmarkItemListener(this))

        mBinding.readerTtsController.setOnClickListener(ReaderClickListener(this, 7))

        mLayout.config.statusBarHeight = ScreenUtils.statusBarHeight()
        mBinding.readerPageView.pageLayout = mLayout
        mBinding.readerPageView.extraViewFactory = extraViewFactory
        mLayout.config.addConfigListener(this)
        mLayout.config.addConfigListener(mBinding.readerPageView)
        mBinding.readerPageView.setBookmarkDrawable(
            BookmarkDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_reader_menu_remove_bookmark, null)),
        )
        mBinding.readerPageView.setChapterTitleBackDrawable(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_reader_chapter_title_back),
        )
        mBinding.readerPageView.onChapterTitleBackClickListener = { onBackPressed() }
        mBinding.readerPageView.setSelectedParagraphDrawable(SelectedParagraphDrawable())
        mBinding.readerController.setBookmarkStateHelper(mBookmarkStateHelper)
        mBinding.readerController.setSettingBuilder(mLayout.config)
        mBinding.readerController.setOnClickListener(ReaderClickListener(this, 8))

        val nightMode = mLayout.config.theme.isNight()
        mBinding.readerIndex.setDividerHeight(DpAndIndexingHelpers.dpToPxTruncated(1))
        mBookmarkStateHelper.setEmptyImageAndDesc(
            if (nightMode) {
                R.drawable.ic_reader_menu_left_empty_night
            } else {
                R.drawable.ic_reader_menu_left_empty
            },
            getString(R.string.reader_bookmark_empty),
        )
        mBinding.readerController.setVoiceTurn(
            mViewModel.settingRepository.coreStore.cache.getBoolean("open_turn_pages", false),
        )
        val animation = AppHelper.getFlipAnimation()
        mBinding.readerPageView.setAnimatorRender(animation.ordinal)
        mBinding.readerController.setFlipAnimation(animation)
        mBinding.readerController.setCallback(ReaderActionHandler(this))
        mBinding.ttsReaderController.setCallback(ReaderActionHandler(this))

        mAdapter = BookBookRefAdapter(requireContext(), mLayout.config)
        mBinding.readerIndex.adapter = mAdapter

        with(IntentFilter()) {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
            requireContext().registerReceiver(batteryTimeReceiver, this)
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(payResultReceiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(h5RefreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))

        mBinding.readerPageView.setOnMenuAreaClick(ReaderActionHandler(this))
        mBinding.readerIndex.setOnItemClickListener(ReaderItemClickListener(this))
        requireView().setOnTouchListener(ReaderTouchListener(this))
        mBinding.readerPageView.setReaderEventListener(readerEventListener)
        mBinding.readerPageView.setCallback(readerCallback)
        mBinding.readerLayout.addDrawerListener(drawerListener)

        // The default platform is the first entry left after the Play services filter in
        // platforms.
        mPlatform = platforms[0]

        val libraryFull = mViewModel.libraryFullSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { message -> Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show() }
            .subscribe()
        val chapterUnlocked = mViewModel.chapterUnlockedSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { }
            .subscribe()
        val reportChapterResult = mViewModel.reportChapterSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { chapterId -> reportReadChapter(chapterId) }
        val subscribeIds = mViewModel.unlockShownSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .throttleLast(500L, TimeUnit.MICROSECONDS, Schedulers.computation())
            .doOnNext { chapterId -> reportUnlockShow(chapterId) }
            .subscribe()
        val pageState = mViewModel.pageStateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showLoading(false) }
            .subscribe(PageStateHandler(this)::invoke)
        // Each page the view model makes ready goes to the page view.
        val chapterPages = mViewModel.chapterPairSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChapterReadyHandler(this)::invoke)
        val book = mViewModel.bookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { detail -> bookDetail = detail }
            .subscribe()
        val catalog = mViewModel.catalogSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { chapters ->
                mAdapter.chapters = chapters
                EnsureSubscribeIds(this).refreshCatalog()
                // After a missing chapter's dialog was confirmed, the catalog asked for again
                // opens at its first chapter.
                if (reloadRequested && chapters.isNotEmpty()) {
                    reloadRequested = false
                    jumpToChapter(chapters[0].id)
                }
            }
            .subscribe()
        // Chapter ids are recorded on the emitting thread before the hop. mReady is set only on
        // the main thread.
        val chapterReady = mViewModel.chapterReadySubject.hide()
            .doOnNext { chapter -> mContentChapterIds.add(chapter.chapterId) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mReady = true }
            .subscribe()
        val paragraphCommentsReady = mViewModel.paragraphCommentsSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mBinding.readerPageView.refresh() }
            .subscribe()
        val subscribeBookResult = mViewModel.subscribeBookResultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mViewModel.reloadChapter(0, false) }
            .subscribe()
        val readLog = mViewModel.readLogSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { isRealRead = true }
            .subscribe()
        val reading = mViewModel.readingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        // The page view passed the book's last page: the end page opens once for a burst of turns.
        val startEndAction = startEndActionSubject.hide()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { openEndPage() }
            .doOnNext { chapterTipShowAnimator.start() }
            .subscribe()
        val bookInLib = mViewModel.bookInLibSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { inLibrary ->
                if (!inLibrary && addToLibrary) {
                    mViewModel.addToLibrary()
                }
            }
            .subscribe()
        val bookmark = mViewModel.bookmarksSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mBookmarkStateHelper.showLoading() }
            .observeOn(Schedulers.io())
            .map { bookmarks -> bookmarks.filter { it.bookId == mBookId } }
            .map { bookmarks -> bookmarks.sortedByDescending { it.createTime } }
            .map { bookmarks -> bookmarks.onEach { it.chapterIndex = indexOfChapter(it.chapterId) } }
            .map { bookmarks -> bookmarks.toList() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bookmarks -> mBookmarkAdapter.setNewData(bookmarks) }
            .subscribe()
        val bookmarkState = mViewModel.vipStateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BookmarkResultHandler(this)::invoke)
        disposables.add(bookmarkState)
        val bookFreeInfo = mViewModel.bookFreeInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mBinding.readerPageView.refresh() }
            .subscribe()
        val vipInfo = mViewModel.vipInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { refreshPaymentItems() }
            .subscribe()
        val actOperation = mReaderPaymentDialogViewModel.actOperationSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mBinding.readerPageView.refresh() }
            .subscribe()
        val upPercent = mReaderPaymentDialogViewModel.upPercentSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { refreshPaymentItems() }
            .subscribe()
        // The products the payment view model loads fill the payment pages; an order it creates goes to the store.
        val products = mReaderPaymentDialogViewModel.payChannelSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { EnsureSubscribeUpPercent(this)(it as app.state.ComponentResource<*>) }
        val order = mReaderPaymentDialogViewModel.productSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { PaymentOrderHandler(this)(it as app.state.ComponentResource<*>) }
        val paymentOrder = mReaderPaymentDialogViewModel.paymentOrderSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { paymentLoadingDialog.show() }
            .subscribe()
        val result = mReaderPaymentDialogViewModel.resultSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { purchaseResult -> onPurchaseResult(purchaseResult) }
            .subscribe()
        val purchaseComplete = mReaderPaymentDialogViewModel.purchaseCompleteSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { paymentLoadingDialog.dismiss() }
            .subscribe()
        // Each reading report result re-checks the payment items on screen.
        readingReportViewModel.readingTimeLiveData.observe(viewLifecycleOwner) { refreshPaymentItems() }
        val receiveAward = mViewModel.receiveAwardSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { mViewModel.reloadChapter(0, false) }
            .subscribe()
        disposables.add(receiveAward)
        val balanceChanged = mReaderPaymentDialogViewModel.balanceChangedSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { refreshPaymentOnResume = true }
            .subscribe()
        val rechargeStarted = mReaderPaymentDialogViewModel.rechargeStartedSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { refreshOnResult = true }
            .subscribe()
        val loginRequired = mViewModel.loginRequiredSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { openLogin() }
            .subscribe()
        val resultRequested = mViewModel.resultRequestedSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { awaitingResult = true }
            .subscribe()
        disposables.addAll(balanceChanged, rechargeStarted, loginRequired, resultRequested)
        // The login result is observed only when the user was logged out at view creation. A
        // successful login reloads the reader.
        if (!Injection.isLoggedIn()) {
            disposables.add(
                mSocialLoginViewModel.resultSubject.hide()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { mViewModel.reload() }
                    .subscribe(),
            )
        }
        disposables.add(
            mViewModel.addLibResultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activity?.finish() },
        )
        disposables.addAll(
            libraryFull,
            vipInfo,
            actOperation,
            upPercent,
            products,
            order,
            subscribeIds,
            catalog,
            book,
            pageState,
            chapterReady,
            subscribeBookResult,
            readLog,
            reading,
            startEndAction,
            bookInLib,
            paragraphCommentsReady,
            bookmark,
            bookFreeInfo,
            chapterUnlocked,
            paymentOrder,
            result,
            purchaseComplete,
            reportChapterResult,
            chapterPages,
        )

        val authManager = mAuthManager
        authManager.cancelCallback = { mLoadingDialog.dismiss() }
        authManager.failureCallback = { mLoadingDialog.dismiss() }
        authManager.successCallback = { mLoadingDialog.show() }

        // Read-aloud reports the page it reached; the page view follows it.
        val readAloudPages = ReaderBundleHandler(this)
        LiveEventBus.get("changePage", Bundle::class.java).observe(this) { bundle ->
            readAloudPages(bundle)
        }
        LiveEventBus.get("aloud_state", Int::class.javaObjectType).observe(this) { state ->
            updateTtsState(state)
        }
        LiveEventBus.get("ttsStart", Int::class.javaObjectType).observe(this) {
            startListen(false)
        }

        val sharedPreferences = requireActivity().getSharedPreferences("font_custom_sp", Context.MODE_PRIVATE)
        // The font guide is shown only once. The flag defaults to true and is cleared right after
        // the guide is shown. On other visits the settings panel opens, unless listening is
        // active.
        if (sharedPreferences.getBoolean("font_custom_guide", true)) {
            val optionConfig = mBinding.readerController.optionConfig
            val dialog = FontGuideDialog()
            dialog.dismissListener = ReaderActionHandler(this)
            dialog.fontSelectListener = FontGuideSelectListener(optionConfig, this, sharedPreferences)
            dialog.showGuide(childFragmentManager)
            sharedPreferences.edit().putBoolean("font_custom_guide", false).apply()
        } else if (!TtsState.isListening) {
            mBinding.readerController.bringToFront()
            mBinding.readerController.showMainBars()
        }

        val tipRoot = mBinding.readerMissionToast.root
        chapterTipHideAnimator = ObjectAnimator.ofFloat(tipRoot, "translationX", 0f, tipRoot.width.toFloat())
        val tipView = mBinding.readerMissionToast.root
        chapterTipShowAnimator = ObjectAnimator.ofFloat(tipView, "translationX", tipView.width.toFloat(), 0f)
        mBinding.readerMissionToast.readMissionImage.setOnClickListener(ReaderClickListener(this, 0))

        // Errors from the web page setup are caught so they cannot stop view creation.
        try {
            initConfig()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRewardEarned(page: String) {
        mLoadingDialog.dismiss()
        // Playback after a reward needs both the open_listen page and the flag set by the
        // rewarded-ad callback. The flag is cleared so a later reward cannot start it again.
        if (page == "open_listen" && listenAfterReward) {
            mBinding.readerController.hideControlPanels()
            startListen(true)
            listenAfterReward = false
        }
    }

    companion object
}
