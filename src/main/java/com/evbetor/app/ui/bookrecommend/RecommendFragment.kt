/*
 * Shows a two-page recommendation pager with custom-styled tabs, a search menu item and a welfare
 * icon driven by a view model. onCreate builds the view model and starts its welfare and
 * user-status streams. onCreateView inflates the layout only once and caches it in rootView, so
 * later view creations reuse the same bound views and fragment-scoped subscriptions and only
 * subscribe afresh to userWelfare. Check-in status from userSubject is only stored, and
 * setWelfareInfo reads it when deciding the icon's visibility, so the outcome depends on which
 * value arrived first. Icon clicks open the welfare page only after welfare info has arrived.
 */
package com.evbetor.app.ui.bookrecommend

import and.legendnovel.app.R

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.jakewharton.rxbinding2.view.RxView
import com.evbetor.app.injection.AppInjector as ServiceLocator
import com.evbetor.app.ui.MainActivity
import com.evbetor.app.ui.common.ActWebActivity
import com.evbetor.app.ui.search.SearchActivity
import com.evbetor.app.util.DateUtil
import com.elritix.domain.model.CheckInStatus
import com.elritix.domain.model.WelfareInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import elritix.io.component.graphic.GlideApp

class RecommendFragment : Fragment(),
    MainActivity.ScrollToTopListener {
    /**
     * Created in onCreate, so it exists before onCreateView subscribes to its subjects.
     */
    private lateinit var viewModel: RecommendViewModel
    /**
     * Holds the subscriptions made during the first inflation; they last as long as the fragment
     * instance, not its view.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /** The current view's welfare subscription, made in onCreateView, ended in onDestroyView. */
    private var welfareDisposable: Disposable? = null

    @BindView(R.id.recommend_tablayout)
    lateinit var mTabLayout: TabLayout
    @BindView(R.id.main_toolbar)
    lateinit var mToolBar: Toolbar
    @BindView(R.id.recommend_viewpager)
    lateinit var mViewPager: ViewPager
    @BindView(R.id.main_welfare)
    lateinit var mWelfareIcon: AppCompatImageView

    /**
     * The cached inflated layout, non-null after the first onCreateView and kept across view
     * destruction.
     */
    private var rootView: View? = null

    private lateinit var pagerAdapter: RecommendPagerAdapter

    /**
     * The last values pushed from the view model; both stay null until their streams emit.
     */
    private var welfareInfo: WelfareInfo? = null
    private var checkInStatus: CheckInStatus? = null

    /**
     * Ignores its argument and only checks that welfare info has arrived. As the click filter, it
     * ensures openWelfare's non-null assertion is reached only after setWelfareInfo has run.
     */
    private fun hasWelfare(any: Any): Boolean = welfareInfo != null

    /**
     * Expects the tab layout to already hold one tab per page. Only tab 0 gets the selected
     * styling here. From then on the listener restyles tabs on each selection change, including
     * the switch to page 1 that onCreateView may make after this call.
     */
    private fun setupTabs() {
        for (i in 0 until pagerAdapter.count) {
            val tab = mTabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_recommend_tab)
            tab?.customView?.let {
                val tabText: TextView = it.findViewById(R.id.tab_text)
                val tabSelect: TextView = it.findViewById(R.id.tab_select)
                val tabSelectSh: TextView = it.findViewById(R.id.tab_select_shadow)
                val tabTextSh: TextView = it.findViewById(R.id.tab_text_shadow)

                when (i) {
                    0 -> {
                        tabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tabTextSh.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        tabSelect.setBackgroundResource(R.drawable.bg_border_round_write)
                        tabSelectSh.setBackgroundResource(R.drawable.bg_border_round_black)
                    }
                }
                // The title goes to both the text and its shadow copy so that the two always
                // match.
                tabText.text = pagerAdapter.getPageTitle(i)
                tabTextSh.text = pagerAdapter.getPageTitle(i)

            }
        }

        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Resets the tab to normal weight and clears both indicator backgrounds; onTabSelected
            // applies the exact inverse, so the two handlers must be changed together.
            override fun onTabUnselected(unselectedTab: TabLayout.Tab?) {
                unselectedTab?.customView?.let { tab ->
                    val tabText: TextView = tab.findViewById(R.id.tab_text)
                    tabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    val tabTextShadow: TextView = tab.findViewById(R.id.tab_text_shadow)
                    tabTextShadow.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    val tabSelect: View = tab.findViewById(R.id.tab_select)
                    tabSelect.setBackgroundColor(Color.TRANSPARENT)
                    val tabSelectSh: View = tab.findViewById(R.id.tab_select_shadow)
                    tabSelectSh.setBackgroundColor(Color.TRANSPARENT)
                }
            }

            override fun onTabSelected(selectedTab: TabLayout.Tab?) {
                selectedTab?.customView?.let { tab ->
                    val tabText: TextView = tab.findViewById(R.id.tab_text)
                    tabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val tabTextShadow: TextView = tab.findViewById(R.id.tab_text_shadow)
                    tabTextShadow.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    val tabSelect: View = tab.findViewById(R.id.tab_select)
                    tabSelect.setBackgroundResource(R.drawable.bg_border_round_write)
                    val tabSelectSh: View = tab.findViewById(R.id.tab_select_shadow)
                    tabSelectSh.setBackgroundResource(R.drawable.bg_border_round_black)
                }
            }

            override fun onTabReselected(reselectedTab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Reached only through the filtered click stream, so welfareInfo is set by then.
     */
    private fun openWelfare(any: Any) {
        ActWebActivity.launch(requireActivity(), welfareInfo!!.url)
    }

    /**
     * Returns true for every item, so the toolbar treats all clicks as handled, even those with
     * unknown ids.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.recommend_search -> {
                SearchActivity.launch(requireActivity())
            }
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup runs only on the first call. Calls after onDestroyView reuse the cached view
        // together with its bindings, adapter and click subscriptions.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bookrecommend_frag, container, false)
            ButterKnife.bind(this, rootView!!)
            mToolBar.inflateMenu(R.menu.recommend)
            mToolBar.setOnMenuItemClickListener {
                onMenuItemClick(it)
            }

            val data = listOf(
                getString(R.string.boutique_title),
                getString(R.string.boutique_recomment)
            )
            pagerAdapter = RecommendPagerAdapter(
                childFragmentManager,
                data
            )
            // setupTabs must run after both this call and the adapter assignment, since it styles
            // the tabs they produce.
            mTabLayout.setupWithViewPager(mViewPager, false)
            mViewPager.adapter = pagerAdapter
            // A limit of 2 covers both pages, so neither page fragment is torn down while swiping.
            mViewPager.offscreenPageLimit = 2
            setupTabs()

            val pref = requireActivity().getSharedPreferences(
                requireActivity().packageName,
                Context.MODE_PRIVATE
            )
            // The flag is read and then immediately cleared. Only the first inflation on an
            // install opens on page 0, and every later fresh inflation opens on page 1. The
            // preferences file is named after the package.
            val firstUse = pref.getBoolean("first_use", true)
            pref.edit()
                .putBoolean("first_use", false)
                .apply()
            if (!firstUse) {
                mViewPager.currentItem = 1
            }
            disposables.add(RxView.clicks(mWelfareIcon)
                .filter(this::hasWelfare)
                .subscribe(this::openWelfare))

            // Only stores the status and does not redraw the welfare icon, whose visibility is
            // decided in setWelfareInfo.
            disposables.add(viewModel.userSubject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe { setCheckInStatus(it) })
        }

        // Sits outside the one-time block so that each view creation subscribes again; the
        // previous subscription was disposed in onDestroyView.
        welfareDisposable = viewModel.userWelfare.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setWelfareInfo)
        return rootView!!
    }

    private fun setCheckInStatus(status: CheckInStatus) {
        checkInStatus = status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One view model is built per fragment instance, from repositories supplied by the service
        // locator.
        viewModel = RecommendViewModel(
            ServiceLocator.provideUserRepository(),
            ServiceLocator.provideBookRepository()
        )

        // The view model holds these stream disposables, and onDestroy calls release on it.
        viewModel.addDisposable(
            viewModel.welfareSource.welfare().subscribe(
                WelfareConsumer(viewModel),
                ErrorConsumer
            )
        )


        viewModel.addDisposable(
            viewModel.userSource.userStatus()
                .doOnNext(UserStatusConsumer(viewModel))
                .subscribe()
        )
    }

    private fun setWelfareInfo(info: WelfareInfo) {
        welfareInfo = info
        // For new_user welfare, the icon is hidden only when a check-in status exists and its
        // timestamp, in seconds and multiplied by 1000 for DateUtil, is not today. With no status
        // yet, or a check-in today, it is shown. A check-in status that arrives later does not
        // re-run this check.
        if (welfareInfo?.type == "new_user") {
            if (checkInStatus != null &&
                !DateUtil.isToday(checkInStatus!!.timestamp * 1000L)
            ) {
                mWelfareIcon.visibility = View.GONE
            } else {
                mWelfareIcon.visibility = View.VISIBLE
                GlideApp.with(requireActivity()).load(welfareInfo!!.imageUrl)
                    .into(mWelfareIcon)
            }
        } else {
            // startTime and endTime are in seconds, so the current time is divided by 1000 before
            // comparing.
            if (welfareInfo!!.startTime < System.currentTimeMillis() / 1000
                && System.currentTimeMillis() / 1000 < welfareInfo!!.endTime
            ) {
                // Reached only when start < now < end: with start 100 and end 200, a now of 150
                // shows the icon, while a now of exactly 200 hides it.
                mWelfareIcon.visibility = View.VISIBLE
                GlideApp.with(requireActivity()).load(welfareInfo!!.imageUrl)
                    .into(mWelfareIcon)
            } else {
                mWelfareIcon.visibility = View.GONE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bound views may not exist yet if state is saved before onCreateView, and reading an
        // uninitialized lateinit property would throw.
        if (this::mTabLayout.isInitialized) {
            outState.putInt("position", mTabLayout.selectedTabPosition)
        }
    }

    /**
     * Detaches the cached rootView from its old container so that the next onCreateView can return
     * it, since Android throws when a view that still has a parent is added to another.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Ends only the per-view welfare subscription; fragment-scoped subscriptions continue
        // until onDestroy.
        welfareDisposable?.dispose()
        (rootView?.parent as ViewGroup?)?.removeView(rootView)
    }

    /**
     * The subscriptions made with the first inflation are tied to the fragment, not its view, so
     * they are cleared here rather than in onDestroyView.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
        viewModel.release()
    }

    override fun scrollToTop() {
    }
}
