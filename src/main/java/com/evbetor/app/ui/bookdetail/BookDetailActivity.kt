/*
 * Shows the detail page for one book. It resolves the book id from a string extra or from a link
 * path, then asks BookDetailViewModel and DiscountInfoViewModel for data and renders the results
 * through BookDetailController into a four-column grid. onCreate subscribes to every view model
 * stream and collects the subscriptions in one CompositeDisposable. Each stream is observed on the
 * main thread. The loads are fired from onAttachedToWindow, which runs after onCreate, so the
 * subscriptions are already in place. The inLibrary flag is shared by the shelf streams and the
 * add button, and onDestroy disposes every subscription and clears both view models.
 */
package com.evbetor.app.ui.bookdetail

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.discount.DiscountActivity
import and.legendnovel.app.ui.discover.genre.RecyclerScrollListener
import analytics.Analytics
import app.dispatch.AppHelper
import app.framework.common.ui.reader_group.AnimatorChainListener
import app.tasks.AppPreferences
import statusbar.StatusBarUtils
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.BaseActivity
import com.evbetor.app.domain.ComponentResource
import com.evbetor.app.domain.ErrorState
import com.evbetor.app.domain.SuccessState
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.comment.CommentActivity
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.ui.reader.dialog.OnIndexSelectedListener
import com.evbetor.app.ui.reader.dialog.RewardDialog
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.ThirdShareDialog
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.bookstore.model.Book2
import app.bookstore.model.BookDetailTodayBook
import com.elritix.domain.model.BookExtension
import app.bookstore.model.Recommend
import group.deny.app.reader.ReaderActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import org.json.JSONObject

class BookDetailActivity : BaseActivity(), OnIndexSelectedListener, ScreenAutoTracker {
    /**
     * Created in onCreate. onRetry and the book result handler dereference it with !!, so they
     * rely on onCreate having run first.
     */
    var statusHelper: StatusLayoutObserver? = null
    private lateinit var controller: BookDetailController
    /**
     * Stays -1 until onCreate resolves it. It must be final before mViewModel is first touched,
     * because the lazy view model captures it once.
     */
    var bookId = -1
    /**
     * Null until bookSubject reports success. The share and comment clicks do nothing useful while
     * it is null.
     */
    var book: Book2? = null
    /**
     * Mirrors the add button's label. It is set by the isInLibrary, observerSubject and
     * refreshSubject handlers, and it decides whether a click adds or deletes.
     */
    private var inLibrary = false
    /**
     * Counts taps on the error layout's retry for the whole life of the activity. It is never
     * reset, even after a successful load.
     */
    private var retryCount = 0
    /** Total vertical scroll of the page list, summed by RecyclerScrollListener type 2. */
    var scrollDistance = 0
    /**
     * onCreate overwrites this default from the intent extra, and a link's query parameter can
     * then replace it. The result is sent with the view_book_details event.
     */
    private var sourcePage = "other"

    /**
     * Each view is looked up on first use, so none may be touched before setContentView in
     * onCreate.
     */
    private val mViewAdd: TextView by lazy { findViewById(R.id.book_detail_add) }
    private val mViewRead: TextView by lazy { findViewById(R.id.book_detail_read) }
    val mViewToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val mViewTopPanel: FrameLayout by lazy { findViewById(R.id.topPanel) }
    private val mGiftFrame: View by lazy { findViewById(R.id.gift_success_frame) }
    private val mGiftImage: ImageView by lazy { findViewById(R.id.gift_success_image) }
    private val mIvShare: ImageView by lazy { findViewById(R.id.iv_share_book) }
    private val mIvComment: ImageView by lazy { findViewById(R.id.iv_comment_book) }
    private val mStateLayout: NewStatusLayout by lazy { findViewById(R.id.new_status_layout) }
    private val mCvBtnContainer: CardView by lazy { findViewById(R.id.cv_btn_container) }
    private val mRecommendRv: EpoxyRecyclerView by lazy { findViewById(R.id.book_detail_recommend_list) }

    /**
     * Attached in onResume and detached in onPause, so impressions are tracked only while the page
     * is in the foreground.
     */
    private val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Built directly rather than through ViewModelProvider, so each activity instance owns its own
     * view model. bookId is read when this first runs, which in onCreate happens only after the id
     * has been resolved.
     */
    private val mViewModel: BookDetailViewModel by lazy {
        BookDetailViewModel(
            bookId,
            AppInjector.createRankStore(),
            AppInjector.createSettingRepository(),
        )
    }
    /**
     * Obtained through ViewModelProvider. The controller's visibility listeners use it to start
     * and stop the impression timers, under the page name "details".
     */
    val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory())
            .get(SensorsAnalyticsViewModel::class.java)
    }

    private val mDiscountViewModel by lazy { DiscountInfoViewModel() }

    /**
     * Holds every subscription made in onCreate. It is disposed once in onDestroy.
     */
    private val mDisposable by lazy { CompositeDisposable() }

    /**
     * Only RESULT_OK results are handled. Request 777 re-fetches only the reward info. Requests
     * 665 and 1006 clear the view model's subscriptions and then send the same five requests as
     * onAttachedToWindow. Any other code, including 1001 from the comment screen, triggers nothing
     * here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            data?.getBooleanExtra(EXTRA_COMMENT_NEED_REFRESH, false)
            if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
                mViewModel.requestRewardInfo()
            }
            if (requestCode == 665 && resultCode == Activity.RESULT_OK) {
                mViewModel.clearSubscriptions()
                mViewModel.requestBookDetail()
                mViewModel.requestRecommends()
                mViewModel.requestTodayBooks()
                mViewModel.requestBookExtension()
                mViewModel.requestRewardInfo()
            }
            if (requestCode == 1006) {
                mViewModel.clearSubscriptions()
                mViewModel.requestBookDetail()
                mViewModel.requestRecommends()
                mViewModel.requestTodayBooks()
                mViewModel.requestBookExtension()
                mViewModel.requestRewardInfo()
            }
        }
    }

    /**
     * Starts every load for the page. The book's own data comes from five requests, and the
     * discount view model is asked to requestAction and then updateAction.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mViewModel.requestBookDetail()
        mViewModel.requestRecommends()
        mViewModel.requestTodayBooks()
        mViewModel.requestBookExtension()
        mViewModel.requestRewardInfo()

        mDiscountViewModel.requestAction()
        mDiscountViewModel.updateAction()
    }

    /**
     * The order matters. The layout comes first, then the book id, which the lazy view model
     * needs, then the views and the controller, and finally the subscriptions that render results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.book_detail_frag)
        SensorsAnalytics.trackActivityScreen(this)
        // A missing extra means the page was opened from a link, so the id is parsed from
        // intent.data instead.
        val bid = intent.getStringExtra(EXTRA_BOOK_ID)
        sourcePage = intent.getStringExtra(EXTRA_SOURCE_PAGE).orEmpty()
        if (bid == null) {
            intent.data?.let { uri ->
                val urlPath = uri.path.orEmpty()
                // An "/book/<digits>" path must match in full (for example "/book/42" gives 42).
                // Any other path is searched for "/novel/detail/<digits>" anywhere in it. If
                // neither pattern matches, bookId keeps its initial -1. Digit runs beyond the Int
                // range give 0.
                val pattern = Pattern.compile("/book/(\\d+)")
                if (pattern.toRegex().matches(urlPath)) {
                    val matcher = pattern.matcher(urlPath)
                    if (matcher.find()) {
                        bookId = matcher.group(1)?.toIntOrNull() ?: 0
                    }
                } else {
                    val secondPattern = Pattern.compile("/novel/detail/(\\d+)")
                    val matcher = secondPattern.matcher(urlPath)
                    if (matcher.find()) {
                        bookId = matcher.group(1)?.toIntOrNull() ?: 0
                    }
                }
                // A source_page query parameter on the link takes precedence over the value read
                // from the extras.
                uri.getQueryParameter(EXTRA_SOURCE_PAGE)?.let {
                    sourcePage = it
                }
            }
        } else {
            // The extra comes from start(), which writes the Int id as a string.
            bookId = bid.toInt()
        }

        // Captured once, so the add-button click later logs the same id string that was logged
        // here.
        val idStr = "$bookId"

        // report facebook analytics
        Analytics.logViewContent(idStr)

        mViewToolbar.title = ""
        mViewToolbar.setNavigationOnClickListener {
            finish()
        }
        StatusBarUtils.setLightStatusBar(window, true)
        // onRetry is a property initialized when the activity is constructed, so it already exists
        // here even though it is declared further down.
        statusHelper = StatusLayoutObserver(mStateLayout).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error), onRetry)
        }

        // This local controller shadows the field. The subscriptions below close over the local,
        // which is the same object stored on the next line.
        val controller = BookDetailController().apply {
            setOnEpoxyItemClickedListener(BookDetailEpoxyClickListener(this@BookDetailActivity))
            // 书籍item可见变化
            setOnBookItemVisibleChangeListener { isShow, itemData ->
                // 控制可见
                saViewModel.startOrCancelBookShowTimer(isShow, "details", itemData)
            }
            // Unlike the partial-visibility listener, this one also passes the item's adapter
            // position to the recommend timer.
            setOnBookItemFullVisibleChangeListener { itemId, isFull, position ->
                // 控制完全可见
                saViewModel.startRecommendShowTimer(
                    position,
                    itemId,
                    isFull,
                    "details"
                )
            }
        }
        this.controller = controller

        // An item counts as a partial impression once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        mRecommendRv.apply {
            // Item change animations are turned off, so controller updates redraw rows without
            // cross-fades.
            itemAnimator = null
            // Four spans per row. controller.spanSizeLookup decides how many of the four each
            // model fills.
            layoutManager = GridLayoutManager(this@BookDetailActivity, 4).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            adapter = controller.adapter
            addItemDecoration(EpoxySpacingDecoration(10))
            addOnScrollListener(RecyclerScrollListener(this@BookDetailActivity, 2))
        }
        // Every reward message from the view model is shown as a toast on the application context.
        mDisposable.add(
            mViewModel
                .rewardSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { message ->
                    AppUtils.showToast(applicationContext, message)
                }
        )
        // 请求书籍详情，并渲染视图
        mDisposable.add(
            mViewModel
                .bookSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: ComponentResource<Book2> ->
                    if (result.state == SuccessState) {
                        mViewTopPanel.setBackgroundColor(Color.parseColor("#EEF2FF"))
                        // A success state is assumed to carry data, so this throws if it arrives
                        // with null.
                        val book = result.data!!
                        statusHelper!!.showContent()
                        // Sent on every successful book load, including reloads after
                        // onActivityResult. is_preview_page is always false here.
                        SensorsAnalytics.track(
                            "view_book_details",
                            JSONObject().apply {
                                put(EXTRA_SOURCE_PAGE, sourcePage)
                                put("book_id", bookId.toString())
                                put("book_status", book.status.toString())
                                put("is_preview_page", false)
                            }
                        )
                        this.book = book
                        controller.setBook(book)
                        // The bottom button bar appears only once a book has loaded, and it is
                        // hidden again on error. Any other state leaves the screen untouched.
                        mCvBtnContainer.visibility = View.VISIBLE
                    } else if (result.state is ErrorState) {
                        mViewTopPanel.setBackgroundColor(Color.parseColor("#FFFFFF"))
                        statusHelper!!.showError()
                        mCvBtnContainer.visibility = View.GONE
                    }
                }
        )

        // 请求同类最热书目，并渲染视图
        mDisposable.add(
            mViewModel
                .recommendSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: ComponentResource<Recommend> ->
                    if (result.state == SuccessState) {
                        // Failed or empty recommendation results are ignored, so the hot section
                        // is simply never added.
                        result.data?.let {
                            controller.setRecommendsHot(
                                it,
                                getString(R.string.same_kind_hot_book)
                            )
                        }
                    }
                }
        )

        // 请求于今日热搜书籍，留存...，并渲染视图
        mDisposable.add(
            mViewModel
                .commitObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: ComponentResource<BookDetailTodayBook> ->
                    if (result.state == SuccessState) {
                        // Same handling as the hot list: only successful, non-null data reaches
                        // the controller.
                        result.data?.let {
                            controller.setRecommendsToday(it, getString(R.string.hot_today))
                        }
                    }
                }
        )

        mDisposable.add(
            mViewModel
                .bookExtensionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response: BookExtension ->
                    mViewRead.text = getString(if (response.readingChapterId.isEmpty()) R.string.detail_start_reading else R.string.continue_reading)
                }
        )

        // Each discount info value is pushed into the controller as a side effect. The
        // subscription itself has no handler.
        mDisposable.add(
            mDiscountViewModel.loadSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { info ->
                    controller.setDiscountInfo(info)
                }
                .subscribe()
        )

        // Sets the initial shelf state. A true value shows the already-added label and makes the
        // next click delete the book.
        mDisposable.add(
            mViewModel
                .isInLibrary()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { exist ->
                    if (exist) {
                        mViewAdd.text = getString(R.string.detail_already_detail)
                        inLibrary = true
                    } else {
                        mViewAdd.text = getString(R.string.add_to_bookshelf)
                        inLibrary = false
                    }
                }
        )

        mDisposable.add(
            mViewModel
                .observerSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (val state = result.state) {
                        is SuccessState -> {
                            mViewAdd.text = getString(R.string.detail_already_detail)
                            inLibrary = true
                        }
                        is ErrorState -> {
                            // The message shown is built from the error's desc and code by
                            // AppPreferences.
                            val desc = AppPreferences.errorDescription(this, state.desc, state.code)
                            // Code -3 only shows the message. Any other error code hands bookId to
                            // AppHelper.enqueueAddToBookShelf, and the label stays as it was.
                            if (state.code == -3) {
                                AppUtils.showToast(this, desc)
                            } else {
                                AppHelper.enqueueAddToBookShelf(bookId)
                            }
                        }
                        else -> {
                        }
                    }
                }
        )

        mDisposable.add(
            mViewModel
                .refreshSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result.state) {
                        is SuccessState -> {
                            // Both a successful and a failed refresh put the button back to the
                            // add state.
                            mViewAdd.text = getString(R.string.add_to_bookshelf)
                            inLibrary = false
                        }
                        is ErrorState -> {
                            mViewAdd.text = getString(R.string.add_to_bookshelf)
                            inLibrary = false
                        }
                        else -> {
                        }
                    }
                }
        )

        mDisposable.add(
            mViewRead.clicks()
                .subscribe {
                    // Opens the reader for bookId, tagged with source "details" and recommend
                    // source "2".
                    ReaderActivity.showDetail(
                        this@BookDetailActivity,
                        bookId, source = "details",
                        recommendSource = "2"
                    )
                }
        )

        mDisposable.add(
            mViewAdd.clicks()
                .subscribe {
                    // The add path logs and shows the success toast at click time. The label and
                    // inLibrary change only when observerSubject later reports success. If the
                    // book has not loaded, book?.status.toString() yields the text "null".
                    if (!inLibrary) {
                        Analytics.logAddToLibrary(idStr)
                        mViewModel.addToLibrary()
                        AppUtils.showToast(this, getString(R.string.add_book_to_shelf_success))
                        SensorsAnalytics.trackAddToLibrary(bookId.toString(), book?.status.toString(), "1", true)
                    } else {
                        mViewModel.deleteFromLibrary()
                    }
                }
        )

        mDisposable.add(
            mIvShare.clicks()
                .subscribe {
                    // Share does nothing until the book has loaded. The dialog's default title is
                    // the numeric id as text.
                    if (book != null) {
                        val shareDialog = ThirdShareDialog()
                        shareDialog.defaultTitle = bookId.toString()
                        shareDialog.show(supportFragmentManager, "ThirdShareDialog")
                        AppHelper.enqueueFinishBenefits()
                    }
                }
        )

        // Each non-null value from errorSubject is handed to controller.setTopFans. Null values
        // are skipped.
        mDisposable.add(
            mViewModel.errorSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { topThree ->
                    if (topThree != null) {
                        controller.setTopFans(topThree)
                    }
                }
                .subscribe()
        )

        mDisposable.add(
            mIvComment.clicks()
                .subscribe {
                    // Without a loaded book the user gets a retry toast. Otherwise CommentActivity
                    // opens with request code 1001.
                    if (book == null) {
                        AppUtils.showToast(this, getString(R.string.network_error_retry_after))
                    }
                    book?.let {
                        val intent = Intent(this, CommentActivity::class.java)
                        intent.putExtra(EXTRA_BOOK_ID, it.id)
                        startActivityForResult(intent, 1001)
                    }
                }
        )
    }

    /**
     * Disposes the activity's own subscriptions and clears both view models.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDisposable.dispose()
        mViewModel.clearSubscriptions()
        mDiscountViewModel.clearSubscriptions()
    }

    /**
     * Re-attaches impression tracking and pushes 1 into the discount update listener each time the
     * page returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(mRecommendRv)
        mDiscountViewModel.updateListener().onNext(1)
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(mRecommendRv)
    }

    /**
     * The name under which the screen is reported to ScreenAutoTracker. It matches the title sent
     * in getTrackProperties.
     */
    override fun getScreenUrl(): String = "details"

    fun getViewModel(): BookDetailViewModel = mViewModel

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            put("\$title", "details")
        }
    }

    /**
     * index is used directly as a drawable resource id for the gift image. The first set runs
     * three 1 ms animators together, which show the image at half scale. The remaining animators,
     * the fade-out, the activity and 1 are handed to AnimatorChainListener. The horizontal start
     * offset is half the screen width, so on a 1080 px wide screen the image starts at -540 and
     * moves to 0 over 800 ms. Reward info is requested again afterwards.
     */
    override fun onIndexSelected(index: Int) {
        mGiftFrame.visibility = View.VISIBLE
        mGiftImage.setImageResource(index)
        mGiftFrame.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        mGiftFrame.measuredWidth
        val fadeOutAnim = ObjectAnimator.ofFloat(mGiftImage, "alpha", 1.0f, 0.0f).setDuration(500L)
        val animatorSet = AnimatorSet()
        val translationX = resources.displayMetrics.widthPixels / 2.0f
        val animatorB1 = ObjectAnimator.ofFloat(mGiftImage, "translationX", -translationX, 0.0f).setDuration(800L)
        val animatorB2 = ObjectAnimator.ofFloat(mGiftImage, "translationY", -100f, 0.0f).setDuration(800L)
        val animatorB3 = ObjectAnimator.ofFloat(mGiftImage, "alpha", 0.0f, 1.0f).setDuration(1L)
        val animatorB4 = ObjectAnimator.ofFloat(mGiftImage, "scaleY", 0.0f, 0.5f).setDuration(1L)
        val animatorB5 = ObjectAnimator.ofFloat(mGiftImage, "scaleX", 0.0f, 0.5f).setDuration(1L)
        // Over 2000 ms the scale goes 0.5, then 1.0, then 0.75, and settles at 1.0. The Y animator
        // on the next line follows the same values.
        val animatorB6 = ObjectAnimator.ofFloat(mGiftImage, "scaleX", 0.5f, 1.0f, 0.75f, 1.0f, 1.0f).setDuration(2000)
        val animatorB7 = ObjectAnimator.ofFloat(mGiftImage, "scaleY", 0.5f, 1.0f, 0.75f, 1.0f, 1.0f).setDuration(2000)
        animatorSet.playTogether(animatorB3, animatorB4, animatorB5)
        animatorSet.start()
        animatorSet.addListener(
            AnimatorChainListener(animatorB1, animatorB2, animatorB3, animatorB6, animatorB7, fadeOutAnim, this, 1)
        )
        mViewModel.requestRewardInfo()
    }

    /**
     * Starts DiscountActivity from the given activity whatever value thisRun holds.
     */
    class OnEpoxyItemClick3Action(private val thisRun: Any?, private val activity: BookDetailActivity) : () -> Unit {
        override fun invoke() {
            if (thisRun == 1) {
                activity.startActivity(DiscountActivity.createIntent(activity))
            } else {
                activity.startActivity(DiscountActivity.createIntent(activity))
            }
        }
    }

    /**
     * Opens RewardDialog with the activity's current bookId as the book_id argument. The activity
     * is set as the dialog's rewardListener.
     */
    class OnEpoxyItemClick5Action(private val activity: BookDetailActivity) : () -> Unit {
        override fun invoke() {
            val bookId = activity.bookId
            val dialog = RewardDialog()
            val bundle = Bundle()
            bundle.putInt("book_id", bookId)
            dialog.arguments = bundle
            dialog.rewardListener = activity
            dialog.show(activity.supportFragmentManager, "RewardDialog")
        }
    }

    /**
     * The first two taps show the loading state and request the book again, taking retryCount from
     * 0 to 1 and then to 2. From the third tap on, only a toast appears and no request is sent.
     */
    private val onRetry = View.OnClickListener {
        when {
            retryCount < 2 -> {
                statusHelper!!.showLoading()
                mViewModel.requestBookDetail()
                retryCount++
            }
            else -> {
                AppUtils.showToast(
                    this@BookDetailActivity,
                    getString(R.string.network_error_retry_after)
                )
            }
        }
    }

    /**
     * These keys are shared by the launch helpers, by onCreate's extra and query lookups, and by
     * the analytics payload.
     */
    companion object {
        private const val EXTRA_BOOK_ID = "book_id"
        private const val EXTRA_SOURCE_PAGE = "source_page"
        private const val EXTRA_COMMENT_NEED_REFRESH = "comment_need_refresh"

        // The id goes as a string extra, which onCreate reads back with getStringExtra.
        @JvmStatic
        fun start(context: Context, sourcePage: String, bookId: Int) {
            context.startActivity(
                Intent(context, BookDetailActivity::class.java)
                    .putExtra(EXTRA_BOOK_ID, bookId.toString())
                    .putExtra(EXTRA_SOURCE_PAGE, sourcePage)
            )
        }

        /**
         * Defaults the source page to "other".
         */
        @JvmStatic
        fun start(context: Context, bookId: Int) = start(context, "other", bookId)

        /**
         * Same as start with an explicit source page.
         */
        @JvmStatic
        fun open(context: Context, sourcePage: String, bookId: Int) = start(context, sourcePage, bookId)

        /**
         * Same as start(context, bookId).
         */
        @JvmStatic
        fun launch(context: Context, bookId: Int) = start(context, "other", bookId)

        /**
         * Same launch with the arguments in reverse order. The source page is "other".
         */
        @JvmStatic
        fun openBookDetail(bookId: Int, context: Context) = start(context, "other", bookId)
    }
}
