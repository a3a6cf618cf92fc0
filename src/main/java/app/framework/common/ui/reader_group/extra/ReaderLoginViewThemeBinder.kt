/*
 * Renderer callback that reapplies the login view's theme by handing the stored binding, the
 * stored renderer's config and the context to ReaderExtraViews.applyLoginTheme.
 */
package app.framework.common.ui.reader_group.extra

import app.framework.common.ui.reader_group.extra.ReaderAdvertisingManagement as ReaderExtraViews
import android.content.Context
import app.binding.LoginBinding
import app.reader.render.PageRenderer

class ReaderLoginViewThemeBinder(
    private val mBinding: LoginBinding,
    private val layout: PageRenderer,
    private val context: Context,
) : (PageRenderer) -> Unit {
    /**
     * The PageRenderer argument is unused, so the theme always comes from the renderer captured at
     * construction.
     */
    override fun invoke(it: PageRenderer) {
        ReaderExtraViews.applyLoginTheme(
            loginBinding = mBinding,
            readerOption = layout.config,
            context = context,
        )
    }
}
