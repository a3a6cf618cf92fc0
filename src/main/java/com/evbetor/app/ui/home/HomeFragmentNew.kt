/*
 * Shows the home store page: it puts an Epoxy controller into a four-column grid RecyclerView,
 * with pull-to-refresh and a load-more scroll listener. Two ViewModel streams are handled on the
 * main thread. stateSubject drives the whole page through loading, content and error, while
 * eventSubject appends recommended books or marks paging as ended or failed. The controller's
 * visibility callbacks feed exposure timers in SensorsAnalyticsViewModel. The lateinit fields are
 * assigned only in onViewCreated, so the later lifecycle callbacks depend on it having run. The
 * subscriptions are cleared before the controller listeners are released.
 */
package com.evbetor.app.ui.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.airbnb.epoxy.OnModelBuildFinishedListener
import app.dispatch.MultiListener
import io.reactivex.disposables.CompositeDisposable
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.HomePageBinding2 as HomePageBinding
import errors.getErrorMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import loadstate.EmptyState
import loadstate.ErrorState
import loadstate.LoadingState
import loadstate.SuccessState
import org.json.JSONObject

class HomeFragmentNew : BaseBindingFragment<HomePageBinding>(), ScreenAutoTracker {

    //首次安装24小时内视为新用户
    private val newUser: Int by lazy {
        // Lazy, so the check runs once per fragment instance, on the first access to mViewModel;
        // requireContext means the fragment must be attached by then.
        val firstInstallTime = AppUtils.getFirstInstallTime(requireContext())
        // This is 86,400,000 ms, which fits in an Int and is widened to Long in the addition. For
        // example, an install 10 hours ago gives 1.
        val twentyFourHours = 24 * 60 * 60 * 1000
        if (System.currentTimeMillis() < firstInstallTime + twentyFourHours) {
            1
        } else {
            0
        }
    }
    /**
     * The ViewModel is scoped to this fragment, and its factory receives the 0/1 newUser flag.
     */
    val mViewModel by lazy { ViewModelProvider(this, HomeViewModelFactory(newUser)).get(HomeViewModel::class.java) }
    val saViewModel by lazy { ViewModelProvider(this, SensorsViewModelFactory()).get(SensorsAnalyticsViewModel::class.java) }

    lateinit var homeController: HomeController
    lateinit var mStateHelper: StatusLayoutObserver
    lateinit var loadMoreListener: LoadMoreRecyclerViewScrollListener
    val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }
    lateinit var modelBuildListener: OnModelBuildFinishedListener
    /**
     * Posted again on every resume, once the view is about to draw.
     */
    val runnable by lazy { HomeDeferredCleanup(this) }
    private val disposables = CompositeDisposable()

    /**
     * Both pageKey and getScreenUrl are fixed strings, "store" and "home", and they differ.
     */
    override val pageKey: String
        get() = "store"

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return HomePageBinding.bind(inflater.inflate(R.layout.home_frag, container, false))
    }

    //添加神策SA数据统计代码
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        //构造数据状态切换控制类
        mStateHelper = StatusLayoutObserver(binding.homePageState).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyImageAndDesc(
                    R.drawable.img_list_empty,
                    getString(R.string.state_list_empty)
            )
            showErrorWithRetry(
                    getString(R.string.state_error),
                    View.OnClickListener { mViewModel.requestHomeData(true) }
            )
        }

        //创建布局
        val mRecycler = binding.homePageList
        binding.homePageRefresh.setScollUpChild(mRecycler)
        //可见率控制配置
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75

        // Impression callbacks are forwarded with the "home" source; the banner callback drops its
        // last two arguments and passes null in their place.
        homeController = HomeController().apply {
            setOnEpoxyItemClickedListener(MultiListener(this@HomeFragmentNew, 0))
            setOnBookItemVisibleChangeListener { visible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(visible, "home", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, isFull, position ->
                saViewModel.startRecommendShowTimer(position, recommendId, isFull, "home")
            }
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isFull, _, _ ->
                saViewModel.startBannerShowTimer(bannerType, bannerId, bannerPosition, isFull, null, null)
            }
        }
        //添加模型构建监听
        modelBuildListener = OnModelBuildFinishedListener {
            // Rechecking after each model build lets items added by a rebuild report visibility
            // without waiting for a scroll.
            epoxyVisibilityTracker.requestVisibilityCheck()
        }
        homeController.addModelBuildListener(modelBuildListener)

        //创建Layout管理器与Adapter
        mRecycler.itemAnimator = null
        // With a 0 ms delay, the adapter is removed as soon as the list leaves the window.
        mRecycler.setRemoveAdapterWhenDetachedFromWindow(true)
        mRecycler.setDelayMsWhenRemovingAdapterOnDetach(0)
        // The controller's spanSizeLookup decides how many of the 4 columns each model takes.
        mRecycler.layoutManager = GridLayoutManager(requireContext(), 4)
            .apply { spanSizeLookup = homeController.spanSizeLookup }
        mRecycler.adapter = homeController.adapter

        //  创建recyclerView分割线，并设置大小
        val spacingDecoration = EpoxySpacingDecoration(15)
        mRecycler.addItemDecoration(spacingDecoration)

        //  创建滚动监听器
        loadMoreListener = HomeLoadMoreScrollListener(
            this,
            mRecycler.layoutManager ?: GridLayoutManager(requireContext(), 4)
        )

        // The fallback manager in the constructor call is not used in practice, because
        // layoutManager was set just above.
        mRecycler.addOnScrollListener(loadMoreListener)
        //  创建刷新控制类
        binding.homePageRefresh.setOnRefreshListener {
            // Resetting both flags lets paging resume after an earlier EmptyState has set
            // hasMoreData to false.
            loadMoreListener.setIsLoadMore(false)
            loadMoreListener.hasMoreData = true
            mViewModel.requestHomeData(true)
        }


        //创建VM层-状态通信管理类
        val homePageDisposable = mViewModel.stateSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                when (val state = result.state) {
                    // A success with null data only stops the refresh spinner and leaves the
                    // status layout unchanged.
                    SuccessState -> {
                        binding.homePageRefresh.isRefreshing = false
                        val homePage = result.data
                        if (homePage != null) {
                            // Section "1" selects #917C8F and every other value selects #30344D;
                            // the colour is passed to the controller along with the page.
                            val colorId = mViewModel.repository.getSection().toString()
                            val colorName = if(colorId == "1"){"#917C8F"}else{ "#30344D"}
                            val backGroundColor= Color.parseColor(colorName)
                            homeController.setHomePage(homePage,backGroundColor)
                            mStateHelper.showContent()
                        }
                    }
                    LoadingState -> {
                        mStateHelper.showLoading()
                    }
                    is ErrorState -> {
                        binding.homePageRefresh.isRefreshing = false
                        val errorMsg = requireContext().getErrorMsg(state.message, state.code)
                        // The full-page error is shown only while the list is empty; otherwise a
                        // toast keeps the existing content visible.
                        if (homeController.adapter.itemCount == 0) {
                            mStateHelper.setErrorDesc(errorMsg)
                            mStateHelper.showError()
                        } else {
                            AppUtils.showToast(requireContext(), errorMsg)
                        }
                    }
                    else -> {
                    }
                }
            }
            .subscribe()

        // Every event on this stream first clears the loading flag, so a failed or finished
        // request never blocks the next scroll trigger.
        val moreRecommendsDisposable = mViewModel.eventSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { result ->
                loadMoreListener.setIsLoadMore(false)
                when (val state = result.state) {
                    SuccessState -> {
                        val data = result.data
                        if (data != null) {
                            homeController.addMoreBooks(data, getString(R.string.store_guess_you_like))
                        }
                    }
                    EmptyState -> {
                        // Paging stays off until a pull-to-refresh sets hasMoreData back to true.
                        loadMoreListener.hasMoreData = false
                        homeController.showLoadMoreEnded()
                    }
                    is ErrorState -> {
                        homeController.showLoadMoreFailed()
                    }
                    else -> {
                    }
                }
            }
            .subscribe()

        // Both subscriptions share one container, so a single clear in onDestroyView stops them.
        disposables.addAll(homePageDisposable, moreRecommendsDisposable)

    }

    override fun onPause() {
        super.onPause()
        // Impressions are tracked only between onResume and onPause, so nothing is counted while
        // the page is in the background.
        epoxyVisibilityTracker.detach(binding.homePageList)
    }

    override fun onResume() {
        super.onResume()
        epoxyVisibilityTracker.attach(binding.homePageList)
        // doOnPreDraw waits for the next layout pass, and post then defers the runnable until
        // after that frame.
        binding.root.doOnPreDraw { it.post(runnable) }
    }


    override fun getTrackProperties(): JSONObject? {
        // The dollar sign is escaped so the key is the literal "$title"; its value comes from
        // getScreenUrl, which is "home".
        return JSONObject().put("\$title", screenUrl)
    }

    override fun getScreenUrl(): String {
        return "home"
    }


    override fun onDestroyView() {
        // Clearing first stops stream callbacks from touching the binding after the view is gone.
        // clear() also leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
        // Nulling these references lets the controller, which outlives the view, stop holding the
        // status layout and the lambdas that capture this fragment.
        mStateHelper.statusLayout = null
        homeController.setOnBookItemVisibleChangeListener(null)
        homeController.setOnBannerVisibleChangeListener(null)
        homeController.setOnBookItemFullVisibleChangeListener(null)
        homeController.setOnEpoxyItemClickedListener(null)
    }


}
