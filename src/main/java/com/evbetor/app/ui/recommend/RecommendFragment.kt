/*
 * Shows a home recommendation feed in a list built on VirtualLayoutManager, with pull-to-refresh,
 * load-more paging and a status layout for empty and error states. RecommendViewModel starts
 * fetching in onAttach, and onViewCreated later subscribes consumer objects to its recommendation
 * subjects on the main thread. Each onResume works out a user state, builds an ActPresenter that
 * fetches acts for it, and observes the results until onPause or onDetach disposes them. Item taps
 * come back through onItemEvent, which finds the model and offset in DynamicDelegateAdapter, opens
 * a link or book detail and logs an event.
 */
package com.evbetor.app.ui.recommend

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import and.legendnovel.app.R
import and.legendnovel.app.databinding.HomeRecommendFragBinding

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evbetor.app.ui.authorization.LoginActivity
import com.evbetor.app.ui.bookdetail.BookDetailActivity
import com.evbetor.app.ui.dynamicmodel.Event

import core.data.analytics.event.EventTracker
import core.data.source.StoreDataSource
import core.novel.app.BaseFragment
import core.novel.app.injection.RepositoryProvider
import core.novel.app.router.LinkRouter
import core.novel.app.status.StatusLayoutHelper
import core.novel.app.ui.ActListUpdater
import core.novel.app.ui.ActPresenter
import core.novel.app.ui.MainViewModel
import core.novel.app.ui.dynamic.DynamicDelegateAdapter
import core.novel.app.ui.dynamic.ItemEventListener
import core.novel.app.ui.dynamic.MoreRecommendAdapter
import core.novel.app.ui.loadmore.wrapper.LoadMoreAdapter
import core.novel.app.ui.loadmore.wrapper.LoadMoreWrapper
import core.novel.app.ui.recommend.MoreRecommendConsumer
import core.novel.app.ui.recommend.RecommendActConsumer
import core.novel.app.ui.recommend.RecommendDataConsumer
import core.novel.app.ui.recommend.RecommendListListener
import core.novel.app.ui.recommend.RecommendLoadMoreListener
import core.novel.app.ui.recommend.RecommendRefreshListener
import core.novel.app.ui.recommend.RecommendViewModel
import core.novel.app.ui.recommend.StatusRetryListener
import core.novel.app.ui.recommend.UserBadgeConsumer
import core.utils.android.extensions.common.internal.time.DateUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import statusbar.StatusBarUtils

import unnamed.RecommendClickListener

class RecommendFragment : BaseFragment(), ItemEventListener {

    /**
     * Scoped to the host activity, so it is shared with other fragments of that activity;
     * requireActivity throws if this runs while detached, and the first access is in
     * onViewCreated.
     */
    private val mMainViewModel: MainViewModel by lazy { ViewModelProvider(requireActivity()).get(MainViewModel::class.java) }

    /**
     * Set in onCreateView and cleared in onDestroyView; the non-null assertions in onViewCreated
     * and updateGenderView rely on a view existing at that moment.
     */
    private var mBinding: HomeRecommendFragBinding? = null
    /**
     * Built directly rather than through ViewModelProvider, so it belongs to this fragment
     * instance; the first access is the fetch in onAttach.
     */
    private val mViewModel: RecommendViewModel by lazy {
        RecommendViewModel(
                StoreDataSource(RepositoryProvider.store),
                RepositoryProvider.provideBookRepository(),
                RepositoryProvider.providePreferenceRepository())
    }
    /**
     * Holds only subscriptions whose consumers touch the view, which is why onDestroyView clears
     * it.
     */
    private val mDisposables = CompositeDisposable()
    /**
     * Recreated on every onResume and disposed on pause and detach, so at most one act
     * subscription is live while resumed.
     */
    private var mActDisposable: Disposable? = null
    private var mActPresenter: ActPresenter? = null
    private lateinit var mStatusHelper: StatusLayoutHelper

    private lateinit var mLoadMoreAdapter: LoadMoreWrapper
    private lateinit var mMoreAdapter: MoreRecommendAdapter
    private lateinit var mAdapter: DynamicDelegateAdapter

    companion object {
        /**
         * User state for a guest whose install is not recent; registered users get 1 when newly
         * registered and 2 otherwise, and a guest with a recent install also gets 1.
         */
        const val DEFAULT_STATE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before any view exists; results reach the screen only after onViewCreated
        // subscribes to the view model's subjects.
        mViewModel.fetchRecommends(false)
    }

    override fun onResume() {
        super.onResume()
        val user = RepositoryProvider.currentUser()
        val state = if (user != null) {
            // regTime is multiplied by 1000 to get milliseconds, as isFreshMan also receives
            // firstInstallTime, which is in milliseconds; for example 1,600,000,000 becomes
            // 1,600,000,000,000.
            if (DateUtils.isFreshMan(user.regTime * 1000L)) {
                //首次激活
                1
            } else {
                //非首次激活
                2
            }
        } else {//游客登录
            val context = requireContext()
            val firstInstallTime: Long = try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                packageInfo.firstInstallTime
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                // If the package lookup fails, the current time is used, so the guest is treated
                // as having installed just now.
                System.currentTimeMillis()
            }

            if (DateUtils.isFreshMan(firstInstallTime)) {
                //首次激活
                1
            } else {
                //非首次
                DEFAULT_STATE
            }
        }
        // ActListUpdater feeds fetched acts to the presenter, and they come back out through
        // actObserver; the fetch disposable is stored on the presenter so onPause can cancel it.
        val presenter = ActPresenter(state)
        val disposable = presenter.repository.fetchActs(presenter.userType)
                .doOnNext(ActListUpdater(presenter))
                .subscribe()
        presenter.addDisposable(disposable)
        val actSubject = presenter.actObserver
        // hide() keeps the consumer from casting the stream back to a subject;
        // RecommendActConsumer receives the fragment and runs on the main thread.
        mActDisposable = actSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RecommendActConsumer(this))
                .subscribe()
        // Replaces the previous presenter, whose disposables were already cleared in onPause.
        mActPresenter = presenter
        /**
         * 更新男生女生版本的界面
         */
        updateGenderView()
        // The status bar is set to non-light mode on every resume, not only on the first.
        val window = requireActivity().window
        StatusBarUtils.setLightStatusBar(window, false)
    }

    override fun onPause() {
        super.onPause()
        val presenter = mActPresenter
        // Cancels the act fetch and its observer; onResume rebuilds both, so acts are fetched
        // again each time the fragment returns.
        presenter?.disposables?.clear()
        val disposable = mActDisposable
        disposable?.dispose()
    }

    override fun onDetach() {
        super.onDetach()
        val disposable = mActDisposable
        disposable?.dispose()
        // Clears the view model's subscriptions, which ends the fetch started in onAttach.
        mViewModel.disposables.clear()
        val presenter = mActPresenter
        presenter?.disposables?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToRoot false; the container attaches the returned root itself.
        val binding = HomeRecommendFragBinding.bind(inflater.inflate(R.layout.home_recommend_frag, container, false))
        mBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing here drops the consumers that hold view references before the view is
        // destroyed.
        mBinding = null
        mDisposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: HomeRecommendFragBinding = mBinding!!
        binding.homeRecommendRefresh.setScollUpChild(binding.homeRecommendRecommends)
        val vlayoutManager = VirtualLayoutManager(requireContext())
        // Starts with an empty list; the fragment is passed as the ItemEventListener that receives
        // item taps.
        mMoreAdapter = MoreRecommendAdapter(
                getString(R.string.store_guess_you_like), ArrayList(), this)
        mAdapter = DynamicDelegateAdapter(vlayoutManager)
        // DynamicDelegateAdapter is wrapped by LoadMoreAdapter, which is wrapped by
        // LoadMoreWrapper; the list is given the inner loadMoreAdapter rather than the wrapper.
        mLoadMoreAdapter = LoadMoreWrapper(LoadMoreAdapter(mAdapter))
        mLoadMoreAdapter.setLoadMoreEnabled(true)
        mLoadMoreAdapter.loadMoreAdapter.showNoMoreEnabled = true
        // Attach the load-more adapter, keeping the wrapped adapter's stable-id setting
        val loadMoreAdapter = mLoadMoreAdapter.loadMoreAdapter
        // RecyclerView refuses setHasStableIds once an adapter has registered observers, so this
        // must come before setAdapter.
        loadMoreAdapter.setHasStableIds(loadMoreAdapter.originalAdapter.hasStableIds())
        binding.homeRecommendRecommends.setAdapter(mLoadMoreAdapter.loadMoreAdapter)
        binding.homeRecommendRecommends.setLayoutManager(vlayoutManager)

        val statusHelper = StatusLayoutHelper(binding.homeRecommendStatus)
        statusHelper.setEmptyState(R.drawable.img_list_empty, getString(R.string.state_list_empty))
        // StatusRetryListener gets the fragment so a retry from the error state can reach it.
        statusHelper.setErrorState(getString(R.string.state_error), StatusRetryListener(this))
        mStatusHelper = statusHelper

        binding.homeRecommendRefresh.setOnRefreshListener(RecommendRefreshListener(this))
        mLoadMoreAdapter.loadMoreAdapter.loadMoreListener = RecommendLoadMoreListener(this)
        // Each view gets its own RecommendClickListener built with a different integer and this
        // fragment.
        binding.homeRecommendSection.setOnClickListener(RecommendClickListener(0, this))
        binding.homeRecommendSearchBox.setOnClickListener(RecommendClickListener(1, this))
        binding.homeRecommendRecommends.h(RecommendListListener(this))
        binding.homeRecommendActIcon.setOnClickListener(RecommendClickListener(2, this))
        // Both recommendation streams are consumed on the main thread because the consumers update
        // views.
        val disposable = mViewModel.mRecommendSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(RecommendDataConsumer(this))
                .subscribe()
        val disposable1 = mViewModel.mMoreRecommendSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(MoreRecommendConsumer(this))
                .subscribe()

        val disposable3 = mMainViewModel.userBadge()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserBadgeConsumer(this))
        // Registered in mDisposables so all three end together in onDestroyView.
        mDisposables.addAll(disposable, disposable1, disposable3)
    }

    override fun onItemEvent(eventType: Event, parentPosition: Int, sonPosition: Int?) {
        // Dispatches on the ordinal of Event; ordinal 0 and any value above 6 are ignored.
        when (eventType.ordinal) {
            1 -> {
                // parentPosition is a list position; findOffsetPosition turns it into an index
                // inside that model, which getBookItem then reads.
                val factory = mAdapter.getModel(parentPosition)
                val position = mAdapter.findOffsetPosition(parentPosition)
                val bookItem = factory.getBookItem(position)
                val bookId = bookItem.id
                val pageKey = factory.getModelPosition()
                val map = HashMap<String, String>()
                map["position"] = pageKey.toString()
                map["book_id"] = bookId.toString()
                EventTracker.logEvent(
                        "home_recommend_book",
                        RepositoryProvider.currentUserId(),
                        map)
                BookDetailActivity.start(requireContext(), bookId)
            }

            2 -> {
                val adapter = mAdapter.getModel(parentPosition)
                val index = mAdapter.findOffsetPosition(parentPosition)
                // A non-null sonPosition wins; otherwise the model offset picks the URL.
                val data: String = adapter.getItemUrl(sonPosition ?: index)
                // The event is logged only when LinkRouter reports it opened the link; a false
                // result starts the login screen instead.
                if (LinkRouter().open(requireContext(), data)) {
                    val pageKey = adapter.getModelPosition()
                    val map = HashMap<String, String>()
                    map["position"] = pageKey.toString()
                    map["url"] = data
                    EventTracker.logEvent(
                            "home_recommend_url",
                            RepositoryProvider.currentUserId(),
                            map)
                } else {
                    LoginActivity.start(getContext())
                }
            }

            3 -> {
                val adapter = mAdapter.getModel(parentPosition)
                // Like case 2, but the link comes from a link item at the model offset, and
                // sonPosition is not used.
                val linkItem = adapter.getLinkItem(mAdapter.findOffsetPosition(parentPosition))

                if (LinkRouter().open(requireContext(), linkItem.link)) {
                    val pageKey = adapter.getModelPosition()
                    val map = HashMap<String, String>()
                    map["position"] = pageKey.toString()
                    map["url"] = linkItem.link
                    EventTracker.logEvent(
                            "home_recommend_url",
                            RepositoryProvider.currentUserId(),
                            map)
                } else {
                    LoginActivity.start(getContext())
                }
            }

            4 -> {
                val adapter = mAdapter.getModel(parentPosition)
                // Opens the model's footer link without logging and ignores whether it opened.
                LinkRouter().open(requireContext(), adapter.getFooterLink())
            }

            5 -> {
                val adapter = mAdapter.getModel(parentPosition)
                // Banner taps without a child index do nothing.
                if (sonPosition != null) {
                    val item = adapter.getBannerItem(sonPosition)

                    if (LinkRouter().open(requireContext(), item.link)) {
                        val pageKey = adapter.getModelPosition()
                        val map = HashMap<String, String>()
                        map["position"] = pageKey.toString()
                        map["url"] = item.link
                        EventTracker.logEvent(
                                "home_recommend_url",
                                RepositoryProvider.currentUserId(),
                                map)
                    } else {
                        LoginActivity.start(getContext())
                    }
                }
            }

            6 -> {
                val adapter = mAdapter.getModel(parentPosition)
                if (sonPosition != null) {
                    // Book taps inside a model use the child index directly instead of the model
                    // offset.
                    val bookId = adapter.getBookItem(sonPosition).id
                    val pageKey = adapter.getModelPosition()
                    val map = HashMap<String, String>()
                    map["position"] = pageKey.toString()
                    map["book_id"] = bookId.toString()
                    EventTracker.logEvent(
                            "home_recommend_book",
                            RepositoryProvider.currentUserId(),
                            map)
                    BookDetailActivity.start(requireContext(), bookId)
                }
            }

            else -> {
            }
        }
    }

    override fun onListRefresh() {

    }

    override fun getPageName(): String {
        // Name returned to BaseFragment for this page.
        return "store"
    }

    private fun updateGenderView() {
        val gender = mViewModel.getGender()
        // Gender "1" shows the girl icon and panel colour, "2" the boy ones; any other value
        // leaves the current image and colour unchanged.
        if ("1" == gender) {
            mBinding!!.homeRecommendSection.setImageResource(R.drawable.ic_girl)
            mBinding!!.topPanel.setBackgroundColor(Color.parseColor("#917C8F"))
        } else if ("2" == gender) {
            mBinding!!.homeRecommendSection.setImageResource(R.drawable.ic_boy)
            mBinding!!.topPanel.setBackgroundColor(Color.parseColor("#30344D"))
        }
    }
}
