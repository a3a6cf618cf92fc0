/*
 * Shows book search results for a keyword in an Epoxy list, with one row of status filters and one
 * row of sort filters. search() records the keyword and, unless throttled, requestSearch() reads
 * the selected index from each row's tag and asks SearchResultViewModel for results. A first page
 * arrives on resultSubject and replaces the list. Pages on errorSubject are appended. Both streams
 * are observed on the main thread and set the status layout and the load-more listener's flags.
 * Book clicks open the detail screen and send an event, and visibility changes start or cancel
 * show timers.
 */
package com.evbetor.app.ui.search

import analytics.Analytics
import and.legendnovel.app.EvbetorApp
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SearchResultBinding
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.OnModelBuildFinishedListener
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.NewStatusLayout
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import errors.ErrorMessages
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.BookListPage
import io.reactivex.android.schedulers.AndroidSchedulers
import state.EmptyState
import state.ErrorState
import state.InitState
import state.LoadingState
import state.SuccessState
import app.dispatch.DensityUtils
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SearchFragment : Fragment(), ScreenAutoTracker {

    companion object {
        const val INITIAL_TAB = 0

        /** How long typing must pause before the typed keyword is searched, in ms. */
        const val KEYWORD_SEARCH_DELAY_TIME = 500L

        /**
         * Passes the keyword under "args_keyword", which onCreate reads back into keyword.
         */
        fun create(keyword: String): SearchFragment = SearchFragment().apply {
            arguments = Bundle().apply { putString("args_keyword", keyword) }
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that reads it with !! must run
     * only between those two calls.
     */
    var binding: SearchResultBinding? = null

    /**
     * Created in onViewCreated, and search() and requestSearch() use it, so neither may run before
     * the view is set up.
     */
    private lateinit var mStateHelper: StatusLayoutObserver
    /**
     * Set to a SearchLoadMoreListener in onViewCreated, and both result streams reset its
     * hasMoreData and load-more flags.
     */
    private lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener
    /**
     * Kept so onDestroyView can remove this exact instance from the controller, which lives as
     * long as the fragment rather than the view.
     */
    @JvmField
    var modelBuildListener: OnModelBuildFinishedListener? = null

    /**
     * Holds this fragment's subscriptions to the view model's subjects. Clearing them in
     * onDestroyView means a recreated view does not also keep the old ones.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Built directly rather than through a ViewModelProvider, so it belongs to this fragment
     * instance. onDestroyView clears its disposables.
     */
    val viewModel: SearchResultViewModel by lazy {
        SearchResultViewModel(AppInjector.createSearchRepository())
    }

    /**
     * The last keyword passed to search(). The retry action and the click event both read it.
     */
    var keyword = ""
    /**
     * The text after an entry's last comma is the value requestSearch sends. For example,
     * "a,Ongoing,1" sends "1".
     */
    private val statusOptions: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_status)
    }
    private val sortOptions: Array<String> by lazy {
        requireContext().resources.getStringArray(R.array.search_condition_sort)
    }

    val controller: SearchResultController by lazy {
        SearchResultController()
    }
    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }
    /**
     * Scoped to this fragment through ViewModelProvider, unlike viewModel.
     */
    private val homeViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory())[SensorsAnalyticsViewModel::class.java]
    }

    /**
     * Posted after each model build, and on resume just before the next draw.
     */
    val refreshRunnable: SearchRefreshRunnable by lazy {
        SearchRefreshRunnable(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment made without create() keeps the empty keyword.
        arguments?.let {
            keyword = it.getString("args_keyword", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates without attaching, since the fragment manager adds the root to container.
        return SearchResultBinding.bind(inflater.inflate(R.layout.search_result_frag, container, false)).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model's subscriptions are cleared too, because the next view starts a new
        // search in onViewCreated.
        viewModel.disposables.clear()
        disposables.clear()
        // These listeners capture this fragment and the controller outlives the view, so they are
        // dropped here.
        controller.bookItemClickedListener = null
        controller.bookItemVisibleChangeListener = null
        modelBuildListener?.let { controller.removeModelBuildListener(it) }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with attach in onResume, so no impressions are tracked while paused.
        epoxyVisibilityTracker.detach(binding!!.searchResultList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding!!.searchResultList)
        val root = binding!!.root
        // Waits for the next draw pass before posting refreshRunnable, so the refresh runs after
        // layout.
        OneShotPreDrawListener.add(root) { root.post(refreshRunnable) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackFragmentScreen(this)

        // bookId is turned into an Int for the detail screen, and position is sent as the event's
        // index.
        controller.bookItemClickedListener = { bookId, position ->
            BookDetailActivity.open(requireContext(), "search", bookId.toInt())

            SensorsAnalytics.trackEvent(
                "search_book_click",
                JSONObject(mapOf(
                    "book_id" to bookId,
                    "keyword" to keyword,
                    "index" to position,
                ))
            )
        }

        controller.bookItemVisibleChangeListener = { visible, data ->
            homeViewModel.startOrCancelBookShowTimer(visible, "search", data)
        }
        // Each model build posts refreshRunnable to the list. Once the view is gone, binding?.
        // skips the post.
        modelBuildListener = OnModelBuildFinishedListener {
            binding?.searchResultList?.post(refreshRunnable)
        }
        controller.addModelBuildListener(modelBuildListener)

        // An item counts as partially seen once 75 percent of it is visible.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(binding!!.searchResultList)
        binding!!.searchResultList.apply {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            addItemDecoration(EpoxySpacingDecoration(20))

            val layoutManager = binding!!.searchResultList.layoutManager ?: LinearLayoutManager(requireContext())
            loadMoreListener = SearchLoadMoreListener(this@SearchFragment, layoutManager)
            addOnScrollListener(loadMoreListener)
        }

        // Retry searches the current keyword again and resets both filters.
        mStateHelper = StatusLayoutObserver(binding!!.searchResultStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) { search(keyword, true) }
        }

        // Sets each row's tag to 0, which requestSearch reads as the selected index.
        buildFilterTabs()
        binding!!.searchStatus.setItemClickListener(SearchFilterSelectListener(this, 0))
        binding!!.searchSort.setItemClickListener(SearchFilterSelectListener(this, 1))

        disposables.add(
            viewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Reset on every first-page emission, so a new search can page again after an
                    // earlier one reached the end or was dropped while it paged.
                    loadMoreListener.hasMoreData = true
                    // Clears the in-flight load-more flag so scrolling can ask for a page again.
                    loadMoreListener.setIsLoadMore(false)
                    when (val state = it.state) {
                        SuccessState -> {
                            // A success that carries no page data is ignored.
                            val books = (it.data as BookListPage?)?.books ?: return@doOnNext
                            if (books.isEmpty()) {
                                controller.setBooks(emptyList())
                                mStateHelper.showEmpty()
                            } else {
                                mStateHelper.showContent()
                                controller.setBooks(books)
                                // A new search starts at the top even if the old list was scrolled
                                // down.
                                binding!!.searchResultList.scrollToPosition(0)
                            }
                        }
                        is EmptyState -> {
                            // With no books yet, this shows the recommend variant of the empty
                            // layout. With books on screen, it marks the end of the list instead.
                            if (!controller.hasBooks()) {
                                binding!!.searchResultStatus.switchState(NewStatusLayout.State.EMPTY_RECOMMEND, false)
                            } else {
                                mStateHelper.showContent()
                                loadMoreListener.hasMoreData = false
                                controller.showLoadMoreEnded()
                            }
                        }
                        is ErrorState -> {
                            val errorMsg = ErrorMessages.getUserReadableErrorMsg(
                                requireContext(), state.message, state.code
                            )
                            // With no books on screen the error fills the status layout. Otherwise
                            // the list stays and a toast shows the message.
                            if (!controller.hasBooks()) {
                                mStateHelper.setErrorDesc(errorMsg)
                                mStateHelper.showError()
                            } else {
                                AppUtils.showToast(requireContext(), errorMsg)
                            }
                        }
                        LoadingState -> {
                            // Loading never covers books that are already shown.
                            if (!controller.hasBooks()) {
                                mStateHelper.showLoading()
                            }
                        }
                        InitState -> {
                            // A word with no match drops the books of the word before.
                            controller.setBooks(emptyList())
                            mStateHelper.showEmpty()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )

        // Later pages: books are appended, and the controller is told when the list has ended or a
        // page failed.
        disposables.add(
            viewModel.errorSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    loadMoreListener.setIsLoadMore(false)
                    when (val state = it.state) {
                        SuccessState -> {
                            val books = (it.data as BookListPage?)?.books ?: return@doOnNext
                            // An empty page ends paging just as EmptyState does: hasMoreData turns
                            // false.
                            if (books.isNotEmpty()) {
                                controller.addBooks(books)
                            } else {
                                mStateHelper.showContent()
                                loadMoreListener.hasMoreData = false
                                controller.showLoadMoreEnded()
                            }
                        }
                        is EmptyState -> {
                            mStateHelper.showContent()
                            loadMoreListener.hasMoreData = false
                            controller.showLoadMoreEnded()
                        }
                        is ErrorState -> {
                            val errorMsg = ErrorMessages.getUserReadableErrorMsg(
                                requireContext(), state.message, state.code
                            )
                            AppUtils.showToast(requireContext(), errorMsg)
                            // Failure leaves hasMoreData true, so the same page can be asked for
                            // again.
                            controller.showLoadMoreFailed()
                        }
                        InitState -> {
                            // Marks the end without changing hasMoreData.
                            controller.showLoadMoreEnded()
                        }
                        else -> {}
                    }
                }
                .subscribe()
        )

        search(keyword, true)
    }

    /**
     * Fills the status and sort filter rows. Each option string holds its label
     * between the first and the last comma; the first option starts selected.
     */
    private fun buildFilterTabs() {
        // Removes the old tabs first, so a rebuild on filter reset does not add them twice.
        binding!!.searchStatus.removeAllViews()
        for (i in statusOptions.indices) {
            val view = TextView(requireContext())
            view.setPadding(
                DensityUtils.dpToPx(12f).toInt(),
                DensityUtils.dpToPx(3f).toInt(),
                DensityUtils.dpToPx(12f).toInt(),
                DensityUtils.dpToPx(3f).toInt()
            )
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            // Index 0 gets the selected red text and background and is stored as the row's tag.
            // The rest are drawn unselected with no background.
            if (i < 1) {
                view.setTextColor(Color.parseColor("#FF1212"))
                view.setBackgroundResource(R.drawable.bg_search_filter_edit)
                binding!!.searchStatus.tag = i
            } else {
                view.setTextColor(Color.parseColor("#333333"))
                view.setBackgroundColor(0)
            }
            // -2 is WRAP_CONTENT for both width and height.
            view.layoutParams = LayoutParams(-2, -2)
            val option = statusOptions[i]
            // Each option needs at least two commas. For example, "a,Ongoing,1" shows "Ongoing".
            view.text = option.substring(option.indexOf(",") + 1, option.lastIndexOf(","))
            binding!!.searchStatus.addView(view)
        }

        // The sort row is built exactly like the status row.
        binding!!.searchSort.removeAllViews()
        for (i in sortOptions.indices) {
            val view = TextView(requireContext())
            view.setPadding(
                DensityUtils.dpToPx(12f).toInt(),
                DensityUtils.dpToPx(3f).toInt(),
                DensityUtils.dpToPx(12f).toInt(),
                DensityUtils.dpToPx(3f).toInt()
            )
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            if (i < 1) {
                view.setTextColor(Color.parseColor("#FF1212"))
                view.setBackgroundResource(R.drawable.bg_search_filter_edit)
                binding!!.searchSort.tag = i
            } else {
                view.setTextColor(Color.parseColor("#333333"))
                view.setBackgroundColor(0)
            }
            view.layoutParams = LayoutParams(-2, -2)
            val option = sortOptions[i]
            view.text = option.substring(option.indexOf(",") + 1, option.lastIndexOf(","))
            binding!!.searchSort.addView(view)
        }
    }

    /**
     * Returns true only when the throttle refuses a "00" keyword, and false whenever a request was
     * sent.
     */
    fun search(keyword: String, resetFilter: Boolean): Boolean {
        this.keyword = keyword
        // Keywords starting with "00" are throttled: at most one per 30 seconds and 10 in total.
        if (keyword.startsWith("00")) {
            // The counter and the last request time live on the application object, so every
            // fragment instance in the process shares them.
            val evbetorApp = requireContext().applicationContext as EvbetorApp
            // If startTime was 40 s ago and retryCount is 3, the request goes out and retryCount
            // becomes 4. If startTime was 10 s ago, it is refused.
            if (System.currentTimeMillis() - evbetorApp.startTime > TimeUnit.SECONDS.toMillis(30) && evbetorApp.retryCount < 10) {
                requestSearch(keyword, resetFilter)
                // Both values change only after a request is sent, so a refused keyword does not
                // restart the wait.
                evbetorApp.retryCount++
                evbetorApp.startTime = System.currentTimeMillis()
                return false
            }

            // With nothing shown, the error layout appears with its retry action, which passes
            // through this throttle again.
            if (!controller.hasBooks()) {
                mStateHelper.showError()
            } else {
                AppUtils.showToast(requireContext(), getString(R.string.error_search_out_limit))
            }
            return true
        }
        requestSearch(keyword, resetFilter)
        return false
    }

    private fun requestSearch(keyword: String, resetFilter: Boolean) {
        // Loading covers the list only when no books are shown yet.
        if (!controller.hasBooks()) {
            mStateHelper.showLoading()
        }
        // Rebuilding sets both tags back to 0, so the next two lines pick the first options.
        if (resetFilter) {
            buildFilterTabs()
        }
        val condition = statusOptions[binding!!.searchStatus.tag as Int]
        val sort = sortOptions[binding!!.searchSort.tag as Int]
        // The text after the last comma of each selected option is sent, with sort before
        // condition in the argument order.
        viewModel.search(
            keyword,
            sort.substring(sort.lastIndexOf(",") + 1),
            condition.substring(condition.lastIndexOf(",") + 1)
        )

        // Analytics.onSearch fires only when less than seven days have passed since the time
        // stored under "log_event_time1".
        val now = System.currentTimeMillis() - AppInjector.coreStore.cache.getLongPref(
            0, "log_event_time1"
        )
        if (now.toDuration(DurationUnit.MILLISECONDS) < 7.toDuration(DurationUnit.DAYS)) {
            Analytics.onSearch()
        }
    }

    /**
     * The screen name and title the analytics SDK's auto tracking reports for this fragment.
     */
    override fun getScreenUrl(): String {
        return "search"
    }

    override fun getTrackProperties(): JSONObject {
        // ${'$'} yields a literal $, so the key is "$title".
        return JSONObject(mapOf("${'$'}title" to "search"))
    }
}
