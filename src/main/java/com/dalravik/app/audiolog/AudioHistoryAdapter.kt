/*
 * Binds each AudioBookItem to a history row: name, read and total chapter text, cover image, a
 * collect button and two play indicators. The owning screen sets libraryBookIds and playingAlbumId
 * to decide what each row shows. Changing either field has no effect until that screen calls
 * notifyDataSetChanged.
 */
package com.dalravik.app.audiolog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import image.ImageOptions
import app.bookstore.model.AudioBookItem
import app.resources.AudioStrings
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import app.resources.ViewIds

class AudioHistoryAdapter(val context: Context) :
    BaseQuickAdapter<AudioBookItem, BaseViewHolder>(
        LayoutResource.audio_book_history_item,
        mutableListOf()
    ) {

    /**
     * Book ids as strings; a row's collect button is shown only when its id is in this list.
     */
    val libraryBookIds = ArrayList<String>()
    /**
     * Compared with each item's book_id to find the playing row; null matches no row.
     */
    var playingAlbumId: Int? = 0

    override fun convert(helper: BaseViewHolder, item: AudioBookItem) {
        helper.addOnClickListener(ViewIds.book_item_collect)
        // The audio icon is hidden for type-5 books unless that book is the playing one; e.g.
        // book_id 12 with playingAlbumId 12 keeps the icon visible.
        helper.setText(ViewIds.book_item_name, item.book_name)
            .setText(
                ViewIds.book_item_chapter,
                context.getString(AudioStrings.audio_read_progress_chapter, item.read_chapter_index)
            )
            .setText(
                ViewIds.book_item_update,
                context.getString(AudioStrings.audio_read_update_chapter, item.book_chapter_total)
            ).setGone(ViewIds.book_item_audio_icon, item.book_type == 5 && playingAlbumId != item.book_id)
            .setGone(ViewIds.book_item_collect, !libraryBookIds.contains(item.book_id.toString()))

        Glide.with(context).load(item.book_cover)
            .apply(ImageOptions.defaultOptions())
            .placeholder(DrawableResourceIds.audio_place_holder_cover).error(DrawableResourceIds.audio_default_cover)
            .into(helper.getView<ImageView>(ViewIds.book_item_cover))

        val playingImage = helper.getView<ImageView>(ViewIds.book_item_audio_image)
        // Rows are recycled, so the else branch must hide an indicator that an earlier binding may
        // have shown.
        if (playingAlbumId == item.book_id) {
            playingImage.visibility = View.VISIBLE
            Glide.with(context).load(DrawableResourceIds.audio_playing_white).into(playingImage)
        } else {
            playingImage.visibility = View.GONE
        }

    }


}
