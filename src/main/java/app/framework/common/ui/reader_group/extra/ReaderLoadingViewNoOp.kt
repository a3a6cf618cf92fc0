/*
 * Renderer callback that ignores its PageRenderer and leaves the loading view as it is.
 */
package app.framework.common.ui.reader_group.extra

import app.reader.render.PageRenderer

object ReaderLoadingViewNoOp : (PageRenderer) -> Unit {
    override fun invoke(it: PageRenderer) {
        // do nothing
    }
}
