// Stand-in for the onboarding highlight library the app used (not served by any registry): one
// highlighted view of a guide step: its id, the tip layout, the frame shape, the frame's offset
// (px), where the tip goes (see guide.GuideView), the tip's animation and its margins.
package highlight

import android.view.animation.Animation
import margin.MarginOffset
import shape.RoundRectShape

class HighlightParameter {
    @JvmField var highlightViewId: Int = 0
    @JvmField var tipsLayoutId: Int = 0
    @JvmField var shape: RoundRectShape? = null
    @JvmField var offsetX: Float = 0f
    @JvmField var offsetY: Float = 0f
    @JvmField var gravity: Int = 0
    @JvmField var tipsAnimation: Animation? = null
    @JvmField var margin: MarginOffset? = null
}
