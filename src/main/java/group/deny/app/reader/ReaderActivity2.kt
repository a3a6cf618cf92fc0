/*
 * Runs the book-reading screen. It takes a book id and an optional chapter id from intent extras
 * or a deep-link URI, creates a ReaderPresenter, and watches its book, catalog, content,
 * page-status, read-log and subscribe-info subjects on the main thread. When the catalog arrives,
 * it picks a starting chapter and asks the presenter for that content. Each content-ready event is
 * laid out on an io thread and then handed to BookPageView2. chapterIndex, pendingIndex and
 * pageDirection are shared state: they decide which chapter a page turn, retry or purchase dialog
 * targets. Lifecycle hooks pause and resume a reading timer, save the read position, persist
 * reader options, and register or unregister the broadcast receivers.
 */
package group.deny.app.reader

import and.legendnovel.app.R

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.core.widget.PopupWindowCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.Glide
import com.evbetor.app.common.config.ApiConfig
import com.evbetor.app.common.config.FlipAnimation
import com.evbetor.app.data.AppPreferences
import com.evbetor.app.data.repository.BookshelfRepository
import com.evbetor.app.domain.LotteryState
import com.evbetor.app.error.ErrorHandler
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.bookdetail.CommentLauncher
import com.evbetor.app.ui.common.ActWebActivity
import com.evbetor.app.ui.reader.ReportTimer
import com.evbetor.app.ui.reader.dialog.BatchSubscribeDialog
import com.evbetor.app.ui.reader.dialog.ReaderProgressFragment
import com.evbetor.app.ui.reader.dialog.RewardDialog
import com.evbetor.app.ui.reader.dialog.SubscribeDialog
import com.evbetor.app.ui.reader.endpage.EndPageActivity
import com.evbetor.app.util.ApkInstaller
import com.evbetor.app.util.LoginGuard
import com.evbetor.app.util.ShareUtil
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.view.ExitDialog
import com.evbetor.app.widget.CustomPopupWindow
import com.evbetor.app.widget.StatusLayout
import com.elritix.domain.model.Chapter
import app.bookstore.model.ReadLog
import com.elritix.domain.model.ShelfItem
import com.elritix.xm.analysis.AnalyticsTracker
import group.deny.app.analytics.ReaderStats
import app.bookstore.model.SubscribeInfo
import group.deny.app.reader.theme.ThemeResolver
import group.deny.reader.config.ConfigFactory
import group.deny.reader.config.OptionConfig
import group.deny.reader.core.ReaderConfig
import group.deny.reader.source.ReaderSource
import elritix.io.component.graphic.GlideRequests
import elritix.io.component.utils.WindowUtils

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

/**
 * Presents book content to user.
 */
class ReaderActivity2 : AppCompatActivity(), DrawerLayout.DrawerListener, ReaderCallback, OptionConfig.ConfigObserver {

    /**
     * Root drawer layout. The chapter index drawer is locked closed except while it is open, and
     * its keepScreenOn flag is switched by touches and by a delayed runnable.
     */
    @BindView(R.id.reader_layout)
    lateinit var mReaderView: DrawerLayout

    /**
     * Draws chapter pages. It receives content, the cover item and bitmap, battery level and clock
     * refreshes, and reports page and chapter changes back through ReaderEventListener.
     */
    @BindView(R.id.reader_page_view)
    lateinit var mPageView: BookPageView2

    /**
     * Drawer list of chapters backed by chapterAdapter. A row position is the same index the
     * presenter's load calls and chapterIndex use.
     */
    @BindView(R.id.reader_index)
    lateinit var mIndexView: ListView

    @BindView(R.id.reader_index_view)
    lateinit var mIndexArea: View

    /**
     * Its visibility also works as a busy flag: nextPage and previousPage return early while it is
     * shown, so a second load is not started from those paths while one is pending.
     */
    @BindView(R.id.reader_loading_indicator)
    lateinit var mProgressIndicator: View

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    @BindView(R.id.reader_title)
    lateinit var mTitle: TextView

    /**
     * Inflated at most once per creation, and only when the preferences ask for the reader guide.
     */
    @BindView(R.id.reader_guider)
    lateinit var mGuideStubView: ViewStub

    /**
     * Reading controls overlay. While it is shown, isControllerHidden is false and the system UI
     * is not hidden again.
     */
    @BindView(R.id.reader_controller)
    lateinit var mControllerView: PageControllerView2

    @BindView(R.id.reader_status_layout)
    lateinit var mStatusLayout: StatusLayout

    /**
     * Buy button. onBookLoaded hides it for VIP users and for free books.
     */
    @BindView(R.id.reader_buy)
    lateinit var mBuyView: View

    @BindView(R.id.reader_comment_edit)
    lateinit var mCommentView: View

    @BindView(R.id.reader_mission_toast)
    lateinit var mMissionToastView: View

    @BindView(R.id.read_mission_image)
    lateinit var mMissionImage: ImageView

    @BindView(R.id.read_mission_message)
    lateinit var mMissionText: TextView

    @BindView(R.id.reader_chapter_report)
    lateinit var mChapterReport: View


    /**
     * Built in onCreate after the views are bound. loadCover and applyReaderConfig read its page
     * width and options, so both rely on onCreate having finished.
     */
    private lateinit var readerConfig: ReaderConfig

    /**
     * Book being read. It is -1 when neither the extras nor the URI yield an id.
     */
    @JvmField
    var bookId: Int = 0
    /**
     * Requested start chapter from the intent. A value of 0 or less makes onCatalogLoaded fall
     * back to the saved record or the first chapter.
     */
    private var chapterId: Int = 0
    /**
     * Comes from the "shield" extra, or from the URI query parameter when the id came from the
     * URI. When true, onCreate asks the repository to shield the book.
     */
    private var shielded: Boolean = false

    /**
     * Overflow popup built in onCreate. Each of its item handlers dismisses it after acting.
     */
    private lateinit var popupWindow: CustomPopupWindow
    private lateinit var chapterAdapter: ChapterAdapter
    lateinit var presenter: ReaderPresenter
    /**
     * Set by onBookLoaded, or from presenter.book if it is still unset when the catalog arrives.
     */
    private lateinit var book: ShelfItem

    /**
     * Wall-clock millis of the last resume or timer tick. The seconds elapsed since then are what
     * recordReadDuration receives.
     */
    private var startTime: Long = 0
    /**
     * Created the first time a report broadcast carries a positive next_time. Paused in onPause
     * and started again in onResume.
     */
    private var timer: ReportTimer? = null

    /**
     * Adapter position of the chapter on screen, -1 until a chapter change or a page-turning
     * content event sets it. The first/last checks and the VIP login checks all read it.
     */
    var chapterIndex = -1

    /**
     * 0 means a direct load of pendingIndex, 1 means the next chapter, -1 means the previous one.
     * handleSubscribeInfo uses it to pick the chapter the purchase dialog targets and the load it
     * retries.
     */
    var pageDirection = 0
    /**
     * Target index of a direct load (pageDirection 0). showContent resets it to 0 once a direct
     * load is displayed.
     */
    var pendingIndex = -1

    /**
     * Becomes true when content is first shown. It controls whether a failure changes the status
     * layout, whether back shows the exit dialog, whether onPause saves the read log, and whether
     * cancelling a purchase finishes the screen.
     */
    private var contentLoaded: Boolean = false
    /**
     * Applies the loaded book: shelf membership becomes isSubscribed, and the buy button is hidden
     * for VIP users or free books. The cover is decoded by loadCover on an io thread and applied
     * on the main thread. Errors are turned into completion so a failed cover never reaches the
     * subscriber.
     */
    @SuppressLint("SetTextI18n")
    private fun onBookLoaded(book: ShelfItem) {
        this.book = book
        isSubscribed = book.record.inShelf
        if (ServiceLocator.isVip()) {
            mBuyView.visibility = View.GONE
        } else {
            if (presenter.book.info.free) {
                mBuyView.visibility = View.GONE
            }
        }
        mStatusLayout.setLoadingHint(getString(R.string.hint_request_catalog))
        mTitle.text = "《" + book.info.name + "》"
        mPageView.setCoverItem(book.info)
        if (this.book.info.free) {
            mBuyView.visibility = View.GONE
        }
        // Added to disposables so that onDestroy cancels a cover load that is still pending.
        disposables.add(
            Maybe.fromCallable { loadCover(book) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { applyCover(it) }
                .ignoreElement()
                .onErrorComplete()
                .subscribe()
        )
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. A battery-change intent without a
     * "level" extra shows 0. Each minute tick redraws the page so its clock stays current.
     */
    private val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                val level = intent.getIntExtra("level", 0)
                mPageView.setBattery(level)
            } else if (Intent.ACTION_TIME_TICK == intent.action) {
                mPageView.refresh(false, false, false)
            }
        }
    }

    /**
     * Posted 5 minutes after the last touch release or resume. It lets an idle screen sleep again;
     * any new touch-down removes it first.
     */
    private val keepScreenOnReset = object : Runnable {
        override fun run() {
            mReaderView.keepScreenOn = false
        }
    }
    /**
     * True when the book is in the shelf or the user added it. While false and content is loaded,
     * back asks for confirmation through the exit dialog.
     */
    private var isSubscribed: Boolean = false
    /**
     * Main-looper handler. removeCallbacksAndMessages(null) clears every pending post,
     * keepScreenOnReset included.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Only the very first direct load of chapter position 0 at offset 0 is shown with position -1.
     * Every later load uses the real offset.
     */
    private var firstLoad = true

    /**
     * Holds the subject subscriptions and the cover load, and is disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Maps presenter page states onto the UI. Failure sets status 2 only before any content is
     * shown, so a readable page stays visible. For code 9006 the progress indicator is hidden
     * before nextPage runs, so its busy check does not block the retry.
     */
    private fun handlePageStatus(state: LotteryState) {
        if (state is LotteryState.Loading) {
            mStatusLayout.setStatus(0)
            mStatusLayout.setLoadingHint("加载中...")
        } else if (state is LotteryState.SuccessResult) {
            setProgressVisible(false)
        } else if (state is LotteryState.Failure) {
            if (!contentLoaded) mStatusLayout.setStatus(2)
            setProgressVisible(false)
            if (state.code == 9006) {
                presenter.setSubscribeEnabled(false)
                nextPage()
            }
            ToastUtil.show(this, ErrorHandler.getMessage(this, state))
        }
    }

    /**
     * Drawer row click. A VIP chapter picked by a guest (user id 0 or less) shows the login guard
     * and re-hides the system UI afterwards. Otherwise the row position becomes a direct load at
     * offset 0.
     */
    private fun onChapterItemClick(parent: AdapterView<*>, view1: View, position: Int, id: Long) {
        // ignore a click on the current chapter
        if (position != chapterIndex) {
            mReaderView.closeDrawer(GravityCompat.START)
            if (chapterAdapter.chapterAt(position).vip == 1 && ServiceLocator.getUserId() <= 0) {
                LoginGuard.showLogin(this) {
                    hideSystemUi()
                }
                return
            }
            setProgressVisible(true)
            this.pageDirection = 0
            this.pendingIndex = position
            presenter.loadContent(position, 0L, false)
        }
    }

    /**
     * Retry button on the error view. It resets the status, restarts the presenter with detach
     * then attach, and requests the book again. It does nothing if the presenter was never
     * created.
     */
    private fun reload(view: View) {
        if (::presenter.isInitialized) {
            mStatusLayout.setStatus(0)
            presenter.detach()
            presenter.attach()
            presenter.loadBook(bookId)
        }
    }

    private fun onSettingsClick(view: View) {
        mControllerView.showFormatMenu()
    }

    /**
     * Guests are sent to login. Logged-in users get the reward dialog only once the book is known;
     * until then the tap does nothing and the popup stays open.
     */
    private fun onRewardClick(view: View) {
        if (ServiceLocator.getUserId() > 0) {
            if (::book.isInitialized) {
                RewardDialog().showReward(supportFragmentManager, book.info)
                popupWindow.window.dismiss()
            }
        } else {
            LoginActivity.start(this)
        }
    }

    private fun onDetailClick(view: View) {
        BookDetailActivity.start(this, bookId)
        popupWindow.window.dismiss()
    }

    /**
     * Shares a message built from the book name, counts the share on the presenter's tracker, then
     * closes the popup and calls showFormatMenu on the controller.
     */
    private fun onShareClick(view: View) {
        val bookTitle = book.info.name
        presenter.shareTracker.track()
        ShareUtil.share(
            this, getString(R.string.share),
            String.format(getString(R.string.share_book_message), bookTitle)
        )
        popupWindow.window.dismiss()
        mControllerView.showFormatMenu()

    }

    /**
     * The toast and isSubscribed are set before presenter.addToShelf has done its work, so a later
     * back press skips the exit dialog. Guests only get a hint toast.
     */
    private fun onAddShelfClick(view: View) {
        ReaderStats.trackMenuAddShelf()
        if (ServiceLocator.getUserId() > 0) {
            ToastUtil.show(this, getString(R.string.read_has_joined_shelf))
            isSubscribed = true
            presenter.addToShelf()
            popupWindow.window.dismiss()
        } else {
            ToastUtil.show(this, getString(R.string.read_need_login_hint))
        }
    }

    /**
     * Example: bookId 12345 and chapter id 678 give baseUrl +
     * "feedback/chapter-error-add?chapter_id=678&book_id=12345". chapterAt is called with
     * chapterIndex directly, so it needs a chapter to be current.
     */
    private fun onErrorReportClick(view: View) {
        // Open WebView, and set argument as "book_id" and "chapter_id"
        if (ServiceLocator.getUserId() > 0) {
            val chapter = chapterAdapter.chapterAt(chapterIndex)
            val uri = Uri.parse(ApiConfig.baseUrl + "feedback/chapter-error-add").buildUpon()
                .appendQueryParameter("chapter_id", "" + chapter.id)
                .appendQueryParameter("book_id", "" + bookId)
                .build()
                .toString()
            ActWebActivity.launch(this, uri)
        } else {
            LoginGuard.showLogin(this)
        }

    }

    /**
     * Local broadcast, registered in onResume and unregistered in onPause. next_time is in
     * seconds, so 30 becomes a 30000 ms timer. The first positive value creates the timer and
     * picks the accomplished image; later ones reset it. With no positive value and no timer the
     * broadcast is ignored. A message slides in from the right edge, stays 4000 ms, slides back
     * out and is hidden.
     */
    private val readReportReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val nextTime = intent.getIntExtra("next_time", 0)
            var hasRead = false
            if (nextTime > 0) {
                if (timer == null) {
                    timer = ReadTimer((nextTime * 1000).toLong())
                    hasRead = true
                } else {
                    timer!!.reset((nextTime * 1000).toLong())
                }
                timer!!.start()
            } else if (timer == null) {
                return
            }
            val message = intent.getStringExtra("message")
            if (message != null && !message.isEmpty()) {
                mMissionToastView.visibility = View.VISIBLE
                mMissionText.text = message
                mMissionImage.setImageResource(if (hasRead) R.drawable.img_mission_accomplish else R.drawable.img_mission_proceed)
                mMissionToastView.translationX = mMissionToastView.width.toFloat()
                val animator = ObjectAnimator.ofFloat(
                    mMissionToastView,
                    "translationX",
                    mMissionToastView.width.toFloat(),
                    0f
                )
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        val animator1 = ObjectAnimator.ofFloat(
                            mMissionToastView, "translationX", 0f,
                            mMissionToastView.width.toFloat()
                        )
                        animator1.startDelay = 4000
                        animator1.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                mMissionToastView.visibility = View.GONE
                            }
                        })
                        animator1.start()
                    }
                })
                animator.start()
            }
        }
    }
    /**
     * Popup dismiss listener. It hides the system UI again unless the controller is on screen.
     */
    private fun hideSystemUiOnResume() {
        if (isControllerHidden) {
            ApkInstaller.hideSystemUi(window.decorView)
        }
    }

    /**
     * Runs after the comment login flow. It restores the immersive state under the same controller
     * check.
     */
    private fun onCommentLoginResult() {
        if (isControllerHidden) {
            ApkInstaller.hideSystemUi(window.decorView)
        }
    }

    /**
     * Runs after the buy login flow. It uses the same controller check as the other login
     * callbacks.
     */
    private fun onBuyLoginResult() {
        if (isControllerHidden) {
            ApkInstaller.hideSystemUi(window.decorView)
        }
    }

    /**
     * Calls showFormatMenu on the controller first. A back press while the book is not in the
     * shelf and content has been shown opens the exit dialog instead of leaving. Its button choice
     * is handled by onExitDialogClick.
     */
    override fun onBackPressed() {
        mControllerView.showFormatMenu()
        if (!isSubscribed && contentLoaded) {
            val exitDialog = ExitDialog(this)
            exitDialog.listener = DialogInterface.OnClickListener { dialog, which ->
                onExitDialogClick(dialog, which)
            }
            exitDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Page-view callback for moving past the last page of a chapter. It does nothing while a load
     * is pending or on the last chapter. A VIP next chapter for a user id of 0 opens login.
     * Otherwise it loads chapterIndex + 1 with pageDirection 1.
     */
    override fun nextPage() {
        if (mProgressIndicator.isShown) {
            return
        }
        if (isLastChapter()) {
            return
        }

        val nextIndex = chapterIndex + 1
        if (chapterAdapter.chapterAt(nextIndex).vip == 1 && ServiceLocator.getUserId() == 0) {
            LoginActivity.start(this)
            return
        }

        setProgressVisible(true)
        pageDirection = 1
        presenter.loadNext(nextIndex, false)
    }

    /**
     * Mirror of nextPage. It loads chapterIndex - 1 with pageDirection -1, under the same busy,
     * boundary and guest checks.
     */
    override fun previousPage() {
        if (mProgressIndicator.isShown) {
            return
        }
        if (isFirstChapter()) {
            return
        }

        val previousIndex = chapterIndex - 1
        if (chapterAdapter.chapterAt(previousIndex).vip == 1 && ServiceLocator.getUserId() == 0) {
            LoginActivity.start(this)
            return
        }

        setProgressVisible(true)
        pageDirection = -1
        presenter.loadPrevious(previousIndex, false)
    }

    override fun onSeekProgress(progress: Float) {

    }

    /**
     * Prefetches the chapter after the current one; showContent calls it after every direct load.
     * A non-VIP or already available chapter is fetched and routed through ChapterContentMapper
     * and ChapterErrorConsumer. A locked chapter is subscribed first, only if
     * presenter.canSubscribe. If the presenter's catalog value is null, nothing is fetched. Each
     * chain is handed to presenter.addDisposable.
     */
    override fun onChapterEnd() {
        if (isLastChapter()) {
            return
        }

        // a VIP chapter is not prefetched for a guest
        if (chapterAdapter.chapterAt(chapterIndex + 1).vip == 1 && ServiceLocator.getUserId() == 0) {

            return
        }
        val nextIndex = chapterIndex + 1
        val chapters = presenter.catalogSubject.value
        val next = chapters?.get(nextIndex)
        next?.let {
            if (it.vip != 1 || presenter.isChapterAvailable(it.id)) {
                presenter.addDisposable(
                    presenter.fetchChapter(it.id)
                        .b(ChapterContentMapper(it, presenter, nextIndex))
                        .a(ChapterErrorConsumer(presenter, nextIndex))
                        .c()
                )
            } else {
                if (presenter.canSubscribe)
                    presenter.addDisposable(
                        presenter.subscribeChapter(it.id)
                            .b(SubscribeStartAction(it, presenter, nextIndex))
                            .a(presenter.fetchChapter(it.id))
                            .b(SubscribeSuccessMapper(it, presenter, nextIndex))
                            .a(SubscribeErrorConsumer(presenter, nextIndex))
                            .c()
                    )
            }
        }


    }

    /**
     * Before any chapter is current, chapterIndex is -1, so this is false.
     */
    override fun isFirstChapter(): Boolean {
        return chapterIndex == 0
    }

    /**
     * With an empty catalog and chapterIndex -1, size - 1 is also -1. This returns true, which
     * stops nextPage and onChapterEnd before the catalog arrives.
     */
    override fun isLastChapter(): Boolean {
        return chapterIndex == chapterAdapter.chapters.size - 1
    }

    /**
     * Option observer registered in onCreate. Only a background change is handled here: the drawer
     * area and status layout repaint with the new background, while the font and layout flags are
     * ignored.
     */
    override fun onNightModeChanged(backgroundChanged: Boolean, fontChanged: Boolean, layoutChanged: Boolean) {
        if (backgroundChanged) {
            mIndexArea.background = readerConfig.options.getBackground(this)
            mStatusLayout.background = readerConfig.options.getBackground(this)
        }
    }

    /**
     * Touch-down cancels every pending handler post and keeps the screen on. Release or cancel
     * schedules the reset 300000 ms later. The event itself is always passed on unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                handler.removeCallbacksAndMessages(null)
                mReaderView.keepScreenOn = true
            }
            MotionEvent.ACTION_UP -> handler.postDelayed(keepScreenOnReset, 5 * 60_000L)
            MotionEvent.ACTION_CANCEL -> handler.postDelayed(keepScreenOnReset, 5 * 60_000L)
        }
        return super.dispatchTouchEvent(ev)
    }


    /**
     * Order matters: the extras are parsed before loadBook so bookId is set, and views are bound
     * before anything touches them. readerConfig exists before the adapter and page view use it.
     * The presenter subjects are subscribed only after every view is configured.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parseIntentExtras()
        presenter = ReaderPresenter(ServiceLocator.getBookRepository(), ServiceLocator.getUserRepository())
        presenter.attach()
        presenter.loadBook(bookId)

        if (shielded) {
            presenter.repository.shieldBook(presenter.bookId)
        }
        setContentView(R.layout.reader_act2)
        ButterKnife.bind(this)

        WindowUtils.setup(window)

        ApkInstaller.hideSystemUi(window.decorView)

        // On API 28 and above, content is laid out into display-cutout areas on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The guide overlay is inflated from its stub and removes itself when tapped.
        if (AppPreferences.shouldShowReaderGuide()) {
            mGuideStubView.inflate()
            val view = findViewById<View>(R.id.reader_guider_layout)
            view.setOnClickListener { hideView(it) }
        }
        readerConfig = ReaderConfig(ReaderSource(), ConfigFactory.create(this, ThemeResolver()))
        mToolbar.title = ""
        mReaderView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        setSupportActionBar(mToolbar)

        // One stored flip animation drives both the controller's selection and the page renderer.
        val animation = AppPreferences.getFlipAnimation()
        mControllerView.setFlipAnimation(animation)
        mPageView.setAnimatorRender(animation)

        chapterAdapter = ChapterAdapter(this, readerConfig.options)
        mIndexView.adapter = chapterAdapter
        mTitle.setTextColor(readerConfig.options.textColor)
        mPageView.config = readerConfig
        mPageView.setCallback(this)
        mPageView.setOnMenuAreaClick { this.showController() }
        mControllerView.setSettingBuilder(readerConfig.options)
        mControllerView.setOnClickListener { this.onSettingsClick(it) }
        mControllerView.setAnchorView(mPageView)
        mReaderView.addDrawerListener(this)
        mStatusLayout.setStatus(0)
        mStatusLayout.setLoadingHint(getString(R.string.hint_request_book_info))
        mControllerView.bringToFront()
        val animation2 = AppPreferences.getFlipAnimation()
        mControllerView.setFlipAnimation(animation2)
        mIndexArea.background = readerConfig.options.getBackground(this)
        mStatusLayout.background = readerConfig.options.getBackground(this)
        // Registers this activity so onNightModeChanged runs when options change.
        readerConfig.options.addObserver(this)
        readerConfig.options.setTheme(mPageView)
        mStatusLayout.errorView.findViewById<View>(R.id.reader_error_retry).setOnClickListener { this.reload(it) }
        mIndexView.setOnItemClickListener { parent, view, position, id ->  this.onChapterItemClick(parent, view, position, id)}
        // BookPageView2 reports book boundaries, chapter switches and page positions here. This is
        // how chapterIndex follows the reader's swipes.
        this.mPageView.setReaderEventListener(object : BookPageView2.ReaderEventListener {
            override fun onBookEnd() {
                ToastUtil.show(this@ReaderActivity2, getString(R.string.message_reach_ending))
                EndPageActivity.start(this@ReaderActivity2, bookId)
            }

            // Logs an analytics event for the new chapter, then makes it current and highlights it
            // in the drawer list.
            override fun onChapterChange(index: Int) {
                StringBuilder("onChapterChange: ").append(chapterIndex)
                val chapter = chapterAdapter.chapterAt(index)
                val properties = HashMap<String, String>()
                properties["book_id"] = "" + bookId
                properties["chapter_id"] = "" + chapter.id
                AnalyticsTracker.track(
                    "event_reader_chapter",
                    ServiceLocator.getUserId(),
                    properties
                )
                chapterIndex = index
                chapterAdapter.setCurrentIndex(chapterIndex)
            }

            // Position is zero-based. A chapter of 10 pages gives a seek bar from 0 to 9, with the
            // page indicator set to the chapter title.
            override fun onPageChange(position: Int, total: Int, index: Int) {
                StringBuilder("onPageChange: ").append(position).append(", total:")
                    .append(total).append(",index: ").append(index)
                val max = total - 1
                StringBuilder("updateProgress: ").append(max).append(",").append(position)
                mControllerView.pageCount = max
                mControllerView.currentPage = position
                mControllerView.progressSeekBar.max = max
                mControllerView.progressSeekBar.progress = position
                val chapter = chapterAdapter.chapterAt(index)
                mControllerView.setPageIndicator(chapter.title)
            }

            override fun onBookStart() {
                ToastUtil.show(
                    this@ReaderActivity2,
                    getString(R.string.message_reach_starting)
                )
            }
        })
        mControllerView.setCallback(object : ControllerCallback() {
            // Example: progress 0 with pageCount 9 shows "1/10", because both values are
            // zero-based.
            override fun onProgressChanged(progress: Int, pageCount: Int) {
                mControllerView.setPageIndicator("" + (progress + 1) + "/" + (pageCount + 1))
            }

            // Controller "next chapter". On the last chapter it opens the end page and shows a
            // toast: book status 1 picks the in-progress message, any other status the finished
            // one. Otherwise it makes a direct load of the next chapter, with the guest check for
            // a VIP chapter.
            override fun onNextRequested() {
                if (isLastChapter()) {
                    EndPageActivity.start(this@ReaderActivity2, bookId)
                    if (book.info.status == 1) {
                        ToastUtil.show(this@ReaderActivity2, getString(R.string.message_in_progress_book))
                    } else {
                        ToastUtil.show(this@ReaderActivity2, getString(R.string.message_finish_book_reading))
                    }
                    return
                }
                if (chapterAdapter.chapterAt(chapterIndex + 1).vip == 1 && ServiceLocator.getUserId() == 0) {
                    LoginActivity.start(this@ReaderActivity2)
                    return
                }

                setProgressVisible(true)
                pageDirection = 0
                pendingIndex = chapterIndex + 1
                presenter.loadContent(pendingIndex, 0L, false)
            }

            // Seek value 0–255 scaled to the window's 0–1 brightness; 128 gives about 0.502.
            override fun onBrightnessChanged(brightness: Int) {
                val window = this@ReaderActivity2.window
                val lp = window.attributes
                lp.screenBrightness = brightness / 255.0f
                window.attributes = lp
            }

            // Controller "previous chapter". It mirrors onNextRequested, but on the first chapter
            // it only shows a hint toast.
            override fun onPreviousRequested() {
                if (isFirstChapter()) {
                    ToastUtil.show(this@ReaderActivity2, getString(R.string.read_chapter_start_hint))
                    return
                }
                if (chapterAdapter.chapterAt(chapterIndex - 1).vip == 1 && ServiceLocator.getUserId() == 0) {
                    LoginActivity.start(this@ReaderActivity2)
                    return
                }
                setProgressVisible(true)
                pageDirection = 0
                pendingIndex = chapterIndex - 1
                presenter.loadContent(pendingIndex, 0L, false)
            }

            // Jumps within the current chapter. Page index, count and chapter position are read
            // before refresh and relayout, reported to the listener, and then the view is redrawn.
            // Nothing happens while the page view has no page turner.
            override fun onPageScrolled(position: Int) {
                if (mPageView.pageTurner != null) {
                    mPageView.pageTurner.scrollTo(position)
                    val listener = mPageView.readerEventListener
                    val pageIndex = mPageView.pageTurner.pageIndex
                    val pageCount = mPageView.pageTurner.pageCount()
                    val chapterPos = mPageView.pageTurner.chapterPos
                    mPageView.pageTurner.refresh()
                    listener.onPageChange(pageIndex, pageCount, chapterPos)
                    mPageView.pageTurner.layout(mPageView.pageWidth, mPageView.pageHeight, mPageView.config)
                    mPageView.invalidate()
                }
            }

            // Opens the chapter drawer scrolled to the current chapter. The drawer listener then
            // unlocks it until it closes.
            override fun onMenuAreaClosed() {
                mIndexView.setSelection(chapterIndex)
                mReaderView.openDrawer(GravityCompat.START)
            }

            // Stores the chosen animation by its enum ordinal. Only types 0, 1 and 2 change the
            // page renderer.
            override fun onAnimationChanged(flipAnimationType: Int) {
                val animation = FlipAnimation.values()[flipAnimationType]
                AppPreferences.setFlipAnimation(animation)
                when (flipAnimationType) {
                    0 -> mPageView.setAnimatorRender(FlipAnimation.OVERLAY)
                    1 -> mPageView.setAnimatorRender(FlipAnimation.TRANSLATION)
                    2 -> mPageView.setAnimatorRender(FlipAnimation.TRANSLATION_VERTICAL)
                }

            }
        })
        mBuyView.setOnClickListener { this.onBuyClick(it) }
        mCommentView.setOnClickListener { this.onCommentClick(it) }
        mChapterReport.setOnClickListener { this.onErrorReportClick(it) }
        // The builder's window is updated after each property change: focusability, content view
        // and animation style.
        val builder = CustomPopupWindow.Builder(this)
        builder.popup.window.isFocusable = true
        builder.popup.window.update()
        val popupView = LayoutInflater.from(builder.context).inflate(R.layout.popup_reader, null)
        builder.popup.window.contentView = popupView
        builder.popup.window.update()
        builder.popup.window.animationStyle = R.style.PopupAnimationStyle
        builder.popup.window.update()
        popupWindow = builder.popup
        // Closing the popup restores the immersive system UI when the controller is hidden.
        popupWindow.window.setOnDismissListener(PopupWindow.OnDismissListener { this.hideSystemUiOnResume() })
        popupWindow.setItemClick(R.id.popup_reader_action_add) { this.onAddShelfClick(it) }
        popupWindow.setItemClick(R.id.popup_reader_action_share) { this.onShareClick(it) }
        popupWindow.setItemClick(R.id.popup_reader_action_detail) { this.onDetailClick(it) }
        popupWindow.setItemClick(R.id.popup_reader_action_reward) { this.onRewardClick(it) }

        // The screen stays on from creation. onResume schedules the 5-minute reset.
        mReaderView.keepScreenOn = true

        // Every subject is observed on the main thread because the handlers touch views. Read logs
        // are filtered by hasReadLogId first, so logs with no chapter never open the progress
        // dialog.
        val pageStatusDisposable = presenter.pageStatusSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handlePageStatus(it) }
            .subscribe()
        val bookDisposable = presenter.bookSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onBookLoaded(it) }
            .subscribe()
        val catalogDisposable = presenter.catalogSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onCatalogLoaded(it) }
            .subscribe()
        val contentDisposable = presenter.contentReadySubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onContentReady(it) }
            .subscribe()
        val readLogDisposable = presenter.readLogSubject.hide()
            .filter { hasReadLogId(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { showReadProgress(it) }
            .subscribe()
        val subscribeInfoDisposable = presenter.subscribeInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleSubscribeInfo(it) }
            .subscribe()
        disposables.addAll(
            catalogDisposable,
            bookDisposable,
            pageStatusDisposable,
            contentDisposable,
            subscribeInfoDisposable,
            readLogDisposable
        )

        // Battery and minute-tick broadcasts feed the page view's status line through
        // timeReceiver.
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED)
        filter.addAction(Intent.ACTION_TIME_TICK)
        registerReceiver(timeReceiver, filter)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.reader, menu)
        return true
    }


    /**
     * Detaches the presenter only if onCreate got far enough to create it. Then it disposes
     * subscriptions and unregisters the receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::presenter.isInitialized) presenter.detach()
        disposables.dispose()
        unregisterReceiver(timeReceiver)

    }

    /**
     * Locked closed after closing, so a swipe cannot open the drawer. It opens only through
     * onMenuAreaClosed.
     */
    override fun onDrawerClosed(drawerView: View) {
        mReaderView.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Unlocked while open so the user can swipe it shut.
     */
    override fun onDrawerOpened(drawerView: View) {
        mReaderView.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    override fun onDrawerStateChanged(newState: Int) {
    }

    /**
     * Volume keys are consumed on key-down so the system volume does not change; page flips happen
     * in onKeyUp. Menu toggles between the format menu and the controls. Back calls showFormatMenu
     * on the controller while the controller is shown, and otherwise goes through onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP -> true
            KeyEvent.KEYCODE_MENU -> {
                if (mControllerView.isShown) {
                    mControllerView.showFormatMenu()
                } else {
                    mControllerView.showControls()
                }

                true
            }
            KeyEvent.KEYCODE_BACK -> if (mControllerView.isShown) {
                mControllerView.showFormatMenu()
                true
            } else {
                onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Volume down flips forward only when the page view is not on its last page. Volume up always
     * prepares and flips back.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (!this.mPageView.isLastPage) { mPageView.prepareNext(); mPageView.flipNext() }
                return true
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                mPageView.preparePrevious(); mPageView.flipPrevious()
                return true
            }
            else -> return super.onKeyUp(keyCode, event)
        }
    }

    /**
     * setIntent runs before parsing so the new extras are read. recreate then rebuilds the screen,
     * and onCreate parses them again.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseIntentExtras()
        recreate()
    }

    /**
     * The overflow menu shows the popup below the toolbar, aligned right, with width and height of
     * -2, which is WRAP_CONTENT. The superclass result is returned in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> this.onBackPressed()
            R.id.action_menu -> {
                val window = this.popupWindow
                val anchor = this.mToolbar
                val window1 = window.window
                window1.height = -2
                window1.width = -2
                PopupWindowCompat.showAsDropDown(window1, anchor, 0, 0, Gravity.RIGHT)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Records the seconds since startTime with integer division; resuming at 1,000,000 ms and
     * pausing at 1,095,500 ms records 95. Pending handler posts are dropped so the keep-awake
     * reset cannot fire while paused. The read position is saved only after content was shown and
     * for an in-range chapterIndex. Options are persisted and the report receiver registered in
     * onResume is removed.
     */
    override fun onPause() {
        super.onPause()

        if (timer != null) {
            timer!!.pause()
        }
        val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
        presenter.recordReadDuration(duration)
        BookshelfRepository.sync()
        handler.removeCallbacksAndMessages(null)
        // save the current reading position
        if (contentLoaded) {
            if (chapterIndex in 0 until chapterAdapter.count) {
                val chapter = chapterAdapter.chapterAt(chapterIndex)
                val chapterId = chapter.id
                val content = chapter.title
                val pos = mPageView.getCurrentPosition()
                presenter.repository.saveReadLog(presenter.bookId, chapterId, content, pos.toInt())
            }
            BookshelfRepository.syncReadProgress(presenter.bookId)
        }
        ConfigFactory.persist(this, readerConfig.options)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(readReportReceiver)
    }

    /**
     * Restarts the timer and the duration clock, schedules the keep-awake reset, and re-registers
     * the reading-report receiver. Logged-in users also request the saved read log, which is
     * passed to ReadLogConsumer.
     */
    override fun onResume() {
        super.onResume()
        if (timer != null) {
            timer!!.start()
        }
        startTime = System.currentTimeMillis()


        handler.postDelayed(keepScreenOnReset, 5 * 60_000L)
        if (isControllerHidden) {
            ApkInstaller.hideSystemUi(window.decorView)
        }

        LocalBroadcastManager.getInstance(this)
            .registerReceiver(readReportReceiver, IntentFilter("elritix.intent.action.READ_REPORT"))
        if (ServiceLocator.getUserId() != 0) {
            presenter.addDisposable(
                presenter.repository.getReadLog(presenter.bookId)
                    .a(ReadLogConsumer(presenter))
                    .c()
            )
        }
    }

    /**
     * Regaining focus after a dialog or other window restores the immersive UI, unless the
     * controller is on screen.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isControllerHidden) {
            ApkInstaller.hideSystemUi(window.decorView)
        }
    }

    /**
     * Reads the controller's current visibility each time; no value is cached.
     */
    val isControllerHidden: Boolean
        get() = !mControllerView.isShown


    /**
     * Hides the system UI if the controller is not visible.
     */
    private fun hideSystemUi() {
        if (isControllerHidden) {
            ApkInstaller.hideSystemUi(window.decorView)
        }
    }

    /**
     * Shared busy flag: nextPage and previousPage refuse to start while it is visible.
     */
    private fun setProgressVisible(visible: Boolean) {
        mProgressIndicator.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Button 1 adds the book to the shelf before leaving; a guest is sent to login and stays here.
     * Leaving goes through super.onBackPressed, so this class's onBackPressed is bypassed and the
     * dialog does not reopen.
     */
    private fun onExitDialogClick(dialog: DialogInterface, which: Int) {
        if (which == 1) { // add to shelf before leaving
            ReaderStats.trackExitAddShelf()
            if (ServiceLocator.getUserId() > 0) {
                presenter.addToShelf()
            } else {
                LoginActivity.start(this)
                return // jump to login page, no exit
            }
        }
        super.onBackPressed()
    }

    /**
     * Cancel listener of the subscribe dialog. With nothing shown yet the screen finishes;
     * otherwise only the progress indicator is hidden and the current page stays.
     */
    private fun onExitDialogCancel(dialog: DialogInterface) {
        if (!contentLoaded) {
            finish()
        } else {
            setProgressVisible(false)
        }
    }

    /**
     * event.direction decides the path. 0 shows the content at its position (-1 on the very first
     * load) and then prefetches the next chapter. 1 stores it as nextContent, lays it out to the
     * view width, and flips forward when turnPage is set. -1 shows it with the turnPage flag.
     */
    private fun showContent(event: ContentReadyEvent, content: ReaderContent) {
        setProgressVisible(false)
        mStatusLayout.setStatus(3)
        val chapterPos = event.direction
        val position =
            event.position
        val autoBuy = event.turnPage
        contentLoaded = true
        if (chapterPos == 0) {
            pendingIndex = 0
            if (content.chapterPos == 0 && position == 0L && firstLoad) {
                firstLoad = false
                mPageView.showContent(content, -1L)
            } else {
                mPageView.showContent(content, position)
            }
            onChapterEnd()
        } else if (chapterPos == 1) {
            mPageView.nextContent = content
            mPageView.nextContent.layoutPages(mPageView.viewWidth.toInt(), mPageView.config)
            if (autoBuy) {
                mPageView.prepareNext()
                mPageView.flipNext()
            }
        } else if (chapterPos == -1) {
            mPageView.showContent(content, java.lang.Boolean.valueOf(autoBuy))
        }
        chapterAdapter.setCurrentIndex(chapterIndex)

    }

    /**
     * chapterIndex is updated only for page-turning events. Config and page building run on an io
     * thread and display on the main thread. A failure is printed and swallowed, so showContent
     * does not run for that event.
     */
    private fun onContentReady(event: ContentReadyEvent) {
        val content = event.content
        if (event.turnPage) {
            chapterIndex = content.chapterPos
        }
        Completable.fromAction { applyReaderConfig(content) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { showContent(event, content) }
            .doOnError { it.printStackTrace() }
            .onErrorComplete()
            .subscribe()
    }

    /**
     * Runs on an io thread through the Maybe in onBookLoaded, since Glide's get() blocks. The
     * target size is half the page width by four thirds of that: pageWidth 1080 gives 540 × 720.
     * The fallback bitmap uses the same size, scaled by width; a placeholder with a scaled width
     * of 270 gets scale 2.0.
     */
    private fun loadCover(shelfItem: ShelfItem): Bitmap {
        // 加载封面，如果加载失败使用本地占位图，解析本地占位图
        val cover = shelfItem.info.cover
        val urlString = if (cover == null) "" else cover.url
        val s = (Glide.with(this) as GlideRequests)
            .asBitmap()
            .override((readerConfig.pageWidth / 2.0f).toInt(), ((readerConfig.pageWidth / 2.0f * 4) / 3).toInt())
            .load(urlString)
            .submit()
        return try {
            s.get()
        } catch (e: Exception) {
            e.printStackTrace()
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.default_cover)
            val canvas = Canvas()
            val newBitmap = Bitmap.createBitmap(
                (readerConfig.pageWidth / 2.0f).toInt(),
                ((readerConfig.pageWidth / 2.0f * 4) / 3).toInt(),
                Bitmap.Config.RGB_565
            )
            canvas.setBitmap(newBitmap)
            val matrix = Matrix()
            val scale = (readerConfig.pageWidth / 2.0f) / bitmap.getScaledWidth(canvas)
            matrix.postScale(scale, scale)
            canvas.drawBitmap(bitmap, matrix, null)
            newBitmap
        }

    }

    private fun applyCover(bitmap: Bitmap) {
        mPageView.setCoverBitmap(bitmap)

    }

    /**
     * Replaces the drawer list and picks the start chapter: the intent's chapter if its id is
     * above 0, else the saved record's chapter and position, else the first chapter. Example: no
     * intent chapter and a record of chapter 501 at position 1200, where 501 sits at index 7,
     * gives loadContent(7, 1200). Logged-in users also get a catalog request passed through
     * CatalogChapterFilter and CatalogConsumer.
     */
    private fun onCatalogLoaded(chapters: List<Chapter>) {
        BookshelfRepository.sync()
        if (!::book.isInitialized) {
            book = presenter.book
        }
        chapterAdapter.chapters.clear()
        chapterAdapter.chapters.addAll(chapters)
        chapterAdapter.notifyDataSetChanged()
        mStatusLayout.setLoadingHint(getString(R.string.hint_request_content))
        pageDirection = 0

        var startChapterId = chapterId
        var startPos = 0
        if (startChapterId <= 0) {
            if (book.record.chapterId > 0) {
                startChapterId = book.record.chapterId
                startPos = book.record.position
            } else if (!chapters.isEmpty()) {
                startChapterId = chapters[0].id
            }
        }

        pendingIndex = findChapterPosition(startChapterId)
        presenter.loadContent(pendingIndex, startPos.toLong(), false)
        if (ServiceLocator.getUserId() != 0) {
            presenter.addDisposable(
                presenter.repository.getCatalog(presenter.bookId)
                    .a(CatalogChapterFilter(startChapterId))
                    .a(CatalogConsumer(presenter))
                    .b()
            )
        }
    }

    /**
     * On each tick it records the seconds since startTime and moves startTime forward. That way
     * onPause only records time since the last tick.
     */
    inner class ReadTimer(millis: Long) : ReportTimer(millis) {
        override fun onTimeUp() {
            val duration = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            startTime = System.currentTimeMillis()
            presenter.recordReadDuration(duration)
            BookshelfRepository.sync()
        }
    }

    /**
     * For a Loaded chapter, the target follows pageDirection: 0 uses pendingIndex, 1 uses
     * chapterIndex + 1, anything else chapterIndex - 1. For example, chapterIndex 4 with
     * pageDirection 1 targets 5. The last dialog flag is false only for chapter type 4. Confirming
     * repeats the same kind of load with the flag true; cancelling goes to onExitDialogCancel.
     */
    private fun handleSubscribeInfo(info: SubscribeInfo) {
        setProgressVisible(false)
        if (info is SubscribeInfo.Loaded) {
            val abstractChapter = info.chapter
            val index = if (pageDirection == 0) {
                pendingIndex
            } else if (pageDirection == 1) {
                chapterIndex + 1
            } else {
                chapterIndex - 1
            }
            val dialog = SubscribeDialog(
                this,
                bookId,
                abstractChapter.id,
                index,
                abstractChapter.type != 4
            )
            dialog.fragmentManager = supportFragmentManager
            dialog.listener =
                    object : SubscribeDialog.PurchaseListener {
                        override fun onSubscribeConfirmed(enabled:
                                                          Boolean) {
                            presenter.setSubscribeEnabled(enabled)
                            if (isControllerHidden) {
                                ApkInstaller.hideSystemUi(window.decorView)
                            }
                            setProgressVisible(true)
                            when (pageDirection) {
                                0 -> presenter.loadContent(index, 0L, true)
                                1 -> {
                                    pageDirection = 1
                                    presenter.loadNext(index, true)
                                }
                                -1 -> {
                                    pageDirection = -1
                                    presenter.loadPrevious(index, true)
                                }
                            }
                        }

                        override fun onBatchRequested() { setProgressVisible(false) }
                    }
            dialog.setOnCancelListener { this.onExitDialogCancel(it) }
            dialog.show()
        } else if (info is SubscribeInfo.Error) {
            ToastUtil.show(this, ErrorHandler.getMessage(this, info.code, info.message))
        }
    }

    /**
     * Offers to resume from a saved log. Dismissing it hides the system UI without the controller
     * check the other paths use.
     */
    private fun showReadProgress(log: ReadLog) {
        val fragment = ReaderProgressFragment.newInstance(log.chapterTitle)
        fragment.onConfirm = { jumpToChapter(log) }
        fragment.dismissCallback = object : DialogInterface {
            override fun cancel() {}

            override fun dismiss() {
                ApkInstaller.hideSystemUi(window.decorView)
            }
        }
        fragment.show(supportFragmentManager, "ReaderProgressFragment")
    }

    /**
     * Direct load at the logged offset. If the logged chapter is not in the list, it falls back to
     * the first chapter.
     */
    private fun jumpToChapter(log: ReadLog) {
        pendingIndex = findChapterPosition(log.chapterId)
        presenter.loadContent(pendingIndex, log.position, false)
    }

    /**
     * Logged-in users open comments for the current chapter only when chapterIndex is inside the
     * adapter's range. Guests see login, then the system UI is restored.
     */
    private fun onCommentClick(view: View) {
        if (ServiceLocator.getUserId() > 0) {
            if (chapterIndex >= 0 && chapterAdapter.count > chapterIndex) {
                val dispatcher = CommentLauncher.from(this)
                val chapter = chapterAdapter.chapterAt(chapterIndex)
                dispatcher.launch(bookId, chapter.id)
            }
        } else {
            LoginGuard.showLogin(this) { this.onCommentLoginResult() }
        }

    }

    private fun showController() {
        mControllerView.showControls()
    }

    /**
     * Runs off the main thread from onContentReady. The config must be applied before pages are
     * built, because the page layout depends on it.
     */
    private fun applyReaderConfig(content: ReaderContent) {
        content.applyConfig(readerConfig)
        content.buildPages(readerConfig)
    }

    /**
     * VIP users get no action. freeReadEndTime is compared against current epoch seconds. A batch
     * offer needs at least one chapter after the current one: with 10 chapters, chapterIndex 8
     * offers from index 9, while chapterIndex 9 only shows a toast.
     */
    private fun onBuyClick(view: View) {
        if (ServiceLocator.getUserId() > 0) {
            if (!ServiceLocator.isVip()) {
                if (presenter.freeReadEndTime > System.currentTimeMillis() / 1000) {
                    ToastUtil.show(this, getString(R.string.read_book_free_limit_hint))
                } else if (chapterIndex >= 0 && chapterAdapter.count - 1 > chapterIndex) {
                    val dialog = BatchSubscribeDialog()
                    dialog.callback = {
                        onBatchSubscribed(it)
                    }
                    val nextChapter = chapterAdapter.chapterAt(chapterIndex + 1)
                    dialog.showBatch(
                        supportFragmentManager, bookId,
                        chapterIndex + 1, nextChapter.title
                    )
                } else {
                    ToastUtil.show(this, getString(R.string.read_no_residue_chapter_hint))
                }
            }
        } else {
            LoginGuard.showLogin(this) {
                onBuyLoginResult()
            }
        }
    }

    /**
     * Appends the chapter ids bought in the batch dialog to the presenter's batchIds.
     */
    private fun onBatchSubscribed(ids: IntArray) {
        presenter.batchIds.addAll(ids.toList())

    }

    /**
     * start() writes the ids as strings, so they are parsed here, and a missing or empty value
     * becomes -1. Without a book id, the first run of 5 or 6 digits in the URI's last path segment
     * is used: "novel-123456" gives 123456, and "1234567" gives 123456.
     */
    private fun parseIntentExtras() {
        val idStr = intent.getStringExtra(EXTRA_BOOK_ID)
        val chapterIdStr = intent.getStringExtra(EXTRA_CHAPTER_ID)
        shielded = intent.getBooleanExtra("shield", false)
        bookId = if (idStr != null && !idStr.isEmpty()) {
            Integer.parseInt(intent.getStringExtra(EXTRA_BOOK_ID))
        } else {
            -1
        }
        chapterId = if (chapterIdStr != null && !chapterIdStr.isEmpty()) {
            Integer.parseInt(chapterIdStr)
        } else {
            -1
        }
        if (bookId == -1) { // not found book id by intent extras
            val uri = intent.data
            if (uri != null) {
                val lastPathSegment = uri.lastPathSegment
                if (lastPathSegment != null) {
                    val pattern = Pattern.compile("[0-9]{5,6}")
                    val matcher = pattern.matcher(lastPathSegment)
                    if (matcher.find()) {
                        bookId = Integer.parseInt(matcher.group())
                        shielded = uri.getBooleanQueryParameter("shield", false)
                    }
                }
            }
        }
    }

    /**
     * Linear scan of the adapter. An unknown id returns 0, the same value as a match on the first
     * chapter.
     */
    private fun findChapterPosition(chapterId: Int): Int {
        var index = 0
        for (chapter in chapterAdapter.chapters) {
            if (chapter.id == chapterId) {
                return index
            }
            ++index
        }
        return 0
    }

    /**
     * Read logs with a chapter id of 0 or less carry no position worth offering.
     */
    private fun hasReadLogId(log: ReadLog) = log.chapterId > 0


    companion object {
        const val EXTRA_BOOK_ID = "book_id"
        const val EXTRA_CHAPTER_ID = "chapter_id"
        const val EXTRA_SKIP_FIRST = "skip_first"

        /**
         * Ids are stored as strings, which parseIntentExtras converts back. The default chapterId
         * of -1 leaves the start chapter to the catalog logic.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, bookId: Int, chapterId: Int = -1, isSkipFirst: Boolean = false) {
            val intent = Intent(context, ReaderActivity2::class.java)
            intent.putExtra(EXTRA_BOOK_ID, bookId.toString())
            intent.putExtra(EXTRA_CHAPTER_ID, chapterId.toString())
            intent.putExtra(EXTRA_SKIP_FIRST, isSkipFirst)
            context.startActivity(intent)
        }

        /**
         * Click handler for the reader guide overlay, which hides it for the rest of the session.
         */
        private fun hideView(view: View) {
            view.visibility = View.GONE
        }
    }
}
