package app.settings.epoxy

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

/**
 * An [EpoxyHolder] containing a [View].
 */
class SpacerHolder : EpoxyHolder() {

    /**
     * Keeps no view references; the inflated layout needs no setup.
     */
    override fun bindView(itemView: View) {
        // Nothing to do
    }
}
