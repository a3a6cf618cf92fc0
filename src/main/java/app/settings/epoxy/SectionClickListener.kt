/*
 * Click handler that routes a tap to one of a section model's two callbacks, chosen by kind.
 */
package app.settings.epoxy

import android.view.View

class SectionClickListener(
  val owner: SectionTitleItem,
  val kind: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    // 0 = men, anything else = women
    when (kind) {
      0 -> owner.listenerMan()
      else -> owner.listenerWomen()
    }
  }
}
