package imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.qiyukf.unicorn.api.ImageLoaderListener

/** Loads the customer-service SDK's images with Glide. */
class UnicornImageLoader(context: Context) : com.qiyukf.unicorn.api.UnicornImageLoader {
    private val context: Context = context.applicationContext

    override fun loadImageSync(uri: String, width: Int, height: Int): Bitmap? = null

    override fun loadImage(uri: String, width: Int, height: Int, listener: ImageLoaderListener?) {
        val w = if (width > 0) width else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        val h = if (height > 0) height else com.bumptech.glide.request.target.Target.SIZE_ORIGINAL
        Glide.with(context).asBitmap().load(uri).into(object : CustomTarget<Bitmap>(w, h) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener?.onLoadComplete(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                listener?.onLoadFailed(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
