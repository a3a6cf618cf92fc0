/*
 * Receives Glide's result for owner and puts it into the areaClickView of owner's
 * AreaClickBinding. A loaded drawable is shown as is, a failure shows place_holder_cover, and a
 * cleared request shows the supplied placeholder.
 */
package com.evbetor.app.view.manager

import and.legendnovel.app.R
import android.graphics.drawable.Drawable
import app.binding.AreaClickBinding
import com.evbetor.app.view.TypedActionDialog
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class CoverImageTarget(val owner: TypedActionDialog) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        val drawable = resource
        // mBinding is cast here, so owner must hold an AreaClickBinding by the time any callback
        // fires, or the cast throws.
        val binding = this.owner.mBinding as AreaClickBinding
        binding.areaClickView.setImageDrawable(drawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val binding = this.owner.mBinding as AreaClickBinding
        binding.areaClickView.setImageResource(R.drawable.place_holder_cover)
    }

    /**
     * The view drops the last image when the request is cleared and shows the placeholder.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        val binding = this.owner.mBinding as AreaClickBinding
        binding.areaClickView.setImageDrawable(placeholder)
    }
}
