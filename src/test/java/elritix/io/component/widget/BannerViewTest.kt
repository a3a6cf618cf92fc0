package elritix.io.component.widget

import android.view.View
import android.widget.LinearLayout
import app.bookstore.model.BannerData
import com.evbetor.app.ui.home.epoxy_models.BannerOrTopicHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.Screens

// The widgets need no app start; a plain Application keeps these tests to the view.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BannerViewTest {

    private fun bannerOnScreen(): BannerView {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val banner = BannerView(activity)
        activity.setContentView(banner, LinearLayout.LayoutParams(600, 300))
        Screens.idle()
        return banner
    }

    @Test
    fun showsOneDotPerBannerAndHandsTheTappedBannerToTheListener() {
        val banner = bannerOnScreen()
        val items = listOf(BannerData(1, "a"), BannerData(2, "b"), BannerData(3, "c"))
        var clicked: Pair<Int, Any?>? = null
        banner.setOnItemClickListener(BannerView.OnItemClickListener { _, position, data -> clicked = position to data })

        banner.setData(items.map { BannerOrTopicHolder(it) })
        banner.measure(
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)
        )
        banner.layout(0, 0, 600, 300)
        Screens.idle()

        assertEquals(3, banner.indicatorLayout.childCount)
        assertEquals(0, banner.currentIndex)
        banner.recyclerView.getChildAt(0).performClick()
        assertEquals(0, clicked!!.first)
        assertSame(items[0], clicked!!.second)
    }

    @Test
    fun autoScrollStopsWhenTheBannerLeavesTheWindow() {
        val banner = bannerOnScreen()
        banner.setData(listOf(BannerData(1), BannerData(2)))
        assertEquals(1, banner.autoScrollState)

        (banner.parent as android.view.ViewGroup).removeView(banner)
        assertEquals(2, banner.autoScrollState)
    }
}
