/*
 * Binds a sectioned coupon list. Header rows get a title and indicator color from their header
 * value. Item rows show one BenefitsCard whose status picks the panel background, the time text,
 * the arrow tint and which action button is visible. The card's folded flag, flipped by the
 * fragment on clicks, decides whether the description shows and which arrow appears. Child clicks
 * on the instructions group and both use buttons are registered here so the fragment's item-child
 * listener receives them.
 */
package and.legendnovel.app.ui.coupon

import and.legendnovel.app.R
import android.graphics.Color
import android.graphics.LightingColorFilter
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.bookstore.model.BenefitsCard
import app.dispatch.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evbetor.app.util.AppUtils
import image.ImageOptions

/**
 * Item rows inflate cqsc_item_coupon and section headers inflate coupon_list_type_title; the list
 * starts empty and the fragment supplies its data.
 */
class CouponListAdapter : BaseSectionQuickAdapter<CouponViewModel.Record, BaseViewHolder>(R.layout.cqsc_item_coupon, R.layout.coupon_list_type_title, mutableListOf()) {

    override fun convertHead(helper: BaseViewHolder, record: CouponViewModel.Record) {
        // A header of "0" marks the in-use section; any other value gets the other title and
        // indicator color.
        if (record.header == "0") {
            helper.setText(R.id.title, R.string.coupon_item_title_using)
                    .setBackgroundColor(R.id.indicator, Color.parseColor("#7187FF"))
        } else {
            helper.setText(R.id.title, R.string.coupon_item_title_unuse)
                    .setBackgroundColor(R.id.indicator, Color.parseColor("#E1AF5C"))
        }

        // setGone takes a visible flag here, so the divider shows on every header except the one
        // at position 0.
        helper.setGone(R.id.divider, helper.getAdapterPosition() != 0)


        val lay = helper.getView<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams
        // Every title gets a 7dp left margin. The first header sits flush at the top, and later
        // ones get 16dp above them to space the sections.
        lay.setMargins(DensityUtils.dpToPx(7), if (helper.adapterPosition == 0) 0 else DensityUtils.dpToPx(16), 0, 0)


    }

    override fun convert(helper: BaseViewHolder, record: CouponViewModel.Record) {
        // Item rows must carry a BenefitsCard in t, otherwise this cast throws.
        val card = record.t as BenefitsCard

        // With folded true the description is shown and the top arrow is used, for example after
        // one tap from false. The reminder shows unless remindHidden is set.
        helper.setText(R.id.coupon_name, card.name)
                .setText(R.id.coupon_short_desc, card.shortDesc)
                .setText(R.id.coupon_desc, card.desc)
                .setGone(R.id.coupon_desc, card.folded)
                .setGone(R.id.coupon_remind, !card.remindHidden)
                .setImageResource(R.id.coupon_instructions_img, if (card.folded) R.drawable.ic_arrow_top else R.drawable.ic_arrow_bottom)
                .addOnClickListener(R.id.coupon_instructions_group)
                .addOnClickListener(R.id.action_use)
                .addOnClickListener(R.id.action_using)

        Glide.with(mContext)
                .load(card.iconUrl)
                .apply(ImageOptions.defaultOptions())
                .into(helper.getView<ImageView>(R.id.coupon_icon))


        val imageView = helper.getView<AppCompatImageView>(R.id.coupon_instructions_img)

        // Both times are in seconds and are scaled to milliseconds for formatDate.
        val endTime = card.endTime
        val startTime = card.startTime


        // Statuses 1 and 2 use the blue accent, and 3 and 4 use gray with the reminder hidden. Any
        // other status sets none of these views, so a recycled holder keeps its previous row's
        // look.
        when (card.status) {
            1 -> {

                helper.setBackgroundRes(R.id.lyt_top_panel, R.drawable.bg_coupon_item)
                        .setTextColor(R.id.coupon_instructions, Color.parseColor("#5A94FF"))
                        .setText(R.id.coupon_time, String.format(mContext.getString(R.string.coupon_list_item_use_end_time), AppUtils.formatDate(endTime * 1000L, "yyyy-MM-dd HH:mm")))
                        .setText(R.id.action_use, R.string.coupon_list_item_using_button_text)
                        .setVisible(R.id.action_use, true)
                        .setVisible(R.id.action_using, false)
                        .setVisible(R.id.action_lose, false)
                        .setVisible(R.id.action_used, false)
                // LightingColorFilter(0, c) multiplies the source color by zero and adds c, so the
                // arrow set above becomes a flat tint of c.
                imageView.drawable.colorFilter = LightingColorFilter(0, Color.parseColor("#5A94FF"))

            }
            2 -> {

                // action_using shows the card's label only when usingButton and usingDesc are both
                // non-empty; a label with an empty description keeps it hidden.
                helper.setBackgroundRes(R.id.lyt_top_panel, R.drawable.bg_coupon_item_useing)
                        .setTextColor(R.id.coupon_instructions, Color.parseColor("#5A94FF"))
                        .setText(R.id.coupon_time, String.format(mContext.getString(R.string.coupon_time_format), AppUtils.formatDate(endTime * 1000L, "yyyy-MM-dd")))
                        .setText(R.id.action_using, card.usingButton)
                        .setVisible(R.id.action_use, false)
                        .setVisible(R.id.action_using, card.usingButton.length > 0 && card.usingDesc.length > 0)
                        .setVisible(R.id.action_lose, false)
                        .setVisible(R.id.action_used, false)
                imageView.drawable.colorFilter = LightingColorFilter(0, Color.parseColor("#5A94FF"))

            }
            3 -> {

                // Statuses 3 and 4 show a start-to-end range built from startTime and endTime,
                // plus a fixed label on their own button.
                helper.setBackgroundRes(R.id.lyt_top_panel, R.drawable.bg_coupon_item_state_lose)
                        .setTextColor(R.id.coupon_instructions, Color.parseColor("#333333"))
                        .setText(R.id.coupon_time, String.format(mContext.getString(R.string.coupon_list_item_used_end_time), AppUtils.formatDate(startTime * 1000L, "yyyy-MM-dd"), AppUtils.formatDate(endTime * 1000L, "yyyy-MM-dd")))
                        .setText(R.id.action_lose, R.string.coupon_list_item_lose_button_text)
                        .setVisible(R.id.action_use, false)
                        .setVisible(R.id.action_using, false)
                        .setVisible(R.id.action_lose, true)
                        .setVisible(R.id.action_used, false)
                        .setVisible(R.id.coupon_remind, false)
                imageView.drawable.colorFilter = LightingColorFilter(0, Color.parseColor("#999999"))


            }
            4 -> {

                helper.setBackgroundRes(R.id.lyt_top_panel, R.drawable.bg_coupon_item_used)
                        .setTextColor(R.id.coupon_instructions, Color.parseColor("#333333"))
                        .setText(R.id.coupon_time, String.format(mContext.getString(R.string.coupon_list_item_used_end_time), AppUtils.formatDate(startTime * 1000L, "yyyy-MM-dd"), AppUtils.formatDate(endTime * 1000L, "yyyy-MM-dd")))
                        .setText(R.id.action_used, R.string.coupon_list_item_used_button_text)
                        .setVisible(R.id.action_use, false)
                        .setVisible(R.id.action_using, false)
                        .setVisible(R.id.action_lose, false)
                        .setVisible(R.id.action_used, true)
                        .setVisible(R.id.coupon_remind, false)
                imageView.drawable.colorFilter = LightingColorFilter(0, Color.parseColor("#999999"))


            }
        }

    }
}
