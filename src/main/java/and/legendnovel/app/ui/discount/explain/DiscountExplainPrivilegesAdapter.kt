package and.legendnovel.app.ui.discount.explain

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageLoader
import app.bookstore.model.DiscountPrivilege
import transition.DrawableTransitions

/**
 * Row adapter that inflates item_discount_explain_privileges once for each DiscountPrivilege.
 */
class DiscountExplainPrivilegesAdapter :
    BaseQuickAdapter<DiscountPrivilege, BaseViewHolder>(R.layout.item_discount_explain_privileges) {

    override fun convert(helper: BaseViewHolder, item: DiscountPrivilege) {
        helper
            .setText(R.id.tv_discount_explain_privileges_title, null)
            .setText(R.id.tv_discount_explain_privileges_description, null)

        val ivIcon = helper.getView<ImageView>(R.id.iv_discount_explain_privileges_icon)

        // The icon is loaded with a cross-fade into this row's ImageView.
        ImageLoader.with(mContext)
            .load(null as String?)
            .transition(DrawableTransitions.crossFade())
            .into(ivIcon)
    }
}
