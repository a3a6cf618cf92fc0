/*
 * Renderer callback that sets the home page book title's text color from the theme of the renderer
 * stored at construction; the PageRenderer passed to invoke is ignored.
 */
package app.framework.common.ui.reader_group.extra

import app.binding.HomePageBinding
import app.reader.render.PageRenderer

class ReaderHomePageViewTextColorBinder(
    private val mBinding: HomePageBinding,
    private val layout: PageRenderer,
) : (PageRenderer) -> Unit {
    override fun invoke(it: PageRenderer) {
        mBinding.homePageBookTitle.setTextColor(layout.config.theme.textColor())
    }
}
