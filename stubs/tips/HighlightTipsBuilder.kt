// Stand-in for the tooltip/highlight library the app used (not served by any registry): one tip,
// the view it points at and how it is placed against that view.
package tips

import android.view.View

class HighlightTipsBuilder {
    var highlightView: View? = null
    var tipsView: View? = null
    val constraints: MutableList<HighlightGravity> = mutableListOf()
}
