/*
 * Shows a promotional banner image for an ActOperation inside an Epoxy list. Once Epoxy has set
 * `act`, loadBanner loads the image with Glide and sends taps to `listener`. Epoxy's visibility
 * callback calls visibleChangeListener with true or false only for partial-impression changes. The
 * layout is inflated lazily the first time `binding` is read, and the banner reads `act` in both
 * paths, so `act` must be assigned first.
 */
package app.framework.common.ui.reader_group.payment.epoxy_models

import and.legendnovel.app.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.OnVisibilityStateChanged
import com.airbnb.epoxy.VisibilityState
import com.bumptech.glide.Glide
import com.elritix.domain.model.ActOperation
import app.binding.PaymentBannerBinding
import image.ImageOptions
import java.util.Objects

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class ReaderPaymentBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so it becomes this
     * FrameLayout's child. The lazy delegate makes this happen once, on the first read of binding.
     */
    private val binding by lazy { PaymentBannerBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_reader_pay_header_new, this, false).also { addView(it) }) }

    /**
     * This is lateinit, so loadBanner or a partial-impression event that runs before Epoxy sets it
     * throws UninitializedPropertyAccessException.
     */
    @set:ModelProp
    lateinit var act: ActOperation

    /**
     * Receives true on PARTIAL_IMPRESSION_VISIBLE and false on PARTIAL_IMPRESSION_INVISIBLE, each
     * paired with the current act. While it is null, these events are dropped.
     */
    var visibleChangeListener: ((visible: Boolean, actOperation: ActOperation) -> Unit)? = null

    /**
     * Called with the current act when the banner image is tapped.
     */
    var listener: ((actOperation: ActOperation) -> Unit)? = null

    @OnVisibilityStateChanged
    fun onVisibilityStateChanged(visibilityState: Int) {
        // Only the two partial-impression branches reach a listener. The other states only read
        // views.
        when (visibilityState) {
            VisibilityState.VISIBLE -> {
                Objects.toString(rootView)
            }
            VisibilityState.INVISIBLE -> {
                // Reading binding.root here inflates the layout if nothing has read it yet.
                Objects.toString(binding.root)
            }
            VisibilityState.FOCUSED_VISIBLE -> {
                Objects.toString(binding.root)
            }
            VisibilityState.UNFOCUSED_VISIBLE -> {
                Objects.toString(binding.root)
            }
            VisibilityState.FULL_IMPRESSION_VISIBLE -> {
                Objects.toString(binding.root)
            }
            VisibilityState.PARTIAL_IMPRESSION_VISIBLE -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(true, act)
            }
            VisibilityState.PARTIAL_IMPRESSION_INVISIBLE -> {
                Objects.toString(binding.root)
                visibleChangeListener?.invoke(false, act)
            }
        }
    }

    @AfterPropsSet
    fun loadBanner() {
        // The request is tied to the ImageView, so a new loadBanner on a recycled view replaces
        // that view's earlier Glide request. The placeholder shows until act.image arrives.
        Glide.with(binding.payActOperationBanner)
            .load(act.image)
            .placeholder(R.drawable.banner_placeholder)
            .apply(ImageOptions.defaultOptions())
            .into(binding.payActOperationBanner)
        // The click lambda reads act when the tap happens, not when the listener is set, so it
        // sees the most recent prop.
        binding.payActOperationBanner.setOnClickListener {
            listener?.invoke(act)
        }
    }

    /** Called by ReaderPaymentBannerModel after its props are bound. */
    fun afterPropsSet() = loadBanner()

    /** Called by ReaderPaymentBannerModel with Epoxy's visibility state. */
    fun dispatchEvent(visibilityState: Int) = onVisibilityStateChanged(visibilityState)

    fun refreshRoot() {
        // Only evaluates the view identity and root; the results are discarded.
        val root = binding.root
        System.identityHashCode(this)
        Objects.toString(root)
    }
}
