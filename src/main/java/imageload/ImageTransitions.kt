package imageload

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The fade with which loaded pictures appear.
 */
object ImageTransitions {
    @JvmStatic
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
