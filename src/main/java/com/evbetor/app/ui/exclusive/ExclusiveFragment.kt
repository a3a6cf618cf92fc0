/*
 * Shows one channel's home feed as a grid list with pull-to-refresh, full-page loading, empty and
 * error views, and paging as the user scrolls. onViewCreated connects a HomeController to a
 * 4-column grid, adds an ExclusiveLoadMoreListener, and subscribes to two ExclusiveViewModel
 * streams. loadingSubject carries the first page and refreshes, and dataSubject carries each
 * appended batch of recommendations. requestMoreRecommends sets the load-more flag, and each
 * dataSubject emission clears it, so at most one page request runs at a time. Visibility callbacks
 * from the controller start exposure timers in SensorsAnalyticsViewModel, keyed by channelName.
 */
package com.evbetor.app.ui.exclusive

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.discover.ranking.FragmentResultListener
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.ui.home.HomeController
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.SensorsViewModelFactory
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.HomePageBinding2 as HomePageBinding
import errors.getErrorMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import listener.EpoxyItemClickListener
import loadstate.EmptyState
import loadstate.ErrorState
import loadstate.LoadingState
import loadstate.SuccessState
import org.json.JSONException
import org.json.JSONObject
import androidx.viewbinding.ViewBinding

class ExclusiveFragment : BaseBindingFragment<HomePageBinding>(), ScreenAutoTracker {
    /**
     * If there are no arguments or no such key, this is an empty string. It is read only once,
     * when the view model is first built.
     */
    private val channelId: String by lazy {
        // The pager puts the id as a number.
        arguments?.get("channel_id")?.toString()
            ?: ""
    }
    /**
     * The prefix is always added, so a missing name gives just "channel_". The same value is the
     * analytics page key, the screen URL and the tracked title.
     */
    private val channelName: String by lazy {
        "channel_${arguments?.getString("channel_name") ?: ""}"
    }

    lateinit var exclusiveController: HomeController

    lateinit var loadMoreListener: ExclusiveLoadMoreListener

    lateinit var modelBuildListener: FragmentResultListener

    /**
     * It is scoped to the fragment, not to its view, so loaded data survives the view being
     * destroyed and built again.
     */
    private val mViewModel: ExclusiveViewModel by lazy {
        ViewModelProvider(this, ExclusiveViewModelFactory(channelId))[ExclusiveViewModel::class.java]
    }

    private val saViewModel by lazy {
        ViewModelProvider(this, SensorsViewModelFactory())[SensorsAnalyticsViewModel::class.java]
    }

    /** The click tracker, for the shared click listener. */
    val homeViewModel: Lazy<SensorsAnalyticsViewModel> get() = lazyOf(saViewModel)

    /**
     * Created once per fragment. It is attached in onResume and detached in onPause, so
     * impressions are only counted while the page is in the foreground.
     */
    val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    /**
     * Holds both stream subscriptions. They are cleared in onDestroyView, so no emission touches a
     * binding that is gone.
     */
    private val disposables = CompositeDisposable()

    /**
     * Posted again on every resume, after the next layout pass.
     */
    val runnable: ExclusiveRefreshTask by lazy { ExclusiveRefreshTask(this) }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))
    }

    /**
     * This guard drops repeat calls, from scrolling or from an empty first page, while a page is
     * still loading. The request passes the controller's getMoreBooksSize() count.
     */
    fun requestMoreRecommends() {
        if (exclusiveController.isLoadMore()) {
            return
        }
        loadMoreListener.setIsLoadMore(true)
        exclusiveController.showLoadMore()
        mViewModel.requestMoreRecommends(exclusiveController.getMoreBooksSize())
    }

    private lateinit var mStateHelper: StatusLayoutObserver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so it stops with the view and not with the fragment.
        mStateHelper = StatusLayoutObserver(binding.homePageState).also {
            it.attachLifecycle(viewLifecycleOwner)
            it.setEmptyImageAndDesc(
                R.drawable.img_list_empty,
                getString(R.string.state_list_empty)
            )
            // Retry from the full-page error view reloads the home page.
            it.showErrorWithRetry(getString(R.string.state_error)) {
                // Uses the same call as a pull-to-refresh, but does not reset hasMoreData.
                mViewModel.requestHomeData(true)
            }
        }

        binding.homePageRefresh.setScollUpChild(binding.homePageList)
        // An item only counts as partly seen once 75 percent of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        exclusiveController = HomeController()
        exclusiveController.setOnEpoxyItemClickedListener(EpoxyItemClickListener(this, 24))
        exclusiveController.setOnBookItemVisibleChangeListener { visible, sensorData ->
            saViewModel.startOrCancelBookShowTimer(visible, channelName, sensorData)
        }
        exclusiveController.setOnBookItemFullVisibleChangeListener { recommendId, visible, position ->
            saViewModel.startRecommendShowTimer(
                position,
                recommendId,
                visible,
                channelName
            )
        }
        exclusiveController.setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, visible, _, _ ->
            saViewModel.startBannerShowTimer(bannerType, bannerId, bannerPosition, visible, null, null)
        }
        modelBuildListener = FragmentResultListener(this, 3)
        exclusiveController.addModelBuildListener(modelBuildListener)

        binding.homePageList.apply {
            // With no animator, rows do not animate each time the controller rebuilds its models.
            itemAnimator = null
            layoutManager =
                GridLayoutManager(requireContext(), 4).also {
                    // The grid has 4 columns. The controller's lookup sets how many of them each
                    // model spans.
                    it.spanSizeLookup = exclusiveController.spanSizeLookup
                }
            adapter = exclusiveController.adapter
            addItemDecoration(EpoxySpacingDecoration(13))
        }

        val layoutManager =
            binding.homePageList.layoutManager ?: GridLayoutManager(requireContext(), 6)
        loadMoreListener = ExclusiveLoadMoreListener(this, layoutManager)
        binding.homePageList.addOnScrollListener(loadMoreListener)

        binding.homePageRefresh.setOnRefreshListener {
            // A refresh turns paging back on, even after an earlier EmptyState ended it.
            loadMoreListener.hasMoreData = true
            mViewModel.requestHomeData(true)
        }

        disposables.add(
            mViewModel.loadingSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    when (it.state) {
                        SuccessState -> {
                            binding.homePageRefresh.isRefreshing = false
                            // Section "1" gets the first colour. Any other value, including null
                            // turned into "null", gets the second.
                            val color = Color.parseColor(
                                if (mViewModel.homeStore.getSection().toString() == "1") "#917C8F" else "#30344D"
                            )
                            // If the data is null, handling stops here, and the status view is
                            // left as it was.
                            val results = it.data ?: return@doOnNext
                            // An empty home page falls back to loading more recommendations
                            if (results.isEmpty()) {
                                // An empty first page is not shown as empty. It starts a load-more
                                // request instead, and an EmptyState reply to that request may
                                // then show the empty view.
                                requestMoreRecommends()
                            } else {
                                exclusiveController.setHomePage(results, color)
                            }
                            mStateHelper.showContent()
                        }

                        LoadingState -> mStateHelper.showLoading()

                        is ErrorState -> {
                            binding.homePageRefresh.isRefreshing = false
                            val msg = requireContext().getErrorMessage(
                                it.state.message,
                                it.state.code
                            )
                            // The full-page error only appears when the list shows nothing. Once
                            // content is on screen, a toast keeps that content visible.
                            if (exclusiveController.adapter.itemCount == 0) {
                                mStateHelper.setErrorDesc(msg)
                                mStateHelper.showError()
                            } else {
                                AppUtils.showToast(requireContext(), msg)
                            }
                        }
                    }
                }
                .subscribe()
        )

        disposables.add(
            mViewModel.dataSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // The flag is cleared before the state is checked, so success, empty or error
                    // all allow the next page request.
                    loadMoreListener.setIsLoadMore(false)
                    when (it.state) {
                        SuccessState -> {
                            val response = it.data ?: return@doOnNext
                            exclusiveController.addMoreBooks(
                                response.books,
                                response.title
                            )
                        }

                        EmptyState -> {
                            // EmptyState stops scroll paging until the next refresh. The empty
                            // view only appears if the controller holds no items at all.
                            loadMoreListener.hasMoreData = false
                            exclusiveController.showLoadMoreEnded()
                            if (exclusiveController.isEmpty()) {
                                mStateHelper.showEmpty()
                            }
                        }

                        is ErrorState -> exclusiveController.showLoadMoreFailed()
                    }
                }
                .subscribe()
        )
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(binding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding.homePageList)
        // doOnPreDraw waits until the view has been laid out, then the task runs on the next
        // animation frame.
        binding.root.doOnPreDraw { it.postOnAnimation(runnable) }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before super tears the view down.
        disposables.clear()
        super.onDestroyView()
        // The controller keeps these listeners, and they capture the fragment. They are cleared
        // here because a new controller is made in the next onViewCreated.
        exclusiveController.setOnBannerVisibleChangeListener(null)
        exclusiveController.setOnBookItemFullVisibleChangeListener(null)
        exclusiveController.setOnBookItemVisibleChangeListener(null)
        exclusiveController.setOnEpoxyItemClickedListener(null)
    }

    override fun getPageName(): String = ""

    override fun getScreenUrl(): String = channelName

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // The backslash keeps "$title" as a literal key instead of a Kotlin string template.
        return JSONObject().also { it.put("\$title", channelName) }
    }
}
