/*
 * Drives the book-store screen: a status layout, a tab strip over a pager of channel pages, a
 * continue-reading card and a limited-activity logo. onViewCreated wires click listeners,
 * subscribes to channel, user-info and read-log streams, shows loading and requests the channels.
 * Each channel emission rebuilds the pager and tabs, while onResume re-applies the section theme
 * and may show a notification-permission dialog. handleSectionChange stores the section, re-themes
 * and fetches the channels again. All subscriptions sit in one container, which is cleared when
 * the view is destroyed.
 */
package com.evbetor.app.ui.bookstore

import and.legendnovel.app.R
import and.legendnovel.app.ui.bookshelf.shelf.BookShelfPageListener
import and.legendnovel.app.ui.bookshelf.shelf.BookShelfPagerAdapter
import and.legendnovel.app.ui.discover.DiscoverTitleAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.evbetor.app.BaseBindingFragment
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.ui.MainViewModel
import com.evbetor.app.ui.MainViewModelFactory
import com.evbetor.app.ui.UserBitmapPool
import com.evbetor.app.util.AppUtils
import com.evbetor.app.view.NoticeTipsDialog
import com.evbetor.app.widget.CustomCommonNavigator
import com.evbetor.app.widget.StatusLayoutObserver
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import app.binding.HomeFragmentBinding
import app.dispatch.AppHelper
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import statusbar.StatusBarUtils

@SensorsDataIgnoreTrackAppViewScreen
class BookStoreFragment : BaseBindingFragment<HomeFragmentBinding>() {
    /**
     * Recreated in every onResume and cleared on pause and detach; the user-info subscription and
     * DelayedViewHider read its cache through !!, so they rely on onResume having run first.
     */
    var limitActivityHelper: UserBitmapPool? = null

    val mViewModel by lazy {
        ViewModelProvider(
            this,
            BookstoreViewModelFactory()
        ).get(BookstoreViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; handleSectionChange also uses it, so it must not be called before
     * the view exists.
     */
    lateinit var mStateHelper: StatusLayoutObserver

    /**
     * Holds every subscription made in onViewCreated, including the hide timers; it is cleared
     * rather than disposed, so it can take the next view's subscriptions.
     */
    private val disposables = CompositeDisposable()


    /**
     * Scoped to the activity, so this instance is shared with anything else that asks the same
     * activity for it.
     */
    private val mMainViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            MainViewModelFactory()
        ).get(MainViewModel::class.java)
    }

    /**
     * Rebuilt from the channel names each time channels arrive, in the same order as the pager's
     * pages.
     */
    var tabTitles: ArrayList<String>? = null
    /**
     * Kept so the previous callback can be unregistered before a new one is added, which stops
     * callbacks piling up on repeated channel emissions.
     */
    private var pageCallback: BookShelfPageListener? = null
    override fun getPageName(): String {
        return "store"
    }

    lateinit var mFragPager: BookShelfPagerAdapter

    override fun initViewBinding(inflater: LayoutInflater, parent: ViewGroup?): HomeFragmentBinding {
        return HomeFragmentBinding.bind(
            inflater.inflate(
                R.layout.bookstore_frag,
                parent,
                false
            )
        )
    }

    /**
     * Section "1" gives the girl icon with #917C8F, and "2" gives the boy icon with #30344D; any
     * other value leaves the current theme as it is.
     */
    fun updateGenderTheme() {
        val sectionStr = mViewModel.bookRepository.getSection().toString()
        if (sectionStr == "1") {
            binding.homeRecommendSection.setImageResource(R.drawable.ic_girl)
            binding.topPanel.setBackgroundColor(Color.parseColor("#917C8F"))
            binding.tabMain.setBackgroundColor(Color.parseColor("#917C8F"))
        } else if (sectionStr == "2") {
            binding.homeRecommendSection.setImageResource(R.drawable.ic_boy)
            binding.topPanel.setBackgroundColor(Color.parseColor("#30344D"))
            binding.tabMain.setBackgroundColor(Color.parseColor("#30344D"))
        }
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before the view goes, so no later emission writes to a dead
        // binding.
        disposables.clear()
        super.onDestroyView()
        mStateHelper.statusLayout = null
    }

    override fun onDetach() {
        super.onDetach()
        limitActivityHelper?.clearDisposables()
    }

    override fun onPause() {
        super.onPause()
        limitActivityHelper?.clearDisposables()
    }

    override fun onResume() {
        super.onResume()
        // A fresh helper is made on each resume because onPause cleared the previous one's
        // disposables.
        limitActivityHelper = UserBitmapPool()
        updateGenderTheme()
        StatusBarUtils.setLightStatusBar(requireActivity().window, false)

        // App安装当天不弹窗 App安装一天后 无通知权限 每24小时提示一次
        if (!AppUtils.isSameDay(AppUtils.getFirstInstallTime(requireContext()), System.currentTimeMillis())) {
            // Defaults to 0 when never written, so the 24-hour check below passes at once; nothing
            // in this fragment writes this key.
            val lastShowNoticePopupTime =
                mViewModel.bookRepository.coreStore.cache.getLongPref(0L, "show_push_notice")
            // 24*60*60*1000 = 86,400,000 ms, so a popup last shown at time T can show again only
            // after T + 86,400,000.
            if (lastShowNoticePopupTime + 24 * 60 * 60 * 1000 < System.currentTimeMillis()) {
                val notNoticePermission = !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                if (notNoticePermission) {
                    NoticeTipsDialog().show(childFragmentManager, "NoticeTipsDialog")
                }
            }
        }
    }

     override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsAnalytics.trackFragmentScreen(this)
        // The helper follows the view's lifecycle, and its error state retries through click
        // variant 0.
        mStateHelper = StatusLayoutObserver(binding.mainStatus).apply {
            attachLifecycle(viewLifecycleOwner)
            setEmptyImageAndDesc(
                R.drawable.img_list_empty,
                getString(R.string.state_list_empty)
            )
            showErrorWithRetry(
                getString(R.string.state_error), BookStoreClickListener(this@BookStoreFragment, 0)
            )
        }

        mFragPager = BookShelfPagerAdapter(childFragmentManager, lifecycle, 1)

        // Every control shares one listener class and is told apart only by the variant number
        // passed with this fragment.
        binding.homeRecommendSection.setOnClickListener(BookStoreClickListener(this, 1))

        binding.ivClose.setOnClickListener(BookStoreClickListener(this, 2))


        binding.homeRecommendSearchBox.setOnClickListener(BookStoreClickListener(this, 3))

        binding.tvContinueRead.setOnClickListener(BookStoreClickListener(this, 4))

        binding.ivWelfare.setOnClickListener(BookStoreClickListener(this, 5))

        // recommend channel
        mViewModel.channelSubject.hide()
            .throttleFirst(1000, TimeUnit.MICROSECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { channels ->
                // A failed or empty channel list leaves nothing to show, so the error view with
                // its retry is shown instead.
                if (channels.isEmpty()) {
                    mStateHelper.showError()
                    return@doOnNext
                }
                mStateHelper.showContent()

                binding.tabMain.setVisibility(
                    if (channels.isNotEmpty() && channels.size > 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                )

                // The pager is emptied and notified first, then given the new list and notified
                // again, so the adapter sees two separate changes rather than one swap.
                mFragPager.fragments = emptyList()
                mFragPager.notifyDataSetChanged()
                mFragPager.fragments = channels
                mFragPager.notifyDataSetChanged()
                tabTitles = ArrayList(channels.map { i -> i.channelName })

                val commonNavigator = CustomCommonNavigator(requireContext())
                commonNavigator.adapter = DiscoverTitleAdapter(this@BookStoreFragment, 2)
                commonNavigator.isAdjustMode = false
                // With state saving off, the pager does not restore old state over pages that are
                // rebuilt on each emission.
                binding.vpMain.isSaveEnabled = false

                binding.tabMain.setNavigator(commonNavigator)
                binding.vpMain.adapter = mFragPager
                pageCallback?.let { binding.vpMain.unregisterOnPageChangeCallback(it) }
                pageCallback = BookShelfPageListener(
                    binding.tabMain,
                    2
                )
                binding.vpMain.registerOnPageChangeCallback(pageCallback!!)
                // One page is kept on each side, and both the tab strip and the pager are reset to
                // the first page without animation.
                binding.vpMain.setOffscreenPageLimit(1)
                binding.tabMain.onPageSelected(0)
                binding.vpMain.setCurrentItem(0, false)

            }
            .subscribe()
            .apply { disposables.add(this) }

        mMainViewModel.userInfoSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { myInfo ->
                if (myInfo.limitAct?.enabled == true) {
                    val lastShowDate =
                        limitActivityHelper!!.userRepo.coreStore.cache.getLongPref(0L, "limit_act_show_time")
                    // A stored value of 0 means the logo was never shown, so it shows; after that
                    // it shows at most once per calendar day.
                    if (!AppUtils.isSameDay(
                            System.currentTimeMillis(),
                            lastShowDate
                        )
                    ) {
                        binding.ivLimitActLogo.visibility = View.VISIBLE
                        // After 3 seconds DelayedViewHider variant 1 hides the logo and records
                        // the time that the check above reads.
                        Flowable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .doOnComplete(DelayedViewHider(this, 1))
                            .subscribe()
                            .apply {
                                disposables.add(this)
                            }
                    }
                }
            }.apply { disposables.add(this) }

        disposables.add(mViewModel.readLogSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { items ->
                if (mViewModel.bookRepository.coreStore.cache.getBooleanPref("show_current_read", false)) {
                    if (items.isNotEmpty()) {
                        mViewModel.bookRepository.coreStore.cache.putBooleanPref("show_current_read", false)
                        val detail = items[0]
                        currentBookId = detail.book.id
                        binding.clCurrentRead.visibility = View.VISIBLE
                        binding.tvBookTitle.text = detail.book.name

                        binding.tvReadProgress.text =
                            getString(R.string.current_book_progress, detail.progress.chapterIndex + 1)
                        Glide.with(binding.ivCover)
                            .load(detail.book.cover?.vert ?: "")
                            .error(R.drawable.place_holder_cover)
                            .into(binding.ivCover)

                        // The card hides itself after 10 seconds through DelayedViewHider variant
                        // 0.
                        Flowable.timer(10 , TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                            .doOnComplete(DelayedViewHider(this, 0))
                            .subscribe()
                            .apply {
                                disposables.add(this)
                            }
                    } else {
                        // An empty log hides the card but leaves the flag set for a later
                        // emission.
                        binding.clCurrentRead.visibility = View.GONE
                    }
                }
            }
        )

        // refresh
        mStateHelper.showLoading()
        // Loading is shown first, and the channel emission replaces it with content or the error
        // view; handleSectionChange makes the same call with true.
        mViewModel.fetchDiscoverChannel(false)
    }

    /**
     * Holds the id of the first read-log book once the card is shown; -1 until then.
     */
    var currentBookId = -1

    companion object {

        @JvmStatic
        fun handleSectionChange(fragment: BookStoreFragment) {
            val sectionStr = fragment.mViewModel.bookRepository.getSection().toString()
            fragment.mViewModel.bookRepository.coreStore.cache.putInt("section", sectionStr.toInt())
            if (sectionStr == "1") {
                AppHelper.enqueueSyncPreferenceSettings("female", null)
            } else if (sectionStr == "2") {
                AppHelper.enqueueSyncPreferenceSettings("male", null)
            }
            fragment.updateGenderTheme()
            fragment.mStateHelper.showLoading()
            fragment.mViewModel.fetchDiscoverChannel(true)
        }
    }

}
