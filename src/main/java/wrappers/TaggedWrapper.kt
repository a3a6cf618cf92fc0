package wrappers

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/**
 * Kind 13: a bitmap transition that runs a drawable transition on the bitmap, shown as a
 * BitmapDrawable in the target's view. owner is the factory that built it.
 */
class TaggedWrapper(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val transition: Transition<Drawable>,
    @JvmField val flag: Boolean
) : Transition<Bitmap> {
    override fun transition(current: Bitmap, adapter: Transition.ViewAdapter): Boolean {
        val drawable = BitmapDrawable(adapter.view.resources, current)
        return transition.transition(drawable, adapter)
    }
}
