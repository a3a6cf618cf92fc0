/*
 * Binds each DiscountPrivilege to one item_discount_explain_privileges row. The title and
 * description go into their text views, and Glide loads the cover into the icon with the crossfade
 * from the shared ImageOptions.
 */
package and.legendnovel.app.ui.discount.explain

import and.legendnovel.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.DiscountPrivilege

class DiscountExplainPrivilegesAdapter :
    BaseQuickAdapter<DiscountPrivilege, BaseViewHolder>(R.layout.item_discount_explain_privileges) {

    override fun convert(helper: BaseViewHolder, item: DiscountPrivilege) {
        helper
            .setText(R.id.tv_discount_explain_privileges_title, item.title)
            .setText(R.id.tv_discount_explain_privileges_description, item.desc)

        val ivIcon = helper.getView<ImageView>(R.id.iv_discount_explain_privileges_icon)

        // The request is started with mContext, the context that BaseQuickAdapter holds for this
        // adapter, and no placeholder or error image is set.
        Glide.with(mContext)
            .load(item.cover)
            .transition(ImageOptions.crossFade())
            .into(ivIcon)
    }
}
