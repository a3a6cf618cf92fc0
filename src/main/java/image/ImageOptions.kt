package image

import and.legendnovel.app.R
import android.graphics.drawable.Drawable
import com.bumptech.glide.TransitionOptions
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Glide options the lists share: the cross-fade every cover fades in with, and request options
 * for covers (placeholder while loading, default cover on failure).
 */
class ImageOptions : TransitionOptions<ImageOptions, Drawable>() {

    companion object {

        /** A flag the account screen sets on its avatar request. */
        @JvmField
        val BOOLEAN_OPTION: Option<Boolean> = Option.memory("image.ImageOptions.BOOLEAN_OPTION", false)

        // The cross-fade is enabled so a transparent placeholder does not stay behind the image.
        private fun crossFadeOptions(): DrawableTransitionOptions =
            DrawableTransitionOptions.with(DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build())

        @JvmStatic
        fun transition(): DrawableTransitionOptions = crossFadeOptions()

        @JvmStatic
        fun defaultTransition(): DrawableTransitionOptions = crossFadeOptions()

        @JvmStatic
        fun crossFade(): DrawableTransitionOptions = crossFadeOptions()

        @JvmStatic
        fun withCrossFade(): DrawableTransitionOptions = crossFadeOptions()

        @JvmStatic
        fun options(): DrawableTransitionOptions = crossFadeOptions()

        @JvmStatic
        fun crossFadeCfg(): DrawableTransitionOptions = crossFadeOptions()

        @JvmStatic
        fun defaultOptions(): RequestOptions = RequestOptions()

        @JvmStatic
        fun create(): RequestOptions = RequestOptions()

        @JvmStatic
        fun defaults(): RequestOptions = RequestOptions()

        @JvmStatic
        fun centerCrop(): RequestOptions = RequestOptions.centerCropTransform()

        @JvmStatic
        fun coverOptions(): RequestOptions =
            RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover)

        @JvmStatic
        fun bookCoverOptions(): RequestOptions = coverOptions()
    }
}
