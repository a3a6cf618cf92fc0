/*
 * Binds each DiscountPrivilege into an item_discount_privilege row: the title and description go
 * to their text views, and the cover goes to an image view.
 */
package and.legendnovel.app.ui.discount.user

import and.legendnovel.app.R
import android.widget.ImageView
import app.bookstore.model.DiscountPrivilege
import image.ImageOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DiscountUserPrivilegesAdapter : BaseQuickAdapter<DiscountPrivilege, BaseViewHolder>(
    R.layout.item_discount_privilege
) {
    override fun convert(helper: BaseViewHolder, item: DiscountPrivilege) {

        helper.setText(R.id.item_privilege_title, item.title)
            .setText(R.id.item_privilege_desc, item.desc)

        // Glide loads the cover asynchronously with the shared default options and fills the view
        // when loading finishes.
        com.bumptech.glide.Glide.with(mContext).load(item.cover)
            .apply(ImageOptions.defaultOptions())
            .into(helper.getView<ImageView>(R.id.item_privilege_cover))
    }
}
