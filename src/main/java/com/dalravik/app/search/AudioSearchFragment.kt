/*
 * Shows audio search results for a keyword and pages through them as the user scrolls. onCreate
 * takes the keyword from the arguments, onCreateView inflates the layout, and onViewCreated wires
 * the list, the page-state helper and the filters before it subscribes to the view model's
 * first-page and load-more streams. It then calls search, which may throw back "00"-prefixed
 * keywords using counters in AppContext. The stream handlers turn each emitted state into a page
 * state, a toast or a footer change on the controller. Subscriptions are kept in disposables and
 * cleared in onDestroyView together with the controller listeners and the binding.
 */
package com.dalravik.app.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evbetor.app.util.SharedHelpers
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.SearchBinding
import and.legendnovel.app.R
import app.state.ChapterLoading
import app.state.ChapterSuccess
import app.state.ErrorState
import app.state.LoadMoreEndedStatus
import state.Parsing
import app.bookstore.model.BookListPage
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.dalravik.app.audio.ui.AudioActivity
import com.dalravik.app.home.SensorsAnalyticsViewModel
import com.dalravik.app.home.SimpleViewModelFactory
import com.evbetor.app.widget.NewStatusLayout
import com.dalravik.app.widget.PageStateHelper
import app.dispatch.MiscHelpers
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.elritix.data.search.SearchDataRepository
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.bookshelf.folder.ClickRouter
import and.legendnovel.app.ui.discover.ranking.FragmentResultListener
import com.evbetor.app.injection.AppInjector as Injection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import common.AppContext
import java.util.concurrent.TimeUnit

class AudioSearchFragment : Fragment(), ScreenAutoTracker {

    /**
     * Set in onCreateView and nulled in onDestroyView; the !! reads in onPause, onResume and the
     * stream handlers depend on the view being alive.
     */
    var binding: SearchBinding? = null
    /**
     * Starts empty, is replaced from the arguments in onCreate, and is overwritten by every search
     * call.
     */
    var keyword: String = ""

    /**
     * Assigned in onViewCreated; search and the stream handlers use it, so they must not run
     * before that point.
     */
    private lateinit var mStateHelper: PageStateHelper
    private lateinit var loadMoreListener: SearchLoadMoreListener
    lateinit var modelBuildListener: FragmentResultListener

    /**
     * Holds the two stream subscriptions; onDestroyView clears it rather than disposing it, so a
     * later onViewCreated can add to it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built directly instead of through ViewModelProvider, so it lives with this fragment instance
     * rather than in the ViewModelStore.
     */
    val mViewModel by lazy {
        AudioSearchViewModel(
            SearchDataRepository(
                Injection.searchStore
            )
        )
    }
    /**
     * The entries are split at the first comma, and the text after it is the request value. An
     * entry "x,y" yields "y"; with no comma, indexOf returns -1, so the whole entry is used.
     */
    private val mStatusString by lazy {
        requireContext().resources.getStringArray(R.array.audio_search_condition_status)
    }
    private val mSortString by lazy {
        requireContext().resources.getStringArray(R.array.audio_search_condition_sort)
    }
    val controller by lazy { AudioSearchResultController() }
    val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Unlike mViewModel, this one is scoped through ViewModelProvider to the fragment's store.
     */
    private val saViewModel by lazy {
        ViewModelProvider(
            this,
            SimpleViewModelFactory()
        ).get(SensorsAnalyticsViewModel::class.java)
    }

    val runnable by lazy { SearchCleanupRunnable(this) }


    /**
     * Returns true only when a "00"-prefixed search is refused; allowed and ordinary searches
     * return false. Example: if the last counted search was 20 s ago, the search is refused; at 31
     * s with searchCount 9 it runs and count becomes 10, after which every later one fails the
     * count < 10 check, since nothing here resets it.
     */
    fun search(keyword: String, isFromCreate: Boolean): Boolean {
        this.keyword = keyword
        // Keywords starting with "00" are limited by interval and count
        if (keyword.startsWith("00")) {
            if (System.currentTimeMillis() - AppContext.lastSearchTime > TimeUnit.SECONDS.toMillis(30) && AppContext.searchCount < 10) {
                requestSearchResult(keyword)
                AppContext.searchCount++
                AppContext.lastSearchTime = System.currentTimeMillis()
            } else {
                // A refusal shows the full error page only when no books are listed; otherwise the
                // existing results stay and a toast explains the limit.
                if (!controller.hasBooks()) {
                    mStateHelper.showError()
                } else {
                    AppUtils.showToast(requireContext(), getString(R.string.audio_error_search_out_limit))
                }
                return true
            }
        } else {
            requestSearchResult(keyword)
        }
        return false
    }

    /**
     * The loading page replaces the list only when it is empty, so a new search over shown results
     * keeps them visible until the response arrives.
     */
    private fun requestSearchResult(keyword: String) {
        if (!controller.hasBooks()) {
            mStateHelper.showLoading()
        }
        // Takes entry 0 of both arrays, whatever filter the user has picked.
        val currentStatus = mStatusString[0].substring(mStatusString[0].indexOf(",") + 1)
        val currentSort = mSortString[0].substring(mSortString[0].indexOf(",") + 1)
        mViewModel.search(
            keyword,
            currentSort,
            currentStatus
        )
    }

    override fun getScreenUrl(): String {
        return "search"
    }

    override fun getTrackProperties(): JSONObject {
        return SharedHelpers.properties("\$title", "search")
    }

    /**
     * The key must match the one written in newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            keyword = getString("args_keyword", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SearchBinding.bind(
            inflater.inflate(
                R.layout.audio_search_result_frag,
                container,
                false
            )
        )
        return binding!!.root
    }

    /**
     * Clearing both disposable sets before binding is nulled stops queued emissions from reaching
     * the view through binding!!. Nulling the controller listeners drops the lambdas that capture
     * this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.disposables.clear()
        disposables.clear()
        controller.bookItemClickedListener = null
        controller.bookItemVisibleChangeListener = null
        controller.removeModelBuildListener(modelBuildListener)
        binding = null
    }

    /**
     * The tracker is detached while paused and attached again in onResume, so impressions are only
     * counted while the screen is in front.
     */
    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(binding!!.searchResultList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding!!.searchResultList)
        // Posting after the next pre-draw runs the runnable once the list has been laid out.
        binding!!.root.doOnPreDraw { it.post(runnable) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        controller.apply {
            bookItemClickedListener = { bookId, source ->
                AudioActivity.start(
                    requireContext(),
                    bookId = bookId.toInt(),
                    chapterId = null,
                    from = "search"
                )
            }
            bookItemVisibleChangeListener = { isVisible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(
                    isVisible,
                    "search",
                    sensorData
                )
            }

            modelBuildListener = FragmentResultListener(this@AudioSearchFragment, 2)
            addModelBuildListener(modelBuildListener)
        }
        // An item counts as partly seen once 75 percent of it is visible.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        epoxyVisibilityTracker.attach(binding!!.searchResultList)
        binding!!.searchResultList.run {
            // Turns off item animations for model rebuilds.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = controller.getAdapter()
            addItemDecoration(EpoxySpacingDecoration(7))
            // layoutManager was assigned just above, so the fallback LinearLayoutManager is not
            // reached here.
            loadMoreListener = SearchLoadMoreListener(
                this@AudioSearchFragment,
                layoutManager ?: LinearLayoutManager(requireContext())
            )
            addOnScrollListener(loadMoreListener)
        }

        mStateHelper = PageStateHelper(binding!!.searchResultStatus).apply {
            setEmptyState(
                R.drawable.audio_img_list_empty,
                getString(R.string.audio_state_list_empty)
            )
            setErrorState(
                getString(R.string.audio_state_error),
                ClickRouter(this@AudioSearchFragment, 23)
            )
        }

        binding!!.searchStatus.setItemClickListener(AudioSearchFilterListener(this@AudioSearchFragment, 0))
        binding!!.searchSort.setItemClickListener(AudioSearchFilterListener(this@AudioSearchFragment,1))



        mViewModel.run {
            // Carries the first page of each new search; setHasMoreData(true) on every emission
            // clears an end-of-data flag left by the previous search.
            resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    loadMoreListener.setHasMoreData(true)
                    when (it.state) {
                        ChapterSuccess -> {
                            // A null payload, or null components, returns without changing the
                            // page state.
                            val bookListResponse = it.data as BookListPage? ?: return@doOnNext
                            bookListResponse.components?.also {
                                if (it.isEmpty()) {
                                    mStateHelper.showEmpty()
                                } else {
                                    mStateHelper.showContent()
                                    controller.setBooks(it)
                                    // The list has been replaced, so it scrolls back to the top
                                    // instead of keeping the old offset.
                                    binding!!.searchResultList.scrollToPosition(0)
                                }
                            }
                        }

                        is LoadMoreEndedStatus -> {
                            // If the search ends with nothing listed, the status layout switches
                            // to its EMPTY_RECOMMEND state. Otherwise paging stops and the end
                            // footer is shown.
                            if (!controller.hasBooks()) {
                                mStateHelper.statusLayout?.setState(NewStatusLayout.State.EMPTY_RECOMMEND, false)
                            } else {
                                mStateHelper.showContent()

                                loadMoreListener.setHasMoreData(false)
                                controller.showLoadMoreEnded()
                            }
                        }
                        is ErrorState -> {
                            // Without books the message goes on the full error page; with books it
                            // is shown as a toast so the list stays.
                            requireContext().apply {
                                it.state.run {
                                    val errorTips = MiscHelpers.errorMessage(
                                        this@apply,
                                        message,
                                        code
                                    )
                                    if (!controller.hasBooks()) {

                                        mStateHelper.setErrorMessage(errorTips)
                                        mStateHelper.showError()
                                    } else {
                                        AppUtils.showToast(requireContext(), errorTips)
                                    }
                                }

                            }
                        }
                        ChapterLoading -> {
                            if (!controller.hasBooks()) {
                                mStateHelper.showLoading()
                            }
                        }
                        Parsing -> {
                            // A Parsing state on the first page shows the empty page.
                            mStateHelper.showEmpty()
                        }
                    }
                }
                .subscribe()
                .also {
                    this@AudioSearchFragment.disposables.add(it)
                }


            // Carries later pages; setIsLoadMore(false) comes first so the scroll listener can ask
            // for the next page again.
            loadMoreSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    loadMoreListener.setIsLoadMore(false)
                    when (it.state) {

                        ChapterSuccess -> {
                            val bookListResponse = it.data as BookListPage? ?: return@doOnNext
                            bookListResponse.components?.also {
                                // An empty page is treated as the end of data, just like
                                // LoadMoreEndedStatus.
                                if (it.isEmpty()) {

                                    mStateHelper.showContent()
                                    loadMoreListener.setHasMoreData(false)
                                    controller.showLoadMoreEnded()
                                } else {
                                    controller.addBooks(it)
                                }
                            }
                        }

                        is LoadMoreEndedStatus -> {

                            mStateHelper.showContent()
                            loadMoreListener.setHasMoreData(false)
                            controller.showLoadMoreEnded()
                        }
                        is ErrorState -> {
                            requireContext().apply {
                                it.state.run {
                                    val toastStr = MiscHelpers.errorMessage(
                                        this@apply,
                                        message,
                                        code
                                    )
                                    AppUtils.showToast(requireContext(), toastStr)

                                    // Replaces the footer with the failed state, keeping the books
                                    // already listed.
                                    controller.showLoadMoreFailed()
                                }

                            }
                        }
                        Parsing -> {
                            // Parsing during paging ends it with the end footer and leaves the
                            // page state as is.
                            controller.showLoadMoreEnded()
                        }
                        else -> {}

                    }
                }
                .subscribe()
                .also {
                    this@AudioSearchFragment.disposables.add(it)
                }
        }
        // Runs last because search needs mStateHelper and the stream subscriptions set up above.
        search(keyword, true)
    }

    companion object {
        const val DEFAULT_FILTER_INDEX = 0

        /** The result page for [keyword], searched when its view is created. */
        fun newInstance(keyword: String) = AudioSearchFragment().apply {
            // Stores the keyword under the key that onCreate reads back.
            arguments = Bundle().apply { putString("args_keyword", keyword) }
        }
    }
}
