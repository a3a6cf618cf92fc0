/*
 * ListView adapter for a chapter index. Each CatalogItem row shows the chapter name, marks the
 * playing chapter with a GIF and the accent colour, and shows a lock for lockType 1. Callers set
 * playingId, selectedIds and hideLocked, then refresh the list, and getView reads those fields on
 * every bind. Rows are recycled through an AudioItemHolder kept in the view's tag.
 */
package com.dalravik.app.audio.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import app.bookstore.model.CatalogItem
import app.resources.ColorResourceIds
import app.resources.DrawableResourceIds
import app.resources.LayoutResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.ArrayList
import java.util.LinkedHashSet

class AudioIndexAdapter(
    private val context: Context,
    val items: ArrayList<CatalogItem>
) : BaseAdapter() {
    /**
     * Id of the playing chapter. It is compared with each item's id, so the default 0 highlights
     * only an item whose id is 0.
     */
    var playingId: Int = 0
    /**
     * Ids whose lock view is drawn in the selected state.
     */
    val selectedIds: LinkedHashSet<Int> = LinkedHashSet()
    var hideLocked = false
    /**
     * One flag for the whole adapter, not one per row. Once the GIF has loaded, later binds of the
     * playing row load the same resource as a plain drawable.
     */
    var animated = false
    /**
     * The list is cleared before data is added, so data must be a separate list and not items
     * itself, or the result would be empty.
     */
    fun replaceItems(data: List<CatalogItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** Where the chapter stands in the list as shown, or -1 when it is not there. */
    fun getPosition(chapterId: Int): Int = items.indexOfFirst { it.id == chapterId }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row already carries its holder in the tag, and only newly inflated rows get a
        // new one.
        val view = convertView ?: LayoutInflater.from(context).inflate(
            LayoutResource.audio_item_book_index, parent, false
        ).apply { tag = AudioItemHolder(this) }
        val item = items[position]
        val holder = view.tag as AudioItemHolder
        holder.indexNameView.text = item.name
        if (playingId == item.id) {
            holder.audioImageView.visibility = View.VISIBLE
            if (!animated) {
                Glide.with(holder.audioImageView).asGif().load(DrawableResourceIds.audio_playing)
                    .into(object : CustomTarget<GifDrawable>() {
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            // The playing GIF loops endlessly instead of playing once.
                            resource.setLoopCount(GifDrawable.LOOP_FOREVER)
                            holder.audioImageView.setImageDrawable(resource)
                            animated = true
                        }

                        // Runs when Glide clears the request, for example when the row is reused,
                        // and shows the placeholder in its place.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            holder.audioImageView.setImageDrawable(placeholder)
                        }
                    })
            } else {
                Glide.with(holder.audioImageView)
                    .asDrawable()
                    .load(DrawableResourceIds.audio_playing)
                    .into(holder.audioImageView)
            }
        } else {
            holder.audioImageView.visibility = View.GONE
        }
        val color = ContextCompat.getColor(
            context,
            if (playingId == item.id) ColorResourceIds.audio_colorAccent else ColorResourceIds.audio_text_color_primary
        )
        holder.indexNameView.setTextColor(color)
        holder.vipLockView.isSelected = selectedIds.contains(item.id)
        // The lock shows only when lockType is 1 and hideLocked is false: lockType 0 always hides
        // it, and lockType 1 with hideLocked true hides it too.
        holder.vipLockView.visibility =
            if (item.lockType != 1 || hideLocked) View.GONE else View.VISIBLE
        return view
    }
}
