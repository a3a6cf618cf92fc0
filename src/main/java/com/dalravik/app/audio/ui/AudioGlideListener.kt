/*
 * Glide request listener shared by two screens. When loading succeeds, kind 0 puts the drawable
 * into a fragment's top_bg_view and any other kind makes the splash screen's chronometer visible.
 * Both callbacks return false, so Glide still passes the result or the failure to its target as
 * usual.
 */
package com.dalravik.app.audio.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.evbetor.app.ui.splash.SplashActivity
import com.bumptech.glide.request.target.Target as GlideTarget

class AudioGlideListener(private val owner: Any, private val kind: Int) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: GlideTarget<Drawable>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: GlideTarget<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> {
                val this_ = owner as androidx.fragment.app.Fragment
                // requireView throws if the fragment has no view when the image arrives.
                this_.requireView().findViewById<android.widget.ImageView>(and.legendnovel.app.R.id.top_bg_view).setImageDrawable(resource)
                return false
            }
            else -> {
                val this_ = owner as SplashActivity
                this_.mBinding.chronometer.visibility = View.VISIBLE
                return false
            }
        }
    }
}
