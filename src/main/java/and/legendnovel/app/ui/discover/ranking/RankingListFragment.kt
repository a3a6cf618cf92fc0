/*
 * Shows one ranking list page. onAttach reads the tab, section, rank id and left position from the
 * fragment arguments, and onViewCreated builds the Epoxy controller, the status layout and the
 * list. The list then renders whatever states the ranking view model pushes through its result
 * subject, and the subscription uses the view model's current page to decide between replacing the
 * list and finishing a load-more. The initial load and the error retry both go through
 * requestRankingList with the current rankId. Book clicks and visibility changes are sent to
 * analytics, and a clicked header of view type 35 opens a popup listing the tab's ranking
 * selections.
 */
package and.legendnovel.app.ui.discover.ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.util.SharedHelpers

import and.legendnovel.app.R
import app.binding.RankingListBinding
import app.bookstore.model.RankBook
import app.bookstore.model.RankingTitleInfo
import domain.ComponentStateSuccess
import domain.EmptyState
import domain.ErrorState
import domain.SuccessState
import domain.LoadingState
import app.tasks.AppPreferences
import app.dispatch.DensityUtils

import com.airbnb.epoxy.EpoxyVisibilityTracker
import router.BookDetailLauncher
import com.evbetor.app.BasePageFragment
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.bookstore.model.RankingSelect
import app.bookstore.model.RankingTab

import and.legendnovel.app.ui.discover.ChangeViewModelFactory
import and.legendnovel.app.ui.discover.DiscoverViewModel

import group.deny.highlight.HighlightActionHandler
import tips.HighlightGravity
import tips.HighlightTipsBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject

/**
 * Reports its screen as "ranking" to the auto-tracker through getScreenUrl and getTrackProperties.
 */
class RankingListFragment : BasePageFragment(), ScreenAutoTracker {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads in onPause, onResume and the
     * subscription rely on the view still existing.
     */
    var binding: RankingListBinding? = null

    /**
     * Created in onViewCreated after the subscription is added; observeOn(mainThread) posts
     * results to a later main-thread pass, by which time this and controller are set.
     */
    var statusLayoutHelper: StatusLayoutObserver? = null

    lateinit var controller: RankingController

    /**
     * Read in onAttach; being lateinit, any access throws if the fragment had no arguments.
     */
    lateinit var rankTab: RankingTab
    /**
     * Replaced by a newly built popup on every view-type-35 click.
     */
    lateinit var popWindow: HighlightActionHandler

    val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Registered with controller in onViewCreated.
     */
    var modelBuildListener: FragmentResultListener? = null

    val runnable by lazy { RankingRefreshRunnable(this) }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory()).get(SensorsAnalyticsViewModel::class.java)
    }
    /**
     * Scoped to this fragment; section must already be read from the arguments, which holds
     * because the first access comes in onViewCreated.
     */
    val rankingViewModel by lazy {
        ViewModelProvider(this, RankingViewModelFactory(section)).get(RankingViewModel::class.java)
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     */
    val discoverViewModel by lazy {
        ViewModelProvider(requireActivity(), ChangeViewModelFactory())[DiscoverViewModel::class.java]
    }

    private val disposables = CompositeDisposable()

    /**
     * Turned false when a later page returns null books or when EmptyState arrives.
     */
    var hasMore = true

    override fun getPage(): String = "ranking"

    var leftPos: Int? = 0

    /**
     * A value of 0 means no rank was given, and onAttach then falls back to the first selection.
     */
    var rankId: Int = 0

    /**
     * Reported to analytics as rankingScope.
     */
    var dataType: Int = 0

    /**
     * Shown as the right title and used to tint the matching popup item.
     */
    var selectedTitle: String = ""

    var section: Int = 1

    override fun getScreenUrl(): String {
        return "ranking"
    }

    override fun getTrackProperties(): JSONObject? {
        return SharedHelpers.properties("\$title", "ranking")
    }

    /**
     * Example: selections A(rankId 5) and B(rankId 9). With rank_id 0, rankId becomes 5 and the
     * title is A's. With rank_id 9, the title is B's. With rank_id 7, rankId stays 7 and the title
     * falls back to A's. With an empty list, rankId is 0, selectedTitle stays empty and dataType
     * is 0.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val args = arguments
        if (args != null) {
            // A missing "rankingTab" key makes this cast of null throw.
            rankTab = args.getSerializable("rankingTab") as RankingTab
            section = args.getInt("section", 1)
            rankId = args.getInt("rank_id", 0)
            if (rankId == 0) {
                rankId = if (rankTab.rankingSelectList.isNotEmpty()) rankTab.rankingSelectList[0].rankId else 0
            }
            if (rankTab.rankingSelectList.isNotEmpty()) {
                var select: RankingSelect? = null
                for (item in rankTab.rankingSelectList) {
                    if (item.rankId == rankId) {
                        select = item
                        break
                    }
                }
                if (select != null) {
                    selectedTitle = select.rankTitle
                } else {
                    // without a match the first entry's title is used
                    selectedTitle = rankTab.rankingSelectList[0].rankTitle
                }
            }
            // Always taken from the first selection, even when rankId matched a later one.
            dataType = if (rankTab.rankingSelectList.isNotEmpty()) rankTab.rankingSelectList[0].dataType else 0
            leftPos = args.getInt("left_pos", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to container, since the fragment manager adds the returned
        // root itself.
        val dataBinding = RankingListBinding.bind(inflater.inflate(R.layout.ranking_list_frag, container, false))
        binding = dataBinding
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        statusLayoutHelper = null
        // release the subscriptions made for this view
        disposables.clear()
    }

    override fun onPause() {
        super.onPause()
        // Stops impression tracking while the page is not in front; onResume attaches it again.
        epoxyVisibilityTracker.detach(binding!!.rankingListView)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding!!.rankingListView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackFragmentScreen(this)

        // Dispatches each result by its state; only the states listed below change the UI.
        disposables.add(rankingViewModel.resultSubject.hide()
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    when {
                        it.state == LoadingState -> {
                            statusLayoutHelper!!.showLoading()
                        }
                        it.state == SuccessState -> {
                            // Page 1 means a refresh or first load, and any other page means a
                            // load-more.
                            val temp = rankingViewModel.page
                            val books = it.data
                            // A null result on page 1 only ends the refresh and leaves the current
                            // view as it is.
                            if (temp == 1) {
                                binding!!.refreshLayout.finishRefresh()
                                if (books != null) {
                                    controller.resetLoadMoreState()
                                    controller.setData(rankId, books as List<RankBook>)
                                    binding!!.rankingListView.scrollToPosition(0)
                                    statusLayoutHelper!!.showContent()
                                }
                            } else {
                                binding!!.refreshLayout.finishLoadMore()
                                if (books != null) {
                                    controller.resetLoadMoreState()
                                    controller.setData(rankId, books as List<RankBook>)
                                }
                                // A null result on a later page marks the list as exhausted
                                // without changing the shown data.
                                if (books == null) {
                                    hasMore = false
                                }
                            }
                        }
                        it.state == EmptyState -> {
                            // Turns off further load-more and shows the ended footer.
                            binding!!.refreshLayout.setEnableLoadMore(false)
                            binding!!.refreshLayout.finishLoadMore()
                            controller.showLoadMoreEnded()
                            hasMore = false
                        }
                        // Ends both refresh and load-more and shows the empty view.
                        it.state == ComponentStateSuccess -> {
                            binding!!.refreshLayout.finishRefresh()
                            binding!!.refreshLayout.finishLoadMore()
                            statusLayoutHelper!!.showEmpty()
                        }
                        it.state is ErrorState -> {
                            binding!!.refreshLayout.finishRefresh()
                            binding!!.refreshLayout.finishLoadMore()
                            // Only a first-page failure shows a toast and the full error view; a
                            // later-page failure keeps the loaded books and marks the load-more
                            // footer as failed.
                            if (rankingViewModel.page == 1) {
                                val error = it.state
                                val message = AppPreferences.errorMessage(requireContext(), error.message, error.code)
                                AppUtils.showToast(requireContext(), message)
                                statusLayoutHelper!!.showError()
                            } else {
                                controller.showLoadMoreFailed()
                            }
                        }
                    }
                })

        binding!!.refreshHeader.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.colorAccent)
        )

        binding!!.refreshLayout.setOnRefreshListener(RankingRefreshListener(this))
        binding!!.refreshLayout.setOnLoadMoreListener(RankingRefreshListener(this))

        // Items count as partially seen once 75 percent of them is visible; the same value is set
        // again further down.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        controller = RankingController()
        // View type 1 is a book row and 35 is the selection header; other types are ignored.
        controller.epoxyOnItemClickListener = { viewType, itemData, mode, position ->
            when (viewType) {
                1 -> {
                    val book = itemData as RankBook
                    // opens the book detail page
                    BookDetailLauncher.open(requireContext(), "main_ranking", book.bookId)
                    // A null position is sent as 0 for both the page index and the group index.
                    SensorsAnalyticsViewModel.enqueueBookClick(position ?: 0, position ?: 0, null, "main_ranking",
                            rankTab.rankTypeId.toString(), book.bookId.toString(), rankId.toString(), null, book.traceId)
                }
                35 -> {
                    if (itemData is View) {
                        popWindow = HighlightActionHandler(requireActivity()).apply {
                            enableHighlight(false)
                            interceptBackPressed(true)
                            setHighlightParameter {
                                HighlightTipsBuilder().apply {
                                    highlightView = itemData
                                    tipsView = layoutInflater.inflate(R.layout.ranking_pop_select_right, null).apply {
                                        val listView: LinearLayout? = findViewById(R.id.ranking_pop_view)
                                        if (listView != null) {
                                            listView.removeAllViews()
                                            // Adds one TextView per selection; the last one gets
                                            // 20dp of bottom padding instead of 10dp.
                                            rankTab.rankingSelectList.forEachIndexed { index, ranking ->
                                                val itemView = layoutInflater.inflate(R.layout.ranking_pop_item_tab, listView, false) as TextView
                                                if (index == rankTab.rankingSelectList.size - 1) itemView.setPadding(0, DensityUtils.dp(10f).toInt(), 0, DensityUtils.dp(20f).toInt()) else itemView.setPadding(0, DensityUtils.dp(10f).toInt(), 0, DensityUtils.dp(10f).toInt())
                                                itemView.text = ranking.rankTitle
                                                // Matches by title, so selections that share a title
                                                // are all tinted.
                                                itemView.setTextColor(if (ranking.rankTitle == selectedTitle) ContextCompat.getColor(requireContext(), R.color.colorAccent) else ContextCompat.getColor(requireContext(), R.color.color_333333))
                                                // Every item gets a listener built from the list
                                                // view, 0, the selection list and this fragment.
                                                itemView.setOnClickListener(RankingClickListener(listView, 0, rankTab.rankingSelectList, this@RankingListFragment))
                                                listView.addView(itemView)
                                            }
                                        }
                                    }
                                    constraints.add(HighlightGravity.BELOW)
                                    constraints.add(HighlightGravity.ALIGN_END)
                                }
                            }
                            // Restores the controller's right-side selector when the popup closes.
                            onDismiss = {
                                controller.setRightSelect()
                            }
                        }
                        popWindow.show()
                    }
                }
            }
        }
        controller.setRightTitleView(RankingTitleInfo(rankTab.rankTypeTitle, selectedTitle))
        // A true isVisible starts the book's exposure timer and a false one cancels it, keyed by
        // the current rankId and dataType.
        controller.bookItemVisibleChangeListener = { book, isVisible, position ->
            saViewModel.startOrCancelBookShowTimer(exposureStart = isVisible, page = "main_ranking",
                    sensorData = ItemSensorData(bookId = book.bookId.toString(),
                            indexInPage = position,
                            rankingType = rankTab.rankTypeId.toString(),
                            rankId = rankId.toString(),
                            rankingScope = dataType.toString(),
                            indexInGroup = position,
                            traceId = book.traceId))
        }

        modelBuildListener = FragmentResultListener(this, 0)
        controller.addModelBuildListener(modelBuildListener!!)

        binding!!.rankingListView.apply {
            // Without an animator, a full setData swaps rows instantly.
            itemAnimator = null
            setAdapter(controller.adapter)
            layoutManager = LinearLayoutManager(requireContext())
        }
        statusLayoutHelper = StatusLayoutObserver(binding!!.rankingListStatus).apply {
            setEmptyImageAndDesc(R.drawable.img_list_empty, getString(R.string.state_list_empty))
            showErrorWithRetry(getString(R.string.state_error)) {
                // Retrying always reloads from the first page.
                requestRankingList(1)
            }
        }

        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        requestRankingList(1)
    }

    /**
     * Uses rankId as it stands at call time, so whatever changes rankId before calling this
     * switches the ranking that is fetched.
     */
    fun requestRankingList(page: Int) {
        rankingViewModel.requestRankingList(rankId, page)
    }

}
