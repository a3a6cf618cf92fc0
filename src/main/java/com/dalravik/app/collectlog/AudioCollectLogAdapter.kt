/*
 * Binds favourite books into rows: name, read and latest chapter text, a cover loaded by Glide,
 * and a playing marker on the row whose bookId equals selectedId, which playingId reads and
 * writes.
 */
package com.dalravik.app.collectlog

import android.content.Context
import android.view.View
import android.widget.ImageView
import and.legendnovel.app.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.CollectBook

class AudioCollectLogAdapter(private val context: Context) : BaseQuickAdapter<CollectBook, BaseViewHolder>(
    R.layout.audio_book_collect_item, ArrayList<CollectBook>()
) {
    var selectedId: Int? = 0
    var playingId: Int?
        get() = selectedId
        set(value) { selectedId = value }
    override fun convert(helper: BaseViewHolder, item: CollectBook) {
        // Only the more button is registered, so it alone reaches the adapter's child-click
        // listener.
        helper.addOnClickListener(R.id.book_item_more)
            .setText(R.id.book_item_name, item.name)
            .setText(
                R.id.book_item_chapter,
                context.getString(
                    R.string.audio_read_progress_chapter, item.readChapter
                )
            )
            .setText(
                R.id.book_item_update,
                context.getString(
                    R.string.audio_read_update_chapter,
                    item.latestChapter
                )
            )
            .setGone(R.id.book_item_audio_icon, when {
                // The flag is true only for a type-5 book that is not selected; other types and
                // the selected book get false.
                item.bookType != 5 -> false
                item.bookId == selectedId -> false
                else -> true
            })
        val cover = helper.getView<ImageView>(R.id.book_item_cover)
        // Shows the placeholder while loading and the default cover if the load fails.
        Glide.with(context)
            .load(item.cover)
            .apply(ImageOptions.create())
            .placeholder(R.drawable.audio_place_holder_cover)
            .error(R.drawable.audio_default_cover)
            .into(cover)

        val playingIcon = helper.getView<ImageView>(R.id.book_item_audio_image)
        // Rows are recycled, so the else branch must hide an icon that a previous item may have
        // left shown.
        if (item.bookId == selectedId) {
            playingIcon.visibility = View.VISIBLE
            Glide.with(context).load(R.drawable.audio_playing_white)
                .into(playingIcon)
        } else {
            playingIcon.visibility = View.GONE
        }
    }
}
