package and.legendnovel.app.ui.discover

import android.content.Context
import androidx.core.content.ContextCompat
import app.framework.common.ui.reader_group.WelvaNoFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab titles over a pager. Kind 1 is the reader's drawer: the catalog and bookmark tabs of a
 * [WelvaNoFragment], in the reader's theme colour; a tapped tab turns the drawer's pager.
 */
class TabNavigatorAdapter(private val host: Any, private val kind: Int) : CommonNavigatorAdapter() {

    override fun getCount(): Int = when (kind) {
        1 -> (host as WelvaNoFragment).tabTitles.size
        else -> 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val fragment = host as WelvaNoFragment
        val title = SimplePagerTitleView(context)
        title.text = context.getString(fragment.tabTitles[index])
        val color = fragment.mLayout.config.theme.textColor()
        title.selectedColor = color
        title.normalColor = fragment.mLayout.config.theme.secondaryTextColor()
        title.setOnClickListener { fragment.mBinding.drawerViewPager.currentItem = index }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setColors(ContextCompat.getColor(context, android.R.color.holo_orange_dark))
        return indicator
    }
}
