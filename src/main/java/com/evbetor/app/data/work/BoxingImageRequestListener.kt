/*
 * Glide listener that branches on kind. Kind 0 treats a successful load as the signal to save the
 * first entry of an ActOperationList into the preference cache of a MiscDataRepository. Other
 * kinds reach an AdInteractionCallback through a WeakHolder, hide its loading views, and show
 * either the bitmap or a broken-image drawable before updating its zoom attacher. holder and
 * payload are cast unchecked in each callback, so a caller must pair kind with matching objects.
 */
package com.evbetor.app.data.work

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.bookstore.model.ActOperationList
import and.legendnovel.app.R
import com.bilibili.boxing_impl.ui.BoxingViewActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.elritix.data.MiscDataRepository
import com.elritix.data.network.model.ActOperationModel
import com.elritix.data.network.model.ActOperationModelJsonAdapter
import holder.WeakHolder
import com.bumptech.glide.request.target.Target
import com.elritix.domain.model.ActOperation
import viewer.AdInteractionCallback
import zoom.ZoomAttacher
import java.lang.ref.WeakReference
import kotlin.math.min

// kind 0 caches the splash activity once its image is loaded; other kinds drive the boxing image viewer.
class BoxingImageRequestListener(
    @JvmField val kind: Int,
    @JvmField val holder: Any?,
    @JvmField val payload: Any?
) :
    RequestListener<Any> {

    /**
     * Returning false hands the failure back to Glide so the target applies its own error
     * handling. Returning true means the viewer has already shown the broken-image drawable.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Any>, isFirstResource: Boolean): Boolean {
        return when (kind) {
            0 -> {
                false
            }
            else -> {
                // A null holder ends with false. A viewer that has been collected yields null, so
                // the UI is left alone but true is still returned.
                val ref = (holder as WeakHolder? ?: return false).ref
                val viewer = (ref as WeakReference<AdInteractionCallback>).get()
                if (viewer != null) {
                    e?.message
                    viewer.loadingView?.visibility = View.GONE
                    (viewer.activity as? BoxingViewActivity)?.progressBar?.visibility = View.GONE
                    viewer.imageView.setImageResource(R.drawable.ic_boxing_broken_image)
                    viewer.attacher?.update()
                }
                true
            }
        }
    }

    /**
     * Every branch returns true, which tells Glide the resource is handled here and is not given
     * to the target. That is why the non-zero branch sets the bitmap on payload itself.
     */
    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return when (kind) {
            0 -> {
                // Only the first element is used, so payload must hold a non-empty list.
                val act = (payload as ActOperationList).list[0] as ActOperation

                (holder as MiscDataRepository).let {

                    // Copies the domain ActOperation field by field into the network model that
                    // the JSON adapter serialises.
                    val actModel: ActOperationModel = ActOperationModel(
                        act.id,
                        act.title,
                        act.desc,
                        act.url,
                        act.groupId,
                        act.startTime,
                        act.endTime,
                        act.updateTime,
                        act.popPosition,
                        act.popType,
                        act.popRelationId,
                        act.image,
                        act.cancelRect,
                        act.confirmRect,
                        act.type
                    )

                    it.coreStore.let { client ->
                        val vipLevel: Int = client.getVipLevel()
                        val lang: String? =
                            client.cache.getStringPref("system:lang")
                        // With lang "en" and VIP level 2, the keys are "en:act_splash:2" and
                        // "en:en:act_splash:2:time". A missing language gives "null:act_splash:2".
                        val cacheItemKey1: String = "$lang:act_splash:$vipLevel"
                        val cacheItemKey2: String = "$lang:$cacheItemKey1:time"

                        client.cache.putStringPref(
                            cacheItemKey1,
                            ActOperationModelJsonAdapter(client.cache.target.getSerializer()).toJson(
                                actModel
                            )
                        )

                        // This runs after the JSON is stored and passes the current time together
                        // with the time key.
                        client.cache.removeLongPref(System.currentTimeMillis(), cacheItemKey2)
                    }


                }
                true
            }
            else -> {
                val bitmap = resource as Bitmap
                val ref = (holder as WeakHolder? ?: return false).ref
                (payload as ImageView).setImageBitmap(bitmap)

                val viewer =
                    (ref as WeakReference<AdInteractionCallback>).get()
                // These steps are skipped once the viewer is collected, but by then the bitmap is
                // already on payload.
                if (viewer != null && viewer.imageView != null) {
                    viewer.loadingView?.visibility = View.GONE
                    (viewer.activity as? BoxingViewActivity)?.progressBar?.visibility = View.GONE
                    val image = viewer.imageView.drawable
                    val attacher = viewer.attacher
                    if (attacher != null) {
                        val height = image.intrinsicHeight
                        val width = image.intrinsicWidth
                        // Very tall images get a larger maximum zoom, capped at 15.
                        if (height > width shl 2) {
                            // Integer division is used here. A 500×3000 image qualifies because
                            // 3000 > 500 shl 2 = 2000, and it gets scale 6.0. A 100×5000 image
                            // gives 50, which is capped to 15.0.
                            val scale: Float =
                                min(15, height / width).toFloat()

                            with(attacher) {
                                // The attacher's current limits are passed along with the new
                                // scale. It then zooms to that scale around the view's centre
                                // point.
                                ZoomAttacher.setScaleLimits(minScale, maxScale, scale)
                                currentScale = scale
                                imageView?.let {
                                    zoomTo(scale, (it.right / 2).toFloat(), (it.bottom / 2).toFloat(), true)
                                }
                            }
                        }
                        attacher.update()
                    }
                    (viewer.activity as? BoxingViewActivity)?.gallery?.visibility = View.VISIBLE
                }
                true
            }
        }
    }
}
