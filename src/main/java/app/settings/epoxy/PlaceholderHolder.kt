package app.settings.epoxy

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

/**
 * An [EpoxyHolder] containing a [View].
 */
class PlaceholderHolder : EpoxyHolder() {

    /**
     * Keeps no view references, so the inflated layout is shown unchanged.
     */
    override fun bindView(itemView: View) {
        // Nothing to do
    }
}
