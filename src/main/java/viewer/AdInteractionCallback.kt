package viewer

import android.app.Activity
import android.view.View
import android.widget.ImageView
import zoom.ZoomAttacher

/** An image page of the preview: its loading view, the image view and the zoom attached to it. */
interface AdInteractionCallback {
    val loadingView: View?
    val activity: Activity?
    val imageView: ImageView
    val attacher: ZoomAttacher?
}
