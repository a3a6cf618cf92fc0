/*
 * Hosts the bookshelf screen: a two-page pager of a books page and a folders page, chosen by a
 * boolean preference that also drives the tab highlight. Top-panel buttons, popups and the sign-in
 * view route clicks to BookShelfClickListener with integer codes, and setManagerMode swaps the
 * panel between normal and management layouts while passing selection and edit flags to the
 * visible page fragment. View-model streams for the activity banner, the remove-mark item, a toast
 * and sort completion are subscribed on the main thread in onViewCreated. Their subscriptions are
 * cleared in onDestroyView, along with the pager callback, the login receiver and the animators.
 * Views, popups and the preference are set in onCreateView, so onViewCreated and every handler
 * depend on it having run first.
 */
package and.legendnovel.app.ui.bookshelf.shelf

import and.legendnovel.app.ui.accountcernter.ActItem
import and.legendnovel.app.ui.widget.ActOperationBannerView

import android.animation.ObjectAnimator
import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.binding.BookshelfBinding
import app.bookstore.model.ActOperationList
import com.elritix.domain.model.ActOperation
import app.dispatch.AppHelper

import com.evbetor.app.BasePageFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.MainViewModel
import com.evbetor.app.ui.MainViewModelFactory
import com.evbetor.app.ui.UiMarker
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker


import io.reactivex.disposables.CompositeDisposable

import io.reactivex.android.schedulers.AndroidSchedulers

import org.json.JSONObject

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import statusbar.StatusBarUtils

class BookShelfFragment : BasePageFragment(), ScreenAutoTracker, UiMarker {
    /**
     * Set to null in onDestroyView, which is why later accesses go through safe calls.
     */
    var binding: BookshelfBinding? = null
    /**
     * Scoped to this fragment and created on first access, which needs an attached context because
     * the factory reads the app's first install time.
     */
    val viewModel by lazy {
        ViewModelProvider(
            this,
            ShelfViewModelFactory(AppUtils.getFirstInstallTime(requireContext()))
        ).get(ShelfViewModel::class.java)
    }

    /**
     * Scoped to the activity, so tabSelectSubject is shared with whatever else uses that
     * activity's MainViewModel.
     */
    val mainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModelFactory()).get(MainViewModel::class.java)
    }
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can collect new subscriptions
     * when the view is created again.
     */
    val disposables = CompositeDisposable()
    lateinit var mSelectAll: AppCompatTextView
    lateinit var mActOperationView: ActOperationBannerView
    override fun getPage(): String = "bookshelf"

    override fun getScreenUrl(): String {
        return "library"
    }

    override fun getTrackProperties(): JSONObject {
        // The escaped dollar sign makes the key the literal text "$title" rather than a string
        // template.
        return com.evbetor.app.util.SharedHelpers.properties("\$title", "library")
    }

    lateinit var mHistory: View
    lateinit var mViewManager: View
    lateinit var mViewManagerCancel: View
    lateinit var mViewManagerGroup: View
    lateinit var mBookShelfGroup: ViewPager2
    lateinit var mViewTopLine: View
    lateinit var mSignInView: View
    lateinit var missionSignView: View
    /**
     * Preference file whose "shelf_setting_book" flag is true for the books page and false for the
     * folders page, defaulting to true.
     */
    lateinit var mShelfSettingBook: SharedPreferences
    lateinit var bookShelfAdapter: BookShelfPagerAdapter

    /**
     * Assigned only by the banner stream, so setManagerMode throws if it runs before the first
     * emission.
     */
    lateinit var mActOperationList: ActOperationList

    lateinit var mSortPopup: PopupHolder
    lateinit var mManagerPopupView: PopupHolder

    // Page 0 holds the books, page 1 the folders.
    val currentManagerFragment
        get() = bookShelfAdapter.fragments!![if (mShelfSettingBook.getBoolean("shelf_setting_book", true)) 0 else 1].run {
            // Throws if the adapter has not built its fragment list or if the chosen page is not
            // an AbsBookShelfManagerFragment.
            this as AbsBookShelfManagerFragment
        }

    /**
     * Maps bookSort 1, 2 and -1 to their labels; any other value, such as 0, leaves the previous
     * label in place.
     */
    fun updateSortTypeText() {
        val sortType = viewModel.bookSort
        when {
            sortType == 1 -> binding?.sortType?.text = getString(and.legendnovel.app.R.string.library_sort_type_read)
            sortType == 2 -> binding?.sortType?.text = getString(and.legendnovel.app.R.string.library_sort_type_update)
            sortType == -1 -> binding?.sortType?.text = getString(and.legendnovel.app.R.string.library_sort_type_arbitrary)
        }
    }

    /**
     * The tag records which label is shown: 0 for select-all and 1 for cancel-all. With 0 selected
     * and a page count of 0, the first branch wins, so an empty page shows select-all. With 3 of 3
     * it shows cancel-all, and with 2 of 3 it falls back to select-all.
     */
    fun updateSelectAllText(selectCount: Int) {
        when {
            selectCount == 0 && currentManagerFragment.getSelectedCount() == 0 -> {
                mSelectAll.text = getString(and.legendnovel.app.R.string.select_all)
                mSelectAll.setTextColor(Color.parseColor("#333333"))
                mSelectAll.tag = 0
            }

            selectCount == currentManagerFragment.getSelectedCount() -> {
                mSelectAll.text = getString(and.legendnovel.app.R.string.folder_cancel_all)
                mSelectAll.setTextColor(Color.parseColor("#DE2F2F"))
                mSelectAll.tag = 1
            }

            else -> {
                mSelectAll.text = getString(and.legendnovel.app.R.string.select_all)
                mSelectAll.setTextColor(Color.parseColor("#333333"))
                mSelectAll.tag = 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment creation, not each time the view is rebuilt.
        AppHelper.enqueueBookshelfFolderPull()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout parameters; the binding's root is attached by
        // the fragment manager.
        binding = BookshelfBinding.bind(inflater.inflate(and.legendnovel.app.R.layout.cqsc_bookshelf_frag, container, false))

        val rootView: View = binding!!.root

        val toolbar: Toolbar = rootView.findViewById(and.legendnovel.app.R.id.toolbar)
        mSelectAll = rootView.findViewById(and.legendnovel.app.R.id.bookshelf_top_panel_all)
        mActOperationView = rootView.findViewById(and.legendnovel.app.R.id.shelf_act_operation_banner)
        mHistory = rootView.findViewById(and.legendnovel.app.R.id.bookshelf_top_panel_history)
        mViewManager = rootView.findViewById(and.legendnovel.app.R.id.bookshelf_top_panel_manager)
        mViewManagerCancel = rootView.findViewById(and.legendnovel.app.R.id.bookshelf_top_panel_cancel)
        mViewManagerGroup = rootView.findViewById(and.legendnovel.app.R.id.bookshelf_top_panel_group)
        mBookShelfGroup = rootView.findViewById(and.legendnovel.app.R.id.vp_bookshelf_group)
        mViewTopLine = rootView.findViewById(and.legendnovel.app.R.id.bookshelf_top_panel_line)
        mSignInView = rootView.findViewById(and.legendnovel.app.R.id.book_shelf_mission_view)
        missionSignView = rootView.findViewById(and.legendnovel.app.R.id.book_shelf_mission_sign)

        mShelfSettingBook = requireActivity().getSharedPreferences("shelf_setting_book", Context.MODE_PRIVATE)
        updateSortTypeText()
        // Child pages are tied to the fragment's lifecycle and fragment manager, not to the view
        // lifecycle.
        bookShelfAdapter = BookShelfPagerAdapter(childFragmentManager, lifecycle, 0)
        mBookShelfGroup.apply {
            adapter = bookShelfAdapter
            // Paired with the unregister call at the start of onDestroyView.
            registerOnPageChangeCallback(pageChangeListener)
        }
        val defaultPage: Boolean = mShelfSettingBook.getBoolean("shelf_setting_book", true)
        // Tab highlight and pager page come from the same preference so they agree at startup.
        updateTabSelection(defaultPage)
        setCurrentPage(defaultPage)

        initSortTypePopup()
        initClassTab()
        mViewManager.setOnClickListener(BookShelfClickListener(this, 0))
        initManagerPopup()
        mHistory.setOnClickListener(BookShelfClickListener(this, 2))
        mSelectAll.setOnClickListener(BookShelfClickListener(this, 3))
        mViewManagerCancel.setOnClickListener(BookShelfClickListener(this, 4))
        // The sort popup must already exist here, which is why initSortTypePopup runs earlier in
        // this method.
        binding?.sortType?.setOnClickListener(BookShelfClickListener(this, 7))
        (mSortPopup.b as PopupWindow).setOnDismissListener(SortPopupDismissListener(this, 0))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            loginReceiver,
            IntentFilter("elritix.intent.action.USER_LOGIN")
        )
        // Requests dark status-bar icons each time the view is created.
        StatusBarUtils.setLightStatusBar(requireActivity().window, true)

        return rootView
    }

    private fun initClassTab() {
        binding?.classAll?.setOnClickListener(BookShelfClickListener(this, 6))
        binding?.classFolder?.setOnClickListener(BookShelfClickListener(this, 8))
    }

    private fun initSortTypePopup() {
        mSortPopup = createPopup(and.legendnovel.app.R.layout.popup_book_shelf)
    }

    // Wraps a focusable, outside-dismissable popup window showing the given layout.
    private fun createPopup(layoutId: Int): PopupHolder {
        val context = requireContext()
        val popup = PopupHolder(7, false)
        popup.c = SparseArray<View>()
        val window = PopupWindow(context)
        popup.b = window
        window.isOutsideTouchable = true
        // A transparent background drawable is set alongside outside-touch and focus, so the
        // window has no visible backing of its own.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.isFocusable = true
        window.update()
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied.
        window.contentView = LayoutInflater.from(context).inflate(layoutId, null)
        window.update()
        window.animationStyle = and.legendnovel.app.R.style.PopupAnimationStyle
        window.update()
        return popup
    }

    /**
     * The remove-mark item wired here is later shown or hidden by the moveSubject stream.
     */
    private fun initManagerPopup() {

        mManagerPopupView = createPopup(and.legendnovel.app.R.layout.popup_book_shelf_manager)
        (mManagerPopupView.b as PopupWindow).setOnDismissListener(SortPopupDismissListener(this, 1))
        mManagerPopupView.o(and.legendnovel.app.R.id.popup_book_shelf_book_manager, BookShelfClickListener(this, 9))
        mManagerPopupView.o(and.legendnovel.app.R.id.popup_book_shelf_book_subscribe, BookShelfClickListener(this, 1))
        mManagerPopupView.o(and.legendnovel.app.R.id.popup_book_shelf_remove_mark, BookShelfClickListener(this, 10))
    }

    override fun onDestroyView() {
        // Unregistered before super so the pager stops calling back into this fragment while its
        // view is torn down.
        mBookShelfGroup.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        // Stops stream callbacks from touching views that are about to be released.
        disposables.clear()
        mAnimatorInit.removeAllListeners()
        mAnimatorStart.removeAllListeners()
        mAnimatorEnd.removeAllListeners()
        mSignInView.visibility = View.GONE
        // With auto-cancel set, starting another ObjectAnimator on the same target and property
        // cancels this one.
        mAnimatorInit.setAutoCancel(true)
        mAnimatorStart.setAutoCancel(true)
        mAnimatorEnd.setAutoCancel(true)
        // Cleared last because the earlier steps still reach views through the lateinit fields.
        binding = null
    }

    fun setCurrentPage(isBook: Boolean) {
        // ViewPager2 animates to the page by default; true maps to page 0 and false to page 1.
        mBookShelfGroup.setCurrentItem(if (isBook) 0 else 1)
    }

    /**
     * Exactly one of the two tabs ends up selected with a stroke, and the other loses both.
     */
    fun updateTabSelection(isBook: Boolean) {
        if (isBook) {
            binding?.classAll?.apply {
                isSelected = true
                setNormalStroke()
            }
            binding?.classFolder?.apply {
                isSelected = false
                clearStroke()
            }
        } else {
            binding?.classFolder?.apply {
                isSelected = true
                setNormalStroke()
            }
            binding?.classAll?.apply {
                isSelected = false
                clearStroke()
            }
        }
    }

    /**
     * Built at construction, so it exists before onCreateView registers it.
     */
    val pageChangeListener = BookShelfPageListener(this, 0)

    fun setManagerMode(isManagerMode: Boolean) {
        // The shared subject receives the inverse flag: false while management mode is on.
        mainViewModel.tabSelectSubject.onNext(!isManagerMode)
        if (isManagerMode) {
            mViewManagerCancel.visibility = View.VISIBLE
            mSelectAll.visibility = View.VISIBLE
            mViewManagerGroup.visibility = View.GONE
            mViewTopLine.visibility = View.VISIBLE
            currentManagerFragment.onSelectionToggled(true)
            // The banner shows only when the last loaded list has items and a positive total; the
            // same rule is applied on exit.
            mActOperationView.visibility = if (mActOperationList.list.isEmpty() || mActOperationList.total <= 0) View.GONE else View.VISIBLE
            binding?.libraryOperateContainer?.visibility = View.GONE
        } else {
            mActOperationView.visibility = if (mActOperationList.list.isEmpty() || mActOperationList.total <= 0) View.GONE else View.VISIBLE
            binding?.libraryOperateContainer?.visibility = View.VISIBLE
            mSelectAll.text = getString(and.legendnovel.app.R.string.select_all)
            mSelectAll.setTextColor(Color.parseColor("#333333"))
            mSelectAll.tag = 0
            mViewTopLine.visibility = View.GONE
            mViewManagerCancel.visibility = View.GONE
            mSelectAll.visibility = View.GONE
            mViewManagerGroup.visibility = View.VISIBLE
            currentManagerFragment.onSelectionToggled(false)
        }
        // isRefreshing mirrors the mode, so it is true while managing.
        viewModel.isRefreshing = isManagerMode
        // Edit mode is set after onSelectionToggled in both branches.
        currentManagerFragment.setEditMode(isManagerMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // hide() hands out the subject only as an Observable, and observeOn moves each emission to
        // the main thread before views change.
        viewModel.actOperationSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                mActOperationList = list
                val displayList = list.list
                // For example, a total of 3 with an empty list still hides the banner.
                if (list.total > 0 && displayList.isNotEmpty()) {
                    mActOperationView.setData(displayList.map { ActItem(it as ActOperation, 1) })
                    mActOperationView.visibility = View.VISIBLE
                } else {
                    mActOperationView.visibility = View.GONE
                }
                // The visible page is told after every banner emission, whether or not the banner
                // is shown.
                currentManagerFragment.onDataLoaded()
            }.also { disposables.add(it) }

        mActOperationView.setOnItemClickListener(ActOperationClickListener(this, 6))
        viewModel.moveSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { show: Int ->
                (mManagerPopupView.b as PopupWindow).contentView
                    .findViewById<View>(and.legendnovel.app.R.id.popup_book_shelf_remove_mark).visibility =
                    if (show > 0) View.VISIBLE else View.GONE
            }.subscribe().also { disposables.add(it) }
        viewModel.errorSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _: Boolean? ->
                AppUtils.showToast(
                    requireContext(),
                    getString(and.legendnovel.app.R.string.library_remove_mark_success)
                )
            }.subscribe().also { disposables.add(it) }
        viewModel.completeSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _: Boolean? -> updateSortTypeText() }
            .subscribe().also { disposables.add(it) }


        // Init slides the sign-in view from 0 to the screen width, Start slides it from the screen
        // width back to 0, and End slides it out by the screen width.
        val animationWidth = resources.displayMetrics.widthPixels
        mAnimatorInit = ObjectAnimator.ofFloat(mSignInView, "translationX", 0f, animationWidth.toFloat())
        mAnimatorStart = ObjectAnimator.ofFloat(mSignInView, "translationX", animationWidth.toFloat(), 0f)
        mAnimatorEnd = ObjectAnimator.ofFloat(mSignInView, "translationX", 0f, animationWidth.toFloat())
        mSignInView.setOnClickListener(BookShelfClickListener(this@BookShelfFragment, 5))
        mAnimatorInit.addListener(BookShelfAnimatorListener(this, 0))
        // The view starts invisible at its resting position until an animator's listener acts on
        // it.
        mSignInView.visibility = View.INVISIBLE
        mSignInView.translationX = 0f
        mAnimatorStart.addListener(BookShelfAnimatorListener(this, 2))
        // The sign-in entry animation runs at most once a day, tracked per user.
        val hasUser = AppInjector.getCoreStoreCount() > 0
        val userId = AppInjector.getCoreStoreCount()
        if (hasUser) {
            val isVip = AppInjector.isVip()
            // A missing key reads as 0L. The key is suffixed with getCoreStoreCount, so a count of
            // 4 uses book_shelf_welfare_check_time4, and VIP users skip the animation.
            if (!isVip && !AppUtils.isToday(AppHelper.mPreferences2.getLong("book_shelf_welfare_check_time$userId", 0L))) {
                AppHelper.mPreferences2.edit().apply {
                    // The timestamp is saved before the animation starts, so a second view
                    // creation on the same day does not run it again.
                    putLong("book_shelf_welfare_check_time$userId", System.currentTimeMillis())
                    apply()
                }
                mAnimatorInit.start()
            }
        } else {
            // Without a user the key ends in 0, the same key a count of 0 would produce.
            if (!AppUtils.isToday(AppHelper.mPreferences2.getLong("book_shelf_welfare_check_time0", 0L))) {
                AppHelper.mPreferences2.edit().apply {
                    putLong("book_shelf_welfare_check_time0", System.currentTimeMillis())
                    apply()
                }
                mAnimatorInit.start()
            }
        }
    }

    /** A new user logged in: their banner and recommendations load, and their cloud folders are pulled. */
    fun onUserLogin() {
        viewModel.requestActOperation()
        viewModel.requestBookGradeBook()
        AppHelper.enqueueBookshelfFolderPull()
    }

    override fun onPause() {
        super.onPause()
        // A push is queued only if editing happened, and the flag is reset so the next pause does
        // not queue another one.
        if (viewModel.isEditMode) {
            AppHelper.enqueueBookShelfPush()
            viewModel.isEditMode = false
        }
    }

    /**
     * Registered in onCreateView and unregistered in onDestroyView.
     */
    val loginReceiver = UserLoginReceiver(this, 5)

    /**
     * Assigned in onViewCreated; onDestroyView uses all three, so it requires onViewCreated to
     * have run.
     */
    lateinit var mAnimatorInit: ObjectAnimator
    lateinit var mAnimatorStart: ObjectAnimator
    lateinit var mAnimatorEnd: ObjectAnimator
}
