package and.legendnovel.app.ui.ranking

import and.legendnovel.app.R
import android.content.Context
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.cqsc_ranking_frag.ranking_type_pager
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** The ranking type tabs over the ranking page's pager; a tapped tab turns the pager to its page. */
class RankingNavigatorAdapter(private val fragment: RankingFragment) : CommonNavigatorAdapter() {

    private val pagerAdapter: RankingPagerAdapter?
        get() = fragment.view?.let { fragment.ranking_type_pager.adapter as? RankingPagerAdapter }

    override fun getCount(): Int = pagerAdapter?.count ?: 0

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = SimplePagerTitleView(context)
        title.text = pagerAdapter?.getPageTitle(index)
        title.normalColor = ContextCompat.getColor(context, R.color.color_888888)
        title.selectedColor = ContextCompat.getColor(context, R.color.colorAccent)
        title.setOnClickListener { fragment.ranking_type_pager.currentItem = index }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setColors(ContextCompat.getColor(context, R.color.colorAccent))
        return indicator
    }
}
