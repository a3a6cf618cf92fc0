/*
 * Fills one purchase-record row: cover images, book title, date, what was bought, and the coin and
 * premium amounts paid. Whole-book purchases hide the detail button, while the summary line reads
 * either the whole-book hint or a formatted chapter count. The paid amounts are joined into one
 * string so the second appears only when non-zero.
 */
package com.evbetor.app.ui.accountcenter.record.subscribe

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import image.ImageOptions
import app.bookstore.model.SubscribeRecord

class SubscribeRecordAdapter() :
    BaseQuickAdapter<SubscribeRecord, BaseViewHolder>(R.layout.item_subscribe_record, arrayListOf()) {

    override fun convert(holder: BaseViewHolder, item: SubscribeRecord) {

        val context = holder.itemView.context
        val imgUrl = item.cover
        // The same cover URL is loaded into both the regular and the audio cover views, because
        // which of the two is shown is chosen below by item type.
        Glide.with(context)
            .load(imgUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(ImageOptions.transition())
            .into(holder.getView<ImageView>(R.id.item_subscribe_record_cover))

        Glide.with(context)
            .load(imgUrl)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.place_holder_cover)
                    .error(R.drawable.default_cover)
            )
            .transition(ImageOptions.transition())
            .into(holder.getView<ImageView>(R.id.item_subscribe_record_audio_cover))

        val batchSubscribe = item.wholeBook
        // Only chapter-level purchases get a detail button; its clicks are delivered through
        // addOnClickListener below.
        if (batchSubscribe) {
            holder.setVisible(R.id.item_subscribe_record_detail, false)
        } else {
            holder.setVisible(R.id.item_subscribe_record_detail, true)
        }

        val countDesc = if (batchSubscribe) {
            mContext.getString(R.string.subscribe_book_hint)
        } else {
            // The hint string is a format pattern filled with the number of chapters bought.
            mContext.getString(R.string.subscribe_chapter_hint)
                .format(item.chapterCount)
        }

        val coinBuy = item.coin
        // A zero coin amount yields an empty string so nothing is shown for coins.
        val coinDesc = if (coinBuy == 0) "" else "$coinBuy${context.getString(R.string.coin_unit)}"

        val couponBuy = item.premium
        // The "+" goes in only when a coin part precedes it: coin 30 and premium 5 give "30" plus
        // the coin unit, then "+5" plus the premium unit, while coin 0 and premium 5 give just "5"
        // plus the premium unit.
        val couponDesc = if (couponBuy == 0) {
            ""
        } else if (coinDesc == "") {
            "$couponBuy${context.getString(R.string.premium_unit)}"
        } else {
            "+$couponBuy${context.getString(R.string.premium_unit)}"
        }

        holder.setText(R.id.item_subscribe_record_title, item.bookName)
            .addOnClickListener(R.id.item_subscribe_record_detail)
            .setText(
                R.id.item_subscribe_record_time,
                AppUtils.formatDatetime(item.time.times(1000L), "yyyy-MM-dd")
                    .split("\\s+".toRegex())[0]
            )
            .setText(R.id.item_subscribe_record_count, countDesc)
            .setText(R.id.item_subscribe_record_coin, "$coinDesc$couponDesc")
            .setGone(R.id.item_subscribe_vip_tag, item.vip)
            .setGone(R.id.item_subscribe_record_total, coinBuy != 0 || couponBuy != 0)
            // type 5 shows the audio cover group instead of the regular cover
            .setGone(R.id.item_subscribe_record_audio_group, item.type == 5)
            .setGone(R.id.item_subscribe_record_cover, item.type != 5)
    }
}
