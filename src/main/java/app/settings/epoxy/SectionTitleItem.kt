/*
 * Epoxy model for a two-tab gender header that highlights the tab matching sectionId and routes
 * tab taps to its callbacks.
 */
package app.settings.epoxy

import and.legendnovel.app.R

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.section_title)
abstract class SectionTitleItem : EpoxyModelWithHolder<SectionTitleHolder>() {
  @EpoxyAttribute lateinit var listenerMan: () -> Unit
  @EpoxyAttribute lateinit var listenerWomen: () -> Unit
  // 1 = women, 2 = men
  @EpoxyAttribute var sectionId = 0

  override fun bind(holder: SectionTitleHolder) {
    holder._bind.apply {
      // The default value 0 selects neither tab.
      tvWomen.isSelected = sectionId == 1
      tvMan.isSelected = sectionId == 2

      // Kind 0 calls listenerMan and kind 1 calls listenerWomen, so both must be set before any
      // tap.
      tvMan.setOnClickListener(
        SectionClickListener(
          this@SectionTitleItem,
          0
        )
      )
      tvWomen.setOnClickListener(
        SectionClickListener(
          this@SectionTitleItem,
          1
        )
      )
    }
  }
}
