/*
 * Runs the audio home screen: a six-column Epoxy list fed by HomeViewModel, with pull-to-refresh,
 * paging, a retry state page and analytics visibility timers. onViewCreated builds the state
 * helper, controller and RecyclerView, then subscribes on the main thread to three view-model
 * subjects: whole-page loads, extra recommendation pages and history updates. reload resets paging
 * and the controller before asking for fresh data. onResume re-attaches the visibility tracker and
 * shows or dismisses the tagged AudioDialog from stored play progress, and onPause detaches the
 * tracker and dismisses the dialog.
 */
package com.dalravik.app.home

import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import and.legendnovel.app.ui.discover.ranking.FragmentResultListener
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.bookstore.model.AudioBookItem
import app.bookstore.model.Book2
import app.binding2.HomePageBinding
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.dalravik.app.audio.client.AudioClient
import com.dalravik.app.audio.ui.AudioDialog
import com.dalravik.app.audio.viewmodel.Function1Consumer
import com.dalravik.app.widget.PageStateHelper
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.dispatch.MultiListener
import io.reactivex.internal.functions.Functions
import org.json.JSONObject
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LauncherFragmentBase
import app.resources.LayoutResource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.state.ChapterSuccess
import app.state.ErrorState
import app.state.LoadMoreEndedStatus
import app.state.LoadingState2
import statusbar.StatusBarUtils
import app.tasks.AppPreferences

class AudioFragment : LauncherFragmentBase<HomePageBinding>(), ScreenAutoTracker {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomePageBinding {
        return HomePageBinding.bind(inflater.inflate(LayoutResource.audio_home_frag, parent, false))
    }

    lateinit var homeController: HomeController
    lateinit var mStateHelper: PageStateHelper

    // 1 when the app was first installed less than a day ago, else 0
    private val newUser by lazy {
        // requireContext throws when detached, so the first read, which mViewModel triggers, must
        // happen while the fragment is attached.
        val context = requireContext()
        val firstInstallTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // If the package lookup fails, install time falls back to now, so the check below
            // yields 1 and the user counts as new.
            System.currentTimeMillis()
        }
        // 86400000 ms is 24 hours; e.g. an install 10 hours ago gives now < install + 24h, so 1.
        if (System.currentTimeMillis() < firstInstallTime + 86400000) 1 else 0
    }

    /**
     * The first access builds the factory with newUser, so the day check runs once per fragment
     * instance and is fixed afterwards.
     */
    val mViewModel: HomeViewModel by lazy {
        ViewModelProvider(this, HomeViewModelFactory(newUser)).get(
            HomeViewModel::class.java
        )
    }

    lateinit var modelBuildListener: FragmentResultListener
    lateinit var loadMoreListener: AudioLoadMoreListener
    private val saViewModel: SensorsAnalyticsViewModel by lazy {
        ViewModelProvider(this, SimpleViewModelFactory()).get(SensorsAnalyticsViewModel::class.java)
    }

    /**
     * Attached in onResume and detached in onPause, so impressions are only tracked while the page
     * is in front.
     */
    val epoxyVisibilityTracker by lazy { EpoxyVisibilityTracker() }

    val runnable by lazy { HomeBuildRunnable(this) }

    override fun onRetry() {
        mStateHelper.showLoading()
        reload()
    }

    /**
     * Paging is re-enabled and the controller refreshed before the request, so a list that earlier
     * hit its end can page again. loadingMore is cleared and onCleared is called, then
     * requestHomeData(true).
     */
    fun reload() {
        loadMoreListener.setHasMoreData(true)
        homeController.refreshData()
        mViewModel.loadingMore = false
        mViewModel.onCleared()
        mViewModel.requestHomeData(true)
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the view goes away, because their handlers touch
        // binding and the controller.
        compositeDisposable.clear()
        super.onDestroyView()
        mStateHelper.statusLayout = null
        // Removing these listeners drops the lambdas that capture this fragment and saViewModel
        // from the controller.
        homeController.setOnBookItemVisibleChangeListener(null)
        homeController.setOnBannerVisibleChangeListener(null)
        homeController.setOnBookItemFullVisibleChangeListener(null)
        homeController.setOnEpoxyItemClickedListener(null)
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(binding.homePageList)
        // The dialog is dismissed on every pause. onResume decides again whether to show it.
        val audioDialog = childFragmentManager.findFragmentByTag("AudioDialog")
        if (audioDialog is AudioDialog) {
            audioDialog.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightStatusBar(requireActivity().window, false)
        epoxyVisibilityTracker.attach(binding.homePageList)

        val root = binding.root
        // The runnable runs once, just before root next draws, and is registered again on each
        // resume.
        OneShotPreDrawListener.add(root, runnable)
        AudioClient.instance?.apply {
            this.playbackState.value?.state?.let { state ->
            }
        }
        // A positive first value of the stored progress pair shows the dialog; zero or less
        // dismisses any existing one.
        if (AppPreferences.lastPlayProgress(AppInjector.userId()).first > 0) {
            val audioDialog = childFragmentManager.findFragmentByTag("AudioDialog")
            // The tag lookup keeps at most one AudioDialog under "AudioDialog", even after
            // repeated resumes.
            if (audioDialog == null) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.add(AudioDialog(), "AudioDialog")
                transaction.commit()
            }
        } else {
            val audioDialog = childFragmentManager.findFragmentByTag("AudioDialog")
            audioDialog?.let {
                (it as AudioDialog).dismiss()
            }
        }

        // When loadingMore is set, history is refreshed on return to the page.
        if (mViewModel.loadingMore) {
            mViewModel.refreshHistory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // The helper observes the view lifecycle, not the fragment's, so it follows each view
        // recreation.
        mStateHelper = PageStateHelper(binding.homePageState).apply {
            val owner = this@AudioFragment.viewLifecycleOwner
            lifecycleOwner = owner
            owner.lifecycle.addObserver(this)
            setEmptyState(DrawableResourceIds.bg_banner_mask, "empty")
            setErrorState("error", AudioFragmentClickListener(this@AudioFragment, 0))
        }
        val recyclerView = binding.homePageList
        binding.homePageRefresh.setScollUpChild(recyclerView)
        // With 75, an item counts as partly visible once three quarters of it is on screen.
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        homeController = HomeController("home").apply {
            setOnEpoxyItemClickedListener(MultiListener(this@AudioFragment, 11))
            // Every visibility callback reports to saViewModel under the screen name "home", which
            // starts or stops the show timers.
            setOnBookItemVisibleChangeListener { isVisible, sensorData ->
                saViewModel.startOrCancelBookShowTimer(isVisible, "home", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, isVisible, position ->
                saViewModel.startRecommendShowTimer(
                    position,
                    recommendId,
                    isVisible,
                    "home"
                )
            }
            setOnBannerVisibleChangeListener { bannerType, bannerId, bannerPosition, isVisible, _, _ ->
                saViewModel.onBannerVisibleChange(bannerType, bannerId, bannerPosition, isVisible)
            }
        }
        modelBuildListener = FragmentResultListener(this, 1)
        homeController.addModelBuildListener(modelBuildListener)
        recyclerView.run {
            // Without an item animator, list updates from setHomePage and addMoreBooks are not
            // animated.
            itemAnimator = null
            // The grid has 6 spans, and the controller's lookup sets each row's width, e.g. a span
            // of 6 fills a row and 2 gives three per row.
            layoutManager = GridLayoutManager(requireContext(), 6).apply {
                spanSizeLookup = homeController.spanSizeLookup
            }
            adapter = homeController.adapter
            addItemDecoration(EpoxySpacingDecoration(6))
            // layoutManager was set just above, so the fallback grid is not used here. The
            // listener must exist before reload or the messageSubject handler use it.
            loadMoreListener =
                AudioLoadMoreListener(
                    this@AudioFragment,
                    layoutManager ?: GridLayoutManager(requireContext(), 6)
                )
            addOnScrollListener(loadMoreListener)
        }

        // A pull-to-refresh runs the same full reset as retry.
        binding.homePageRefresh.setOnRefreshListener { reload() }
        binding.homeRecommendSearchBox.setOnClickListener(AudioFragmentClickListener(this, 1))
        binding.ivWelfare.setOnClickListener(AudioFragmentClickListener(this, 2))

        // hide() exposes the subject only as an Observable, and observeOn moves each event to the
        // main thread before any view is touched.
        val homePage = mViewModel.loadingSubject.run {
            this.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Consumer(16) { pair ->
                if (pair.state == ChapterSuccess) {
                    binding.homePageRefresh.isRefreshing = false
                    (pair.data as HomePage?)?.run {
                        homeController.setHomePage(recommends, history)
                        mStateHelper.showContent()
                    }
                } else if (pair.state == LoadingState2) {
                    mStateHelper.showLoading()
                } else if (pair.state is ErrorState) {
                    binding.homePageRefresh.isRefreshing = false
                    with(pair.state) {
                        // The shown text comes from the error's message and code.
                        val errorText = AppPreferences.errorMessage(requireContext(), this.message, this.code)
                        // With an empty list the error takes over the page. Otherwise the text
                        // shows as a toast and the current list stays visible.
                        if (homeController.adapter.itemCount == 0) {
                            mStateHelper.setErrorMessage(errorText)
                            mStateHelper.showError()
                        } else {
                            AppUtils.showToast(requireContext(), errorText)
                        }
                    }
                }
                Unit
            }).subscribe()
        }

        // This stream carries only appended recommendation pages, not the full page.
        val moreRecommends = mViewModel.messageSubject.run {
            this.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Consumer(17) { pair ->
                loadMoreListener.setIsLoadMore(false)
                if (pair.state == ChapterSuccess) {
                    (pair.data as List<Book2>?)?.apply {
                        homeController.addMoreBooks(
                            this,
                            getString(AudioStrings.audio_store_guess_you_like)
                        )
                    }
                } else if (pair.state == LoadMoreEndedStatus) {
                    // Paging stops until reload turns it back on, and the controller shows the end
                    // footer.
                    loadMoreListener.setHasMoreData(false)
                    homeController.showLoadMoreEnded()
                } else if (pair.state is ErrorState) {
                    // On failure only the footer changes. hasMoreData stays as it was.
                    homeController.showLoadMoreFailed()
                }
                Unit
            }).subscribe()
        }

        val history = mViewModel.dataSubject.run {
            // Each history event goes to the controller as received.
            this.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(Function1Consumer(18) { pair ->
                homeController.refreshHistory(pair)
            }).subscribe()
        }
        // onDestroyView clears all three, so a recreated view gets fresh subscriptions from
        // onViewCreated.
        compositeDisposable.addAll(homePage, moreRecommends, history)
    }

    /**
     * Reports "home" as the screen name for automatic screen tracking.
     */
    override fun getScreenUrl(): String {
        return "home"
    }

    override fun getTrackProperties(): JSONObject {
        // The backslash escapes Kotlin string templating, so the key sent is the literal "$title".
        return JSONObject().put("\$title", "home")
    }
}
