/*
 * Singleton predicate matching only page views whose current page item has the cover style.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle

private object CoverFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        return   view is PageView&&view.currentPageItem.pageStyle == PageStyle.COVER
    }
}
