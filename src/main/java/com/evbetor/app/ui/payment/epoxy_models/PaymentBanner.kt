/*
 * Shows an ActOperation's image as a tappable banner and reports when the banner enters or leaves
 * view. Its layout is inflated lazily the first time binding is read. bindImage runs after act is
 * set: it loads the image with Glide and sends taps to listener. The visibility hook turns states
 * 5 and 6 into visibleChangeListener calls.
 */
package com.evbetor.app.ui.payment.epoxy_models

import and.legendnovel.app.R
import and.legendnovel.app.ui.actcenter.ThumbnailTransformation
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.PaymentBannerBinding
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.OnViewRecycled
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elritix.domain.model.ActOperation
import image.ImageOptions
import java.util.Objects

class PaymentBanner
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The layout is inflated with attachToRoot false and then added by hand, so it becomes this
    // FrameLayout's child only once, on the first read.
    private val binding: PaymentBannerBinding by lazy {
        val view = LayoutInflater.from(context).inflate(R.layout.item_google_play_header_new, this, false)
        addView(view)
        PaymentBannerBinding.bind(view)
    }

    // Receives the bound act when the banner image is tapped; while it is null, taps do nothing.
    var listener: ((ActOperation) -> Unit)? = null

    var visibleChangeListener: ((isVisible: Boolean) -> Unit)? = null

    // act is lateinit, so reading it before it is set throws; bindImage depends on it being set
    // first.
    @ModelProp
    lateinit var act: ActOperation

    @AfterPropsSet
    fun bindImage() {
        // Error and placeholder both use banner_placeholder, so a pending load and a failed load
        // show the same drawable.
        Glide.with(binding.payActOperationBanner)
            .load(act.image)
            .apply(
                RequestOptions()
                    .error(R.drawable.banner_placeholder)
                    .placeholder(R.drawable.banner_placeholder)
                    .transform(
                        ThumbnailTransformation(6)
                    )
            )
            .transition(ImageOptions.defaultTransition())
            .into(binding.payActOperationBanner)

        binding.payActOperationBanner.setOnClickListener { listener?.invoke(act) }

    }

    @OnViewRecycled
    fun dispatchEvent() {
        dumpIdentity()
    }

    @OnVisibilityStateChanged
    fun dispatchEvent(visibilityState: Int) {
        // States 5 and 6 report the banner becoming visible and invisible.
        when (visibilityState) {
            0 -> Objects.toString(rootView)
            1, 2, 3, 4 -> Objects.toString(binding.root)
            5 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(true)
            }
            6 -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(false)
            }
        }
    }

    fun dumpIdentity() {
        // Touching the root also inflates the lazy binding.
        System.identityHashCode(this)
        Objects.toString(binding.root)
    }
}
