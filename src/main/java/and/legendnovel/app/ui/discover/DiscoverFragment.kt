/*
 * Hosts the discover screen: a two-page pager of boy and girl stores under a tab indicator, a
 * search button, and a sign-in layout that three animators move along the x axis. onCreateView
 * creates the binding that every later step reads, onViewCreated wires the tabs, pager, starting
 * page and animators, and onDestroyView detaches the animators before dropping the binding. The
 * first animator runs only when a time stamp in preferences is not from today, and the screen
 * reports itself to analytics as "genres".
 */
package and.legendnovel.app.ui.discover

import and.legendnovel.app.R
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.DiscoverTypeBinding
import app.dispatch.AppHelper
import statusbar.setLightStatusBar
import com.evbetor.app.injection.AppInjector
import com.evbetor.app.util.AppUtils
import com.telrezo.app.analytics.SensorsAnalytics
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject

class DiscoverFragment : Fragment(), ScreenAutoTracker {

    /**
     * Set in onCreateView and cleared in onDestroyView; the !! reads rely on being called between
     * those two points.
     */
    var binding: DiscoverTypeBinding? = null
    /**
     * Created in onViewCreated and read again in onDestroyView, so that order must hold.
     */
    lateinit var mAnimatorInit: ObjectAnimator
    lateinit var mAnimatorStart: ObjectAnimator
    lateinit var mAnimatorEnd: ObjectAnimator

    /**
     * Built on first use with the child fragment manager, so its pages belong to this fragment; a
     * missing "uri" argument becomes an empty string.
     */
    private val mRankingAdapter by lazy { DiscoverPagerAdapter(childFragmentManager, arguments?.getString("uri") ?: "") }
    val titles by lazy { resources.getStringArray(R.array.discover_page_titles) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DiscoverTypeBinding.bind(inflater.inflate(R.layout.discover_frag, container, false))
        requireActivity().window.setLightStatusBar(true)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAnimatorInit.removeAllListeners()
        mAnimatorStart.removeAllListeners()
        mAnimatorEnd.removeAllListeners()
        binding!!.bookShelfMissionSign.signLayout.visibility = View.GONE
        // With auto-cancel on, a later start of one of these animators cancels other running
        // animators on the same target and property.
        mAnimatorInit.setAutoCancel(true)
        mAnimatorStart.setAutoCancel(true)
        mAnimatorEnd.setAutoCancel(true)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SensorsAnalytics.trackFragmentScreen(this)

        // Tabs
        val navigator = CommonNavigator(requireContext())
        // Adjust mode spreads the tabs evenly across the indicator's width.
        navigator.adapter = DiscoverTitleAdapter(this, 0)
        navigator.setAdjustMode(true)
        binding!!.mainTypeTab.setNavigator(navigator)

        // ViewPager
        binding!!.discoverTypePager.offscreenPageLimit = titles.size - 1
        // Saving is off, so the pager never restores its own page and the section check below
        // picks the page each time. With two titles, the off-screen limit above is 1, which keeps
        // both pages alive.
        binding!!.discoverTypePager.setSaveEnabled(false)
        mRankingAdapter.pageTitles = listOf(
            getString(R.string.store_page_boy),
            getString(R.string.store_page_girl))
        binding!!.discoverTypePager.adapter = mRankingAdapter
        // Links the indicator and the pager so that scrolling or tapping either one keeps the
        // other in step.
        ViewPagerHelper.bind(binding!!.mainTypeTab, binding!!.discoverTypePager)

        val arg = arguments?.getString("section")

        // A non-empty "section" argument wins: "1" opens the second page and any other number
        // opens the first. Without it, the account's stored section decides in the same way.
        if (arg.orEmpty().isNotEmpty()) {
            if (arg?.toInt() == 1) {
                binding!!.discoverTypePager.currentItem = 1
            } else {
                binding!!.discoverTypePager.currentItem = 0
            }
        } else {
            if (AppInjector.createAccountRepository().getSection() == 1) {
                binding!!.discoverTypePager.currentItem = 1
            } else {
                binding!!.discoverTypePager.currentItem = 0
            }
        }
        // Search button
        binding!!.discoverSearch.setOnClickListener(DiscoverHeaderClickListener(this, 1))

        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels

        // Sign-in task
        mAnimatorInit = ObjectAnimator.ofFloat(binding!!.bookShelfMissionSign.signLayout, "translationX", 0f, width.toFloat())
        // Init and end move the layout from 0 to the screen width, off to the right; start brings
        // it back from the width to 0.
        mAnimatorStart = ObjectAnimator.ofFloat(binding!!.bookShelfMissionSign.signLayout, "translationX", width.toFloat(), 0f)
        mAnimatorEnd = ObjectAnimator.ofFloat(binding!!.bookShelfMissionSign.signLayout,
            "translationX",
            0f,
            width.toFloat())

        binding!!.bookShelfMissionSign.signLayout.setOnClickListener(DiscoverHeaderClickListener(this, 0))
        mAnimatorInit.addListener(DiscoverAnimatorListener(this, 0))
        // The banner stays hidden and the layout in place until the first animator ends.
        binding!!.bookShelfMissionSign.localBannerLayout.visibility = View.INVISIBLE
        binding!!.bookShelfMissionSign.signLayout.translationX = 0f
        // Only init and start get listeners here, with ids 0 and 2.
        mAnimatorStart.addListener(DiscoverAnimatorListener(this, 2))

        val bookCount = AppInjector.getCoreStoreCount()

        // With books present, a user whose signedIn is true never triggers the slide, and a null
        // user counts as not signed in.
        if (bookCount > 0) {
            val user = AppInjector.getCoreApiService()
            if (user?.signedIn != true) {
                // Show at most once a day
                val isShared = AppHelper.mPreferences2.getLong("book_shelf_welfare_check_time$bookCount", 0)
                if (!AppUtils.isToday(isShared)) {
                    val sharedPreferences = AppHelper.mPreferences2
                    val editor = sharedPreferences.edit()
                    // The time is stored before the animation starts, so a second visit today
                    // skips it even if this run is cut short.
                    editor.putLong("book_shelf_welfare_check_time$bookCount", System.currentTimeMillis())
                    editor.apply()
                    mAnimatorInit.start()
                }
            }
        } else {
            // A count of zero or below uses this fixed key and skips the signed-in check.
            val isShared = AppHelper.mPreferences2.getLong("book_shelf_welfare_check_time0", 0)
            if (!AppUtils.isToday(isShared)) {
                val sharedPreferences = AppHelper.mPreferences2
                val editor = sharedPreferences.edit()
                editor.putLong("book_shelf_welfare_check_time0", System.currentTimeMillis())
                editor.apply()
                mAnimatorInit.start()
            }
        }
    }

    override fun getScreenUrl() = "genres"

    override fun getTrackProperties(): JSONObject? {
        return JSONObject().apply {
            // The escaped dollar makes the key the literal "$title", which is set to the "genres"
            // screen name.
            put("\$title", screenUrl)
        }
    }
}
