/*
 * Binds one RecordDetail row: its name, and its timestamp split across two text views as month-day
 * and time of day.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import and.legendnovel.app.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import app.bookstore.model.RecordDetail

class RecordDetailAdapter(layoutResId: Int) : BaseQuickAdapter<RecordDetail, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RecordDetail) {

        // The time is multiplied by 1000 as seconds-to-milliseconds; in the "yyyy-MM-dd HH:mm:ss"
        // output, substring(5, 11) keeps "MM-dd " with its trailing space, and substring(11) keeps
        // "HH:mm:ss".
        helper.setText(R.id.item_record_detail_name, item.name)
            .setText(R.id.item_record_time_date, AppUtils.formatDatetime(item.time.times(1000L), "yyyy-MM-dd HH:mm:ss").substring(5, 11))
            .setText(R.id.item_record_time_second, AppUtils.formatDatetime(item.time.times(1000L), "yyyy-MM-dd HH:mm:ss").substring(11))
    }
}
