/*
 * Shows a horizontal strip of text tabs, one per ViewPager page, and keeps their look in step with
 * the pager. setupWithViewPager registers page and adapter listeners on the pager and builds the
 * tabs through populateTabs. populateTabs reads the pager's current item, so the pager must be set
 * before tabs are built from a non-null adapter. Selection styling comes from setSelectItem,
 * reached from populateTabs and from the companion's selectItem, which also posts a scroll. The
 * strip ignores dragging by hand and pads its ends so the edge tabs can sit in the centre.
 */
package and.legendnovel.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import app.listener.PageChangeRouter

import shelf.AdapterChangeListener
import listener.SelectFolderListener

class ShelfFolderTableLayout(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    /**
     * Holds the tab views and is the only child of this scroll view; setSelectItem casts every
     * child to TextView.
     */
    val tabContainer: LinearLayoutCompat
    lateinit var viewPager: ViewPager
    /**
     * Set to the pager's current item whenever the tabs are rebuilt.
     */
    var selectedIndex = DEFAULT_POSITION
    var folderSelectListener: SelectFolderListener? = null
    /**
     * Kept as fields so setupWithViewPager can remove these exact instances before adding them
     * again.
     */
    private val pageChangeListener = PageChangeRouter(this, 2)
    private val adapterChangeListener = AdapterChangeListener(this)

    fun setSelectFolderListener(listener: SelectFolderListener) {
        folderSelectListener = listener
    }

    init {
        tabContainer = LinearLayoutCompat(context).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        // Index 0 and a content-wrapping width let the row grow wider than the strip so it can
        // scroll; its height fills the strip.
        addView(tabContainer, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun setSelectItem(position: Int) {
        val size = tabContainer.childCount
        // A selected tab gets 16sp fake-bold text and all others 13sp plain; a position outside 0
        // until childCount leaves every tab unselected.
        for (i in 0 until size) {
            (tabContainer.getChildAt(i) as TextView).let {
                if (i == position) {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    it.paint.isFakeBoldText = true
                    it.setTextColor(Color.parseColor("#333333"))
                } else {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                    it.paint.isFakeBoldText = false
                    it.setTextColor(Color.parseColor("#888888"))
                }
            }

        }
    }


    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Pad both ends so the first and last tabs can be scrolled to the center.
        if (tabContainer.childCount > 0) {
            // Example: a 1080px strip whose first tab is 200px wide gets a left padding of 540 -
            // 100 = 440, so at scroll 0 that tab sits centred.
            tabContainer.setPadding((measuredWidth / 2) - (tabContainer.getChildAt(0).width / 2), 0,
                (measuredWidth / 2) - (tabContainer.getChildAt(tabContainer.childCount - 1).width / 2), 0)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Swallow drag gestures so the strip cannot be scrolled by hand.
        if (event?.action == MotionEvent.ACTION_MOVE) return true
        return super.onTouchEvent(event)
    }

    fun setupWithViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        // Removing before adding keeps each listener registered once when this is called again
        // with the same pager.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)
        viewPager.removeOnAdapterChangeListener(adapterChangeListener)
        viewPager.addOnAdapterChangeListener(adapterChangeListener)
        populateTabs(viewPager.adapter)
    }


    /** One tab per page of [adapter], titled by the page title; a tab tap selects its page. */
    fun populateTabs(adapter: PagerAdapter?) {
        // Old tabs go first, so a null adapter leaves the strip empty.
        tabContainer.removeAllViews()
        if (adapter == null) return
        // 12dp of side padding per tab, converted to pixels.
        val padding = (12 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setPadding(padding, 0, padding, 0)
                // Each listener captures its own i and reads viewPager only when tapped.
                setOnClickListener { viewPager.currentItem = i }
            }
            tabContainer.addView(tab, LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        selectedIndex = viewPager.currentItem
        setSelectItem(selectedIndex)
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /** Styles the tab at [position] as selected and scrolls it to the centre. */
        @JvmStatic
        fun selectItem(layout: ShelfFolderTableLayout, position: Int) {
            layout.setSelectItem(position)
            layout.post(shelf.ScrollRunnable(layout, position, 0f))
        }
    }
}
