/*
 * Returns false for every view, page view or not, so it matches nothing.
 */
package app.framework.common.ui.reader_group.view

import android.view.View

private object CleanAdFilter : (View) -> Boolean {
    override fun invoke(view: View): Boolean {
        if (view is PageView) {
            view.mChapterEndAdDrawable
        }
        return false
    }
}
