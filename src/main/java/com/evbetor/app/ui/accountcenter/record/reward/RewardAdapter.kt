/*
 * Renders the reward log's RecordViewModel.Record rows as a sectioned list. Header rows use
 * item_record_header and show the month label. Detail rows use item_record_detail and fill the
 * name, date, time, coin and premium from the RewardDetail held in t. nonHeaderItems counts the
 * loaded records without headers, and RewardFragment uses that count for its next request.
 */
package com.evbetor.app.ui.accountcenter.record.reward

import and.legendnovel.app.R
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.util.AppUtils
import app.bookstore.model.RewardDetail

class RewardAdapter : BaseSectionQuickAdapter<RecordViewModel.Record, BaseViewHolder>(
    R.layout.item_record_detail,
    R.layout.item_record_header,
    ArrayList()
) {

    /**
     * The list is rebuilt by scanning all data on every read, so its cost grows with the rows
     * loaded.
     */
    val nonHeaderItems: ArrayList<RecordViewModel.Record>
        get() {
            val items = ArrayList<RecordViewModel.Record>()
            for (s in data) {
                if (!s.isHeader) {
                    items.add(s)
                }
            }
            return items
        }

    override fun convert(helper: BaseViewHolder, item: RecordViewModel.Record?) {
        // Detail rows are expected to carry a RewardDetail in t.
        val rewardDetail = item?.t as RewardDetail

        val context = helper.itemView.context

        val bookName = rewardDetail.bookName

        var name = rewardDetail.name
        // With a book name, the reward_log_title format combines the name and the book name, and
        // otherwise the name is shown alone.
        if (bookName.isNotEmpty()) {
            val format = context.getString(R.string.reward_log_title)
            name = String.format(format, name, bookName)
        }
        helper.setText(R.id.item_record_detail_name, name)

        // 时间处理
        val millis = rewardDetail.time * 1000
        val dateStr = AppUtils.formatDatetime(millis, "yyyy-MM-dd HH:mm:ss")
        // In "yyyy-MM-dd HH:mm:ss", indices 5 to 10 hold "MM-dd " including the trailing space,
        // and substring(11) below gives "HH:mm:ss".
        val datePart = dateStr!!.substring(5, 11)
        helper.setText(R.id.item_record_time_date, datePart)

        val time =
            AppUtils.formatDatetime(millis, "yyyy-MM-dd HH:mm:ss")
        helper.setText(R.id.item_record_time_second, time!!.substring(11))

        val coin = rewardDetail.coin
        // setGone's flag means visible, so the coin view is shown only when coin is non-zero, and
        // premium is handled the same way.
        helper.setGone(R.id.item_record_detail_coin, coin != 0)
        helper.setText(R.id.item_record_detail_coin, coin.toString() + context.getString(R.string.coin_unit))

        val premium = rewardDetail.premium
        helper.setGone(R.id.item_record_detail_premium, premium != 0)
        helper.setText(
            R.id.item_record_detail_premium,
            premium.toString() + context.getString(R.string.premium_unit)
        )
    }

    /**
     * The header layout's root view is itself the TextView.
     */
    override fun convertHead(helper: BaseViewHolder?, item: RecordViewModel.Record?) {
        (helper?.itemView as TextView).text = item?.header
    }
}
