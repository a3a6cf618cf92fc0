/*
 * Keeps the gender section row's view binding so SectionTitleItem can set selection and click
 * handlers.
 */
package app.settings.epoxy

import android.view.View

import app.binding.GenderSectionBinding

import com.airbnb.epoxy.EpoxyHolder

/**
 * An [EpoxyHolder] containing a [View].
 */
class SectionTitleHolder : EpoxyHolder() {
  lateinit var _bind: GenderSectionBinding

  override fun bindView(itemView: View) {
    _bind = GenderSectionBinding.bind(itemView)
  }
}
