/*
 * Lists the feedback images as a two-type grid, where type 0 rows show a picked ImageItem and type
 * 1 rows use the add layout. The add tile is inserted at construction, so the list starts with one
 * entry, and convert binds only type 0 rows.
 */
package and.legendnovel.app.ui.feedback.submit

import and.legendnovel.app.R
import android.widget.ImageView
import com.evbetor.app.util.SharedHelpers
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class SubmitFeedBackImgAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {
    val addItem = SubmitPlaceholderItem()

    init {
        addItemType(0, R.layout.cqsc_item_feed_back_img)
        addItemType(1, R.layout.cqsc_item_feed_back_add)
        addData(addItem)
    }

    public override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            0 -> {
                val boxingMedia = item as ImageItem
                // Registers the remove button so the adapter's child-click handling receives taps
                // on it.
                helper.addOnClickListener(R.id.item_feed_back_img_remove)
                val target = BitmapTransitionOptions()
                target.crossFade()
                // Loads the image as a 150x150 centre-cropped bitmap with a placeholder and
                // crossfade.
                com.bumptech.glide.Glide.with(mContext)
                    .asBitmap()
                    .load(boxingMedia.imageUri)
                    .apply(
                        SharedHelpers.placeholderOptions(R.drawable.bg_boxing_default_image).centerCrop()
                            .override(150, 150)
                    ).transition(target)
                    .into(helper.getView<ImageView>(R.id.item_feed_back_img))
            }
        }
    }
}
