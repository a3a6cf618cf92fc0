/*
 * Keeps a preference title row's view binding for the model to fill.
 */
package app.settings.epoxy

import android.view.View

import binding.StoreItemTitleBinding

import com.airbnb.epoxy.EpoxyHolder

/**
 * An [EpoxyHolder] containing a [View].
 */
class PreferenceTitleHolder : EpoxyHolder() {
  /**
   * Set only in bindView; reading it before that throws.
   */
  lateinit var _bind: StoreItemTitleBinding
  override fun bindView(itemView: View) {
    _bind = StoreItemTitleBinding.bind(itemView)
  }
}
