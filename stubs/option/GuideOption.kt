// Stand-in for the onboarding highlight library the app used (not served by any registry): one
// step of a guide: the view to point at (by id or as a view), the tip shown beside it, where
// (tipPosition 0 left, 1 above, 2 right, 3 below) and its offset (left, right, top margins in px).
package option

import android.view.View
import app.deferred.CarouselSpacing
import shape.GuideShape

class GuideOption {
    var highlightedViewId: Int = View.NO_ID
    var highlightedView: View? = null
    var tipView: View? = null
    var tipPosition: Int = 3
    var tipOffset: CarouselSpacing? = null
    var shape: GuideShape? = null
}
