/*
 * Hosts the bottom navigation bar and swaps one tab page at a time into a child container. Taps on
 * the bar reach onTabSelected and onTabReselected, which turn the item id into a tab name for
 * switchTab. switchTab reuses a page already held under that tag or builds a new one by class
 * name. In onViewCreated the fragment subscribes to the shared view model: one stream shows or
 * hides the bar, and two others set count badges on bar items through updateBadge. The Rx
 * subscriptions share one CompositeDisposable that is cleared when the view goes away.
 */
package com.evbetor.app.ui

import and.legendnovel.app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.util.AppUtils
import app.binding.MainHomeBinding as MainFragBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch

class MainFragment : BaseBindingFragment<MainFragBinding>(), MainTabHost {
    /**
     * Scoped to the activity, so fragments using this provider on the same activity share one
     * instance; it is built on first use, which needs the fragment to be attached.
     */
    val mViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity(), MainViewModelFactory()).get(MainViewModel::class.java)
    }

    override fun getPageName(): String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MainFragBinding {
        val view = inflater.inflate(R.layout.main_frag, container, false)
        return MainFragBinding.bind(view)
    }

    /**
     * Kept in the same order as tabNames in the view model: onTabSelected finds an item id's
     * position here and takes the tab name at that same position.
     */
    internal val navigationIds = arrayOf(
        R.id.main_nav_bookshelf,
        R.id.main_nav_store,
        R.id.main_nav_fm,
        R.id.main_nav_discover,
        R.id.main_nav_user
    )

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null tint list lets each icon draw in its own colours instead of the bar's tint.
        binding!!.mainHomeNavigation.itemIconTintList = null
        binding!!.mainHomeNavigation.setOnItemSelectedListener(NavigationListenerAdapter(this))
        binding!!.mainHomeNavigation.setOnItemReselectedListener(NavigationListenerAdapter(this))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs until the view's lifecycle scope is cancelled.
            mViewModel.sharedFlow.collect(BottomNavSelectionCollector(this@MainFragment))
        }

        // True makes the bar visible; false uses GONE, so the bar also gives up its space in the
        // layout.
        disposables.add(
            mViewModel.tabSelectObservable
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    binding!!.mainHomeNavigation.visibility =
                        if (it) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
                .subscribe()
        )

        // A notification with showBadge set marks the fifth bar item and the launcher icon; a null
        // notification leaves both as they are.
        disposables.add(
            mViewModel.userInfoSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    it.notification?.run {
                        if (showBadge) {
                            // The bar text is capped, so 150 shows as "99+" and 42 as "42", while
                            // the launcher badge gets the full count.
                            val str = if (count > 99) "99+" else count.toString()
                            updateBadge(4, str, true)
                            AppUtils.setLauncherBadge(count, requireActivity().applicationContext)
                        } else {
                            updateBadge(4, "", false)
                            AppUtils.setLauncherBadge(0, requireActivity().applicationContext)
                        }
                    }
                }
        )

        disposables.add(
            mViewModel.badgeSubject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // A count of zero or less removes the first item's badge; 7 shows "7" and 120
                    // shows "99+".
                    if (it > 0) {
                        val str = if (it > 99) "99+" else it.toString()
                        updateBadge(0, str, true)
                    } else {
                        updateBadge(0, "", false)
                    }
                }
                .subscribe()
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the composite usable, so the next onViewCreated can add
        // new subscriptions to it; without this, the callbacks would still touch binding after the
        // view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Adds, refreshes or removes a count bubble on the bar item at index, and reuses the bubble
     * view if the item already holds one.
     */
    fun updateBadge(index: Int, text: String, isShow: Boolean) {
        val navigationView = binding!!.mainHomeNavigation
        if (navigationView.itemIconSize < index || index < 0) return

        val menuItems = navigationView.getChildAt(0) as BottomNavigationMenuView
        val item = menuItems.getChildAt(index) as BottomNavigationItemView

        // The badge, once added, sits after the item's icon and label
        val badgeView = item.getChildAt(2) ?: LayoutInflater.from(navigationView.context)
            .inflate(R.layout.layout_bottom_nav_badge, menuItems, false)

        if (isShow) {
            badgeView.findViewById<TextView>(R.id.tv_badge).text = text
            // Checked so that showing a badge twice only updates its text and does not add the
            // same bubble again.
            if (item.indexOfChild(badgeView) == -1) {
                item.addView(badgeView)
            }
        } else {
            // Removing a view that is not a child has no effect, so hiding an absent badge does
            // nothing.
            item.removeView(badgeView)
        }
    }

    override fun onTabSelected(itemId: Int) {
        switchTab(mViewModel.tabNames[navigationIds.indexOf(itemId)])
    }

    /**
     * The first pick of the item that is selected when the bar appears shows its tab; later ones
     * scroll the tab's page back to the top.
     */
    override fun onTabReselected(itemId: Int) {
        val current = childFragmentManager.findFragmentById(R.id.main_home_container)
        if (current == null) {
            onTabSelected(itemId)
        } else {
            (current as? MainActivity.ScrollToTopListener)?.scrollToTop()
        }
    }

    /**
     * Tab pages are made by class name, so this screen builds whether or not each page is in the
     * build; a page left out of the build shows as an empty tab.
     */
    private fun tabFragment(name: String): androidx.fragment.app.Fragment = try {
        childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, name)
    } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
        androidx.fragment.app.Fragment()
    }

    /**
     * Shows the page for tag in the container. A page that the child fragment manager already
     * holds under that tag is put back; otherwise a new page is built for the known tag names, and
     * any other name throws. The commit is queued and runs later on the main thread, not before
     * switchTab returns.
     */
    fun switchTab(tag: String) {
        childFragmentManager.beginTransaction()
            .also { tx ->
                val tagFragment = childFragmentManager.findFragmentByTag(tag)
                if (tagFragment != null) {
                    tx.replace(R.id.main_home_container, tagFragment, tag)
                } else {
                    tx.replace(
                        R.id.main_home_container,
                        when (tag) {
                            "recommend" -> tabFragment("com.evbetor.app.ui.bookstore.BookStoreFragment")
                            "bookshelf" -> tabFragment("and.legendnovel.app.ui.bookshelf.shelf.BookShelfFragment")
                            "discover" -> {
                                // The launch uri is handed to the discover page once, then cleared
                                val discoverUri =
                                    requireActivity().intent.data?.buildUpon()?.build()
                                requireActivity().intent.data = null
                                tabFragment("and.legendnovel.app.ui.discover.DiscoverFragment")
                                    .apply {
                                        // The discover page always gets an arguments bundle. The
                                        // bundle is empty without a launch uri, and "section" is
                                        // stored as null when the uri has no such query parameter;
                                        // a uri ending in ?section=x gives "x".
                                        arguments = Bundle().apply {
                                            if (discoverUri != null) {
                                                putString(
                                                    "section",
                                                    discoverUri.getQueryParameter("section")
                                                )
                                                putString(
                                                    "uri",
                                                    discoverUri.toString()
                                                )
                                            }
                                        }
                                    }
                            }
                            "audio" -> tabFragment("com.dalravik.app.home.AudioFragment")
                            "user" -> tabFragment("and.legendnovel.app.ui.accountcernter.AccountCenterFragment")
                            else -> throw IllegalArgumentException("there is no fragment for tag:$tag")
                        },
                        tag
                    )
                }
            }.commit()
    }
}
