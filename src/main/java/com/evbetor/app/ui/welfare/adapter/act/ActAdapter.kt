/*
 * Binds each ActOperation to one list row: its title goes into the title view, and Glide loads its
 * image into the image view. The banner placeholder shows while loading and on failure, and the
 * loaded image cross-fades in.
 */
package com.evbetor.app.ui.welfare.adapter.act

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elritix.domain.model.ActOperation
import image.ImageOptions

class ActAdapter :
    BaseQuickAdapter<ActOperation, BaseViewHolder>(R.layout.cqsc_item_act_welfare) {

    override fun convert(helper: BaseViewHolder, item: ActOperation) {
        helper.setText(R.id.welfare_act_title, item.title)
        Glide.with(mContext).load(item.image)
            .placeholder(R.drawable.banner_placeholder)
            .error(R.drawable.banner_placeholder)
            .transition(ImageOptions.crossFade())
            .into(helper.getView<ImageView>(R.id.welfare_act_img))
    }
}
