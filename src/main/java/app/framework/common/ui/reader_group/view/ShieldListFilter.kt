/*
 * Matches every page view showing a content-style page, regardless of chapter or page type; other
 * views never match.
 */
package app.framework.common.ui.reader_group.view

import android.view.View
import com.welvano.app.model.PageItem.PageStyle

/**
 * @Description: 拦截list
 */


private object ShieldListFilter : (View) -> Boolean {
     override fun invoke(view: View): Boolean {
        return  view is PageView&&view.currentPageItem.pageStyle == PageStyle.CONTENT
    }
}
