/*
 * Wraps a picked image's content Uri as a list entry of view type 0.
 */
package and.legendnovel.app.ui.feedback.submit

import android.net.Uri
import com.chad.library.adapter.base.entity.MultiItemEntity

class ImageItem(val imageUri: Uri) : MultiItemEntity {
    override fun getItemType() = 0
}
