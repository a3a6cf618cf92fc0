package listener

import androidx.fragment.app.Fragment
import app.bookstore.model.BannerData
import router.BookDetailLauncher
import com.evbetor.app.ui.exclusive.ExclusiveFragment
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import com.telrezo.app.analytics.SensorsAnalytics
import router.UrlRouter

/**
 * Clicks on the store sections of a channel page (kind 24, target an ExclusiveFragment): 0 the
 * "more" link of a section, 1 a book (Pair of book id and section id), 3 a navigator link, 7 a
 * banner.
 */
class EpoxyItemClickListener(val target: Fragment, val kind: Int) : EpoxyOnItemClickListener {

    override fun onClick(position: Int, type: Any?, url: String?, sensorData: ItemSensorData?) {
        val fragment = target as ExclusiveFragment
        val context = fragment.requireContext()
        val page = fragment.screenUrl
        when (position) {
            0, 3 -> if (type is String) UrlRouter.route(context, type, page, 8)
            1 -> if (type is Pair<*, *>) {
                val bookId = type.first as String
                BookDetailLauncher.open(context, page, bookId.toInt())
                SensorsAnalyticsViewModel.enqueueBookClick(
                    sensorData?.indexInPage ?: 0, sensorData?.indexInGroup ?: 0, sensorData?.recommendId,
                    page, url, bookId, null, null, sensorData?.traceId
                )
            }
            7 -> if (type is BannerData) {
                UrlRouter.route(context, type.link, page, 8)
                SensorsAnalytics.trackBannerClick("2", type.id.toString(), type.title)
            }
        }
    }
}
