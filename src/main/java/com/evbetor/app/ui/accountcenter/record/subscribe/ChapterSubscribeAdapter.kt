/*
 * Lists chapter purchase records as sections, with header rows bound by convertHead and record
 * rows by convert. Each record row unpacks the CostDetail held in the record, splits its formatted
 * time into two text fields, and sets each amount and label view from that detail's values.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import and.legendnovel.app.R
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.ui.accountcenter.record.RecordViewModel.Record
import com.evbetor.app.util.AppUtils
import app.bookstore.model.CostDetail

class ChapterSubscribeAdapter : BaseSectionQuickAdapter<Record, BaseViewHolder>(R.layout.item_record_chapter_detail,
        R.layout.item_record_header, ArrayList()) {

    // All records except the section headers
    val nonHeaderItems: ArrayList<Record>
        get() = getData().filterNotTo(ArrayList()) { it.isHeader }

    /**
     * Both accessors build a new filtered list on every call, so changing the result does not
     * change the adapter.
     */
    fun items(): List<Record> = nonHeaderItems

    override fun convert(helper: BaseViewHolder, item: Record) {
        val context = helper.itemView.context
        // Record rows must hold a CostDetail in t; any other type there throws ClassCastException.
        val costDetail = item.t as CostDetail
        // time is scaled by 1000 before formatting. For text in the pattern yyyy-MM-dd HH:mm:ss,
        // characters 5 to 10 give MM-dd plus a trailing space, and from 11 on give HH:mm:ss.
        val date = (costDetail.time * 1000L).let {
            AppUtils.formatDatetime(it, "yyyy-MM-dd HH:mm:ss").substring(5, 11) to AppUtils.formatDatetime(it, "yyyy-MM-dd HH:mm:ss").substring(11)
        }

        helper.setText(R.id.item_record_detail_name, costDetail.name)
                .setText(R.id.item_record_time_date, date.first)
                .setText(R.id.item_record_time_second, date.second)
        // The visibility flag passed here is whether the coin amount is nonzero; the text joins
        // the number with the coin unit string.
        costDetail.coin.let {
            helper.setGone(R.id.item_record_detail_coin, it != 0)
                    .setText(R.id.item_record_detail_coin,
                            "$it${context.getString(R.string.coin_unit)}")
        }

        // Premium follows the same rule as coin, using its own unit string.
        costDetail.premium.let {
            helper.setGone(R.id.item_record_detail_premium, it != 0)
                    .setText(R.id.item_record_detail_premium,
                            "$it${context.getString(R.string.premium_unit)}")
        }

        // The more marker follows hasMore, and the discount label's flag is whether discount is
        // above zero.
        helper.setGone(R.id.item_record_detail_more, costDetail.hasMore)
                .setGone(R.id.item_record_detail_discount_label, costDetail.discount > 0)
    }

    /**
     * The header layout's root view is used directly as a TextView holding the section title.
     */
    override fun convertHead(helper: BaseViewHolder?, item: Record?) {
        (helper?.itemView as TextView).text = item?.header
    }
}
