package and.legendnovel.app.ui.bookstore.storemore

import app.bookstore.model.Book2
import com.evbetor.app.ui.home.ItemSensorData
import com.evbetor.app.ui.home.SensorsAnalyticsViewModel
import com.evbetor.app.ui.home.model_helpers.EpoxyOnItemClickListener
import router.BookDetailLauncher

/**
 * A tap on a book of the "more" list (type 1, data a Pair of the book and its recommend) opens the
 * book's detail page and reports the click.
 */
class EpoxyItemClickListener(val fragment: StoreMoreFragment) : EpoxyOnItemClickListener {

    override fun onClick(position: Int, type: Any?, url: String?, sensorData: ItemSensorData?) {
        val book = (type as? Pair<*, *>)?.first as? Book2 ?: return
        BookDetailLauncher.open(fragment.requireContext(), "recommend_more", book.id)
        SensorsAnalyticsViewModel.enqueueBookClick(
            sensorData?.indexInPage ?: 0, sensorData?.indexInGroup ?: 0, sensorData?.recommendId,
            "recommend_more", null, book.id.toString(), null, null, sensorData?.traceId
        )
    }
}
