/*
 * Shows a paged list of premium records with pull-to-refresh and load-more, and a header with the
 * user's premium and voucher counts. Three view model streams drive the screen: loadState and list
 * both pass through handleState on the main thread, while refresh fills the two count texts.
 * handleState keeps the adapter rows, the refresh spinner, the status layout, the footer and the
 * shared offset in step. All views, the footer binding and the status helper are created in
 * onViewCreated, and every subscription plus the view model is disposed in onDestroyView.
 */
package com.evbetor.app.ui.payment.premium

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.EpoxySpacingDecoration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.binding.LinearRootBinding
import app.binding.PremiumListBinding
import app.bookstore.model.PremiumBook2
import errors.displayErrorTips
import io.reactivex.disposables.CompositeDisposable
import loadstate.EmptyState
import loadstate.ErrorState
import loadstate.LoadResult
import loadstate.LoadingState2
import loadstate.SuccessState
import org.json.JSONObject
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers

class PremiumListFragment : Fragment(), ScreenAutoTracker {

    companion object {
        /**
         * Applies one LoadResult to the fragment's views. isLoadMore is false for results from
         * loadState and true for results from the list stream. It needs mBinding, mFooterBinding
         * and mStateHelper to be initialized already.
         */
        fun handleState(
            fragment: PremiumListFragment,
            loadResult: LoadResult<*>,
            isLoadMore: Boolean
        ) {
            when {
                loadResult.state == LoadingState2 -> fragment.mStateHelper.showLoading()
                loadResult.state == EmptyState -> {
                    // With no rows yet, an empty result shows the empty view. On a fresh load it
                    // also reveals the panel for requesting older records. If rows already exist,
                    // they stay visible.
                    if (fragment.adapter.data.isEmpty()) {
                        // 第一次加载
                        fragment.mStateHelper.showEmpty()
                        if (!isLoadMore) {
                            fragment.mBinding.loadOldPremiumLayout.visibility = View.VISIBLE
                        }
                    } else {
                        fragment.mStateHelper.showContent()
                    }
                    fragment.mBinding.refreshLayout.isRefreshing = false
                    // An empty load-more result ends paging. An empty fresh result instead turns
                    // load-more off and shows the footer, so the user can start paging by hand.
                    if (isLoadMore) {
                        fragment.adapter.loadMoreEnd()
                    } else {
                        fragment.adapter.loadMoreComplete()
                        fragment.adapter.setEnableLoadMore(false)
                        fragment.mFooterBinding.root.visibility = View.VISIBLE
                    }
                }
                loadResult.state == SuccessState -> {
                    @Suppress("UNCHECKED_CAST")
                    val premiumList = loadResult.data as List<PremiumBook2>?
                    if (premiumList != null) {
                        // isLoading is true while the adapter runs a load-more, so the page is
                        // appended. Otherwise it replaces the current rows.
                        if (fragment.adapter.isLoading) {
                            // 加载更多
                            fragment.adapter.addData(premiumList)
                        } else {
                            fragment.adapter.setNewData(premiumList)
                            // A fresh load puts offset back to its starting value of -1.
                            if (!isLoadMore) {
                                fragment.offset = -1
                            }
                        }
                        // Only load-more pages advance the offset. For example, after a footer
                        // click sets it to 0, a page of 20 items moves it to 20.
                        if (isLoadMore) {
                            fragment.offset += premiumList.size
                        }
                    }
                    fragment.mBinding.refreshLayout.isRefreshing = false
                    fragment.adapter.loadMoreComplete()
                    fragment.mStateHelper.showContent()
                }
                loadResult.state is ErrorState -> {
                    val ctx = fragment.requireContext()
                    val errorState = loadResult.state
                    val errorText = ctx.displayErrorTips(errorState.message, errorState.code)
                    // With an empty list, the error text goes in the full-screen error view. With
                    // rows present, a toast is shown instead, so those rows stay visible. In both
                    // cases the load-more state is marked failed.
                    if (fragment.adapter.data.size == 0) {
                        fragment.mStateHelper.setErrorDesc(errorText)
                        fragment.mStateHelper.showError()
                    } else {
                        AppUtils.showToast(fragment.requireContext(), errorText)
                    }
                    fragment.adapter.loadMoreFail()
                    fragment.mBinding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    lateinit var mBinding: PremiumListBinding
    lateinit var mFooterBinding: LinearRootBinding
    lateinit var mStateHelper: StatusLayoutObserver
    /**
     * Created with the fragment rather than with the view, and filled with an empty list in
     * onViewCreated.
     */
    val adapter = PremiumListAdapter()

    val mViewModel by lazy {
        PremiumViewModel(AppInjector.createAccountRepository(), AppInjector.createBaseStore())
    }

    /**
     * Holds every subscription made in onViewCreated and is disposed in onDestroyView.
     */
    val disposables = CompositeDisposable()
    /**
     * Starts at -1. A fresh success resets it to -1, a footer click sets it to 0, and load-more
     * pages add their sizes to it.
     */
    var offset = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PremiumListBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.premium_list_frag, container, false)
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        // User info is requested on every resume, which lets the refresh stream update the premium
        // and voucher texts.
        mViewModel.requestUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)

        // Each stream is moved to the main thread because handleState and the text updates touch
        // views.
        disposables.add(
            mViewModel.loadState.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleState(this, it, false) }
        )
        disposables.add(
            mViewModel.refresh.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mBinding.premiumText.text = it.premium.toString()
                    mBinding.dedicatedPremiumText.text = it.vouchers.toString()
                }
        )
        disposables.add(
            mViewModel.list.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { handleState(this, it, true) }
        )

        mBinding.toolbar.title = getString(R.string.premium_list_toolbar_title)
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        mBinding.toolbar.setNavigationOnClickListener(PremiumClickListener(this, 0))

        // The adapter starts with an empty list, so the size and isEmpty checks in handleState
        // begin from zero rows.
        adapter.setNewData(ArrayList())
        mBinding.refreshLayout.setScollUpChild(mBinding.premiumList)
        mBinding.refreshLayout.setOnRefreshListener(PremiumListListener(this))
        mBinding.premiumList.adapter = adapter
        mBinding.premiumList.layoutManager = LinearLayoutManager(requireContext())
        val divider = EpoxySpacingDecoration(19)
        mBinding.premiumList.addItemDecoration(divider)
        // Load-more, refresh and item-child clicks all go to PremiumListListener instances.
        // Load-more stays off while the rows do not fill the page.
        adapter.apply {
            bindToRecyclerView(mBinding.premiumList)
            disableLoadMoreIfNotFullPage()
            setOnLoadMoreListener(PremiumListListener(this@PremiumListFragment), mBinding.premiumList)
            onItemChildClickListener = PremiumListListener(this@PremiumListFragment)
        }

        mFooterBinding =
            LinearRootBinding.bind(layoutInflater.inflate(R.layout.premium_list_footer, null, false))
        adapter.addFooterView(mFooterBinding.root)
        // A footer click sets offset to 0, turns load-more back on and puts the adapter into its
        // loading state. It then hides the footer so the click cannot repeat.
        disposables.add(
            mFooterBinding.root.clicks()
                .subscribe {
                    offset = 0
                    adapter.setEnableLoadMore(true)
                    adapter.notifyLoadMoreToLoading()
                    mBinding.premiumList.scrollBy(0, 0)
                    mFooterBinding.root.visibility = View.GONE
                }
        )

        // Requests older records starting at 0, turns load-more on, and hides both the footer and
        // the panel itself.
        disposables.add(
            mBinding.loadOldPremiumLayout.clicks()
                .subscribe {
                    adapter.setEnableLoadMore(true)
                    mViewModel.requestOldPremiumList(0)
                    mFooterBinding.root.visibility = View.GONE
                    mBinding.loadOldPremiumLayout.visibility = View.GONE
                }
        )

        // 设置 StateLayout
        mStateHelper = StatusLayoutObserver(mBinding.statusLayout)
        // Sets the empty image and text, then an error message with a retry action handled by
        // PremiumClickListener with code 1.
        mStateHelper.setEmptyImageAndDesc(R.drawable.img_order_list_empty, getString(R.string.state_order_list_empty))
        mStateHelper.showErrorWithRetry(getString(R.string.state_error), PremiumClickListener(this, 1))
    }

    /**
     * The screen name and the $title property both report this page as vouchers_history to the
     * analytics tracker.
     */
    override fun getScreenUrl(): String {
        return "vouchers_history"
    }

    override fun getTrackProperties(): JSONObject {
        // 页面浏览事件添加自定义属性
        val properties = JSONObject()
        properties.put("\$title", "vouchers_history")
        return properties
    }
}
