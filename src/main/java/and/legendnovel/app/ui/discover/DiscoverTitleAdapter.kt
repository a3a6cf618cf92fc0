/*
 * Builds the tab strip for one of three hosts chosen by pageType: 0 for DiscoverFragment, 1 for
 * WelvaNoFragment and any other value for BookStoreFragment. getCount reads the host's title list,
 * getIndicator gives the underline style and getTitleView builds each tab. Each tab's click goes
 * to DiscoverClickDispatcher with the matching action type 0, 1 or 2, so the host's pager moves to
 * that tab. fragment must be the host type for pageType, or every cast throws ClassCastException.
 */
package and.legendnovel.app.ui.discover

import and.legendnovel.app.R
import and.legendnovel.app.ui.widget.TextSizeTransitionPageTitleView
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.framework.common.ui.reader_group.WelvaNoFragment
import com.evbetor.app.ui.bookstore.BookStoreFragment
import com.evbetor.app.widget.BoldPagerTitleView
import app.dispatch.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

// pageType tells which host fragment the titles and indicator are built for.
class DiscoverTitleAdapter(private val fragment: Fragment, private val pageType: Int) : CommonNavigatorAdapter() {

    /**
     * The count follows the host's title list at call time, so the navigator must be refreshed
     * after the host changes that list. A null tabTitles on BookStoreFragment throws here.
     */
    override fun getCount(): Int {
        return when (pageType) {
            0 -> (fragment as DiscoverFragment).titles.size
            1 -> (fragment as WelvaNoFragment).tabTitles.size
            else -> (fragment as BookStoreFragment).tabTitles!!.size
        }
    }

    /**
     * Every style uses MODE_EXACTLY, so the line has the fixed lineWidth rather than the title's
     * width, with 2dp rounded corners. The styles differ in size, colour and motion.
     */
    override fun getIndicator(context: Context): LinePagerIndicator {
        return when (pageType) {
            0 -> {
                // This is a 16dp by 8dp line in colorAccent, shifted -4dp on the y axis. Its start
                // edge moves on AccelerateInterpolator and its end edge on DecelerateInterpolator
                // with factor 4.
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = DensityUtils.dpToPx(8.0f)
                linePagerIndicator.lineWidth = DensityUtils.dpToPx(16.0f)
                linePagerIndicator.roundRadius = DensityUtils.dpToPx(2.0f)
                linePagerIndicator.yOffset = DensityUtils.dpToPx(-4.0f)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(4f)
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.colorAccent))
                return linePagerIndicator
            }
            1 -> {
                // This is a 10dp by 3dp line in a fixed ARGB red; no interpolators are set, so the
                // library defaults apply.
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = DensityUtils.dpToPx(10.0f)
                linePagerIndicator.lineHeight = DensityUtils.dpToPx(3.0f)
                linePagerIndicator.roundRadius = DensityUtils.dpToPx(2.0f)
                linePagerIndicator.setColors(Color.parseColor("#FFFA4545"))
                return linePagerIndicator
            }
            else -> {
                // This is a 20dp by 3dp white line; its deceleration factor of 2 is softer than
                // the 4 used for pageType 0.
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineHeight = DensityUtils.dpToPx(3.0f)
                linePagerIndicator.lineWidth = DensityUtils.dpToPx(20.0f)
                linePagerIndicator.roundRadius = DensityUtils.dpToPx(2.0f)
                linePagerIndicator.startInterpolator = AccelerateInterpolator()
                linePagerIndicator.endInterpolator = DecelerateInterpolator(2.0f)
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.white))
                return linePagerIndicator
            }
        }
    }

    /**
     * Each call builds a new view for position, and the text is read from the host's title list,
     * so position must lie inside that list.
     */
    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return when (pageType) {
            0 -> {
                val colorTransitionPagerTitleView = TextSizeTransitionPageTitleView(context)
                colorTransitionPagerTitleView.text = (fragment as DiscoverFragment).titles[position]
                // Normal size is 16 and selected size is 18. The colour runs from color_888888
                // when unselected to color_333333 when selected.
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.normalTextSize = 16f
                colorTransitionPagerTitleView.selectedTextSize = 18f
                colorTransitionPagerTitleView.gravity = Gravity.CENTER
                // dpToPx returns a Float here, so toInt() is needed for padding and drops any
                // fraction of a pixel.
                colorTransitionPagerTitleView.setPadding(DensityUtils.dpToPx(12f).toInt(), 0, DensityUtils.dpToPx(12f).toInt(), 0)
                colorTransitionPagerTitleView.normalColor = fragment.resources.getColor(R.color.color_888888)
                colorTransitionPagerTitleView.selectedColor = fragment.resources.getColor(R.color.color_333333)
                colorTransitionPagerTitleView.stressIfSelected = true
                colorTransitionPagerTitleView.setOnClickListener(DiscoverClickDispatcher(position, 0, fragment))
                // Only the first tab gets the featured_title_ranking id, so lookups by that id
                // reach that tab alone.
                if (position == 0) {
                    colorTransitionPagerTitleView.id = R.id.featured_title_ranking
                }
                return colorTransitionPagerTitleView
            }
            1 -> {
                val pagerTitleView = BoldPagerTitleView(context, null)
                pagerTitleView.selectedTextSize = 0f
                pagerTitleView.normalTextSize = 0f
                pagerTitleView.selected = true
                pagerTitleView.gravity = Gravity.CENTER
                val textDemanded = DensityUtils.dpToPx(10f).toInt()
                pagerTitleView.setPadding(textDemanded, 0, textDemanded, 0)
                // Long titles stay on one line and are cut at the end with an ellipsis.
                pagerTitleView.setSingleLine()
                pagerTitleView.ellipsize = TextUtils.TruncateAt.END
                pagerTitleView.normalColor = Color.parseColor("#FF666666")
                pagerTitleView.selectedColor = Color.parseColor("#FF333333")
                pagerTitleView.setText((fragment as WelvaNoFragment).tabTitles[position])
                // These 14sp values are the sizes that remain, since they replace the zeros set
                // above.
                pagerTitleView.selectedTextSize = 14f
                pagerTitleView.normalTextSize = 14f
                pagerTitleView.setOnClickListener(DiscoverClickDispatcher(position, 1, fragment))
                // The final padding depends on position: the first tab gets 24dp on each side, the
                // others 72dp, and both get 9dp at the bottom. This replaces the 10dp padding set
                // earlier.
                when (position) {
                    0 -> {
                        pagerTitleView.setPadding(DensityUtils.dpToPx(24f).toInt(), 0, DensityUtils.dpToPx(24f).toInt(), DensityUtils.dpToPx(9f).toInt())
                    }
                    else -> {
                        pagerTitleView.setPadding(DensityUtils.dpToPx(72f).toInt(), 0, DensityUtils.dpToPx(72f).toInt(), DensityUtils.dpToPx(9f).toInt())
                    }
                }
                return pagerTitleView
            }
            else -> {
                val colorTransitionPagerTitleView = TextSizeTransitionPageTitleView(context)
                colorTransitionPagerTitleView.text = (fragment as BookStoreFragment).tabTitles!![position]
                colorTransitionPagerTitleView.textSize = 16f
                colorTransitionPagerTitleView.normalTextSize = 16f
                // Normal and selected sizes are both 16, so selecting a tab changes only its
                // colour, from color_CCFFFFFF to white. Fake bold draws every tab bold.
                colorTransitionPagerTitleView.selectedTextSize = 16f
                colorTransitionPagerTitleView.gravity = Gravity.CENTER
                colorTransitionPagerTitleView.paint.isFakeBoldText = true
                colorTransitionPagerTitleView.setPadding(DensityUtils.dpToPx(14f).toInt(), 0, DensityUtils.dpToPx(14f).toInt(), 0)
                colorTransitionPagerTitleView.normalColor = fragment.resources.getColor(R.color.color_CCFFFFFF)
                colorTransitionPagerTitleView.selectedColor = fragment.resources.getColor(R.color.white)
                // Action type 2 makes a click smooth-scroll only when the target page sits next to
                // the current one.
                colorTransitionPagerTitleView.setOnClickListener(DiscoverClickDispatcher(position, 2, fragment))
                return colorTransitionPagerTitleView
            }
        }
    }
}
