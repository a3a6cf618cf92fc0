package boxing

import and.legendnovel.app.R
import android.provider.MediaStore
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.bilibili.boxing_impl.ui.BoxingViewFragment

/**
 * The picker's album title: a click lists the media store's image albums, and the chosen one (or
 * all images, the first entry) is loaded into the picker and shown as the title.
 */
class AlbumClickListener(private val fragment: BoxingViewFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val albums = LinkedHashMap<String, String>()
        val columns = arrayOf(MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        try {
            v.context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(0) ?: continue
                    if (id !in albums) albums[id] = cursor.getString(1) ?: id
                }
            }
        } catch (e: RuntimeException) {
            // no readable media store: only the entry for all images
        }
        val popup = PopupMenu(v.context, v)
        popup.menu.add(0, 0, 0, R.string.boxing_default_album_name)
        val ids = albums.keys.toList()
        ids.forEachIndexed { index, id -> popup.menu.add(0, index + 1, index + 1, albums[id]) }
        popup.setOnMenuItemClickListener { item ->
            val albumId = if (item.itemId == 0) null else ids[item.itemId - 1]
            (v as? TextView)?.text = item.title
            fragment.loadMedias(albumId)
            true
        }
        popup.show()
    }
}
