/*
 * Builds a new tips builder on each call that shows the supplied view as a tip anchored to the
 * fragment's limitTime view.
 */
package app.framework.common.ui.reader_group

import android.view.View
import highlight.HighlightGravity
import highlight.HighlightTipsBuilder
import app.dispatch.DensityUtils

internal class LimitTipsBuilderProvider(private val fragment: WelvaNoFragment, private val view: View) : () -> HighlightTipsBuilder {
    override fun invoke(): HighlightTipsBuilder {
        return HighlightTipsBuilder().apply {
            highlightView = fragment.mBinding.limitTime
            tipsView = view
            // Any existing constraints are cleared first, so exactly these two gravities remain,
            // default before location.
            constraints.run {
                clear()
                addAll(listOf(HighlightGravity.defaultGravity, HighlightGravity.locationGravity))
            }
            // The first argument is -50 dp converted to pixels and cast to Int.
            marginOffset = com.google.android.gms.ads.internal.overlay.f_2(DensityUtils.dpToPx(-50).toInt(), 0, 0, 14)
        }
    }
}
