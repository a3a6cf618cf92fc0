/*
 * Renderer callback that takes any PageRenderer and does nothing with it.
 */
package app.framework.common.ui.reader_group.extra

import app.reader.render.PageRenderer

object ReaderErrorViewNoOp : (PageRenderer) -> Unit {
    override fun invoke(it: PageRenderer) {
        // Do nothing
    }
}
