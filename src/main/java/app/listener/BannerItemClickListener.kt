package app.listener

import android.content.Context
import app.bookstore.model.BannerData
import app.grid.BannerDelegate
import banner.BannerOnClickListener
import com.evbetor.app.ui.home.epoxy_models.BannerOrTopicHolder
import router.UrlRouter

/**
 * Kind 11: a tap on a banner of a recommend page's banner section (target, a BannerDelegate) opens
 * the banner's link.
 */
class BannerItemClickListener(val kind: Int, val context: Context, val target: Any) : BannerOnClickListener {
    override fun onItemClick(position: Int, data: Any?) {
        val banner = (data as? BannerOrTopicHolder)?.data ?: (target as BannerDelegate).banner.banners.getOrNull(position)
        if (banner is BannerData) {
            UrlRouter.route(context, banner.link, "recommend", 8)
        }
    }
}
